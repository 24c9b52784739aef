/*
 * Lets a StatusActivity use one object both as an adapter child-click listener and as a network
 * success subscriber. Both callbacks forward to static handlers with the held activity first.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class StatusListener implements BaseQuickAdapter.OnItemChildClickListener, OnSuccessListener {
    public final StatusActivity activity;

    public StatusListener(StatusActivity statusActivity) {
        this.activity = statusActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        StatusActivity.onItemSelect(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public void onNext(Object t) {
        // The payload must be a List, or the cast throws.
        StatusActivity.onDataLoaded(this.activity, (List) t);
    }
}
