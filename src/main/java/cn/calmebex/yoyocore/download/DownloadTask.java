/*
 * Downloads one URL with a shared OkHttp client into a temp file and can resume from startPosition
 * through an HTTP Range header. On success it renames the file to savePath if the paths differ.
 * run is meant for a worker thread, while progress and the final status are posted through a
 * main-looper Handler, so every listener callback runs on the main thread. The paths and offset
 * must be set before run, which DownloadManager.createTask does. setStop, called from another
 * thread, ends the copy loop between reads.
 */
package cn.calmebex.yoyocore.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import okhttp3.Request;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;


public class DownloadTask implements Runnable {
    private static final String TAG = "DownloadTask";
    private String downloadUrl;
    private DownloadProgressListener progressListener;
    private String savePath;
    private long startPosition;
    private String tmpPath;
    private boolean isStop;
    private final static int MSG_NOTIFY_STATUS = 100;
    private final static int MSG_NOTIFY_PROGRESS = 101;
    private ArrayList<DownloadStatusListener> statusListeners = new ArrayList<DownloadTask.DownloadStatusListener>();
    /**
     * Static, so once it is created every task shares it and its 10-second connect and read
     * timeouts.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Bound to the main looper, so messages sent from the download thread are handled on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NOTIFY_STATUS:
                    notifyStatusChange((DownloadStatus) msg.obj);
                    break;
                case MSG_NOTIFY_PROGRESS:
                    // obj carries the total byte count boxed as a Long. It is -1 when the server
                    // gave no length.
                    notifyProgressChange(msg.arg1, (Long) msg.obj);
                    break;
            }
        }
    };

    /**
     * arg1 carries the percent and obj carries the boxed total, so the message needs no extra
     * allocation.
     */
    private void sendNotifyProgressChange(int progress, long contentLength) {

        Message msg = handler.obtainMessage(MSG_NOTIFY_PROGRESS);
        msg.arg1 = progress;
        msg.obj = contentLength;
        msg.sendToTarget();
    }

    private void notifyProgressChange(int progress, long contentLength) {
        if (progressListener != null) {
            progressListener.onProgress(this, progress, contentLength);
        }
    }

    private void sendNotifyStatusChange(DownloadStatus downloadStatus) {
        Message msg = handler.obtainMessage(MSG_NOTIFY_STATUS);
        msg.obj = downloadStatus;
        msg.sendToTarget();
    }

    private void notifyStatusChange(DownloadStatus downloadStatus) {
        if (statusListeners != null) {
            for (DownloadStatusListener listener : statusListeners) {
                listener.onStatusChange(this, downloadStatus);
            }
        }
    }

