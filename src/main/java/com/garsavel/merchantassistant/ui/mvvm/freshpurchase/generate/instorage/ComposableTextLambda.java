/*
 * Captures title, subtitle and count for a display-item composable. When invoked with a Composer
 * and an Integer, it hands all five values to a recomposeDisplayItem function picked by kind and
 * returns whatever that function returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.WarehouseManagementActivityKt;

import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda for a display item of the in-storage screen ({@code kind} 0)
 * or of the warehouse management screen (otherwise).
 */
public final class ComposableTextLambda implements Function2 {

  public final String title;
  public final String subtitle;
  public final int count;

  public ComposableTextLambda(String title, String subtitle, int count, int kind) {
    this.kind = kind;
    this.title = title;
    this.subtitle = subtitle;
    this.count = count;
  }

  public final int kind;

  @Override
  public final Object invoke(Object c, Object i) {
    switch (kind) {
      // Both incoming arguments are cast, so a call with other types throws ClassCastException
      // before either screen function runs.
      case 0: return GenerateFreshPurchaseInStorageScreenKt.recomposeDisplayItem(title, subtitle, count, (Composer) c, (Integer) i);
      default: return WarehouseManagementActivityKt.recomposeDisplayItem(title, subtitle, count, (Composer) c, (Integer) i);
    }
  }
}
