/*
 * Captures a flag, a view model and a Context so a view model callback can run later as a
 * Function0. Index 0 selects the status-loaded handler and any other value selects the confirmed
 * handler; both receive the same three values.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import android.content.Context;

// Runs one of the view model's AI switch callbacks, chosen by index.
public final class ViewModelContextSupplier implements kotlin.jvm.functions.Function0 {
  public final int index;

  public final Context context;

  public final boolean flag;

  public final FreshWeighScaleSettingViewModel viewModel;

  public ViewModelContextSupplier(boolean z, FreshWeighScaleSettingViewModel viewModel, Context context, int index) {
    this.index = index;
    flag = z;
    this.viewModel = viewModel;
    this.context = context;
  }

  @Override
  public final java.lang.Object invoke() {
    switch (index) {
      case 0:
        return FreshWeighScaleSettingViewModel.onAISwitchStatusLoaded(flag, viewModel, context);
      default:
        return FreshWeighScaleSettingViewModel.onAISwitchConfirmed(flag, viewModel, context);
    }
  }
}
