/*
 * Packs the arguments for one of two deferred calls into a Runnable. The constructor taking a
 * FreshWeighMainActivity sets kind 0, and run then reports the result through
 * FreshWeighMainActivity$initAISDK$1.onInitResult. The PayModel constructor sets kind 1, and run
 * then forwards to PayPresenter.checkPayOrder. Because target and extra are stored as Object, run
 * casts them back according to kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh;

import com.jalsafen.pay.model.PayModel;
import com.jalsafen.pay.presenter.PayPresenter;

public final class FreshWeighPayRunnable implements Runnable {
  public final Object extra;

  public final Object target;

  public final String text;

  public final boolean flag;

  public final int kind;

  public FreshWeighPayRunnable(PayModel target, String text, boolean flag, PayPresenter extra) {
    this.kind = 1;
    this.target = target;
    this.text = text;
    this.flag = flag;
    this.extra = extra;
  }

  public FreshWeighPayRunnable(boolean flag, FreshWeighMainActivity target, String text, String extra) {
    this.kind = 0;
    this.flag = flag;
    this.target = target;
    this.text = text;
    this.extra = extra;
  }

  @Override
  public final void run() {
    // default comes before case 1 in the source, yet it still catches only the kinds other than 1,
    // which here means 0.
    switch (kind) {
      default:
        FreshWeighMainActivity$initAISDK$1.onInitResult(this.flag, (FreshWeighMainActivity)this.target, this.text, (String)this.extra);
        break;
      case 1:
        PayPresenter.checkPayOrder((PayModel)this.target, this.text, this.flag, (PayPresenter)this.extra);
        break;
    }
  }
}
