/*
 * Defers one of two WmsPrintUtil TSPL label preparation calls until call() runs, passing on a
 * command builder and two label profiles captured at construction. The captured references are
 * handed over directly, so the chosen preparer works on the caller's own builder and profiles.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils;

import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.module.function.label.TsplLabelCommandBuilder;

import java.util.concurrent.Callable;

public final class LabelProfilePairCallable implements Callable {
    // Selects which WmsPrintUtil callback call() forwards to.
    public final int kind;

    public final TsplLabelCommandBuilder builder;

    public final LabelProfile firstProfile;

    public final LabelProfile secondProfile;

    public LabelProfilePairCallable(TsplLabelCommandBuilder builder, LabelProfile firstProfile, LabelProfile secondProfile, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.firstProfile = firstProfile;
        this.secondProfile = secondProfile;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return WmsPrintUtil.prepareFirstTsplLabel(this.builder, this.firstProfile, this.secondProfile);
            // Every kind except 0 reaches the second preparer, so kind 1 and kind 7 behave alike.
            default:
                return WmsPrintUtil.prepareSecondTsplLabel(this.builder, this.firstProfile, this.secondProfile);
        }
    }
}
