/*
 * Carries an activity and a PrintBean into a Runnable, so a print step can be posted and run
 * later. run calls onPrintBeanReady for index 0 and postPrintBean for any other index, passing
 * both stored values.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

/**
 * Runs the print step selected by {@code switchIndex} for the given bean.
 */
public final class DetailPrintAction implements Runnable {
  public final int switchIndex;

  public final FreshWeighPurchaseDetailActivity activity;

  public final FreshWeighPurchaseDetailViewModel.PrintBean bean;

  public DetailPrintAction(FreshWeighPurchaseDetailActivity activity,
      FreshWeighPurchaseDetailViewModel.PrintBean bean, int switchIndex) {
    this.switchIndex = switchIndex;
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public final void run() {
    switch (switchIndex) {
      case 0:
        FreshWeighPurchaseDetailActivity.onPrintBeanReady(activity, bean);
        break;
      default:
        FreshWeighPurchaseDetailActivity.postPrintBean(activity, bean);
    }
  }
}
