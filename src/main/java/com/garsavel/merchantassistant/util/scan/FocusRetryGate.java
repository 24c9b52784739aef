/*
 * Decides when a blurred preview should trigger another focus attempt, combining a blur timer in
 * blurredSince with a cooldown held in nextAttempt.
 */
package com.garsavel.merchantassistant.util.scan;

public final class FocusRetryGate {
    private boolean focusing;
    private boolean running;
    private long blurredSince = -1;
    private long nextAttempt;

    public void start(long nowMillis) {
        running = true;
        focusing = false;
        blurredSince = -1;
        nextAttempt = nowMillis + 800;
    }

    public void stop() {
        running = false;
        focusing = false;
        blurredSince = -1;
    }

    /**
     * nextAttempt doubles as a timeout here: observe clears focusing once that time passes, even
     * if focusFinished never comes.
     */
    public void focusStarted(long nowMillis) {
        focusing = true;
        blurredSince = -1;
        nextAttempt = nowMillis + 1800;
    }

    public void focusFinished(long nowMillis) {
        focusing = false;
        nextAttempt = Math.max(nextAttempt, nowMillis + 800);
    }

    /**
     * True only while running and not focusing, after blur has lasted 450 ms and the cooldown has
     * passed. A sharp frame restarts the timer. It keeps returning true on later frames until
     * focusStarted is called.
     */
    public boolean observe(long nowMillis, boolean blurred, boolean cameraCanScan) {
        if (focusing && nowMillis >= nextAttempt) {
            focusing = false;
        }
        if (!running || focusing || !blurred || !cameraCanScan) {
            blurredSince = -1;
            return false;
        }
        if (blurredSince < 0) {
            blurredSince = nowMillis;
        }
        return nowMillis >= nextAttempt && nowMillis - blurredSince >= 450;
    }
}
