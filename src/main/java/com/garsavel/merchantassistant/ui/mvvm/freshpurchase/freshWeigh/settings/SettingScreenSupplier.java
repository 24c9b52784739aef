/*
 * Wraps fifteen static no-argument actions from the setting fragment, the view model and the
 * screen files as one Function0 class. The index given at construction picks the action, and the
 * index is the only state kept.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

// Shared no-argument actions of the setting screens, chosen by index.
public final class SettingScreenSupplier implements kotlin.jvm.functions.Function0 {
  public final int index;

  public SettingScreenSupplier(int index) {
    this.index = index;
  }

  @Override
  public final java.lang.Object invoke() {
    // Indexes 0 to 13 each map to their own case. 14 and every other value, negatives included,
    // reach the ticket printer action.
    switch (index) {
      case 0:
        return FreshWeighScaleSettingFragment.openYYAISetting();
      case 1:
        return FreshWeighScaleSettingViewModel.unitResult();
      case 2:
        return FreshWeighSettingScreenKt.emptyScreenAction();
      case 3:
        return FreshWeighSettingScreenKt.emptyPageClickAction();
      case 4:
        return FreshWeighSettingScreenKt.emptyPageResetAction();
      case 5:
        return FreshWeighSettingScreenKt.emptyPageAction();
      case 6:
        return FreshWeighSettingScreenKt.emptyPageSwitchAction();
      case 7:
        return FreshWeighSettingScreenKt.emptyPageTitleAction();
      case 8:
        return FreshWeighSettingScreenKt.emptyScreenResetAction();
      case 9:
        return FreshWeighSettingScreenKt.emptySettingItemAction();
      case 10:
        return LabelPrinterSettingScreenKt.noOpUsbAction();
      case 11:
        return LabelPrinterSettingScreenKt.noOpLabelPrinterAction();
      case 12:
        return ScaleSettingScreenKt.noOpPageAction();
      case 13:
        return ScaleSettingScreenKt.noOpAction();
      default:
        return TicketPrinterSettingScreenKt.emptyAction();
    }
  }
}
