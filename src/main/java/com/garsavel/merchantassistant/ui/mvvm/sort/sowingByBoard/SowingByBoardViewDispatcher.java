/*
 * Kotlin one-argument function that routes a view callback to the SowingGoodsByBoardAty handler
 * chosen by the constructor's index, after casting the view to the type that handler takes.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class SowingByBoardViewDispatcher implements Function1 {
    public final int index;
    public final SowingGoodsByBoardAty activity;

    public SowingByBoardViewDispatcher(SowingGoodsByBoardAty instance, int indexValue) {
        this.index = indexValue;
        this.activity = instance;
    }

    @Override
    public final Object invoke(Object obj) {
        int indexValue = this.index;
        SowingGoodsByBoardAty instance = this.activity;
        // 0 casts to ImageButton for back and 1 to TextView for shelf; any other index, such as 2,
        // goes to onDoneClicked. A view of the wrong type throws ClassCastException.
        switch (indexValue) {
            case 0:
                return SowingGoodsByBoardAty.onBackClicked(instance, (ImageButton)obj);
            case 1:
                return SowingGoodsByBoardAty.onShelfClicked(instance, (TextView)obj);
            default:
                return SowingGoodsByBoardAty.onDoneClicked(instance, (TextView)obj);
        }
    }
}
