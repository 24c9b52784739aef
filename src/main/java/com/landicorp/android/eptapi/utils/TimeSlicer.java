/*
 * Measures wall-clock time between labelled checkpoints and logs each one at debug level. The
 * first mark restarts the total; each mark and each slice restarts the step clock. For example, a
 * mark at 100 ms and a slice at 250 give elapsed 150 and total 150, and a further slice at 300
 * gives elapsed 50 and total 200.
 */
package com.landicorp.android.eptapi.utils;

import app.text.ComposeUtils;

import com.landicorp.android.eptapi.log.Logger;

public class TimeSlicer {
    private static final Logger logger = Logger.getLogger(TimeSlicer.class);
    private long beginTimeMillis;
    private long currentTimeMillis;
    private boolean isInited;

    private TimeSlicer() {
        this.isInited = false;
        this.beginTimeMillis = System.currentTimeMillis();
        this.currentTimeMillis = System.currentTimeMillis();
    }

    public static TimeSlicer create() {
        return new TimeSlicer();
    }

    public void mark() {
        if (!this.isInited) {
            this.beginTimeMillis = System.currentTimeMillis();
            this.isInited = true;
        }
        this.currentTimeMillis = System.currentTimeMillis();
    }

    public void reset() {
        // Leaves isInited and currentTimeMillis untouched, so the next slice's elapsed time still
        // counts from the last mark or slice.
        this.beginTimeMillis = System.currentTimeMillis();
    }

    public void slice(String label) {
        long totalTime = System.currentTimeMillis() - this.beginTimeMillis;
        // Each line reads the clock separately, so the two values can differ by a millisecond.
        long elapsedTime = System.currentTimeMillis() - this.currentTimeMillis;
        logger.debug(ComposeUtils.buildString(totalTime, "(ms) #", new StringBuilder().append(label).append(" # elapsedTime: ").append(elapsedTime).append("(ms), totalTime: ")));
        this.currentTimeMillis = System.currentTimeMillis();
    }
}
