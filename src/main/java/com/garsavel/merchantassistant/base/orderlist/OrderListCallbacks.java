/*
 * One object implements four callback interfaces, so a single instance can be registered with the
 * status tabs, the date option group, the date range dialog and an RxJava stream. Each call is
 * passed straight on to a static handler or a method of the held BaseOrderListAty, and no state of
 * its own is kept.
 */
package com.garsavel.merchantassistant.base.orderlist;

import java.util.List;

import io.reactivex.functions.Consumer;

// Forwards tab, date and list callbacks to the activity
public final class OrderListCallbacks implements TabViewLayout.CheckListener,
        OnCheckedChangeListener,
        DateRangeConstraintLayout.OnDateDialogClickListener,
        Consumer {

    public final BaseOrderListAty orderListActivity;

    public OrderListCallbacks(BaseOrderListAty aty) {
        orderListActivity = aty;
    }

    @Override public void onCheckedChanged(int checkedId, String selected) {
        BaseOrderListAty.onDateOptionChecked(orderListActivity, checkedId, selected);
    }

    @Override public void onCheckListener(TabViewLayout tabViewLayout, Tab tab, int checkedIndex) {
        BaseOrderListAty.onStatusTabClick(orderListActivity, tabViewLayout, tab, checkedIndex);
    }

    /**
     * Consumer is used raw, so the emitted value arrives untyped and is cast to List unchecked. An
     * emission of any other type throws ClassCastException here.
     */
    @Override public void accept(Object t) {
        orderListActivity.refreshList((List) t);
    }

    @Override public void onDateDialogClick(String start, String end, boolean confirmed) {
        BaseOrderListAty.onDateRangeChanged(orderListActivity, start, end, confirmed);
    }
}
