/*
 * Packs the arguments of a screen composable into a two-argument function: invoke passes the five
 * stored values, plus the Composer and Integer it receives, to one of two recomposeScreen
 * functions chosen by kind, and returns that function's result. Every field is final, so each call
 * reuses the values captured at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Recompose lambda for the in-storage screen ({@code kind} 0) or the
 * generate-purchase screen (otherwise).
 */
public final class ComposableScreenLambda implements Function2 {

  public final String name;
  public final Function1 content;
  public final Function0 action;
  public final int paramA;
  public final int paramB;

  public ComposableScreenLambda(String name, Function1 content, Function0 action, int paramA, int paramB, int kind) {
    this.kind = kind;
    this.name = name;
    this.content = content;
    this.action = action;
    this.paramA = paramA;
    this.paramB = paramB;
  }

  public final int kind;

  @Override
  public final Object invoke(Object c, Object i) {
    switch (kind) {
      // Arguments keep the constructor's order, and c must be a Composer and i an Integer, or the
      // casts throw ClassCastException before either screen function runs.
      case 0: return GenerateFreshPurchaseInStorageScreenKt.recomposeScreen(name, content, action, paramA, paramB, (Composer) c, (Integer) i);
      default: return GenerateFreshPurchaseScreenKt.recomposeScreen(name, content, action, paramA, paramB, (Composer) c, (Integer) i);
    }
  }
}
