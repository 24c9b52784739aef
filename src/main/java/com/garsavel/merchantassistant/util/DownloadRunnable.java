/*
 * Runnable that reports a download outcome to a listener. Type 0 goes to
 * DownloadUtil.dispatchSuccess, and every other value goes to dispatchFailure, so an unknown type
 * counts as a failure.
 */
package com.garsavel.merchantassistant.util;

/**
 * 按 type 回调下载结果
 */
public final class DownloadRunnable implements Runnable {
    public final int type;
    public final DownloadUtil.OnDownloadListener listener;

    public DownloadRunnable(DownloadUtil.OnDownloadListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                DownloadUtil.dispatchSuccess(listener);
                return;
            default:
                DownloadUtil.dispatchFailure(listener);
                return;
        }
    }
}
