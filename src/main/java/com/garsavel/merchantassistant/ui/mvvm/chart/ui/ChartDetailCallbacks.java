/*
 * Routes adapter, dialog and activity-result events from ChartDetailActivity's views back into
 * static handlers on that activity, so one small object can be registered as several listener
 * types. Only item clicks look at mode: 0 sends a click to onOrderItemClick, and any other value
 * sends it to onSumItemClick. The date dialog's start and end strings are forwarded unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;

public final class ChartDetailCallbacks implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, DateDialog.CallBack, ActivityResultCallback {
    public final int mode;
    public final ChartDetailActivity activity;

    public ChartDetailCallbacks(ChartDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object p) {
        // The launcher hands over an untyped result, so it is cast to ActivityResult here; any
        // other payload type would throw ClassCastException.
        ChartDetailActivity.handleLauncherResult(activity, (ActivityResult) p);
    }

    @Override
    public final void back(String startDate, String endDate) {
        ChartDetailActivity.applySelectedDates(activity, startDate, endDate);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (mode) {
            case 0:
                ChartDetailActivity.onOrderItemClick(activity, adapter, view, position);
                return;
            default:
                ChartDetailActivity.onSumItemClick(activity, adapter, view, position);
                return;
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        ChartDetailActivity.reloadOrderList(activity);
    }
}
