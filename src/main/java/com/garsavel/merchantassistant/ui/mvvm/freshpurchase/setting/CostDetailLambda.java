package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.l_2;

import functional.ThreeArgFunction;
import functional.TwoArgFunction;

public final class CostDetailLambda implements ThreeArgFunction {
    public final b1_2 $state;
    public final String $label;

    public CostDetailLambda(b1_2 state, String label) {
        this.$state = state;
        this.$label = label;
    }

    @Override // functional.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The captured label and state are forwarded. obj must be a TwoArgFunction, obj2 an l_2,
        // and obj3 a non-null Integer, or the cast or unboxing throws.
        return CostDetailScreenKt.CostDetailContent(this.$label, this.$state, (TwoArgFunction) obj, (l_2) obj2, ((Integer) obj3).intValue());
    }
}
