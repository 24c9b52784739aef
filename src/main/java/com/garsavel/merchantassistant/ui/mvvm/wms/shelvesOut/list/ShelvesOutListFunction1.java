package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import androidx.compose.material.i0_2;
import androidx.compose.runtime.MutableState;

import compose.ComposeItem;

import kotlin.jvm.functions.Function1;

/**
 * target and p0 types follow kind. 0 takes a BusinessSelectActivity and a BusinessItem, 1 takes a
 * MutableState and a String, any other kind an i0_2 and a ComposeItem.
 */
public final class ShelvesOutListFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public ShelvesOutListFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return BusinessSelectActivity.selectBusiness((BusinessSelectActivity) target, (BusinessSelectActivity.BusinessItem) p0);
            case 1:
                return BusinessSelectScreenKt.onSearchTextChange((MutableState) target, (String) p0);
            default:
                return ShelvesOutListScreenKt.onSheetItem((i0_2) target, (ComposeItem) p0);
        }
    }
}
