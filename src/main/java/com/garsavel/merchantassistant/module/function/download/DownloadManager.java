/*
 * Runs a list of download tasks in order and turns their completions into an overall percentage
 * for registered progress listeners. start links each task to the next one with setNext, gives all
 * of them one shared MyDownloadListener and starts only the first. Successes and failures both
 * count as finished, and a count that reaches the total clears the database session cache. stop
 * silences the listeners and stops every task.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 下载管理器
 */
public class DownloadManager {
    private final List<AbstractDownload> downloads = new ArrayList<>();
    /**
     * Not final because stop swaps in a new empty list; MyDownloadListener reads this field on
     * each callback, so the swap also reaches a listener that is already running.
     */
    private List<OnProgressListener> onProgressListeners = new ArrayList<>();

    public DownloadManager() {

    }

    /**
     * Links each element to its successor, leaves the last one unlinked and does nothing for a
     * null array.
     */
    private void setNext(AbstractDownload[] downloads) {
        if (downloads != null) {
            for (int i = 0; i < downloads.length; i++) {
                if (i < downloads.length - 1) {
                    downloads[i].setNext(downloads[i + 1]);
                }
            }
        }
    }

    public void add(AbstractDownload download) {
        if (download != null) {
            downloads.add(download);
        }
    }

    public void addProgressListener(OnProgressListener listener) {
        if (listener != null) {
            onProgressListeners.add(listener);
        }
    }

    public void remove(AbstractDownload download) {
        if (download != null) {
            // Removes only the first element equal to the argument.
            downloads.remove(download);
        }
    }

    public void removeAll() {
        downloads.clear();
    }

    // 开始下载
    public void start() {
        // The total is fixed at the size when start is called, so tasks added later are not
        // counted.
        MyDownloadListener myListener = new MyDownloadListener(downloads.size());
        for (int i = 0; i < downloads.size(); i++) {
            if (i < downloads.size() - 1) {
                downloads.get(i).setNext(downloads.get(i + 1));
            }
            downloads.get(i).setOnDownloadListener(myListener);
        }
        // With an empty list nothing starts and no callback fires.
        if (!downloads.isEmpty())
            downloads.get(0).start();
    }

    //停止下载
    public void stop() {
        // Replacing the list with an empty one makes every later callback a no-op, since the
        // listener loops find no listeners.
        onProgressListeners = new ArrayList<>();
        //从第一个先停
        for (int i = 0; i < downloads.size(); i++) {
            downloads.get(i).stop();
        }
    }

    public class MyDownloadListener implements AbstractDownload.OnDownloadListener {
        /**
         * Count of finished tasks, kept as a float so the division below is not integer division.
         */
        private float downLoadProgress;
        private int mProgress = 0;
        private final float maxDownloadCount;

        public MyDownloadListener(float maxDownloadCount) {
            this.maxDownloadCount = maxDownloadCount;
        }

        private void onProgressListener(AbstractDownload download, String info, String errorInfo) {
            if (onProgressListeners != null) {
                for (OnProgressListener progressListener : onProgressListeners) {
                    progressListener.onProgress(progressListener, download, info, errorInfo, mProgress);
                }
            }
        }

        private void onStartListener(AbstractDownload download, String info) {
            if (onProgressListeners != null) {
                for (OnProgressListener progressListener : onProgressListeners) {
                    progressListener.onStart(progressListener, download, info);
                }
            }
        }

        private void setProgress() {
            downLoadProgress = downLoadProgress + 1;
            // With 3 tasks: 1 finished gives 33, 2 give 66 and 3 give 100.
            mProgress = (int) (downLoadProgress / maxDownloadCount * 100);
            if (mProgress >= 100) {
                //下载完成清除缓存
                GlobeUtil.dbManager.getSession().clear();
            }
        }


        @Override
        public void onStart(AbstractDownload download, String info) {
            if (onProgressListeners != null) {
                // mProgress stays 0 until the first finish pushes the integer percent above zero,
                // so onStart reaches listeners only in that window, while onProgress is always
                // sent.
                if (mProgress == 0) {
                    onStartListener(download, info);
                }
                onProgressListener(download, info, "");
            }
        }

        @Override
        public void onFailed(AbstractDownload download, String errorInfo) {
            // A failure counts toward completion just like a success, so the total can reach 100
            // with failed tasks.
            setProgress();
            onProgressListener(download, "", errorInfo);
        }

        @Override
        public void onSuccess(AbstractDownload download, String info) {
            setProgress();
            onProgressListener(download, info, "");
        }

        @Override
        public void onProgress(AbstractDownload download, String info, int progress) {
            // The task's own progress value is dropped; listeners receive the overall mProgress.
            onProgressListener(download, info, "");
        }
    }

    public interface OnProgressListener {
        void onStart(OnProgressListener listener, AbstractDownload download, String info);

        /**
         * errorInfo is an empty string except for failures, and progress is the overall
         * percentage.
         */
        void onProgress(OnProgressListener listener, AbstractDownload download, String info, String errorInfo, int progress);
    }
}
