/*
 * Gates scan results so that each session delivers at most one. A QR code is delivered at once,
 * while any other format needs two consecutive accepted frames agreeing on format and text.
 */
package com.garsavel.merchantassistant.util.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public final class ScanResultConfirmation {
    private long session;
    private long lastFrame = -1;
    private long lastTime;
    private Result pending;
    private boolean delivered;

    /**
     * Returns the new session id that later offers must quote.
     */
    public synchronized long reset() {
        session++;
        lastFrame = -1;
        lastTime = 0;
        pending = null;
        delivered = false;
        return session;
    }

    /**
     * Offers from an older session, a frame not newer than the last, or after delivery are ignored
     * and leave pending intact. An empty result clears pending. For example, EAN-13 text on frame
     * 5 becomes pending and is delivered when frame 6 repeats it. A clock that runs backwards also
     * breaks the pair.
     */
    public synchronized Result offer(Result result, long requestSession, long frameSequence,
            long nowMillis) {
        if (requestSession != session || frameSequence <= lastFrame || delivered) {
            return null;
        }
        lastFrame = frameSequence;
        boolean sameFrameTime = pending != null && nowMillis >= lastTime;
        lastTime = nowMillis;
        if (result == null || result.getText() == null || result.getText().isEmpty()) {
            pending = null;
            return null;
        }
        if (result.getBarcodeFormat() != BarcodeFormat.QR_CODE && !sameFrameTime) {
            pending = result;
            return null;
        }
        if (result.getBarcodeFormat() != BarcodeFormat.QR_CODE
                && (result.getBarcodeFormat() != pending.getBarcodeFormat() || !result.getText().equals(pending.getText()))) {
            pending = result;
            return null;
        }
        pending = null;
        delivered = true;
        return result;
    }

    public synchronized long session() {
        return session;
    }
}
