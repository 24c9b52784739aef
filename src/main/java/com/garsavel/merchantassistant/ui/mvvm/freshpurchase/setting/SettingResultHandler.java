/*
 * Single-argument callback shared by many unrelated activities, view models and views. An index
 * fixed at construction picks one of thirty static functions, and both the captured target and the
 * argument are cast to that function's parameter types before the call. The function's return
 * value goes back to the caller unchanged. Because the target is held as Object, a mismatch
 * between the index and the target's class only shows up when invoke runs, as a
 * ClassCastException. The cases span setting and selector screens, promotion and mall views, print
 * previews and list-loading handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.runtime.snapshots.q_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.databinding.LayoutMallEditorInputBinding;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SheetTypeResponse;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSaveState;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeActivity;
import com.garsavel.merchantassistant.ui.mvvm.grant.SelectAuthLoginBranchActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.cart.MallPromotionGoodsSelectActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.cart.PromotionGoodsResult;
import com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionListRepository;
import com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionTypeActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.type.PromotionTypeResult;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallGiftCardView;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallLadderCardView;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallPromotionColumnView;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionGoodsSelectActivity;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionViewModel;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeAty;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRRechargeBillDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListActivity;
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAty;
import com.garsavel.merchantassistant.ui.mvvm.purchase.SupManageActivity;
import com.garsavel.merchantassistant.ui.mvvm.quickAdjust.QuickAdjustPriceModel;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PrinterPreviewActivity;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptPreviewActivity;
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanActivity;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBrandActivity;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBreakageReasonActivity;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBusinessActivity;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectRequestGoodTemplateActivity;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectSupplierActivity;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectVipGroupActivity;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SettingResultHandler implements Function1 {
    /**
     * 0 to 28 each name one function. 29, or any other value including negatives, goes to
     * SelectVipGroupActivity.handleVipGroupResponse.
     */
    public final int caseIndex;
    /**
     * Its required type changes per case. In cases 5, 11, 19 and 23 it is not the class that owns
     * the called function but a DetailBean, a LayoutMallEditorInputBinding, a BaseData1 or a q_2.
     */
    public final Object target;

    /**
     * The target comes first and the index second. The index is not range-checked, so any int is
     * accepted and unknown ones reach the default branch.
     */
    public SettingResultHandler(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Cases that take an ImageButton, TextView, ConstraintLayout or View receive the
                // clicked view itself as the argument.
                return FreshMoreTimesGenerateOrderSettingActivity.onBackClicked((FreshMoreTimesGenerateOrderSettingActivity) this.target, (ImageButton) obj);
            case 1:
                return FreshPurchaseClsSettingActivity.onSaveStateChanged((FreshPurchaseClsSettingActivity) this.target, (FreshPurchaseClsSaveState) obj);
            case 2:
                // The List and Map casts in this switch are unchecked, so element and entry types
                // are not verified at this level.
                return StorehouseGoodsListViewModel.onWarehouseListLoaded((StorehouseGoodsListViewModel) this.target, (List) obj);
            case 3:
                return GoodsArrangeActivity.onDataLoaded((GoodsArrangeActivity) this.target, (BaseData1) obj);
            case 4:
                return SelectAuthLoginBranchActivity.onBranchListLoaded((SelectAuthLoginBranchActivity) this.target, (List) obj);
            case 5:
                // Both the captured target and the argument are DetailBean here, so one fixed bean
                // is paired with every bean passed in.
                return MallPromotionGoodsSelectActivity.isSameItemId((DetailBean) this.target, (DetailBean) obj);
            case 6:
                return MallPromotionGoodsSelectActivity.handleGoodsResult((MallPromotionGoodsSelectActivity) this.target, (PromotionGoodsResult) obj);
            case 7:
                return MallPromotionListRepository.formatQtySpec((MallPromotionListRepository) this.target, (Map) obj);
            case 8:
                return MallPromotionTypeActivity.onPromotionTypeResult((MallPromotionTypeActivity) this.target, (PromotionTypeResult) obj);
            case 9:
                return MallGiftCardView.invokeClickListener((MallGiftCardView) this.target, (ConstraintLayout) obj);
            case 10:
                return MallLadderCardView.onAddRowClick((MallLadderCardView) this.target, (TextView) obj);
            case 11:
                // The target in this case is a view binding rather than a view, and the argument
                // is a plain View.
                return MallPromotionColumnView.onInputClick((LayoutMallEditorInputBinding) this.target, (View) obj);
            case 12:
                return PromotionGoodsSelectActivity.onGoodsDataLoaded((PromotionGoodsSelectActivity) this.target, (BaseData1) obj);
            case 13:
                return PromotionViewModel.buildSheetTypeSections((PromotionViewModel) this.target, (SheetTypeResponse) obj);
            case 14:
                // A null String passes the cast and reaches showErrorPrompt unchanged.
                return OCRRechargeAty.showErrorPrompt((OCRRechargeAty) this.target, (String) obj);
            case 15:
                // The Integer here and the Boolean in case 17 are passed boxed, so a null reaches
                // the handler instead of failing at this point.
                return OCRRechargeBillDetailAty.onIndexSelected((OCRRechargeBillDetailAty) this.target, (Integer) obj);
            case 16:
                return PendingOrderListActivity.onPendingOrdersLoaded((PendingOrderListActivity) this.target, (List) obj);
            case 17:
                return PermissionAty.onStorageResult((PermissionAty) this.target, (Boolean) obj);
            case 18:
                return SupManageActivity.updateSupList((SupManageActivity) this.target, (List) obj);
            case 19:
                // Target and argument are both BaseData1, so one captured response is paired with
                // each response passed in.
                return QuickAdjustPriceModel.mergeBranchPrices((BaseData1) this.target, (BaseData1) obj);
            case 20:
                return PrinterPreviewActivity.onPrintClick((PrinterPreviewActivity) this.target, (TextView) obj);
            case 21:
                return ReceiptPreviewActivity.onPrintClick((ReceiptPreviewActivity) this.target, (TextView) obj);
            case 22:
                return PurchaseReturnPlanActivity.handleArrangeListData((PurchaseReturnPlanActivity) this.target, (BaseData1) obj);
            case 23:
                // The Integer is handed over boxed alongside the q_2 target, with no unboxing at
                // this level.
                return SalePromoteScreenKt.lazyKeyAt((q_2) this.target, (Integer) obj);
            case 24:
                return SelectBrandActivity.onBrandsLoaded((SelectBrandActivity) this.target, (List) obj);
            case 25:
                return SelectBreakageReasonActivity.onReasonsLoaded((SelectBreakageReasonActivity) this.target, (List) obj);
            case 26:
                return SelectBusinessActivity.onBusinessesLoaded((SelectBusinessActivity) this.target, (List) obj);
            case 27:
                return SelectRequestGoodTemplateActivity.handleTemplateResponse((SelectRequestGoodTemplateActivity) this.target, (BaseData1) obj);
            case 28:
                return SelectSupplierActivity.handleSupplierResponse((SelectSupplierActivity) this.target, (List) obj);
            // Default branch, taken for 29 and for every index outside 0 to 28.
            default:
                return SelectVipGroupActivity.handleVipGroupResponse((SelectVipGroupActivity) this.target, (BaseData1) obj);
        }
    }
}
