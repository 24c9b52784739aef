/*
 * The interface that the detail activity's component is cast to inside inject(), so it can fill
 * the activity's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail;

public interface ShelvesQuickInventoryDetailAty_GeneratedInjector {
    void injectShelvesQuickInventoryDetailAty(ShelvesQuickInventoryDetailAty shelvesQuickInventoryDetailAty);
}
