/*
 * Adapts a static composable in ComposableSingletons$ScaleSettingScreenKt to a three-argument
 * Kotlin function. Its arguments are cast to RowScope, Composer and Integer, in that order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import androidx.compose.foundation.layout.RowScope;

public final class ScaleSettingScreenLambda implements kotlin.jvm.functions.Function3 {
  @Override
  public final java.lang.Object invoke(java.lang.Object arg0, java.lang.Object arg1, java.lang.Object arg2) {
    return ComposableSingletons$ScaleSettingScreenKt.invokeLambda(((RowScope) arg0), ((androidx.compose.runtime.Composer) arg1), ((java.lang.Integer) arg2));
  }
}
