package com.garsavel.merchantassistant.ui.mvvm.discountCode;

import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

/** Adapter —— 将 CheckListener 接口调用转发到 Activity 的处理方法。 */
public final class DiscountCodeListCheckListener implements TabViewLayout.CheckListener, androidx.activity.result.ActivityResultCallback {
    public final DiscountCodeListActivity activity;
    public DiscountCodeListCheckListener(DiscountCodeListActivity activity) { this.activity = activity; }
    @Override public void onCheckListener(TabViewLayout tabView, Tab tab, int position) {
        DiscountCodeListActivity.handleTabChecked(activity, tabView, tab, position);
    }
    /**
     * The result arrives as Object and must be a androidx.activity.result.ActivityResult, or the cast throws ClassCastException.
     */
    @Override public void onActivityResult(Object result) {
        DiscountCodeListActivity.handleActivityResult(activity, (androidx.activity.result.ActivityResult) result);
    }
}
