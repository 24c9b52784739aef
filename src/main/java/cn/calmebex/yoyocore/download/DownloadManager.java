/*
 * Process-wide singleton that builds DownloadTask objects and runs them on an executor. init must
 * come first: it stores the context, picks the executor and reads the external cache directory
 * that every temp path is built on. createTask names each temp file after Md5Util.get(url) plus
 * ".apk", so the same URL always maps to the same temp file. When resuming, an existing file's
 * length becomes the task's start offset.
 */
package cn.calmebex.yoyocore.download;

import app.text.ComposeUtils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static DownloadManager sInstance;
    private Context context;
    private File cacheFile = null;
    private ExecutorService executor = null;
    private String saveFileName = "";
    private Stack<DownloadTask> stack = new Stack<>();

    /**
     * Lazily creates the single instance, checking again inside the class lock so that two threads
     * racing here build only one instance.
     */
    public static DownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager();
                }
            }
        }
        return sInstance;
    }

    public DownloadTask createTask(String downUrl, boolean canResume) {
        return createTask(downUrl, null, canResume);
    }

    public void execute(DownloadTask task) {
        // Throws NullPointerException if init has not set an executor yet.
        executor.execute(task);
    }

    public void init(Context context, ExecutorService executor) {
        this.context = context;
        // A null executor yields a single-thread executor, which runs submitted tasks one at a
        // time in order.
        this.executor = executor == null ? Executors.newSingleThreadExecutor() : executor;
        // getExternalCacheDir can return null when shared storage is not available.
        cacheFile = context.getExternalCacheDir();
    }

    public DownloadTask createTask(String downUrl, String savePath, boolean canResume) {
        DownloadTask task = new DownloadTask();
        task.setDownloadUrl(downUrl);
        // Example: if a 4096-byte temp file already exists for this URL, startPosition becomes
        // 4096. The task then requests "bytes=4096-" and appends after those bytes.
        if (canResume){
            String tmpFileName = Md5Util.get(downUrl);
            // 临时文件使用cacheFile
            File tmpFile = new File(cacheFile, ComposeUtils.concatStrings(tmpFileName, ".apk"));
            task.setTmpPath(tmpFile.getAbsolutePath());
            if (tmpFile.exists()) {
                // 断点续传用到的
                task.setStartPosition(tmpFile.length());
            }
        } else {
            // Without resume the download starts at 0, in the same temp file.
            task.setTmpPath(new File(cacheFile, ComposeUtils.concatStrings(Md5Util.get(downUrl), ".apk")).getAbsolutePath());
        }
        // A null or empty savePath makes the save path equal the temp path, so DownloadTask skips
        // the final rename.
        if (TextUtils.isEmpty(savePath)) {
            // 没有手动传入路径，下载完之后在cache下即可
            task.setSavePath(task.getTmpPath());
        } else {
            task.setSavePath(savePath);
        }
        return task;
    }
}
