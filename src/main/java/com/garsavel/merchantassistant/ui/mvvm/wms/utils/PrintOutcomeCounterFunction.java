package com.garsavel.merchantassistant.ui.mvvm.wms.utils;

import com.garsavel.merchantassistant.base.BaseActivity;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/**
 * Adapts the four WmsPrintUtil print outcome callbacks to Function1. The three counters and
 * the flag are stored by reference, so a change made through them is visible to every other holder
 * of the same objects.
 */
public final class PrintOutcomeCounterFunction implements Function1 {
    // Selects which WmsPrintUtil callback invoke() forwards to.
    public final int kind;

    public final AtomicInteger firstCounter;

    public final int index;

    public final AtomicInteger secondCounter;

    public final BaseActivity activity;

    public final AtomicBoolean flag;

    public final AtomicInteger thirdCounter;

    public PrintOutcomeCounterFunction(AtomicInteger firstCounter, int index, AtomicInteger secondCounter, BaseActivity activity, AtomicBoolean flag, AtomicInteger thirdCounter, int kind) {
        this.kind = kind;
        this.firstCounter = firstCounter;
        this.index = index;
        this.secondCounter = secondCounter;
        this.activity = activity;
        this.flag = flag;
        this.thirdCounter = thirdCounter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 select the first three callbacks; 3 and every other value select the
        // fourth. The argument must be a WmsPrintUtil.LabelPrintOutcome.
        switch (this.kind) {
            case 0:
                return WmsPrintUtil.onFirstPrintOutcome(this.firstCounter, this.index, this.secondCounter, this.activity, this.flag, this.thirdCounter, (WmsPrintUtil.LabelPrintOutcome) obj);
            case 1:
                return WmsPrintUtil.onSecondPrintOutcome(this.firstCounter, this.index, this.secondCounter, this.activity, this.flag, this.thirdCounter, (WmsPrintUtil.LabelPrintOutcome) obj);
            case 2:
                return WmsPrintUtil.onThirdPrintOutcome(this.firstCounter, this.index, this.secondCounter, this.activity, this.flag, this.thirdCounter, (WmsPrintUtil.LabelPrintOutcome) obj);
            default:
                return WmsPrintUtil.onFourthPrintOutcome(this.firstCounter, this.index, this.secondCounter, this.activity, this.flag, this.thirdCounter, (WmsPrintUtil.LabelPrintOutcome) obj);
        }
    }
}
