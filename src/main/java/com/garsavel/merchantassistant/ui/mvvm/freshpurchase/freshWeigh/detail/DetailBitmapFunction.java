/*
 * Binds a Bitmap captured at construction into a Kotlin Function1. On invoke it hands that bitmap
 * plus the call's argument to one of two static activity handlers, chosen by the index.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import android.graphics.Bitmap;

/**
 * Single-argument callback bound to a bitmap, forwarding to the handler selected by {@code switchIndex}.
 */
public final class DetailBitmapFunction implements kotlin.jvm.functions.Function1 {
  public final int switchIndex;

  public final Bitmap bitmap;

  public DetailBitmapFunction(Bitmap bitmap, int switchIndex) {
    this.switchIndex = switchIndex;
    this.bitmap = bitmap;
  }

  @Override
  public final Object invoke(Object p1) {
    // Index 0 expects a Boolean argument. Any other index expects a second Bitmap.
    switch (switchIndex) {
      case 0:
        return FreshWeighPurchaseDetailActivity.sendIcordBitmap(bitmap, (Boolean) p1);
      default:
        return FreshWeighPurchaseDetailActivity.buildTicketCommand(bitmap, (Bitmap) p1);
    }
  }
}
