/*
 * Turns one of many parameterless static calls into a kotlin Function0 object, chosen by an index,
 * so one class serves callbacks of the delivery-task, date-select, login, wholesale and restock
 * screens. invoke() forwards to the selected method and returns its result unchanged. An instance
 * holds nothing but the index, so its behaviour is fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui.DataSelectViewKt;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginService;
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleGoodsDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleSortAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockScreenKt;

/**
 * Shared holder for capture-free lambdas of several screens; {@code switching_field} picks the body.
 */
public final class ScreenFunctionDispatcher implements kotlin.jvm.functions.Function0 {
  /**
   * Indexes 0 to 28 each select their own call; 29 and every other value, including negative ones,
   * reach the default branch and run restockPageNoOpAction.
   */
  public final int switching_field;

  public ScreenFunctionDispatcher(int switching_field) {
    this.switching_field = switching_field;
  }

  @Override
    public final Object invoke() {
      // Cases are grouped by owning class: 0 to 2 TodayDeliveryTaskOnLoadScreenKt, 3 to 5
      // TodayDeliveryTaskOnUpLoadScreenKt, 6 to 10 TodayDeliveryTaskScreenKt, 11 to 14
      // DataSelectViewKt, 15 to 22 login and wholesale classes, and 23 onward restock screens. For
      // example, index 19 returns the result of WholesaleSortAty.createClassAdapter(), and index
      // 20 returns the result of createSubClassAdapter(). A caller's index must match this table
      // exactly, because a wrong number still compiles and runs a different call.
      switch (switching_field) {
        case 0:
          return TodayDeliveryTaskOnLoadScreenKt.noOpPreviewAction();
        case 1:
          return TodayDeliveryTaskOnLoadScreenKt.noOpScreenInit();
        case 2:
          return TodayDeliveryTaskOnLoadScreenKt.noOpScreenAction();
        case 3:
          return TodayDeliveryTaskOnUpLoadScreenKt.upLoadDefaultAction();
        case 4:
          return TodayDeliveryTaskOnUpLoadScreenKt.upLoadDefaultCallback();
        case 5:
          return TodayDeliveryTaskOnUpLoadScreenKt.upLoadDefaultHandler();
        case 6:
          return TodayDeliveryTaskScreenKt.noOpHeaderAction();
        case 7:
          return TodayDeliveryTaskScreenKt.noOpScreenAction();
        case 8:
          return TodayDeliveryTaskScreenKt.noOpListAction();
        case 9:
          return TodayDeliveryTaskScreenKt.noOpBadgeAction();
        case 10:
          return TodayDeliveryTaskScreenKt.noOpStatusButtonAction();
        case 11:
          return DataSelectViewKt.dateSelectNoOpZero();
        case 12:
          return DataSelectViewKt.dateSelectNoOpOne();
        case 13:
          return DataSelectViewKt.dateSelectNoOpTwo();
        case 14:
          return DataSelectViewKt.dateSelectNoOpThree();
        case 15:
          return WechatLoginService.Companion.createService();
        case 16:
          return WholeSaleOrderDetailAty.callNoopUnit();
        case 17:
          return WholesaleClassifyActivity.readHqDesignSetting();
        case 18:
          return WholesaleGoodsDetailActivity.loadWholesaleHqDesignFlag();
        case 19:
          return WholesaleSortAty.createClassAdapter();
        case 20:
          return WholesaleSortAty.createSubClassAdapter();
        case 21:
          return WholesaleSortAty.createGoodsAdapter();
        case 22:
          return WholesaleSortAty.createSearchGoodsAdapter();
        case 23:
          return RestockDetailScreenKt.orderHeadSelectorNoOp();
        case 24:
          return RestockDetailScreenKt.noOpPreviewAction1();
        case 25:
          return RestockDetailScreenKt.noOpPreviewAction2();
        case 26:
          return RestockDetailScreenKt.noOpPreviewAction3();
        case 27:
          return RestockScreenKt.restockTaskItemNoOp();
        case 28:
          return RestockScreenKt.areaSearchBarNoOp();
        // Index 29 lands here, and so does any index that has no case of its own.
        default:
          return RestockScreenKt.restockPageNoOpAction();
      }
  }
}
