/*
 * A single Function1 implementation that stands in for many one-argument callbacks, each instance
 * binding one captured receiver and a kind chosen at construction. invoke switches on kind, casts
 * the stored receiver and the incoming argument to the types the selected static handler expects,
 * and returns whatever that handler returns. Both fields are final, so an instance routes to the
 * same handler every time. Casts are checked only when invoke runs, so a receiver or argument that
 * does not match its kind fails there with ClassCastException rather than at construction.
 */
package com.garsavel.merchantassistant.net.architecture.utils;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.net.architecture.bean.PerformORCReq;
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.CustLevelPriceResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2;
import com.garsavel.merchantassistant.net.response.GetGrantReportResponse;
import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse;
import com.garsavel.merchantassistant.service.LocationUpLoadService;
import com.garsavel.merchantassistant.ui.LTestAtyKt;
import com.garsavel.merchantassistant.ui.TestViewModel;
import com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.ADWebFragment;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.PrintSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailView;
import com.garsavel.merchantassistant.ui.mvvm.basicfile.PropertyActivity;
import com.garsavel.merchantassistant.ui.mvvm.branchArchive.BranchArchiveListActivity;
import com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerViewModel;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartListFragment;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartSearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.TabletChartSearchView;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.ClientSettlePayActivity;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.SelectSettlePayActivity;
import com.garsavel.merchantassistant.ui.mvvm.discountCode.DiscountCodeDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighTareWeightDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshBranchOrderGenerateSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshMoreTimesGenerateInboundSettingActivity;

import java.util.HashMap;
import java.util.List;

import net.jalvovia.DrawState;
import com.amap.api.location.AMapLocation;

import kotlin.jvm.functions.Function1;

public final class ArchitectureUtilsDispatcher implements Function1 {
    // 决定把参数转交给哪个回调
    public final int kind;
    /**
     * Passed as the handler's first parameter. Its type depends on kind and is not always the
     * class that declares the handler, as in kinds 19, 21 and 25.
     */
    public final Object receiver;

