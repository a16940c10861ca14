// Stand-in for the SDK's background-task helper: doBackground off the main thread, accept on it.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

public class RxUtil {

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> void create(Callback<T> cb) {
        Emitter<T> emitter = new Emitter<>(cb);
        new Thread(() -> cb.doBackground(emitter)).start();
    }

    /** Posts every emitted value, null included (RxJava refuses null), to accept on the main thread. */
    private static class Emitter<T> implements ObservableEmitter<T> {
        private final Callback<T> cb;
        private final Handler main = new Handler(Looper.getMainLooper());

        Emitter(Callback<T> cb) {
            this.cb = cb;
        }

        @Override
        public void onNext(T value) {
            main.post(() -> cb.accept(value));
        }

        @Override
        public void onError(Throwable error) {
            error.printStackTrace();
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void setDisposable(Disposable d) {
        }

        @Override
        public void setCancellable(Cancellable c) {
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(Throwable t) {
            onError(t);
            return true;
        }
    }
}
