/*
 * Forwards each child-view click in a BaseQuickAdapter list to
 * LocationSelectActivity.invokePoiItemClickLambda. The stored activity, the adapter, the clicked
 * child view and the item position are passed along unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.locationSelect;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LocationSelectItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final LocationSelectActivity activity;

    public LocationSelectItemChildClickListener(LocationSelectActivity locationSelectActivity) {
        this.activity = locationSelectActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LocationSelectActivity.invokePoiItemClickLambda(this.activity, baseQuickAdapter, view, i);
    }
}
