/*
 * Forwards a TextView to one of two BaseSelectActivity static handlers, with the held activity as
 * first argument, and returns that handler's result. caseIndex 0 selects selectAllClick, and every
 * other value, negatives included, selects confirmClick.
 */
package com.garsavel.merchantassistant.ui.mvvm.base;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

// 匿名Function：按序号把TextView转给BaseSelectActivity
public final class SelectActivityTextFunction implements Function1 {
    public final BaseSelectActivity activity;

    public SelectActivityTextFunction(BaseSelectActivity aty, int index) {
        this.caseIndex = index;
        this.activity = aty;
    }

    @Override
    public final Object invoke(Object obj) {
        if (caseIndex != 0) {
            return BaseSelectActivity.confirmClick(activity, (TextView) obj);
        }
        return BaseSelectActivity.selectAllClick(activity, (TextView) obj);
    }

    public final int caseIndex;
}
