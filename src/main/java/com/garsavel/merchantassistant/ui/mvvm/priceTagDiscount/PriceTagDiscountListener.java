/*
 * Lets one object stand in for PriceTagDiscountAty as five listener types at once: list item
 * clicks, the app's Callback, tab checks, checked-changed events and date dialog clicks. Each
 * method passes its arguments unchanged to a matching static handler on the activity, with the
 * activity first. With no type switch, a single instance can be registered with all of these
 * widgets, and any state lives in the activity's handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.orderlist.DateRangeConstraintLayout;
import com.garsavel.merchantassistant.base.orderlist.OnCheckedChangeListener;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;
import com.garsavel.merchantassistant.util.Callback;

public final class PriceTagDiscountListener implements BaseQuickAdapter.OnItemClickListener, Callback, TabViewLayout.CheckListener, OnCheckedChangeListener, DateRangeConstraintLayout.OnDateDialogClickListener {
    public final PriceTagDiscountAty activity;

    public PriceTagDiscountListener(PriceTagDiscountAty priceTagDiscountAty) {
        this.activity = priceTagDiscountAty;
    }

    @Override
    public void callBack(Object obj) {
        // callBack carries activity results here: the argument is cast to the androidx
        // ActivityResult, so any other object throws ClassCastException.
        PriceTagDiscountAty.onActivityResult(this.activity, (androidx.activity.result.ActivityResult) obj);
    }

    @Override
    public void onCheckListener(TabViewLayout tabViewLayout, Tab tab, int i) {
        // The layout, tab and index go through as received; nothing here checks the index range.
        PriceTagDiscountAty.onCheckListener$lambda$18(this.activity, tabViewLayout, tab, i);
    }

    @Override
    public void onCheckedChanged(int i, String str) {
        PriceTagDiscountAty.onCheckedChanged$lambda$13(this.activity, i, str);
    }

    @Override
    public void onDateDialogClick(String str, String str2, boolean z) {
        PriceTagDiscountAty.onDateDialogClick$lambda$17(this.activity, str, str2, z);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PriceTagDiscountAty.onItemClick$lambda$23(this.activity, baseQuickAdapter, view, i);
    }
}
