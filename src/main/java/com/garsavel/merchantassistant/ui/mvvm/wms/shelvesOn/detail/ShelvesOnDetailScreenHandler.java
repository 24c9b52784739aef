package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.s_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.LocationBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final
class ShelvesOnDetailScreenHandler implements Function1 {
  public final Object param0;

  public final Object param1;

  public final int kind;


  /**
   * param0 and param1 are untyped. Their required types depend on kind, so a mismatched pair fails
   * only when invoke casts them.
   */
  public ShelvesOnDetailScreenHandler(int kind, Object param0, Object param1) { this.kind = kind; this.param0 = param0; this.param1 = param1; }

  @Override
  public final Object invoke(Object lambdaParam0) {
    // kind 0 needs a view model, an activity and a LocationBean. Other values need a Function0
    // plus the two cast types shown.
    switch (kind) {
      case 0:
        return ShelvesOnDetailScreenKt.onLocationPicked((ShelvesOnDetailViewModel) param0, (ShelvesOnDetailAty) param1, (LocationBean) lambdaParam0);

      default:
        return ShelvesOnDetailScreenKt.onInputFocusChanged((Function0) param0, (MutableState) param1, (s_2) lambdaParam0);

    }
  }
}
