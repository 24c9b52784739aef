/*
 * Serves both as a BaseQuickAdapter item click listener and as an OnSuccessListener for
 * FreshPurchaseReportActivity. The index fixed at construction decides which static activity
 * method each callback forwards to. onItemClick and onNext test the index separately, so one
 * instance picks one method in each.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class ResultMapper implements BaseQuickAdapter.OnItemClickListener, OnSuccessListener {
    public final int index;
    public final FreshPurchaseReportActivity activity;

    public ResultMapper(FreshPurchaseReportActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Index 0 goes to onLeftItemClick; every other index, 2 included, goes to
        // onRightItemClick.
        switch (index) {
            case 0:
                FreshPurchaseReportActivity.onLeftItemClick(activity, baseQuickAdapter, view, i);
                break;
            default:
                FreshPurchaseReportActivity.onRightItemClick(activity, baseQuickAdapter, view, i);
                break;
        }
    }

    @Override
    public void onNext(Object obj) {
        // Only index 2 is tested here; every other value, 0 and 1 included, casts the result to
        // String for shareExportedExcel.
        switch (index) {
            case 2:
                FreshPurchaseReportActivity.onPurchaseBillReady(activity, (GetFreashPrBillPurchaseBillResp) obj);
                break;
            default:
                FreshPurchaseReportActivity.shareExportedExcel(activity, (String) obj);
                break;
        }
    }
}
