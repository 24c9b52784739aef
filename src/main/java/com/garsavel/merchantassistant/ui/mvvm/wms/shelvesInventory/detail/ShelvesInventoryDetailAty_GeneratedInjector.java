/*
 * Declares the call that Hilt_ShelvesInventoryDetailAty.inject uses to set the activity's members.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail;

public interface ShelvesInventoryDetailAty_GeneratedInjector {
  void injectShelvesInventoryDetailAty(ShelvesInventoryDetailAty shelvesInventoryDetailAty);
}
