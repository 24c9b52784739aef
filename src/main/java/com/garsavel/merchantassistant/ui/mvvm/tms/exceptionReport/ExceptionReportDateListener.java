/*
 * Bridges a SetDateDialog result and BaseQuickAdapter item-child clicks to
 * ExceptionReportActivity, and it has no id to switch on. btnOk always passes the chosen string to
 * onReportTimePicked, and every child click goes to onPicItemChildClick with the adapter, view and
 * position.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.exceptionReport;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.dialog.SetDateDialog;

public final class ExceptionReportDateListener implements SetDateDialog.CallBack, BaseQuickAdapter.OnItemChildClickListener {
    public final ExceptionReportActivity activity;

    public ExceptionReportDateListener(ExceptionReportActivity exceptionReportActivity) {
        this.activity = exceptionReportActivity;
    }

    @Override
    public void btnOk(String str) {
        ExceptionReportActivity.onReportTimePicked(this.activity, str);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ExceptionReportActivity.onPicItemChildClick(this.activity, baseQuickAdapter, view, i);
    }
}
