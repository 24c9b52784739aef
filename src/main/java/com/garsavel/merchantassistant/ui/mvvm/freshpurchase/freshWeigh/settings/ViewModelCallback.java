/*
 * Binds two one-argument callbacks to a view model as one Function1 class. The index picks the
 * callback, and the stored view model is passed along with the argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

// One-argument callbacks bound to the view model, chosen by index.
public final class ViewModelCallback implements kotlin.jvm.functions.Function1 {
  public final FreshWeighScaleSettingViewModel viewModel;

  public final int index;

  public ViewModelCallback(
      FreshWeighScaleSettingViewModel viewModel, int index) {
    this.index = index;
    this.viewModel = viewModel;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object value) {
    switch (index) {
      case 0:
        return FreshWeighScaleSettingViewModel.onAIInputCodeEntered(viewModel, (java.lang.String) value);
      default:
        // Any index but 0 expects a Boolean; a null value here throws NullPointerException when
        // unboxed.
        boolean booleanValue = ((Boolean) value).booleanValue();
        return FreshWeighSettingScreenKt.scaleModelChanged(viewModel, booleanValue);
    }
  }
}
