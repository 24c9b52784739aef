/*
 * Implements both DateDialog.CallBack and the app's Callback for FreshOperationLogActivity. Each
 * call is forwarded to a static method of that activity, together with the activity captured at
 * construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui;

import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.util.Callback;

public final class OperationLogCallback implements DateDialog.CallBack, Callback {
    public final FreshOperationLogActivity activity;

    public OperationLogCallback(FreshOperationLogActivity freshOperationLogActivity) {
        this.activity = freshOperationLogActivity;
    }

    @Override
    public final void callBack(Object obj) {
        // obj must be a androidx.activity.result.ActivityResult. Any other type throws ClassCastException before the activity is
        // reached.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        FreshOperationLogActivity.onSearchResult$lambda0(this.activity, result);
    }

    @Override
    public final void back(String str, String str2) {
        // Both strings are passed on unchanged and in order, and this method does no checking of
        // its own for null or empty values.
        FreshOperationLogActivity.onDateRangePicked$lambda1(this.activity, str, str2);
    }
}
