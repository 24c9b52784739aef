/*
 * Wraps five static activity callbacks as one no-argument Kotlin function. The index fixed at
 * construction picks which callback runs, and the stored activity is passed to it on each invoke.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

// Dispatches to one of the activity's callbacks, chosen by index.
public final class FreshWeighScaleSettingActivityFunction implements kotlin.jvm.functions.Function0 {
  public final FreshWeighScaleSettingActivity activity;

  public final int index;

  public FreshWeighScaleSettingActivityFunction(
      FreshWeighScaleSettingActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final java.lang.Object invoke() {
    switch (index) {
      case 0:
        return FreshWeighScaleSettingActivity.disableAiSetting(activity);
      case 1:
        return FreshWeighScaleSettingActivity.closeScaleSettingScreen(activity);
      case 2:
        return FreshWeighScaleSettingActivity.closeLabelPrinterSettingScreen(activity);
      case 3:
        return FreshWeighScaleSettingActivity.closeTicketPrinterSettingScreen(activity);
      default:
        // Any index other than 0 to 3 lands here, including a negative one.
        return FreshWeighScaleSettingActivity.openYoYoAiSetting(activity);
    }
  }
}
