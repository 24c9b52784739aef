/*
 * Wraps the no-argument static handlers of ShelvesInventoryDetailAty as Kotlin Function0
 * callbacks. Each instance captures the activity and a kind, and invoke calls the handler that
 * kind selects with that activity, returning its result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail;

import kotlin.jvm.functions.Function0;

public final class DetailAtySupplier implements Function0 {
  // Selects which activity handler this instance forwards to.
  public final int $primary$kind;

  public final ShelvesInventoryDetailAty activity;

  public DetailAtySupplier(ShelvesInventoryDetailAty activity,
      int $primary$kind) {
    this.$primary$kind = $primary$kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 to 3 map to fixed handlers, and every other kind calls isScanViewEnabled.
    switch ($primary$kind) {
      case 0:
        return ShelvesInventoryDetailAty.createInventoryDetailState( this.activity);
      case 1:
        return ShelvesInventoryDetailAty.applyBackPressed( this.activity);
      case 2:
        return ShelvesInventoryDetailAty.applyJumpSetting( this.activity);
      case 3:
        return ShelvesInventoryDetailAty.applySearchLocalAction( this.activity);
      default: return ShelvesInventoryDetailAty.isScanViewEnabled( this.activity);
    }
  }
}
