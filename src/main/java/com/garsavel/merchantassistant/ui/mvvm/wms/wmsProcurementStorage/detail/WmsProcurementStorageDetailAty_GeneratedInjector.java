/*
 * Declares the injection method that Hilt_WmsProcurementStorageDetailAty calls on its component.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail;

public interface WmsProcurementStorageDetailAty_GeneratedInjector {
  void injectWmsProcurementStorageDetailAty(WmsProcurementStorageDetailAty aty);
}
