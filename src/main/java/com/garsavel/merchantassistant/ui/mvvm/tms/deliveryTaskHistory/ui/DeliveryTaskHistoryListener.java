/*
 * Adapts two callback interfaces onto static handlers of DeliveryTaskHistoryActivity for one
 * activity instance. Date-range results from DateDialog always go to onDateRangePicked, whatever
 * the id. Item-child clicks from a BaseQuickAdapter go to onDeliveryHistoryClick when id is 1 and
 * to onDeliveryTitleClick for any other id.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;

public final class DeliveryTaskHistoryListener implements DateDialog.CallBack, BaseQuickAdapter.OnItemChildClickListener {
    public final int id;
    public final DeliveryTaskHistoryActivity activity;

    public DeliveryTaskHistoryListener(DeliveryTaskHistoryActivity deliveryTaskHistoryActivity, int id) {
        this.id = id;
        this.activity = deliveryTaskHistoryActivity;
    }

    @Override
    public void back(String str, String str2) {
        // The two strings are forwarded in the order DateDialog passes them, and id plays no part
        // here.
        DeliveryTaskHistoryActivity.onDateRangePicked(this.activity, str, str2);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.id) {
            case 1:
                DeliveryTaskHistoryActivity.onDeliveryHistoryClick(this.activity, baseQuickAdapter, view, i);
                return;
            // Every id except 1 ends here, so an instance built with any other value acts as the
            // title handler.
            default:
                DeliveryTaskHistoryActivity.onDeliveryTitleClick(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }
}
