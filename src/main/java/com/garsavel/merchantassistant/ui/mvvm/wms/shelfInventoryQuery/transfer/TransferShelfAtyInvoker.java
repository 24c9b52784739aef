/*
 * Adapts a TransferShelfAty to Function0 so its static handlers can be passed as callbacks. These
 * run from binding inflation through scan, confirm, dialog dismissal and transfer success, and
 * variant selects one of eight.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer;

import kotlin.jvm.functions.Function0;

public final class TransferShelfAtyInvoker implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final TransferShelfAty aty;

  public TransferShelfAtyInvoker(TransferShelfAty aty, int variant) {
    this.variant = variant;
    this.aty = aty;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        return TransferShelfAty.inflateBinding(aty);
      case 1:
        return TransferShelfAty.onBackClick(aty);
      case 2:
        return TransferShelfAty.onSourceShelfClick(aty);
      case 3:
        return TransferShelfAty.onTargetShelfClick(aty);
      case 4:
        return TransferShelfAty.onScanClick(aty);
      case 5:
        return TransferShelfAty.onConfirmClick(aty);
      case 6:
        return TransferShelfAty.onDismissDialog(aty);
      // Any variant not matched above, including values above 7 or below 0, goes to
      // onTransferSuccess.
      default:
        return TransferShelfAty.onTransferSuccess(aty);
    }
  }
}
