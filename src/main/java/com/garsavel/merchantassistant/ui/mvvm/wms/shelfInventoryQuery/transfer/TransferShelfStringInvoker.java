/*
 * Pairs a TransferShelfAty with a String and runs one of two static handlers on invoke; the
 * constructor's argument order sets the variant.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer;

import kotlin.jvm.functions.Function0;

public final class TransferShelfStringInvoker implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final TransferShelfAty aty;
  public final String text;

  public TransferShelfStringInvoker(TransferShelfAty aty, String text) {
    // The (aty, text) order sets variant 1, which sends text to
    // TransferShelfAty$initScan$1.onScanned.
    this.variant = 1;
    this.aty = aty;
    this.text = text;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        {
          String it = this.text;
          return TransferShelfAty.launchTransfer(aty, it);
        }
      default:
        return TransferShelfAty$initScan$1.onScanned(aty, this.text);
    }
  }

  public TransferShelfStringInvoker(String text, TransferShelfAty aty) {
    // The (text, aty) order sets variant 0, which sends text to launchTransfer.
    this.variant = 0;
    this.text = text;
    this.aty = aty;
  }
}
