/*
 * Lets one object act as item-click, load-more, activity-result and date-dialog listener for
 * NewChartDetailActivity, each forwarding to a static handler there. Only item clicks look at
 * mode. The date dialog's start and end strings are forwarded unchanged to onDateDialogConfirmed.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;

public final class NewChartDetailCallbacks implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, ActivityResultCallback, DateDialog.CallBack {
    public final int mode;
    public final NewChartDetailActivity activity;

    public NewChartDetailCallbacks(NewChartDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object p) {
        // The untyped result is cast to ActivityResult before it reaches onSearchCacheResult; any
        // other payload throws ClassCastException.
        NewChartDetailActivity.onSearchCacheResult(activity, (ActivityResult) p);
    }

    @Override
    public final void back(String startDate, String endDate) {
        NewChartDetailActivity.onDateDialogConfirmed(activity, startDate, endDate);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Mode 0 sends a click to onTitleClick and mode 3 to onPenetrateClick. Modes 1 and 2, and
        // any other value, go to onFirstColumnClick.
        switch (mode) {
            case 0:
                NewChartDetailActivity.onTitleClick(activity, adapter, view, position);
                return;
            case 3:
                NewChartDetailActivity.onPenetrateClick(activity, adapter, view, position);
                return;
            default:
                NewChartDetailActivity.onFirstColumnClick(activity, adapter, view, position);
                return;
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        // The adapter calls this when it needs the next page of rows, for every mode.
        NewChartDetailActivity.searchWithoutReset(activity);
    }
}
