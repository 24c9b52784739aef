/*
 * Adapts three static callbacks of FreshOperationLogActivity to Kotlin's one-argument Function1,
 * bound to the activity given at construction. The kind fixed at construction picks the callback,
 * and the argument is cast to the type that callback expects.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;

import kotlin.jvm.functions.Function1;

public final class ActivityFunction1 implements Function1 {
    public final FreshOperationLogActivity activity;
    public final int kind;

    public ActivityFunction1(FreshOperationLogActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {

        // Kind 0 takes a TextView and 1 an ImageView; any other value takes a
        // GetFreashPrBillPsBranchResp. An argument of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return FreshOperationLogActivity.checkRequires$lambda1(this.activity, (TextView) obj);
            case 1:
                return FreshOperationLogActivity.checkRequires$lambda3(this.activity, (ImageView) obj);
            default:
                return FreshOperationLogActivity.checkRequires$lambda6(this.activity, (GetFreashPrBillPsBranchResp) obj);
        }
    }
}
