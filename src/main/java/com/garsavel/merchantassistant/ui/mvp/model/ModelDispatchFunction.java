/*
 * Packs thirty single-argument callbacks from models, view models, activities and screens into one
 * Function1. The constructor captures two values and a case number. invoke() casts those values
 * and the runtime argument to the types the chosen static method expects, then returns that
 * method's result. The class holds only its three final fields, so one instance can be invoked
 * repeatedly. A case number paired with the wrong captured types shows up only when invoke() runs,
 * as a ClassCastException from the casts.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavHostController;

import com.garsavel.merchantassistant.databinding.LayoutChartSearchDateBinding;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.GetOrderListForAppReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.UpdateOnlineOrderReq;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.FreashPrBillCpReportRespNew;
import com.garsavel.merchantassistant.net.response.FreshPrBillCPrePort;
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.RptTableTit;
import com.garsavel.merchantassistant.net.response.WaveBean;
import com.garsavel.merchantassistant.ui.mvp.presenter.ClientInfoViewModel;
import com.garsavel.merchantassistant.ui.mvp.presenter.TakeAwayPresenter;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.FormCategoryFragment;
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartSearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.NewChartDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.discountCode.DiscountCodeEditorActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighDeliveryQtyDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.SelectDeliveryCenterDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.SelectDeliveryCenterDialog$initData$adapter$1;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.PurchaseDetail;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseUiState;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportPresenter;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetActivity;
import com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeData;
import com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeDetailActivity;

import g4.r_2;

import java.util.List;
import java.util.Vector;
import java.util.WeakHashMap;

import kotlin.Unit;

import kotlinx.coroutines.v;

import kotlin.jvm.functions.Function1;

/**
 * Shared one-argument lambda; caseIndex selects which lambda body runs with the two captured values.
 */
public final class ModelDispatchFunction implements Function1 {
    /**
     * Values 0 to 28 each have their own case; 29, anything larger and any negative value run the
     * default GoodsArrangeDetailActivity branch.
     */
    public final int caseIndex;
    /**
     * Cast per case: a String in cases 0, 11, 13, 20, 23 and 28, a List in cases 1 and 2, and in
     * most other cases an activity, presenter, view model or dialog.
     */
    public final Object firstArg;
    /**
     * Usually the target's second parameter; in cases 13, 20 and 28 it is passed first, ahead of
     * firstArg.
     */
    public final Object secondArg;

    /**
     * Picked at compile time when the second argument's static type is String; otherwise it stores
     * the fields exactly as the Object constructor does, and the differing assignment order has no
     * effect.
     */
    public ModelDispatchFunction(int caseIndex, String authCode, Object secondArg) {
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.firstArg = authCode;
    }

