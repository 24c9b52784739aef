/*
 * Adapts the edit-dialog handlers of three detail screens to a Kotlin Function2. Each instance
 * captures a callback, an action and a kind. invoke unboxes the first argument to boolean, casts
 * the second to DetailBean, and forwards all four values.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailAty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailBoolBeanCallback implements Function2 {
  // Selects which detail screen's edit handler this instance forwards to.
  public final int $primary$kind;

  public final Function1 callback;

  public final Function0 action;

  public DetailBoolBeanCallback(Function1 callback,
      Function0 action, int $primary$kind) {
    this.$primary$kind = $primary$kind;
    this.callback = callback;
    this.action = action;
  }

  @Override
  public final Object invoke(Object aBoolean, Object orderDetailBean) {
    // Both casts run before the switch, so for every kind a null first argument or a
    // non-DetailBean second argument fails before any handler runs.
    boolean aBoolean_cast = (Boolean) aBoolean;
    var orderDetailBean_cast = (DetailBean) orderDetailBean;
    // Kind 0 goes to shelves inventory, kind 1 to quick inventory, and any other value to
    // procurement storage.
    switch ($primary$kind) {
      case 0:
        return ShelvesInventoryDetailAty.applyEditDialogResult( this.callback, this.action, aBoolean_cast, orderDetailBean_cast);
      case 1:
        return ShelvesQuickInventoryDetailAty.invokeShowEditDialog( this.callback, this.action, aBoolean_cast, orderDetailBean_cast);
      default: return WmsProcurementStorageDetailAty.confirmEditItem( this.callback, this.action, aBoolean_cast, orderDetailBean_cast);
    }
  }
}