    /**
     * The receiver comes first, then kind. Any int is accepted, and values outside 0 to 28 route
     * to the default branch.
     */
    public ArchitectureUtilsDispatcher(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // Kind 0 pairs a DrawState receiver with a PerformORCReq argument for the handler
                // on ArchitectureUtils$performOCR$2.
                return ArchitectureUtils$performOCR$2.handleOcrRequest((DrawState) receiver, (PerformORCReq) arg);
            case 1:
                // Kind 1 takes an AMapLocation from the AMap location library and passes it along
                // with the service instance.
                return LocationUpLoadService.handleLocation((LocationUpLoadService) receiver, (AMapLocation) arg);
            case 2:
                // The argument is cast to Integer, so a callback producing any other numeric type
                // fails here.
                return LTestAtyKt.onValueChanged((TestViewModel) receiver, (Integer) arg);
            case 3:
                // Kinds 3, 8 and 15 all take a BaseData1 argument; only the receiver type and the
                // handler differ between them.
                return WaiMaiLoopModel.handleLoopResponse((WaiMaiLoopModel) receiver, (BaseData1) arg);
            case 4:
                // Kinds 4, 5, 7, 11 and 28 and the default branch share one shape: the owning
                // fragment or activity as receiver and an ImageButton as argument.
                return ADWebFragment.onImageButtonClick((ADWebFragment) receiver, (ImageButton) arg);
            case 5:
                return PrintSettingFragment.onImageButtonClick((PrintSettingFragment) receiver, (ImageButton) arg);
            case 6:
                // Kind 6 is the only one that takes a Context argument.
                return BaseOrderDetailView.createForContext((BaseOrderDetailView) receiver, (Context) arg);
            case 7:
                return PropertyActivity.onImageButtonClick((PropertyActivity) receiver, (ImageButton) arg);
            case 8:
                return BranchArchiveListActivity.handleListResponse((BranchArchiveListActivity) receiver, (BaseData1) arg);
            case 9:
                // The List casts here and in kinds 14, 16 and 25 are raw, so element types are not
                // checked until the handler reads them.
                return ShelfManagerViewModel.handleShelfList((ShelfManagerViewModel) receiver, (List) arg);
            case 10:
                return ChartListFragment.handleGrantReport((ChartListFragment) receiver, (GetGrantReportResponse) arg);
            case 11:
                return ChartSearchActivity.onImageButtonClick((ChartSearchActivity) receiver, (ImageButton) arg);
            case 12:
                return TabletChartSearchView.onButtonClick((TabletChartSearchView) receiver, (Button) arg);
            case 13:
                // The argument is cast to Boolean; a null argument passes the cast unchanged.
                return ClientSettlePayActivity.handleResult((ClientSettlePayActivity) receiver, (Boolean) arg);
            case 14:
                return SelectSettlePayActivity.handleListResult((SelectSettlePayActivity) receiver, (List) arg);
            case 15:
                return DiscountCodeDetailActivity.handleDetailResponse((DiscountCodeDetailActivity) receiver,
                        (BaseData1) arg);
            case 16:
                return FreshPurchaseAddOrderActivity.handleListResult((FreshPurchaseAddOrderActivity) receiver,
                        (List) arg);
            case 17:
                // Kinds 17, 18 and 19 dispatch to top-level functions in screen files. Kind 19
                // passes the activity as receiver, where kind 18 passes the view model.
                return FreshPurchaseAddOrderScreenKt.handleCheckNewRequestBill(
                        (FreshPurchaseAddOrderViewModel) receiver, (GetfreashPrBillCheckNewRequestBillResponse) arg);
            case 18:
                return CustPriceMgmtScreenKt.onTextChanged((CustPriceMgmtViewModel) receiver, (String) arg);
            case 19:
                return CustPriceMgmtScreenKt.handleCustLevelPrice((CustPriceMgmtActivity) receiver,
                        (CustLevelPriceResp) arg);
            case 20:
                // Kinds 20 and 22 both take a Long argument and differ only in the nested
                // FreshWeighPurchaseDetailViewModel type used as receiver.
                return FreshWeighPurchaseDetailViewModel.handleTicketPrint(
                        (FreshWeighPurchaseDetailViewModel.TicketPrintBean) receiver, (Long) arg);
            case 21:
                // The HashMap cast is raw, so key and value types are unchecked.
                return FreshWeighPurchaseDetailViewModel.handleLabelData((LabelProfile) receiver, (HashMap) arg);
            case 22:
                return FreshWeighPurchaseDetailViewModel.handlePrint(
                        (FreshWeighPurchaseDetailViewModel.PrintBean) receiver, (Long) arg);
            case 23:
                return FreshWeighPurchaseDetailViewModel.handleTicketTemplate(
                        (FreshWeighPurchaseDetailViewModel.TicketTemplateData) receiver, (ReceiptTemplate) arg);
            case 24:
                return FreshWeighTareWeightDialog.onImageViewClick((FreshWeighTareWeightDialog) receiver,
                        (ImageView) arg);
            case 25:
                return GenerateFreshPurchaseInStorageModel.handlePsorderList(
                        (GetFreashPrBilPsorderResponse1DATA2) receiver, (List) arg);
            case 26:
                // Kind 26 receives a Throwable rather than a result value.
                return GenerateFreshPurchaseInStorageViewModel.handleError(
                        (GenerateFreshPurchaseInStorageViewModel) receiver, (Throwable) arg);
            case 27:
                // Kind 27's receiver is a response object, not a screen or view model, and it is
                // paired with a String argument as in kind 18.
                return PurchaseGoodsPropertyDetailScreenKt.onTextChanged((GetPriceMarkupGoodsListResponse) receiver,
                        (String) arg);
            case 28:
                return FreshBranchOrderGenerateSettingActivity.onImageButtonClick(
                        (FreshBranchOrderGenerateSettingActivity) receiver, (ImageButton) arg);
            // Catches every kind above 28 and any negative kind. An unexpected kind is cast to
            // FreshMoreTimesGenerateInboundSettingActivity and fails with ClassCastException
            // unless the receiver is one.
            default:
                return FreshMoreTimesGenerateInboundSettingActivity.onImageButtonClick(
                        (FreshMoreTimesGenerateInboundSettingActivity) receiver, (ImageButton) arg);
        }
    }
}
