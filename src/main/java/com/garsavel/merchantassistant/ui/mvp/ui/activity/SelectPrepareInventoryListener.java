/*
 * Loaded data and row taps on the prepare-inventory selection screen both go to static handlers on
 * the captured activity. onNext expects its result to be a List.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

// Data and item click callbacks of SelectPrepareInventoryActivity.
public final class SelectPrepareInventoryListener implements OnSuccessListener, BaseQuickAdapter.OnItemClickListener {
    public final SelectPrepareInventoryActivity activity;

    public SelectPrepareInventoryListener(SelectPrepareInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object obj) {
        SelectPrepareInventoryActivity.handleDataLoaded(activity, (List) obj);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The adapter, view and position are forwarded as received, with no bounds check here.
        SelectPrepareInventoryActivity.handleItemClick(activity, adapter, view, i);
    }
}
