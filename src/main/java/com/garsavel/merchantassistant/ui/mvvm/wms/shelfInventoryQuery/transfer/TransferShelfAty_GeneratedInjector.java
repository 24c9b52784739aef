/*
 * Hilt_TransferShelfAty.inject casts its component to this interface and calls it once per
 * activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer;

public interface TransferShelfAty_GeneratedInjector {
  void injectTransferShelfAty(TransferShelfAty aty);
}
