/*
 * Packs an id, an index and three AtomicInteger counters so that one of four WmsPrintUtil
 * print-finished handlers can run later through run(). The counters are stored by reference, so
 * whatever the handler changes in them is seen by every other holder of the same instances. Kind
 * 0, 1 and 2 map to the first three handlers, and every other value maps to the fourth.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils;

import java.util.concurrent.atomic.AtomicInteger;

import selectors.ActivityLazyInitializer;

public final class CounterTaskRunnable implements ActivityLazyInitializer {
    // Selects which WmsPrintUtil callback run() forwards to.
    public final int kind;

    public final int index;

    public final AtomicInteger firstCounter;

    public final long id;

    public final AtomicInteger secondCounter;

    public final AtomicInteger thirdCounter;

    public CounterTaskRunnable(long id, int index, AtomicInteger firstCounter, AtomicInteger secondCounter, AtomicInteger thirdCounter, int kind) {
        this.kind = kind;
        this.id = id;
        this.index = index;
        this.firstCounter = firstCounter;
        this.secondCounter = secondCounter;
        this.thirdCounter = thirdCounter;
    }

    @Override // selectors.ActivityLazyInitializer
    public final void run() {
        switch (this.kind) {
            case 0:
                WmsPrintUtil.onFirstPrintFinished(this.id, this.index, this.firstCounter, this.secondCounter, this.thirdCounter);
                return;
            case 1:
                WmsPrintUtil.onSecondPrintFinished(this.id, this.index, this.firstCounter, this.secondCounter, this.thirdCounter);
                return;
            case 2:
                WmsPrintUtil.onThirdPrintFinished(this.id, this.index, this.firstCounter, this.secondCounter, this.thirdCounter);
                return;
            // Kinds of 3 and above, and negative kinds, all reach the fourth handler.
            default:
                WmsPrintUtil.onFourthPrintFinished(this.id, this.index, this.firstCounter, this.secondCounter, this.thirdCounter);
                return;
        }
    }
}
