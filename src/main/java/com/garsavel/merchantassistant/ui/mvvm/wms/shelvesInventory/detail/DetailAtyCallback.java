/*
 * Wraps the one-argument static handlers of ShelvesInventoryDetailAty as Kotlin Function1
 * callbacks. Each instance captures an activity and a kind, and invoke casts its argument to the
 * type that kind's handler expects before forwarding both. One class covers seven handlers: local
 * item search, recheck switch, menu clicks, inventory state, header changes, scan search and text
 * input.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton;

import kotlin.jvm.functions.Function1;

public final class DetailAtyCallback implements Function1 {
  // Selects which activity handler this instance forwards to.
  public final int $primary$kind;

  public final ShelvesInventoryDetailAty activity;

  public DetailAtyCallback(ShelvesInventoryDetailAty activity, int $primary$kind) {
    this.$primary$kind = $primary$kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object bean) {
    // Kinds 0 to 5 each pick one handler, and any other kind falls through to applyInputText. An
    // argument of the wrong type for the kind throws ClassCastException, and a null for kind 1
    // fails when it is unboxed.
    switch ($primary$kind) {
      case 0:
        return ShelvesInventoryDetailAty.applySearchLocalItem( this.activity, (DetailBean) bean);
      case 1: {
        boolean it = (Boolean) bean;
        return ShelvesInventoryDetailAty.applyRecheckSwitch( this.activity, it);
      }
      case 2:
        return ShelvesInventoryDetailAty.applyToolMenuClick( this.activity, (IOrderButton) bean);
      case 3:
        return ShelvesInventoryDetailAty.applyInventoryState( this.activity, (WmsInventoryState) bean);
      case 4:
        return ShelvesInventoryDetailAty.applyHeaderEntityChange( this.activity, (OrderHeadEntity) bean);
      case 5: {
        var k = (String) bean;
        return ShelvesInventoryDetailAty.applyScanItemSearch( this.activity, k);
      }
      default: {
        var k = (String) bean;
        return ShelvesInventoryDetailAty.applyInputText( this.activity, k);
      }
    }
  }
}
