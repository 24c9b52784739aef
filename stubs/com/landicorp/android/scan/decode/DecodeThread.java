package com.landicorp.android.scan.decode;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.scan.scanDecoder.CaptureActivity;
import com.landicorp.android.scan.scanDecoder.ScanModule_internal;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the Landi scan SDK's decode thread: a looper thread that holds the tree's
 * DecodeHandler, for the activity or the scan module. getHandler() waits until the looper runs;
 * DecodeHandler quits the looper on message 106.
 */
final class DecodeThread extends Thread {
    private final CaptureActivity activity;
    private final ScanModule_internal scanModule;
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivity activity) {
        this.activity = activity;
        this.scanModule = null;
    }

    DecodeThread(ScanModule_internal scanModule) {
        this.activity = null;
        this.scanModule = scanModule;
    }

    Handler getHandler() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = activity != null ? new DecodeHandler(activity) : new DecodeHandler(scanModule);
        ready.countDown();
        Looper.loop();
    }
}
