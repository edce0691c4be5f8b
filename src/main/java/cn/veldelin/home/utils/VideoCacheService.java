/*
 * A service that downloads queued video URLs one at a time and stores where each file landed. Each
 * start command may push a URL onto a stack. If no download is running, the top one is popped and
 * handed to Downloader. The download callbacks then store a path or drop the entry, and pop the
 * next one. isDownloading and currentBody are shared between the start path and the callbacks.
 * They keep a single download in flight and tell the callbacks which entry they belong to.
 */
package cn.veldelin.home.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.android.app.BaseApplication;
import com.android.io.Downloader;
import com.android.io.OnDownloadListener;
import com.android.json.JsonParser;
import com.android.sqlite.SQLiteHelper;
import com.android.utils.ListUtils;
import com.android.utils.Null;

import java.io.File;
import java.util.List;
import java.util.Stack;

public class VideoCacheService extends Service implements OnDownloadListener {
    private String TAG = "VideoCacheService";
    /**
     * Set before a download starts and cleared in both end callbacks; while it is set, new URLs
     * are only queued.
     */
    private boolean isDownloading;
    private int position = -1;
    /**
     * A stack, so the most recently added URL is downloaded next, before older waiting ones.
     */
    private Stack<VideoCacheBody> sources = new Stack<>();
    private VideoCacheBody currentBody;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getStringExtra("url") != null) {
            String url = intent.getStringExtra("url");
            Log.i(TAG, "->onHandleIntent url:" + url);
            // Skips URLs that Null.isNull rejects or that end in "null", for example one built
            // from a missing path part.
            if (!Null.isNull(url) && !url.endsWith("null")) {
                VideoCacheBody body = new VideoCacheBody();
                body.setUrl(url);
                sources.push(body);
            }

            // A URL that arrives while a download runs waits here until a completion or failure
            // callback pops it.
            if (!isDownloading && sources.size() > 0) {
                currentBody = sources.pop();
                download(currentBody);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDownloading(long bytesWritten, long totalSize, int percent) {
        Log.i(TAG, "->onDownloading percent:" + percent);
    }

    @Override
    public void onDownloadCompleted(File file) {
        isDownloading = false;
        Log.i(TAG, "->onDownloadCompleted path:" + file.getAbsolutePath());
        // currentBody is still the entry whose download just finished, because no other download
        // can start until this callback runs.
        currentBody.setPath(file.getAbsolutePath());
        insertCache(currentBody);
        if (!isDownloading && sources.size() > 0) {
            currentBody = sources.pop();
            download(currentBody);
        }
    }

    /**
     * The failed entry is not stored or retried, and the next queued URL is popped.
     */
    @Override
    public void onDownloadFailed(Exception e) {
        Log.i(TAG, "->onDownloadFailed Exception:" + e.toString());
        boolean exit = false;
        isDownloading = false;
        if (!exit && sources.size() > 0) {
            currentBody = sources.pop();
            download(currentBody);
        }
    }

    /**
     * Acts as an upsert keyed by URL: the first download of a URL inserts a row, and a later one
     * overwrites it.
     */
    public void insertCache(VideoCacheBody body) {
        List<VideoCacheBody> caches = queryCache(body.getUrl());
        int cacheSize = ListUtils.getSize(caches);
        Log.i(TAG, "->insertCache cacheSize:" + cacheSize + "\n" + JsonParser.parseObject(caches));
        if (cacheSize == 0) {
            SQLiteHelper database = SQLiteHelper.with(BaseApplication.app);
            database.insert(body);
        } else {
            updateCache(body);
        }
    }

    public void updateCache(VideoCacheBody body) {
        Log.i(TAG, "->updateCache :" + JsonParser.parseObject(body));
        SQLiteHelper database = SQLiteHelper.with(BaseApplication.app);
        // Bound as a parameter, so this update needs no quote escaping.
        database.update(body, " url = ? ", new String[]{body.getUrl()});
    }

    public List<VideoCacheBody> queryCache(String url) {
        SQLiteHelper database = SQLiteHelper.with(BaseApplication.app);
        String table = VideoCacheBody.class.getSimpleName();
        // 转义单引号，防止SQL注入
        String sql = "select * from " + table + " where url = '" + String.valueOf(url).replace("'", "''") + "'";
        List<VideoCacheBody> cacheList = database.query(VideoCacheBody.class, sql);
        Log.i(TAG, "->queryCache size:" + ListUtils.getSize(cacheList) + "\n" + JsonParser.parseObject(cacheList));
        return cacheList;
    }

    private void download(VideoCacheBody body) {
        Log.i(TAG, "->download url:" + body.getUrl());
        // Set before the download is built, so a start command arriving during the download only
        // queues its URL.
        isDownloading = true;
        String mUrl = body.getUrl();
        Downloader.Builder builder = new Downloader.Builder();
        builder.listener(this);
        builder.folder("VideoCache");
        // Breakpoint mode is turned on, and files go to the "VideoCache" folder. Progress and the
        // final result arrive on this service's OnDownloadListener methods.
        builder.isBreakpoint(true);
        builder.url(mUrl);
        builder.build();
    }
}
