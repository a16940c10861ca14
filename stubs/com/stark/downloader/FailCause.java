// Stand-in for the SDK downloader's failure reason.
package com.stark.downloader;

public class FailCause {
    public final String msg;

    public FailCause(String msg) {
        this.msg = msg;
    }
}
