// Stand-in for the helper library's file downloader, over okhttp.
package com.android.io;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the helper library's file downloader, over okhttp: fetches the url into a folder
 * under the storage root on a background thread, reporting progress, the file or the failure on
 * the main thread. With breakpoint on, a partly written file is resumed with a Range request.
 */
public class Downloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Builder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Downloader(Builder builder) {
        this.builder = builder;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        try {
            File folder = new File(IOUtils.getSDCardPath(), builder.folder == null ? "Download" : builder.folder);
            folder.mkdirs();
            String name = Uri.parse(builder.url).getLastPathSegment();
            final File file = new File(folder, name == null ? String.valueOf(builder.url.hashCode()) : name);
            long start = builder.breakpoint && file.exists() ? file.length() : 0;
            Request.Builder request = new Request.Builder().url(builder.url);
            if (start > 0) {
                request.header("Range", "bytes=" + start + "-");
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                if (response.code() == 416 && start > 0) {
                    completed(file);
                    return;
                }
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + builder.url);
                }
                boolean append = start > 0 && response.code() == 206;
                long written = append ? start : 0;
                long length = response.body().contentLength();
                final long total = length < 0 ? -1 : written + length;
                try (InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    int last = -1;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        written += n;
                        final long done = written;
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent == last) {
                            continue;
                        }
                        last = percent;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (builder.listener != null) {
                                    builder.listener.onDownloading(done, total, percent);
                                }
                            }
                        });
                    }
                }
            }
            completed(file);
        } catch (final Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (builder.listener != null) {
                        builder.listener.onDownloadFailed(e);
                    }
                }
            });
        }
    }

    private void completed(final File file) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) {
                    builder.listener.onDownloadCompleted(file);
                }
            }
        });
    }

    public static class Builder {

        private OnDownloadListener listener;
        private String folder;
        private boolean breakpoint;
        private String url;

        public Builder listener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Folder under the storage root the file goes into.
         */
        public Builder folder(String folder) {
            this.folder = folder;
            return this;
        }

        /**
         * Whether a partly downloaded file is resumed.
         */
        public Builder isBreakpoint(boolean breakpoint) {
            this.breakpoint = breakpoint;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Starts the download.
         */
        public Downloader build() {
            return new Downloader(this);
        }
    }
}
