/*
 * Packs thirty no-argument static functions from many screens, activities and helpers into one
 * Function0 class, so a single class serves as the Function0 for each of them. The int kind given
 * at construction selects which function invoke calls and returns. No state is kept beyond kind,
 * so one instance always calls the same target.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostWayListAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.WarehouseManagementActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.OrderWeightUtil;
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity;
import com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerModel;
import com.garsavel.merchantassistant.ui.mvvm.mine.HelpCenterScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailAtyKt;

public final class DataSelectSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction. Values 0 to 28 select a listed case, and every other value, negatives
     * included, falls to the default target.
     */
    public final int kind;

    public DataSelectSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // The result comes back as Object. Callers must cast it to whatever the chosen function
        // returns, since the targets differ and nothing here checks the type.
        switch (this.kind) {
            // Cases 0 to 2 reach the three retained-date-selector lambdas in DataSelectViewKt, the
            // only targets in this class's own package.
            case 0:
                return DataSelectViewKt.dateSelectViewRetained$lambda0$lambda0();
            case 1:
                return DataSelectViewKt.dateSelectViewRetained$lambda0$lambda1();
            case 2:
                return DataSelectViewKt.dateSelectViewRetained$lambda0$lambda2();
            case 3:
                return FreshPurchaseCostWayListAtyKt.FreshPurchaseCostWayListScreen$lambda1();
            case 4:
                return FreshPurchaseClsSettingActivityKt.createMockClsList();
            case 5:
                return FreshPurchaseClsSettingActivityKt.createCopMockClsList();
            // Cases 6 to 13, 16, 23 and 26 read a value through an access$...$p accessor instead
            // of calling a lambda; cases 17 and 27 call access$ methods.
            case 6:
                return FreshPurchaseClsSettingActivityKt.access$noopCallback$p();
            case 7:
                return FreshPurchaseClsSettingActivityKt.access$getEmptyAction$p();
            case 8:
                return FreshPurchaseClsSettingScreenKt.access$noopClsItemTitleAction$p();
            case 9:
                return FreshPurchaseClsSettingScreenKt.access$noopScreenAction$p();
            case 10:
                return FreshPurchaseRequestBranchSetScreenKt.access$noopBranchScreenCallback$p();
            case 11:
                return FreshPurchaseRequestBranchSetScreenKt.access$noopBranchScreenAction$p();
            case 12:
                return FreshPurchaseRequestBranchSetScreenKt.access$noopBranchPageCallback0$p();
            case 13:
                return FreshPurchaseRequestBranchSetScreenKt.access$noopBranchPageCallback1$p();
            case 14:
                return WarehouseManagementActivityKt.noOpAction$lambda0();
            case 15:
                return OrderWeightUtil.getSharedScaleUtils();
            case 16:
                return GoodsShelfManagerActivity.Companion.access$emptyCallback$p();
            case 17:
                return AuthManagerModel.access$createService();
            case 18:
                return HelpCenterScreenKt.HelpCenterContent$lambda0();
            case 19:
                return HelpCenterScreenKt.HelpViewContainer$lambda0();
            case 20:
                return HelpCenterScreenKt.HelpCenterContent$lambda5$lambda0();
            case 21:
                return HelpCenterScreenKt.HelpViewContainer$lambda1();
            case 22:
                return HelpCenterScreenKt.HelpCenterContent$lambda6$lambda0();
            case 23:
                return HelpCenterScreenKt.access$getEmptyProblemDetail$p();
            case 24:
                return OCRRechargeScreenKt.OCRRechargeScreen$lambda5();
            case 25:
                return OCRRechargeScreenKt.OCRRechargeScreen$lambda6();
            case 26:
                return OCRRechargeScreenKt.access$getEmptyAccountAction$p();
            case 27:
                return OCRRechargeScreenKt.access$createRechargePackages();
            case 28:
                return OCRBillDetailAtyKt.OCRBillDetailScreen$lambda1$lambda0();
            // Any kind not listed, such as 29 or -1, lands here, so an out-of-range kind runs this
            // target rather than throwing.
            default:
                return OCRBillDetailAtyKt.OCRBillDetailScreen$lambda0$lambda0();
        }
    }
}
