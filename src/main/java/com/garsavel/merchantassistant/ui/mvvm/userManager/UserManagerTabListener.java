/*
 * A single object that serves UserManagerActivity both as a tab check listener and as an activity
 * result callback. Each event is forwarded, with the held activity, to the matching static
 * handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class UserManagerTabListener implements TabViewLayout.CheckListener, ActivityResultCallback {

    public final UserManagerActivity activity;

    public UserManagerTabListener(UserManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        UserManagerActivity.handleActivityResult(activity, (ActivityResult) obj);
    }

    @Override
    public void onCheckListener(TabViewLayout tabViewLayout, Tab tab, int i) {
        // Passes the layout, the checked tab and the int index on unchanged, so the activity can
        // tell which tab in which layout was selected.
        UserManagerActivity.onTabChecked(activity, tabViewLayout, tab, i);
    }
}
