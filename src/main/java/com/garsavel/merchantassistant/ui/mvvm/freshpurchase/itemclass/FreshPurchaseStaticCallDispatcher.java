/*
 * Routes one-argument callbacks to unrelated static functions across the fresh-purchase,
 * warehouse, authorization and mall screens, choosing the target by an index fixed at
 * construction. One class implementing Kotlin's Function1 serves many lambdas. Each instance
 * stores callbackIndex, and invoke casts its single argument to the type its target expects and
 * returns that target's result as Object. The index is not range-checked, so any value outside 0
 * to 28 reaches the default branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls;
import com.garsavel.merchantassistant.net.response.GetFreshPrBillCollectDetailResponse;
import com.garsavel.merchantassistant.net.response.GetVipTypeResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseAty;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseBean;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListPresenter;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportPresenter;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.CostDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostWayListAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.WarehouseManagementActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.model.WarehouseItem;
import com.garsavel.merchantassistant.ui.mvvm.grant.SelectAuthLoginBranchActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.cart.MallPromotionGoodsSelectActivity$getCartAdapter$adapter$1;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallPromotionColumnView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FreshPurchaseStaticCallDispatcher implements Function1 {
  /**
   * Chosen once by the caller and never changed; two instances with the same index behave
   * identically.
   */
  public final int callbackIndex;

  public FreshPurchaseStaticCallDispatcher(int callbackIndex) {
    this.callbackIndex = callbackIndex;
  }

  @Override
  public final Object invoke(Object p1) {
    // Example: new FreshPurchaseStaticCallDispatcher(7).invoke(list) casts the argument to List
    // and returns FreshPurchaseListPresenter.isNotEmptyList(list). An argument of the wrong type
    // for the chosen case throws ClassCastException at the cast and never reaches the target.
    switch (callbackIndex) {
    case 0:
      // The only case whose target class sits in this package; it passes a collect-detail response
      // to the model.
      return FreshPurchaseItemClassGroupDetailModel.mapCollectDetail((GetFreshPrBillCollectDetailResponse) p1);
    case 1:
      // Cases 1 to 5 all take a FreshPurchaseBulkPurchaseBean and differ only in which text helper
      // of the bulk purchase activity they call.
      return FreshPurchaseBulkPurchaseAty.orderPcsText((FreshPurchaseBulkPurchaseBean) p1);
    case 2:
      return FreshPurchaseBulkPurchaseAty.orderQtyText((FreshPurchaseBulkPurchaseBean) p1);
    case 3:
      return FreshPurchaseBulkPurchaseAty.priceText((FreshPurchaseBulkPurchaseBean) p1);
    case 4:
      return FreshPurchaseBulkPurchaseAty.amountText((FreshPurchaseBulkPurchaseBean) p1);
    case 5:
      return FreshPurchaseBulkPurchaseAty.itemIdText((FreshPurchaseBulkPurchaseBean) p1);
    case 6:
      // Cases 6 to 9 serve the purchase list and report screens; 7 and 9 take a raw List, so
      // element types are not checked here.
      return FreshPurchaseListModel.applySheetOrderStatus((MasterBean) p1);
    case 7:
      return FreshPurchaseListPresenter.isNotEmptyList((List) p1);
    case 8:
      return FreshPurchaseListPresenter.itemIdOrEmpty((FreshPurchaseBulkPurchaseBean) p1);
    case 9:
      return FreshPurchaseReportPresenter.firstReportInfo((List) p1);
    case 10:
      // Cases 10, 11 and 24 take a String, while 12, 18, 19 and 23 take a Boolean. A null argument
      // passes these casts and is handed to the target unchanged.
      return CostDetailScreenKt.onTextChange((String) p1);
    case 11:
      return FreshPurchaseCostWayListAtyKt.acceptText((String) p1);
    case 12:
      return FreshPurchaseClsSettingActivityKt.ignoreBooleanAction((Boolean) p1);
    case 13:
      // Cases 13 to 17, 20 and 21 all take a FreshPurchaseItemCls, so the index alone decides
      // which settings helper runs.
      return FreshPurchaseClsSettingScreenKt.noopScreenItemClick((FreshPurchaseItemCls) p1);
    case 14:
      return FreshPurchaseClsSettingScreenKt.noopClsItemSwipe((FreshPurchaseItemCls) p1);
    case 15:
      return FreshPurchaseClsSettingScreenKt.noopClsItemClick((FreshPurchaseItemCls) p1);
    case 16:
      return FreshPurchaseClsSettingViewModel.toClsNoText((FreshPurchaseItemCls) p1);
    case 17:
      return FreshPurchaseClsSettingViewModel.toClsNoLabel((FreshPurchaseItemCls) p1);
    case 18:
      return FreshPurchaseRequestBranchSetScreenKt.noopBranchScreenToggle((Boolean) p1);
    case 19:
      return FreshPurchaseRequestBranchSetScreenKt.noopBranchPageToggle((Boolean) p1);
    case 20:
      return FreshPurchaseRequestBranchSetViewModel.normalItemClsNoText((FreshPurchaseItemCls) p1);
    case 21:
      return FreshPurchaseRequestBranchSetViewModel.freshItemClsNoText((FreshPurchaseItemCls) p1);
    case 22:
      // Case 22 takes a WarehouseItem, and case 25 takes a raw List for the branch selection
      // activity.
      return StorehouseGoodsListActivity.itemIdOf((WarehouseItem) p1);
    case 23:
      return WarehouseManagementActivityKt.ignoreToggleChange((Boolean) p1);
    case 24:
      return WarehouseManagementActivityKt.ignoreTextChange((String) p1);
    case 25:
      return SelectAuthLoginBranchActivity.toItemSelectList((List) p1);
    case 26:
      // Cases 26 to 28 and the default serve the mall screens; 28 and the default both take a
      // GetVipTypeResp.
      return MallPromotionGoodsSelectActivity$getCartAdapter$adapter$1.formatItemSize((DetailBean) p1);
    case 27:
      return MallPromotionColumnView.branchName((BranchInfo) p1);
    case 28:
      return MallPromotionColumnView.vipTypeName((GetVipTypeResp) p1);
    default:
      // Reached by index 29 and by any other unmatched value, including negatives. For example,
      // index 40 also calls vipTypeNo, so a wrong index fails only if the argument is not a
      // GetVipTypeResp.
      return MallPromotionColumnView.vipTypeNo((GetVipTypeResp) p1);
    }
  }
}
