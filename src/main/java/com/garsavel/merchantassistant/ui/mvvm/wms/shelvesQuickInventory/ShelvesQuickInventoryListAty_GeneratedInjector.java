/*
 * The interface that the list activity's component is cast to inside inject(), so it can fill the
 * activity's fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory;

public interface ShelvesQuickInventoryListAty_GeneratedInjector {
    void injectShelvesQuickInventoryListAty(ShelvesQuickInventoryListAty shelvesQuickInventoryListAty);
}
