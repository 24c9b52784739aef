/*
 * Acts as both a tab-check listener and an adapter child-click listener for ClientManageActivity,
 * passing each callback's arguments unchanged to the matching static method on that activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.view.tabview.Tab;
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout;

/**
 * One instance can be registered with both the TabViewLayout and the BaseQuickAdapter, since it
 * holds no state beyond the activity.
 */
public final class ClientManageListener implements BaseQuickAdapter.OnItemChildClickListener, TabViewLayout.CheckListener {
    public final ClientManageActivity activity;
    public ClientManageListener(ClientManageActivity activity) { this.activity = activity; }
    @Override public void onCheckListener(TabViewLayout view, Tab tab, int index) { ClientManageActivity.onTabChecked(activity, view, tab, index); }
    @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) { ClientManageActivity.onItemChildClicked(activity, adapter, view, position); }
}
