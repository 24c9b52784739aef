/*
 * Binds a DetailBean captured at construction into a Function1 callback. invoke casts its argument
 * to DetailBean and passes the activity, the captured bean and the new bean to one of two
 * handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail;

import com.garsavel.merchantassistant.net.response.DetailBean;

import kotlin.jvm.functions.Function1;

public final class DetailBeanCallback implements Function1 {
  // Selects which handler this instance forwards to.
  public final int $primary$kind;

  public final ShelvesInventoryDetailAty activity;

  public final DetailBean bean;

  public DetailBeanCallback(ShelvesInventoryDetailAty activity, DetailBean bean,
      int $primary$kind) {
    this.$primary$kind = $primary$kind;
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public final Object invoke(Object bean_) {
    // Kind 0 adds a new item through the activity, and any other kind hands both beans to the
    // scan-result handler.
    switch ($primary$kind) {
      case 0: {
        var bean_cast = (DetailBean) bean_;
        return ShelvesInventoryDetailAty.applyAddNewItem( this.activity, this.bean, bean_cast);
      }
      default: {
        var bean_cast = (DetailBean) bean_;
        return ShelvesInventoryDetailAty$initScanView$1.applyScanResult( this.activity, this.bean, bean_cast);
      }
    }
  }
}
