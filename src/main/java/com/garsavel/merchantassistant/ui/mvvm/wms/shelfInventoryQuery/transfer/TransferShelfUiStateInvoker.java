/*
 * Supplies row content for TransferShelfUiState as a Function3 that takes a RowScope receiver, a
 * Composer and the changed flags. Variant picks the branch, shelf or goods row renderer, and each
 * one is given the same stored state.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class TransferShelfUiStateInvoker implements Function3 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final TransferShelfUiState state;

  public TransferShelfUiStateInvoker(TransferShelfUiState uiState, int variant) {
    this.variant = variant;
    this.state = uiState;
  }

  @Override
  public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
    int variant = this.variant;
    RowScope scope = (RowScope) receiver;
    Composer composer = (Composer) composerArg;
    // Casting and unboxing happen before the switch, so a wrong argument type fails the same way
    // for every variant.
    int changed = (Integer) changedArg;
    switch (variant) {
      case 0:
        return TransferShelfScreenKt.branchRowContent(state, scope, composer, changed);
      case 1:
        return TransferShelfScreenKt.shelfRowContent(state, scope, composer, changed);
      default:
        return TransferShelfScreenKt.goodsRowContent(state, scope, composer, changed);
    }
  }
}
