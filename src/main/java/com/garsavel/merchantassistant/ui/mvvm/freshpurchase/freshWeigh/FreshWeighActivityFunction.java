/*
 * Adapts the static handlers on FreshWeighMainActivity to a one-argument Kotlin function. Each
 * instance holds the activity and a kind code, both fixed at construction. invoke casts the
 * incoming value to the type the chosen handler expects, passes the activity as that handler's
 * first argument, and returns the handler's result unchanged. Kinds 0 to 8 each select one
 * handler, and any other kind falls through to configureListener with an r_2 argument. A value of
 * the wrong type for the kind fails with ClassCastException at the cast.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;
import com.garsavel.merchantassistant.net.response.WaveBean;

import h.r_2;

import kotlin.jvm.functions.Function1;

public final class FreshWeighActivityFunction implements Function1 {
  public final FreshWeighMainActivity activity;

  public final int kind;

  public FreshWeighActivityFunction(FreshWeighMainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    Object object;
    // Kind 0 goes to a handler on FreshWeighMainActivity$observeViewModelData$3$1; every other
    // kind calls a handler on the activity class itself.
    switch (kind) {
      case 0:
        object = FreshWeighMainActivity$observeViewModelData$3$1.handleBranchResp(this.activity, (GetFreashPrBillPsBranchResp)value);
        break;
      case 1:
        object = FreshWeighMainActivity.handleWaveBean(this.activity, (WaveBean)value);
        break;
      case 2:
        // The value is unboxed here, so a null Boolean throws NullPointerException before the
        // handler runs.
        object = FreshWeighMainActivity.handleToggle(this.activity, ((Boolean)value).booleanValue());
        break;
      case 3:
        object = FreshWeighMainActivity.handleFirstTextView(this.activity, (TextView)value);
        break;
      case 4:
        object = FreshWeighMainActivity.handleSecondTextView(this.activity, (TextView)value);
        break;
      case 5:
        object = FreshWeighMainActivity.handleFirstImageView(this.activity, (ImageView)value);
        break;
      case 6:
        object = FreshWeighMainActivity.handleSecondImageView(this.activity, (ImageView)value);
        break;
      case 7:
        object = FreshWeighMainActivity.handleThirdImageView(this.activity, (ImageView)value);
        break;
      case 8:
        object = FreshWeighMainActivity.handleFourthImageView(this.activity, (ImageView)value);
        break;
      default:
        object = FreshWeighMainActivity.configureListener(this.activity, (r_2)value);
        break;
    }
    return object;
  }
}
