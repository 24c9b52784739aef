package com.garsavel.merchantassistant.ui.mvvm.sort;

import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

/**
 * Forwards a result callback and tab check events to static methods on the activity it holds.
 */
public final class SortRecheckListener
        implements j.b_2,
        TabViewLayout.CheckListener {

    public final SortRecheckListActivity activity;

    public SortRecheckListener(SortRecheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        // result must be a j.a_2, or the cast throws ClassCastException.
        SortRecheckListActivity.onResultReceived(this.activity, (j.a_2) result);
    }

    @Override
    public void onCheckListener(TabViewLayout param1, Tab param2, int param3) {
        SortRecheckListActivity.onTabChecked(this.activity, param1, param2, param3);
    }
}
