package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaveListener;

import io.reactivex.functions.Consumer;

/**
 * Each callback casts the target to a different type: accept and onSaveSucceed need
 * InventoryEntryDetailActivity$5, and callback needs InventoryEntryDetailActivity$7. An instance
 * only works for the interfaces its target's type fits.
 */
public final class InventoryEntryDetailSaveListener implements SaveListener, Consumer, CheckErrorMsgHelper.CheckErrorCallback {
    public final Object target;

    public InventoryEntryDetailSaveListener(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // The value must be an Integer; null passes the cast.
        InventoryEntryDetailActivity$5.callDeleteDraftAndFinish((InventoryEntryDetailActivity$5) this.target, (Integer) value);
    }

    @Override
    public final void callback(int index) {
        InventoryEntryDetailActivity$7.callHighlightErrorRow((InventoryEntryDetailActivity$7) this.target, index);
    }

    @Override
    public final void onSaveSucceed() {
        InventoryEntryDetailActivity$5.callFinishAfterDelay((InventoryEntryDetailActivity$5) this.target);
    }
}
