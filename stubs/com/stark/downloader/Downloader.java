// Stand-in for the SDK's downloader: HTTP download on a background thread, callbacks on the main thread.
package com.stark.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

import stark.common.api.StkApi;

public class Downloader {

    public interface ICallback {
        void onStart(int fileSize);

        void onProgress(long totalSize, long currentPos, int progress);

        void onComplete(Uri uri);

        void onFail(FailCause cause);
    }

    public static Task newTask(Context context) {
        return new Task(context);
    }

    public static class Task {
        private final Context context;
        private String url;
        private String fileName;
        private boolean saveToPublic;

        Task(Context context) {
            this.context = context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean saveToPublic) {
            this.saveToPublic = saveToPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public void start(ICallback cb) {
            Handler main = new Handler(Looper.getMainLooper());
            File dir = saveToPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) : context.getExternalFilesDir(null);
            File file = new File(dir, fileName);
            new Thread(() -> {
                try {
                    URLConnection conn = new URL(StkApi.serverUrl(url)).openConnection();
                    long total = conn.getContentLengthLong();
                    try (InputStream in = conn.getInputStream()) {
                        main.post(() -> cb.onStart((int) total));
                        dir.mkdirs();
                        try (OutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            long cur = 0;
                            for (int n; (n = in.read(buf)) > 0; ) {
                                out.write(buf, 0, n);
                                cur += n;
                                long pos = cur;
                                main.post(() -> cb.onProgress(total, pos, total > 0 ? (int) (pos * 100 / total) : 0));
                            }
                        }
                    }
                    main.post(() -> cb.onComplete(Uri.fromFile(file)));
                } catch (IOException e) {
                    main.post(() -> cb.onFail(new FailCause(e.getMessage())));
                }
            }).start();
        }
    }
}
