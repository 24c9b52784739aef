/*
 * Gives TransferOutDetailActivity an ItemOperation that applies a DetailBean to an
 * ItemListManager. Depending on the kind fixed at construction, it either changes an existing item
 * or adds a new one.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.list.ItemListManager;
import com.garsavel.merchantassistant.net.response.DetailBean;

public final class ItemOperator implements TransferOutDetailActivity.ItemOperation {
    // 0 changes an existing item, any other value adds one
    public final int kind;
    /**
     * Held by reference, so the change lands in the caller's manager.
     */
    public final ItemListManager manager;

    public ItemOperator(ItemListManager itemListManager, int kind) {
        this.kind = kind;
        this.manager = itemListManager;
    }

    @Override // com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferOutDetailActivity.ItemOperation
    public final void operate(Object item) {
        switch (this.kind) {
            case 0:
                this.manager.changeItem((DetailBean) item);
                break;
            default:
                // Every kind but 0, negatives included, adds the item. A non-DetailBean item fails
                // the cast.
                this.manager.addItem((DetailBean) item);
                break;
        }
    }
}
