/*
 * Wraps nine zero-argument activity handlers behind one Kotlin Function0 class, so a single class
 * can serve as many callbacks. The constructor fixes the activity and a selector index. Each
 * invoke call dispatches on that index and returns whatever the chosen static handler returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

/**
 * No-argument callback that forwards to the activity handler selected by {@code switchIndex}.
 */
public final class DetailActivityAction implements kotlin.jvm.functions.Function0 {
  public final int switchIndex;

  public final FreshWeighPurchaseDetailActivity activity;

  public DetailActivityAction(FreshWeighPurchaseDetailActivity activity, int switchIndex) {
    this.switchIndex = switchIndex;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Indexes 0 to 7 pick a named handler. Any other value, such as 8 or -1, reaches
    // labelPrinterUsb.
    switch (switchIndex) {
      case 0:
        return FreshWeighPurchaseDetailActivity.inflateBinding(activity);
      case 1:
        return FreshWeighPurchaseDetailActivity.deliveryLabelPrintClick(activity);
      case 2:
        return FreshWeighPurchaseDetailActivity.ticketPrintClick(activity);
      case 3:
        return FreshWeighPurchaseDetailActivity.generateWarehouseClick(activity);
      case 4:
        return FreshWeighPurchaseDetailActivity.initLabelPrinter(activity);
      case 5:
        return FreshWeighPurchaseDetailActivity.ticketPrinterUsb(activity);
      case 6:
        return FreshWeighPurchaseDetailActivity.onAiDialogCancel(activity);
      case 7:
        return FreshWeighPurchaseDetailActivity.runValidateSame(activity);
      default:
        return FreshWeighPurchaseDetailActivity.labelPrinterUsb(activity);
    }
  }
}
