/*
 * Hilt_ShelfSelectAty.inject casts its component to this interface and calls it once per activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect;

public interface ShelfSelectAty_GeneratedInjector {
  void injectShelfSelectAty(ShelfSelectAty aty);
}
