package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.i0_2;

import compose.ComposeItem;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import kotlin.jvm.functions.Function1;

/**
 * The slots change meaning with the selector. Selector 0 expects a View, a MutableState and a ComposeItem,
 * and its invoke argument must be an i0_2. Every other selector expects a view model, an activity
 * and a detail, with a String argument. A mismatch throws only when invoke runs.
 */
public final class ShelvesOutDetailScreenCallback implements Function1 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    public ShelvesOutDetailScreenCallback(Object obj, int i, Object obj2, Object obj3) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                return ShelvesOutDetailScreenKt.registerKeyboardListener((View) this.first, (MutableState) this.second, (ComposeItem) this.third, (i0_2) obj);
            default:
                // Every selector other than 0 reaches here.
                return ShelvesOutDetailScreenKt.confirmJumpToAssemble((ShelvesOutDetailViewModel) this.first, (ShelvesOutDetailAty) this.second, (ShelvesOutData.Detail) this.third, (String) obj);
        }
    }
}
