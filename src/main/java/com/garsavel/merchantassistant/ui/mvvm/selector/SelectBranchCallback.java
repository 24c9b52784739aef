/*
 * Wraps a SelectBranchActivity as a Kotlin one-argument function. The function casts its argument
 * to List and returns the result of one of two static activity methods chosen by type.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SelectBranchCallback implements Function1 {
    public final int type;
    public final SelectBranchActivity activity;

    public SelectBranchCallback(SelectBranchActivity selectBranchActivity, int i) {
        this.type = i;
        this.activity = selectBranchActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Code 0 applies the special handling; any other value, not only 1, runs the transform
        // update.
        switch (this.type) {
            case 0:
                return SelectBranchActivity.applySpecialDeal(this.activity, (List) obj);
            default:
                return SelectBranchActivity.onTransformUpdate(this.activity, (List) obj);
        }
    }
}
