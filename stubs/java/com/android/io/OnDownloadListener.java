// Stand-in for the helper library's download callbacks, called on the main thread.
package com.android.io;

import java.io.File;

/**
 * Stand-in for the helper library's download callbacks, called on the main thread.
 */
public interface OnDownloadListener {

    void onDownloading(long bytesWritten, long totalSize, int percent);

    void onDownloadCompleted(File file);

    void onDownloadFailed(Exception e);
}
