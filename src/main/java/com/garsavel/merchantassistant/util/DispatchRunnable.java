/*
 * Wraps one of three deferred actions in a single Runnable chosen by kind, so a delayed scan-key
 * check, a decoder task or showing the soft keyboard can each be passed wherever a Runnable is
 * accepted.
 */
package com.garsavel.merchantassistant.util;

import android.view.View;

import com.landicorp.android.scan.scanDecoder.ScanDecoder;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target is cast by kind, so kinds 0 and 1 need a target of the matching type or a
        // ClassCastException follows; every other kind, negatives included, treats the target as a
        // View.
        switch (this.kind) {
            case 0:
                ScanKeyHelper.MyTextWatcher.runDelayedCheck((ScanKeyHelper.MyTextWatcher) this.target);
                return;
            case 1:
                ScanUtils$2.runDecoderTask((ScanDecoder) this.target);
                return;
            default:
                KeyboardUtil.showSoftInputNow((View) this.target);
                return;
        }
    }
}
