/*
 * Dispatches a one-argument Kotlin function call to MoveGoodsByCardBoardAty. caseIndex 0 expects
 * an ImageButton for onBackButtonClick, 1 expects a TextView for onScanButtonClick, and any other
 * index expects a TextView for onDoneButtonClick.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class MoveGoodsViewFunction implements Function1 {
    // Selects which activity callback invoke() forwards to.
    public final int caseIndex;
    public final MoveGoodsByCardBoardAty activity;

    public MoveGoodsViewFunction(MoveGoodsByCardBoardAty moveGoodsByCardBoardAty, int i) {
        this.caseIndex = i;
        this.activity = moveGoodsByCardBoardAty;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Object t = obj;
        switch (i) {
            case 0:
                ImageButton imageButton = (ImageButton) t;
                return MoveGoodsByCardBoardAty.onBackButtonClick(this.activity, imageButton);
            case 1:
                TextView textView = (TextView) t;
                return MoveGoodsByCardBoardAty.onScanButtonClick(this.activity, textView);
            // Index 1 and every other non-zero index both take a TextView, so only the index
            // decides between the scan and done handlers.
            default:
                TextView textView2 = (TextView) t;
                return MoveGoodsByCardBoardAty.onDoneButtonClick(this.activity, textView2);
        }
    }
}