    public void addStatusListeners(DownloadStatusListener statusListener) {
        this.statusListeners.add(statusListener);
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (null == okHttpClient) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.readTimeout(10, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public DownloadProgressListener getProgressListener() {
        return progressListener;
    }

    public String getSavePath() {
        return savePath;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public String getTmpPath() {
        return tmpPath;
    }

    public boolean isStop() {
        return isStop;
    }

    public void removeStatusListeners(DownloadStatusListener statusListener) {
        this.statusListeners.remove(statusListener);
    }

    @Override
    public void run() {
        // Allows at most three requests in total. Only a 416 or an unexpected status code uses up
        // a retry.
        int MAX_RETRY_TIME = 3;
        Log.i(TAG, "DownloadTask>> file:" + downloadUrl + "   startPosition->" + startPosition);
        int downloadPercent = 0;
        long result_downloadBytes = 0;
        // Only the 200/206 branch changes this, so exceptions, other status codes and used-up
        // retries all report Failed.
        DownloadStatus downloadStatus = DownloadStatus.Failed;
        int loops = 0;
        OkHttpClient client = getOkHttpClient();
        InputStream is = null;
        ResponseBody response = null;
        RandomAccessFile tmpAccessFile = null;

        try {
            while (loops < MAX_RETRY_TIME) {
                Request.Builder request = new Request.Builder();
                request.method("GET", null);
                request.url(downloadUrl);
                request.addHeader("Referer", downloadUrl);
                request.addHeader("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, "
                        + "application/x-shockwave-flash, application/xaml+xml, "
                        + "application/vnd.ms-xpsdocument, "
                        + "application/x-ms-xbap, application/x-ms-application, "
                        + "application/vnd.ms-excel, application/vnd.ms-powerpoint, "
                        + "application/msword, */*");
                request.addHeader("connection", "keep-alive");
                // An open-ended range from the resume offset. With offset 0 this asks for the
                // whole file.
                request.addHeader("Range", "bytes=" + startPosition + "-");
                request.addHeader("User-Agent",
                        "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; "
                                + ".NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
                Response hintDialogClickListener = client.newCall(request.build()).execute();
                response = hintDialogClickListener.body();
                // Counting starts at the resume offset, so the percent reflects the whole file and
                // not just this response.
                long downloadBytes = startPosition;
                Log.i(TAG, "==============code:" + hintDialogClickListener.code() + "  " + response.contentLength() + "  startPosition:" + startPosition);
                int code = hintDialogClickListener.code();
                if (code == 200 || code == 206) {
                    long length = response.contentLength();
                    // If the server ignores the range, startPosition is reset to 0 here. That
                    // makes the seek below write over the temp file from its start.
                    if (code == 200) {
                        // The server ignored the range and sent the whole body from the start.
                        startPosition = 0;
                        downloadBytes = 0;
                    }
                    // For a 206 response, contentLength is only the remaining bytes. Example:
                    // offset 4096 and length 6144 give a total of 10240. After 1024 more bytes,
                    // downloadBytes is 5120 and the progress is 50.
                    result_downloadBytes = length < 0 ? -1 : startPosition + length;
                    is = response.byteStream();

                    byte[] buffer = new byte[100000];
                    // "rwd" mode writes file content to the storage device on each write. Each run
                    // opens the file only once, because this branch always ends with break.
                    tmpAccessFile = new RandomAccessFile(tmpPath, "rwd");

                    // 开始文件读取
                    int read = 0;
                    tmpAccessFile.seek(startPosition);
                    while (!isStop() && (read = is.read(buffer, 0, buffer.length)) != -1) {
                        tmpAccessFile.write(buffer, 0, read);
                        downloadBytes += read;
                        // Integer percent. With an unknown total it stays 0 for the whole
                        // download.
                        int progress = result_downloadBytes > 0 ? (int) (100 * downloadBytes / result_downloadBytes) : 0;
                        // A message is posted only when the whole-number percent changes, which
                        // caps progress messages at about 101 per run.
                        if (progress != downloadPercent) {
                            downloadPercent = progress;
                            sendNotifyProgressChange(progress, result_downloadBytes);
                        }
                    }
                    if (isStop()) {
                        downloadStatus = DownloadStatus.Stop;
                    } else if (downloadPercent >= 100 || (result_downloadBytes < 0 && read == -1)) {
                        downloadStatus = DownloadStatus.Success;
                    }
                    break;
                } else  if (code == 416) {
                    File f = new File(tmpPath);
                    f.delete();
                    startPosition = 0;
                }
                loops++;
            }
        } catch (Exception e) {
            Log.e(TAG, "DownloadTask>> 下载出错: " + e.getMessage(), e);
        } finally {
            try {
                // This is null when no 200 or 206 response arrived, and the empty catch swallows
                // the exception that results.
                tmpAccessFile.close();
            } catch (Exception e) {
            }
            // 移到最终的目录下
            if (downloadStatus == DownloadStatus.Success) {
                try {
                    // The rename runs only when the paths differ. A false return from renameTo
                    // turns the status into Failed, while an exception is only logged and leaves
                    // the status as it was.
                    if (!savePath.equals(tmpPath)) {
                        Log.e(TAG, "DownloadTask>> 移到文件");
                        if (!new File(tmpPath).renameTo(new File(savePath))) {
                            downloadStatus = DownloadStatus.Failed;
                        }
                    }
                } catch (Exception e2) {
                    Log.e(TAG, "DownloadTask>> 移到文件失败", e2);
                }
            }
            //关闭输入流
            try {
                is.close();
            } catch (Exception e) {
            }
            // Posted exactly once per run, after cleanup, so listeners see the final state of the
            // files.
            sendNotifyStatusChange(downloadStatus);
            Log.i(TAG, "DownloadTask>> file:" + downloadUrl + "   downloadStatus->" + downloadStatus);
        }
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Checked before each buffer read, so the copy ends after the current chunk is written. The
     * run then reports Stop and keeps the temp file, whose length a later resumable task uses as
     * its start offset.
     */
    public void setStop(boolean istop) {
        this.isStop = istop;
    }

    public void setTmpPath(String tmpPath) {
        this.tmpPath = tmpPath;
    }

    /**
     * 下载进度监听
     */
    public interface DownloadProgressListener {
        /**
         * percent runs from 0 to 100, and totalBytesCount is -1 when the length is unknown. Both
         * are delivered on the main thread.
         */
        void onProgress(DownloadTask task, int percent, long totalBytesCount);
    }

    /**
     * 下载状态变更监听
     */
    public interface DownloadStatusListener {
        /**
         * Called once at the end of each run, on the main thread, for every registered listener.
         */
        void onStatusChange(DownloadTask task, DownloadStatus downloadStatus);
    }

    /**
     * 下载状态枚举
     */
    public static enum DownloadStatus {
        /**
         * Stop is reported only when setStop(true) took effect during the copy. Success and Failed
         * follow the rules in run.
         */
        Success, Stop, Failed
    }

}
