package com.garsavel.merchantassistant.ui.mvvm.discountCode;

import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

/** Adapter —— 将 CheckListener 接口调用转发到 Activity 的处理方法。 */
public final class DiscountCodeListCheckListener implements TabViewLayout.CheckListener, j.b_2 {
    public final DiscountCodeListActivity activity;
    public DiscountCodeListCheckListener(DiscountCodeListActivity activity) { this.activity = activity; }
    @Override public void onCheckListener(TabViewLayout tabView, Tab tab, int position) {
        DiscountCodeListActivity.handleTabChecked(activity, tabView, tab, position);
    }
    /**
     * The result arrives as Object and must be a j.a_2, or the cast throws ClassCastException.
     */
    @Override public void a(Object result) {
        DiscountCodeListActivity.handleActivityResult(activity, (j.a_2) result);
    }
}
