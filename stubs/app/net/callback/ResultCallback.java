// Stand-in for the SDK's request callback (the one callback type of StkApi).
package app.net.callback;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T result);
}
