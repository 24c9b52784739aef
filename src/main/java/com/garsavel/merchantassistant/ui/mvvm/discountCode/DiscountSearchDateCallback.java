/*
 * Forwards a DateDialog date-range choice and an activity result to DiscountSearchActivity's
 * static handlers, passing the held activity first.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode;

import com.garsavel.merchantassistant.ui.dialog.DateDialog;

/** Adapter —— 将 CallBack 接口调用转发到 Activity 的处理方法。 */
public final class DiscountSearchDateCallback implements DateDialog.CallBack, androidx.activity.result.ActivityResultCallback {
    public final DiscountSearchActivity activity;
    public DiscountSearchDateCallback(DiscountSearchActivity activity) { this.activity = activity; }
    /**
     * Both dates are passed on unchanged as strings, in start-then-end order, with no parsing or
     * validation here.
     */
    @Override public void back(String startDate, String endDate) {
        DiscountSearchActivity.handleDateSelected(activity, startDate, endDate);
    }
    /**
     * The result must be a androidx.activity.result.ActivityResult, or the cast throws.
     */
    @Override public void onActivityResult(Object result) {
        DiscountSearchActivity.handleActivityResult(activity, (androidx.activity.result.ActivityResult) result);
    }
}
