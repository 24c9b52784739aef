/*
 * Carries a u_2 value and an int, flags, into a Function2 over a Composer and a changed value. It
 * sends them to listBodyRestart for index 0 and to quickBodyRestart for any other index.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

import androidx.compose.foundation.layout.u_2;
import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda carrying a layout value and flags.
 */
public final class ShelvesInventoryModifierFunction implements Function2 {
  public final int index;

  public final u_2 modifier;

  public final int flags;

  public ShelvesInventoryModifierFunction(u_2 modifier, int flags, int index) {
    this.index = index;
    this.modifier = modifier;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object value2, Object value3) {
    int index = this.index;
    Composer composer = (Composer) value2;
    // Unboxed before the switch, so a null second argument throws NullPointerException for every
    // index.
    int changed = (Integer) value3;
    switch (index) {
      case 0:
        return ShelvesInventoryListScreenKt.listBodyRestart(this.modifier, this.flags, composer, changed);
      default:
        return ShelvesQuickInventoryScreenKt.quickBodyRestart(this.modifier, this.flags, composer, changed);
    }
  }
}
