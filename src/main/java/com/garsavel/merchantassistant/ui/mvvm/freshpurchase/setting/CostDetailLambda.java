package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class CostDetailLambda implements Function3 {
    public final MutableState $state;
    public final String $label;

    public CostDetailLambda(MutableState state, String label) {
        this.$state = state;
        this.$label = label;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The captured label and state are forwarded. obj must be a Function2, obj2 an Composer,
        // and obj3 a non-null Integer, or the cast or unboxing throws.
        return CostDetailScreenKt.CostDetailContent(this.$label, this.$state, (Function2) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
