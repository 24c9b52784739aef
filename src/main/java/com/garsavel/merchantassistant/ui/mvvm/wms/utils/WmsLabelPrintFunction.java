package com.garsavel.merchantassistant.ui.mvvm.wms.utils;

import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.module.function.label.TsplLabelCommandBuilder;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.collections.w_2;

/**
 * Adapts the WmsPrintUtil TSPL label-item callbacks to Function1. The flag is kept by
 * reference, so every call made through this object sees the same AtomicBoolean.
 */
public final class WmsLabelPrintFunction implements Function1 {
    // Selects which WmsPrintUtil callback invoke() forwards to.
    public final int kind;

    public final LabelProfile profile;

    public final AtomicBoolean flag;

    public final int index;

    public final TsplLabelCommandBuilder builder;

    public WmsLabelPrintFunction(AtomicBoolean flag, int index, TsplLabelCommandBuilder builder, LabelProfile profile, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.index = index;
        this.builder = builder;
        this.profile = profile;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 picks the first callback; every other kind, negatives included, picks the second.
        // The argument must be a w_2 or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return WmsPrintUtil.onFirstTsplLabelItem(this.flag, this.index, this.builder, this.profile, (w_2) obj);
            default:
                return WmsPrintUtil.onSecondTsplLabelItem(this.flag, this.index, this.builder, this.profile, (w_2) obj);
        }
    }
}
