/*
 * Routes a one-argument Kotlin function call to one of three static handlers on
 * SortRecheckListActivity, chosen by caseIndex. Index 0 treats the argument as a TextView, 1 as a
 * BaseData1 result for onRecheckResponse, and anything else as an ImageButton. Each branch casts
 * before forwarding, so the argument type must match the index.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.widget.ImageButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class RecheckListViewFunction implements Function1 {
    // Selects which activity callback invoke() forwards to.
    public final int caseIndex;
    public final SortRecheckListActivity activity;

    public RecheckListViewFunction(SortRecheckListActivity sortRecheckListActivity, int i) {
        this.caseIndex = i;
        this.activity = sortRecheckListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Object t = obj;
        switch (i) {
            case 0:
                TextView textView = (TextView) t;
                return SortRecheckListActivity.onTextButtonClick(this.activity, textView);
            case 1:
                BaseData1 result = (BaseData1) t;
                return SortRecheckListActivity.onRecheckResponse(this.activity, result);
            // Indices 2 and above, and negative indices, all expect an ImageButton here.
            default:
                ImageButton imageButton = (ImageButton) t;
                return SortRecheckListActivity.onImageButtonClick(this.activity, imageButton);
        }
    }
}