    /**
     * General form; a String passed through an Object-typed expression also lands here and
     * produces an identical instance.
     */
    public ModelDispatchFunction(int caseIndex, Object model, Object secondArg) {
        this.caseIndex = caseIndex;
        this.firstArg = model;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object dishList) {
        switch (caseIndex) {
            case 0:
                // Case 0 needs Strings in both captured fields, so it is built with the String
                // constructor.
                return DeliveryPriceDataSource.findDeliveryPrice((String) firstArg, (String) secondArg, (List) dishList);
            case 1:
                return WaiMaiLoopModel.filterUnProcessInLocalListBody((List) firstArg, (WaiMaiLoopModel) secondArg, (Integer) dishList);
            case 2:
                return ClientInfoViewModel.validateMobileInput((List) firstArg, (ClientInfoViewModel) secondArg, (String) dishList);
            case 3:
                return TakeAwayPresenter.onInsertXQWMOrderError((UpdateOnlineOrderReq) firstArg, (TakeAwayPresenter) secondArg, (Throwable) dishList);
            case 4:
                return TakeAwayPresenter.onBothOrderString((TakeAwayPresenter) firstArg, (GetOrderListForAppReq) secondArg, (String) dishList);
            case 5:
                return FormCategoryFragment.forwardWaveSelected((FormCategoryFragment) firstArg, (GetFreashPrBillStatusResp) secondArg, (WaveBean) dishList);
            case 6:
                // Case 6 pairs a MutableLiveData with its BaseVModel; the HttpResult arrives as
                // the argument.
                return BaseVModel.onHttpResult((MutableLiveData) firstArg, (BaseVModel) secondArg, (HttpResult) dishList);
            case 7:
                return ChartSearchActivity.onDateClicked((ChartSearchActivity) firstArg, (LayoutChartSearchDateBinding) secondArg, (ConstraintLayout) dishList);
            case 8:
                return ChartSearchActivity.onSubmitSearch((ChartSearchActivity) firstArg, (List) secondArg, (TextView) dishList);
            case 9:
                return NewChartDetailActivity.onTitleFirstClick((NewChartDetailActivity) firstArg, (RptTableTit) secondArg, (ConstraintLayout) dishList);
            case 10:
                return DiscountCodeEditorActivity.onCategoryFieldClick((DiscountCodeEditorActivity) firstArg, (j.c) secondArg, (EditText) dishList);
            case 11:
                return FreshPurchaseAddOrderActivity.onMasterBeanLoaded((String) firstArg, (FreshPurchaseAddOrderActivity) secondArg, (MasterBean) dishList);
            case 12:
                return FreshPurchaseCostDetailScreenKt.onCostValueChanged((FreshPurchaseCostDetailViewModel) firstArg, (List) secondArg, (String) dishList);

            case 13:
                // Cases 13, 20 and 28 reverse the captured pair: the activity or view model comes
                // from secondArg and the String from firstArg, so construct them with the String
                // first.
                return FreshWeighMainActivity.onBaseDataLoaded((FreshWeighMainActivity) secondArg, (String) firstArg, (BaseData1) dishList);
            case 14:
                return FreshWeighMainActivity.onViewClick((FreshWeighMainActivity) firstArg, (kotlin.jvm.functions.Function0) secondArg, (View) dishList);
            case 15:
                return FreshWeighMainActivity.onLayoutClick((FreshWeighMainActivity) firstArg, (List) secondArg, (ConstraintLayout) dishList);

            case 16:
                // The argument must be a java.util.Vector, not just any List, or the cast fails.
                return FreshWeighPurchaseDetailActivity.chooseTicketPrinter((FreshWeighPurchaseDetailActivity) firstArg, (Bitmap) secondArg, (Vector) dishList);
            case 17:
                return FreshWeighPurchaseDetailViewModel.onCalibrateItemResult((FreshWeighPurchaseDetailViewModel) firstArg, (FreshWeighDeliveryQtyDialog) secondArg, (Boolean) dishList);
            case 18:
                return FreshWeighPurchaseDetailViewModel.prepareReceiptTicket((FreshWeighPurchaseDetailViewModel) firstArg, (FreshWeighPurchaseDetailActivity) secondArg, (FreshWeighPurchaseDetailViewModel.TicketTemplateData) dishList);
            case 19:
                return SelectDeliveryCenterDialog.onOkClick((SelectDeliveryCenterDialog) firstArg, (SelectDeliveryCenterDialog$initData$adapter$1) secondArg, (TextView) dishList);
            case 20:
                // Unit has a single instance, so this cast only checks that the caller passed it.
                return FreshWeighPurchaseListViewModel.toAddGoodsResult((FreshWeighPurchaseListViewModel) secondArg, (String) firstArg, (Unit) dishList);
            case 21:
                return FreshWeighScaleSettingActivity.buildSettingNavGraph((FreshWeighScaleSettingActivity) firstArg, (NavHostController) secondArg, (r_2) dishList);

            case 22:
                return GenerateFreshPurchaseScreenKt.onPurchaseDetailClick((Context) firstArg, (GenerateFreshPurchaseUiState.PurchaseSheetState) secondArg, (PurchaseDetail) dishList);
            case 23:
                // Case 23 captures a String and a Function1, and the argument is a second String.
                return PurchaseGoodsPropertyDetailScreenKt.validateSpecificationInput((String) firstArg, (Function1) secondArg, (String) dishList);
            case 24:
                return FreshPurchaseReportActivity.buildExportObservable((FreshPurchaseReportActivity) firstArg, (GetFreashPrBillPurchaseBillResp) secondArg, (FreshPrBillCPrePort) dishList);
            case 25:
                return FreshPurchaseReportPresenter.applyOrderDetail((FreshPurchaseReportPresenter) firstArg, (OrderDetaiReq) secondArg, (FreashPrBillCpReportRespNew) dishList);
            case 26:
                // Keys of a WeakHashMap are held weakly, so entries can vanish once nothing else
                // references the key.
                return FreshPurchaseClsSettingScreenKt.launchResetOtherSwipes((v) firstArg, (WeakHashMap) secondArg, (FreshPurchaseItemCls) dishList);
            case 27:
                // Cases 27 and 28 pass the argument uncast, leaving its type to the target method.
                return StorehouseGoodsListViewModel.onSaveItemListResult((StorehouseGoodsListViewModel) firstArg, (List) secondArg, dishList);
            case 28:
                return StorehouseGoodsSetActivity.onAllocationMethodUpdated((StorehouseGoodsSetActivity) secondArg, (String) firstArg, dishList);

            default:
                // Reached by index 29 and any unassigned value; the casts then require a
                // DetailItem, a GoodsArrangeDetailActivity and a BaseData1.
                return GoodsArrangeDetailActivity.onArrangePositionLoaded((GoodsArrangeData.DetailItem) firstArg, (GoodsArrangeDetailActivity) secondArg, (BaseData1) dishList);
        }
    }
}
