/*
 * Adapts a string-taking search handler to a Kotlin Function1 callback. invoke casts its argument
 * to String and forwards it, along with the captured scope, both MutableState values and the
 * callback, to one of two static search handlers. The kind fixed at construction chooses which
 * handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch;

import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedScreenKt;

import kotlinx.coroutines.v;

import kotlin.jvm.functions.Function1;

public final class BatchSelectCallback implements Function1 {
  // Selects which screen's search handler this instance forwards to.
  public final int $primary$kind;

  public final MutableState first;

  public final MutableState second;

  public final Function1 callback;

  public final v scope;

  public BatchSelectCallback(v scope, MutableState first,
      MutableState second, Function1 callback, int $primary$kind) {
    this.$primary$kind = $primary$kind;
    this.scope = scope;
    this.first = first;
    this.second = second;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object keyword) {
    // Kind 0 goes to the shelves-inventory batch handler. Every other value, not just 1, goes to
    // the business-order handler.
    switch ($primary$kind) {
      case 0: {
        var k = (String) keyword;
        return ShelvesInventoryBatchScreenKt.searchChangedAction( this.scope, this.first, this.second, this.callback, k);
      }
      default: {
        var k = (String) keyword;
        return BOrderSelectedScreenKt.onSearchContentChanged( this.scope, this.first, this.second, this.callback, k);
      }
    }
  }
}
