/*
 * Lets one object serve both as the network success listener and the list item click listener of a
 * MorePsSpecForRequestDialog, passing each event to a static handler with the dialog attached.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class MorePsSpecForRequestDialogCallback
        implements OnSuccessListener,
                   BaseQuickAdapter.OnItemClickListener {

    public final MorePsSpecForRequestDialog dialog;

    public MorePsSpecForRequestDialogCallback(MorePsSpecForRequestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object obj) {
        // The emitted value must be a BaseData1, otherwise the cast throws ClassCastException.
        MorePsSpecForRequestDialog.handleData(dialog, (BaseData1) obj);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MorePsSpecForRequestDialog.handleItemClick(dialog, adapter, view, position);
    }
}
