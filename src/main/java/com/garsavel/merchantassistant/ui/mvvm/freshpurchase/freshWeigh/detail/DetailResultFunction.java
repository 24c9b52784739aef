/*
 * Gathers thirty stateless single-argument callbacks behind one Kotlin Function1 class. They come
 * from several screens, view models and a repository. Only the selector index is stored, so no
 * instance holds an activity or other state. invoke casts the argument and returns the result of
 * the static method the index selects. The targets include error handlers for USB, printing,
 * tickets and weighing, list sums, search-text handlers and list checks.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import android.view.View;
import android.widget.TextView;

import androidx.compose.foundation.text.z0_2;

import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptFragment;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.PurchaseDetail;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyRepository;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-argument callback that forwards to the static handler selected by {@code switchIndex}.
 */
public final class DetailResultFunction implements kotlin.jvm.functions.Function1 {
  /**
   * Selects the target in invoke. It is the only state this class keeps.
   */
  public final int switchIndex;

  /**
   * No range check is made: any int is accepted, and values outside 0 to 28 pick the default
   * target.
   */
  public DetailResultFunction(int switchIndex) {
    this.switchIndex = switchIndex;
  }

  @Override
  public final Object invoke(Object p1) {
    // The compiler does not check these casts. An argument of the wrong type for the index throws
    // ClassCastException before the target runs, while null passes every cast.
    switch (switchIndex) {
      case 0:
        // Indexes 0, 2, 4, 5 and 6 take a Throwable, so instances built with those indexes fit
        // error callbacks.
        return FreshWeighPurchaseDetailActivity.handleUsbError((Throwable) p1);
      case 1:
        return FreshWeighPurchaseDetailActivity.ignorePrintBoolean((Boolean) p1);
      case 2:
        return FreshWeighPurchaseDetailActivity.handlePrintBitmapError((Throwable) p1);
      case 3:
        return FreshWeighPurchaseDetailActivity.onPsDetailSelected((UpdateFreashPrBillBranchDetailReq.PsDetail) p1);
      case 4:
        return FreshWeighPurchaseDetailActivity.handleTicketError((Throwable) p1);
      case 5:
        return FreshWeighPurchaseDetailActivity.handleTicketPrintError((Throwable) p1);
      case 6:
        return FreshWeighPurchaseDetailActivity.handleTakeWeighError((Throwable) p1);
      case 7:
        return FreshWeighPurchaseDetailActivity.zeroScale((TextView) p1);
      case 8:
        // Indexes 8 to 11 call FreshWeighPurchaseDetailViewModel statics. Indexes 8 and 9 receive
        // a raw ArrayList whose elements the cast does not check.
        return FreshWeighPurchaseDetailViewModel.sumWaitDeliveryQty((ArrayList) p1);
      case 9:
        return FreshWeighPurchaseDetailViewModel.sumPcs((ArrayList) p1);
      case 10:
        return FreshWeighPurchaseDetailViewModel.prepareTicketPrint((FreshWeighPurchaseDetailViewModel.TicketPrintBean) p1);
      case 11:
        return FreshWeighPurchaseDetailViewModel.delayLabelPrint((FreshWeighPurchaseDetailViewModel.PrintBean) p1);
      case 12:
        // From index 12 on, the targets sit outside the detail screen, in list, receipt, generate
        // and item-property classes.
        return FreshWeighPurchaseListViewModel.toBranchDeliveryEntity((GetFreashPrBillPurchaseBillResp.BranchBean) p1);
      case 13:
        return FreshWeighPurchaseReceiptFragment.setDialogTitle((View) p1);
      case 14:
        return GenerateGoodsListScreenKt.noopPurchaseTabIndex((Integer) p1);
      case 15:
        return GenerateGoodsListScreenKt.noopReceiveTabIndex((Integer) p1);
      case 16:
        return GenerateFreshPurchaseInStorageModel.hasSellableItems((List) p1);
      case 17:
        return GenerateFreshPurchaseInStorageModel.updateFreshSystemSettings((List) p1);
      case 18:
        // Index 18 expects kotlin.Unit, the value a Kotlin function returns when it has no result.
        return GenerateFreshPurchaseInStorageModel.passThroughUnit((kotlin.Unit) p1);
      case 19:
        return GenerateFreshPurchaseInStorageModel.hasItems((List) p1);
      case 20:
        return GenerateFreshPurchaseInStorageModel.applyFilteredList((List) p1);
      case 21:
        return GenerateFreshPurchaseInStorageScreenKt.handleSearchText((String) p1);
      case 22:
        return GenerateFreshPurchaseScreenKt.handleOrderSearch((String) p1);
      case 23:
        return GenerateFreshPurchaseScreenKt.handlePurchaseDetail((PurchaseDetail) p1);
      case 24:
        return PurchaseGoodsPropertyDetailScreenKt.ignoreKeyboardAction((z0_2) p1);
      case 25:
        return PurchaseGoodsPropertyDetailScreenKt.emptyItemClickAction((GetProductSpecificationData) p1);
      case 26:
        return PurchaseGoodsPropertyRepository.splitItemCls((List) p1);
      case 27:
        return PurchaseGoodsPropertySearchScreenKt.pageIgnoreText((String) p1);
      case 28:
        return PurchaseGoodsPropertySearchScreenKt.priceStrategyToolIgnoreText((String) p1);
      // Any index above 28 or below 0 ends here and expects a List.
      default:
        return PurchaseGoodsPropertyViewModel.hasItems((List) p1);
    }
  }
}
