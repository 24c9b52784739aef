/*
 * Kotlin one-argument function that sends a view callback to the SowingGoodsAty handler picked by
 * the constructor's index, casting the view first.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class SowingGoodsViewDispatcher implements Function1 {
    public final int index;
    public final SowingGoodsAty activity;

    public SowingGoodsViewDispatcher(SowingGoodsAty instance, int indexValue) {
        this.index = indexValue;
        this.activity = instance;
    }

    @Override
    public final Object invoke(Object obj) {
        int indexValue = this.index;
        SowingGoodsAty instance = this.activity;
        // 0 and 1 cast to TextView for shelf and done; any other index, for example 2, casts to
        // ImageButton for back. A mismatched view throws ClassCastException.
        switch (indexValue) {
            case 0:
                return SowingGoodsAty.onShelfClick(instance, (TextView)obj);
            case 1:
                return SowingGoodsAty.onDoneClick(instance, (TextView)obj);
            default:
                return SowingGoodsAty.handleBackClick(instance, (ImageButton)obj);
        }
    }
}
