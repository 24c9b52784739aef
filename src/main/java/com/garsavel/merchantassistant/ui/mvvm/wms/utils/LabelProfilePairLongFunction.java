package com.garsavel.merchantassistant.ui.mvvm.wms.utils;

import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.module.function.label.TsplLabelCommandBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Adapts the WmsPrintUtil TSPL label tick callbacks, which take one builder, two profiles and a
 * Long, to Function1.
 */
public final class LabelProfilePairLongFunction implements Function1 {
    // Selects which WmsPrintUtil callback invoke() forwards to.
    public final int kind;

    public final TsplLabelCommandBuilder builder;

    public final LabelProfile firstProfile;

    public final LabelProfile secondProfile;

    public LabelProfilePairLongFunction(TsplLabelCommandBuilder builder, LabelProfile firstProfile, LabelProfile secondProfile, int kind) {
        this.kind = kind;
        this.builder = builder;
        this.firstProfile = firstProfile;
        this.secondProfile = secondProfile;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 selects the first callback; any other value selects the second. A non-Long
        // argument throws ClassCastException, while null passes the cast unchanged.
        switch (this.kind) {
            case 0:
                return WmsPrintUtil.onFirstTsplLabelTick(this.builder, this.firstProfile, this.secondProfile, (Long) obj);
            default:
                return WmsPrintUtil.onSecondTsplLabelTick(this.builder, this.firstProfile, this.secondProfile, (Long) obj);
        }
    }
}
