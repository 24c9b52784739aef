/*
 * Adapts an item and its position to a two-argument Kotlin function that receives a Compose
 * Composer and an Integer, forwarding all four values to ShelvesOnDetailScreenKt.renderHeader when
 * kind is 0 and to renderGoodDesc otherwise.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListItem;

import kotlin.jvm.functions.Function2;

public final
class ShelvesOnDetailScreenComposer implements Function2 {
  public final ShelvesOnListItem item;

  public final int position;

  public final int kind;


  /**
   * item and position are fixed at construction; only the Composer and the Integer change from one
   * invoke call to the next.
   */
  public ShelvesOnDetailScreenComposer(ShelvesOnListItem item, int position, int kind) { this.kind = kind; this.item = item; this.position = position; }

  @Override
  public final Object invoke(Object lambdaParam0, Object lambdaParam1) {
    switch (kind) {
      case 0:
        return ShelvesOnDetailScreenKt.renderHeader(item, position, (Composer) lambdaParam0, (Integer) lambdaParam1);

      default:
        return ShelvesOnDetailScreenKt.renderGoodDesc(item, position, (Composer) lambdaParam0, (Integer) lambdaParam1);

    }
  }
}
