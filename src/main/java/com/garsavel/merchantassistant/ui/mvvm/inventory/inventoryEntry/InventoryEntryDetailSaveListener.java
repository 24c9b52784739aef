package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SaveListener;

import io.reactivex.functions.Consumer;

/**
 * Each callback casts the target to a different type: accept and onSaveSucceed need SaveCallbacks,
 * and callback needs ErrorCheckCallbacks. An instance only works for the interfaces its target's
 * type fits.
 */
public final class InventoryEntryDetailSaveListener implements SaveListener, Consumer, CheckErrorMsgHelper.CheckErrorCallback {
    public final Object target;

    public InventoryEntryDetailSaveListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // The value must be an Integer; null passes the cast.
        InventoryEntryDetailActivity.SaveCallbacks.acceptResult((InventoryEntryDetailActivity.SaveCallbacks) this.target, (Integer) obj);
    }

    @Override
    public final void callback(int i) {
        InventoryEntryDetailActivity.ErrorCheckCallbacks.notifyCheckError((InventoryEntryDetailActivity.ErrorCheckCallbacks) this.target, i);
    }

    @Override
    public final void onSaveSucceed() {
        InventoryEntryDetailActivity.SaveCallbacks.notifySaveSucceed((InventoryEntryDetailActivity.SaveCallbacks) this.target);
    }
}
