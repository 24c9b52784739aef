/*
 * Receives the item picked in a selection dialog and passes it, with a MutableState, to a shelves
 * inventory search handler. id 0 treats the item as a WMSStoreInfo, id 1 as an ItemInfo, and any
 * other id as a SupInfo. The cast happens before the handler is called, so an item of the wrong
 * type throws ClassCastException and no handler runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.search;

import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.response.WMSStoreInfo;
import com.garsavel.merchantassistant.util.Callback;

// Groups selection callbacks that write into a state; id picks the body that runs.
public final class ShelvesSearchResultCallback implements Callback {
    public final int id;
    public final MutableState state;

    public ShelvesSearchResultCallback(MutableState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final void callBack(Object obj) {
        // Example: id 2 given a SupInfo calls onSupplierSelected, and so does id 7, because every
        // unlisted id takes the default branch.
        switch (this.id) {
            case 0:
                ShelvesInventorySearchScreenKt.onStoreSelected(this.state, (WMSStoreInfo) obj);
                return;
            case 1:
                ShelvesInventorySearchScreenKt.onGoodsSelected(this.state, (ItemInfo) obj);
                return;
            default:
                ShelvesInventorySearchScreenKt.onSupplierSelected(this.state, (SupInfo) obj);
                return;
        }
    }
}
