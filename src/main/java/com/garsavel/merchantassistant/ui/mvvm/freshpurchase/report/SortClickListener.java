/*
 * Lets one Function2 class serve thirty Jetpack Compose functions spread over several screens. The
 * constructor fixes an int arg and an index. invoke casts its two arguments to a Composer and an
 * int, then calls the function for that index with arg, the composer and the int, and returns that
 * function's result. Every target is a static method taking (int, Composer, int).
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostWayListAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.WarehouseManagementActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.searchException.SearchExceptionScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.MulCheckSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SelectItemSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SettingTitleBarKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SingleCheckSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.SingleCheckSettingWidthKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.TextInputSettingKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.component.ToggleSettingKt;

import kotlin.jvm.functions.Function2;

public final class SortClickListener implements Function2 {
    /**
     * Chooses the target function in invoke; it is set at construction and never changes.
     */
    public final int index;
    /**
     * Passed as the first argument to whichever function is selected, with the same value on every
     * call.
     */
    public final int arg;

    public SortClickListener(int arg, int index) {
        this.index = index;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // first is cast to Composer and second is unboxed to int. A null second throws
        // NullPointerException before any dispatch.
        Composer bytesCipher = (Composer) first;
        // For example, new SortClickListener(1, 3).invoke(composer, 0) calls
        // previewFreshPurchaseClsSettingScreen(1, composer, 0).
        int intValue = ((Integer) second).intValue();
        // Related variants sit on neighbouring indexes: 10 and 11 use SalePromoteScreenKt, 13 to
        // 15 use SettingCategoriesScreenKt, 16 and 17 use SettingDetailScreenKt, 18 to 20 use
        // MulCheckSettingKt, 21 and 22 use SelectItemSettingKt, 23 and 24 use SettingTitleBarKt,
        // and 27 and 28 use TextInputSettingKt. Changing an index can therefore switch silently to
        // a sibling variant.
        switch (index) {
            // Only index 0 calls into this package's FreshPurchaseReportScreenKt; every other
            // target is in another package.
            case 0: return FreshPurchaseReportScreenKt.exceptionListLambda(arg, bytesCipher, intValue);
            // Indexes 1 to 5 reach classes under the fresh purchase setting packages.
            case 1: return FreshPurchaseCostWayListAtyKt.previewCostWayScreen(arg, bytesCipher, intValue);
            case 2: return FreshPurchaseClsSettingActivityKt.greetingPreviewContent(arg, bytesCipher, intValue);
            case 3: return FreshPurchaseClsSettingScreenKt.previewFreshPurchaseClsSettingScreen(arg, bytesCipher, intValue);
            case 4: return FreshPurchaseRequestBranchSetScreenKt.previewOptimizedContentView(arg, bytesCipher, intValue);
            case 5: return WarehouseManagementActivityKt.recomposePreview(arg, bytesCipher, intValue);
            // Indexes 6 to 8 reach the ocrRecharge package and its billDetail subpackage.
            case 6: return OCRRechargeScreenKt.recomposePreviewOCRRechargeScreen(arg, bytesCipher, intValue);
            case 7: return OCRBillDetailAtyKt.invokePreviewOCRRechargeScreen(arg, bytesCipher, intValue);
            case 8: return OCRBillDetailScreenKt.rerunPreviewOCRBillDetailScreen(arg, bytesCipher, intValue);
            case 9: return PermissionAtyKt.previewPermissionScreenUpdate(arg, bytesCipher, intValue);
            case 10: return SalePromoteScreenKt.previewSalePromoteScreen(arg, bytesCipher, intValue);
            case 11: return SalePromoteScreenKt.previewCustomPopup(arg, bytesCipher, intValue);
            case 12: return SearchExceptionScreenKt.recomposePreviewSearchExceptionScreen(arg, bytesCipher, intValue);
            // Indexes 13 through 29 all reach classes under the setting package and its detail
            // components.
            case 13: return SettingCategoriesScreenKt.invokeCategoriesPagePreview(arg, bytesCipher, intValue);
            case 14: return SettingCategoriesScreenKt.invokeCategoriesScreenPreview(arg, bytesCipher, intValue);
            case 15: return SettingCategoriesScreenKt.invokeLandCategoriesPagePreview(arg, bytesCipher, intValue);
            case 16: return SettingDetailScreenKt.previewSettingDetailPageLand(arg, bytesCipher, intValue);
            case 17: return SettingDetailScreenKt.previewSettingDetailPage(arg, bytesCipher, intValue);
            case 18: return MulCheckSettingKt.renderLandPreview(arg, bytesCipher, intValue);
            case 19: return MulCheckSettingKt.renderPreview2(arg, bytesCipher, intValue);
            case 20: return MulCheckSettingKt.renderPreview(arg, bytesCipher, intValue);
            case 21: return SelectItemSettingKt.settingItemPreviewUpdate(arg, bytesCipher, intValue);
            case 22: return SelectItemSettingKt.settingLandItemPreviewUpdate(arg, bytesCipher, intValue);
            case 23: return SettingTitleBarKt.invokeSettingTitleBarLandPreview(arg, bytesCipher, intValue);
            case 24: return SettingTitleBarKt.invokeSettingTitleBarPreview(arg, bytesCipher, intValue);
            case 25: return SingleCheckSettingKt.invokeSingleCheckSettingPreview(arg, bytesCipher, intValue);
            case 26: return SingleCheckSettingWidthKt.singleCheckSettingPreviewContent(arg, bytesCipher, intValue);
            case 27: return TextInputSettingKt.TextSettingPreviewPreview(arg, bytesCipher, intValue);
            case 28: return TextInputSettingKt.TextSettingPreviewLandPreview(arg, bytesCipher, intValue);
            // The default handles 29 and also any value outside 0 to 28, negatives included, so an
            // out-of-range index still runs the toggle-setting function instead of failing.
            default: return ToggleSettingKt.invokeToggleSettingPreview(arg, bytesCipher, intValue);
        }
    }
}
