/*
 * Adapter that forwards both an activity-result callback and a tab check event to static handlers
 * on SortRecheckListActivity, passing the captured activity as the first argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

public final class SortRecheckListener
        implements androidx.activity.result.ActivityResultCallback,
        TabViewLayout.CheckListener {

    public final SortRecheckListActivity activity;

    public SortRecheckListener(SortRecheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // result must be a androidx.activity.result.ActivityResult, or the cast throws ClassCastException.
        SortRecheckListActivity.onResultReceived(this.activity, (androidx.activity.result.ActivityResult) result);
    }

    /**
     * The layout, tab and index are passed on unchanged and in the same order, after the activity.
     */
    @Override
    public void onCheckListener(TabViewLayout param1, Tab param2, int param3) {
        SortRecheckListActivity.onTabChecked(this.activity, param1, param2, param3);
    }
}
