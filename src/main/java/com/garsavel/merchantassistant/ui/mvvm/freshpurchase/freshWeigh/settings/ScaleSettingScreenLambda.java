package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import androidx.compose.foundation.layout.v0_2;

/**
 * Forwards three untyped arguments to invokeLambda; arguments of any other type throw
 * ClassCastException.
 */
public final class ScaleSettingScreenLambda implements wh.o {
  @Override
  public final java.lang.Object invoke(java.lang.Object arg0, java.lang.Object arg1, java.lang.Object arg2) {
    return ComposableSingletons$ScaleSettingScreenKt.invokeLambda(((v0_2) arg0), ((androidx.compose.runtime.l_2) arg1), ((java.lang.Integer) arg2));
  }
}
