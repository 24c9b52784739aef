/*
 * Routes one Function1 callback to a static handler on one of many activity classes, chosen by an
 * integer code fixed at construction. The caller builds an instance with the activity and a code,
 * then hands it to code that calls invoke with a result object or a clicked view. invoke casts
 * both the stored activity and the argument to the types that code expects and returns whatever
 * the handler returns. The pairing of code, activity class and argument type is kept only by the
 * caller, since nothing here checks it before casting.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.net.response.BreakageReasonInfo;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;
import com.garsavel.merchantassistant.net.response.GetVipTypeResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.dialog.OCRDialog;

import java.util.List;

/**
 * One class covers every activity handler listed below, so a single Function1 type can be passed
 * wherever a callback for any of those screens is needed.
 */
public final class ActivityInvoker implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the handler in invoke: 0 through 27 each name one activity, and every other value
     * reaches the default branch.
     */
    public final int type;

    /**
     * Held as the common BaseActivity type and cast down in each branch, so it must be an instance
     * of the activity that matches type.
     */
    public final BaseActivity activity;

    /**
     * No validation is done here; a wrong activity or code only shows up later as a
     * ClassCastException when invoke runs.
     */
    public ActivityInvoker(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    /**
     * The returned object is the handler's own return value, passed straight back to whoever calls
     * the Function1.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A wrong pairing fails at the cast; for example, code 6 with an OrderSearchActivity and a
        // GetFreashPrBillPsBranchResp calls onBranchResult, while the same code with a
        // PaymentActivity throws ClassCastException. A null argument passes any of these casts and
        // reaches the handler as null.
        switch (this.type) {
            case 0:
                return AddVipActivity.onVipTypeResult((AddVipActivity) this.activity, (GetVipTypeResp) obj);
            case 1:
                return AuthMsgActivity.onTextViewClick((AuthMsgActivity) this.activity, (TextView) obj);
            case 2:
                return BreakageDetailActivity.onBreakageReasonResult((BreakageDetailActivity) this.activity, (BreakageReasonInfo) obj);
            case 3:
                return GoodsEditMoreSupplierItemSelectActivity.onImageButtonClick((GoodsEditMoreSupplierItemSelectActivity) this.activity, (ImageButton) obj);
            case 4:
                return ItemBrandActivity.onImageButtonClick((ItemBrandActivity) this.activity, (ImageButton) obj);
            case 5:
                return LabelPrintSettingActivity.onStringResult((LabelPrintSettingActivity) this.activity, (String) obj);
            case 6:
                return OrderSearchActivity.onBranchResult((OrderSearchActivity) this.activity, (GetFreashPrBillPsBranchResp) obj);
            case 7:
                return PaperPrintSettingActivity.onTextViewClick((PaperPrintSettingActivity) this.activity, (TextView) obj);
            case 8:
                return PaymentActivity.onStringResult((PaymentActivity) this.activity, (String) obj);
            case 9:
                return PrepareInventoryDetailActivity.onStringResult((PrepareInventoryDetailActivity) this.activity, (String) obj);
            case 10:
                return PricingOptionsSettingActivity.onImageButtonClick((PricingOptionsSettingActivity) this.activity, (ImageButton) obj);
            case 11:
                return PrintTemplateYoupiActivity.onImageButtonClick((PrintTemplateYoupiActivity) this.activity, (ImageButton) obj);
            case 12:
                return ProcurementStorageDetailActivity.onOcrDialogClick((ProcurementStorageDetailActivity) this.activity, (OCRDialog.ClickType) obj);
            case 13:
                return RechargeSuccesActivity.onButtonClick((RechargeSuccesActivity) this.activity, (Button) obj);
            case 14:
                // List casts are raw, so the element type is not checked here; the handler
                // receives the list as given.
                return RequestGoodsByAiActivity.onListResult((RequestGoodsByAiActivity) this.activity, (List) obj);
            case 15:
                return RequestGoodsDetailActivity.onStringResult((RequestGoodsDetailActivity) this.activity, (String) obj);
            case 16:
                return SelectDepartmentActivity.onListResult((SelectDepartmentActivity) this.activity, (List) obj);
            case 17:
                return ShoppeEditActivity.onTextViewClick((ShoppeEditActivity) this.activity, (TextView) obj);
            case 18:
                return SingleItemClsLevelActivity.onImageButtonClick((SingleItemClsLevelActivity) this.activity, (ImageButton) obj);
            case 19:
                return SpecialBranchActivity.onImageButtonClick((SpecialBranchActivity) this.activity, (ImageButton) obj);
            case 20:
                return TakeAwayActivity.onStringResult((TakeAwayActivity) this.activity, (String) obj);
            case 21:
                return TransferOutDetailActivity.onMasterResult((TransferOutDetailActivity) this.activity, (MasterBean) obj);
            case 22:
                return TransferReqOriListAty.onImageButtonClick((TransferReqOriListAty) this.activity, (ImageButton) obj);
            case 23:
                return WarehouseAllocationMethodActivity.onStringResult((WarehouseAllocationMethodActivity) this.activity, (String) obj);
            case 24:
                return WholeSaleOrdersDetailActivity.onStringResult((WholeSaleOrdersDetailActivity) this.activity, (String) obj);
            case 25:
                return WholesaleGoodsImportCopyActivity.onListResult((WholesaleGoodsImportCopyActivity) this.activity, (List) obj);
            case 26:
                return YoupiPaymentSettingActivity.onImageButtonClick((YoupiPaymentSettingActivity) this.activity, (ImageButton) obj);
            case 27:
                return YoupiScreenSettingActivity.onImageButtonClick((YoupiScreenSettingActivity) this.activity, (ImageButton) obj);
            // Catches every code outside 0 through 27, including negatives, so an unplanned code
            // is sent to YunFanBranchSettingActivity rather than rejected.
            default:
                return YunFanBranchSettingActivity.onTextViewClick((YunFanBranchSettingActivity) this.activity, (TextView) obj);
        }
    }
}
