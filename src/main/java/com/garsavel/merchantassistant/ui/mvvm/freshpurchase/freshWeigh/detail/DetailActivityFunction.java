/*
 * Adapts thirty single-argument activity handlers to the Kotlin Function1 interface, so one
 * instance per index can be handed to observers or listeners. The constructor stores the activity
 * and a selector. invoke casts its untyped argument to the type the selected handler expects and
 * passes the activity along with it. The cast happens only at call time, so the index chosen at
 * construction must match the kind of value the caller later delivers.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-argument callback that forwards to the activity handler selected by {@code switchIndex}.
 */
public final class DetailActivityFunction implements kotlin.jvm.functions.Function1 {
  /**
   * Chooses the handler in invoke. It is final, so an instance always forwards to the same
   * handler.
   */
  public final int switchIndex;

  /**
   * Passed as the first argument to every handler, including the default one.
   */
  public final FreshWeighPurchaseDetailActivity activity;

  public DetailActivityFunction(FreshWeighPurchaseDetailActivity activity, int switchIndex) {
    this.switchIndex = switchIndex;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p1) {
    // Each case except 0 casts p1 before the call. A mismatched argument, for example a Double
    // arriving at index 2, throws ClassCastException here rather than inside the handler. A null
    // argument passes any cast and reaches the handler as null.
    switch (switchIndex) {
      case 0:
        return FreshWeighPurchaseDetailActivity.onApproveResult(activity, p1);
      case 1:
        return FreshWeighPurchaseDetailActivity.onBackIconClick(activity, (ImageView) p1);
      case 2:
        return FreshWeighPurchaseDetailActivity.showNameHint(activity, (String) p1);
      case 3:
        // The cast to a raw ArrayList checks only the list type, not its elements. An element of
        // the wrong type shows up only when the handler reads it.
        return FreshWeighPurchaseDetailActivity.updateDeliveryButtons(activity, (ArrayList) p1);
      case 4:
        return FreshWeighPurchaseDetailActivity.showBeDelivery(activity, (String) p1);
      case 5:
        return FreshWeighPurchaseDetailActivity.showRemainAmount(activity, (String) p1);
      case 6:
        return FreshWeighPurchaseDetailActivity.showTotalRequest(activity, (String) p1);
      case 7:
        return FreshWeighPurchaseDetailActivity.showTotalPcs(activity, (String) p1);
      case 8:
        return FreshWeighPurchaseDetailActivity.showTotalDelivery(activity, (String) p1);
      case 9:
        return FreshWeighPurchaseDetailActivity.showTareText(activity, (String) p1);
      case 10:
        return FreshWeighPurchaseDetailActivity.showTareNum(activity, (Double) p1);
      case 11:
        return FreshWeighPurchaseDetailActivity.showWeightText(activity, (String) p1);
      case 12:
        return FreshWeighPurchaseDetailActivity.onFinishPageChanged(activity, (Boolean) p1);
      case 13:
        return FreshWeighPurchaseDetailActivity.positionSearchedItem(activity, (UpdateFreashPrBillBranchDetailReq.PsDetail) p1);
      case 14:
        return FreshWeighPurchaseDetailActivity.printWithLabelPrinter(activity, (Bitmap) p1);
      case 15:
        return FreshWeighPurchaseDetailActivity.onCustomersPicked(activity, (List) p1);
      case 16:
        return FreshWeighPurchaseDetailActivity.onAiBarcode(activity, (String) p1);
      case 17:
        return FreshWeighPurchaseDetailActivity.showSupplierSelection(activity, (List) p1);
      case 18:
        // Cases 18, 21 and 28 receive the Disposable of an io.reactivex subscription, so the
        // activity can hold on to it.
        return FreshWeighPurchaseDetailActivity.trackTicketDisposeStep(activity, (io.reactivex.disposables.Disposable) p1);
      case 19:
        return FreshWeighPurchaseDetailActivity.printTicketBitmap(activity, (Bitmap) p1);
      case 20:
        return FreshWeighPurchaseDetailActivity.updateScaleStateText(activity, (String) p1);
      case 21:
        return FreshWeighPurchaseDetailActivity.trackTicketDispose(activity, (io.reactivex.disposables.Disposable) p1);
      case 22:
        return FreshWeighPurchaseDetailActivity.enqueuePrintBean(activity, (FreshWeighPurchaseDetailViewModel.PrintBean) p1);
      case 23:
        return FreshWeighPurchaseDetailActivity.printTicketBean(activity, (FreshWeighPurchaseDetailViewModel.TicketPrintBean) p1);
      case 24:
        return FreshWeighPurchaseDetailActivity.showMoreFunctionsClick(activity, (TextView) p1);
      case 25:
        return FreshWeighPurchaseDetailActivity.updateStableIcon(activity, (Boolean) p1);
      case 26:
        return FreshWeighPurchaseDetailActivity.onCurrentItemSelected(activity, (UpdateFreashPrBillBranchDetailReq.PsDetail) p1);
      case 27:
        return FreshWeighPurchaseDetailActivity.captureLabelBitmap(activity, (LabelProfile) p1);
      case 28:
        return FreshWeighPurchaseDetailActivity.trackTakeWeighDispose(activity, (io.reactivex.disposables.Disposable) p1);
      // Every index above 28 or below 0 lands here and expects a Bitmap.
      default:
        return FreshWeighPurchaseDetailActivity.printTakenBitmap(activity, (Bitmap) p1);
    }
  }
}
