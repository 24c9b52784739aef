/*
 * No-argument callback that carries only a switchIndex. On invoke, it calls one static function
 * from the bill detail, permission, price tag discount or sale promote code and returns that
 * function's result. Values 0 to 28 each pick a fixed function; any other value, negative or above
 * 28, lands on ignoreCustomPopupClick.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteActivity;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;

import kotlin.jvm.functions.Function0;

public final class OCRBillDetailDispatchLambda implements Function0 {
    public final int switchIndex;


    /**
     * No range check is done, so an unexpected index is not rejected here but goes to the default
     * branch.
     */
    public OCRBillDetailDispatchLambda(int i) {
        switchIndex = i;
    }
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (switchIndex) {
            // Case 0 is the only one that calls OCRBillDetailAtyKt; cases 1 to 3 go to
            // OCRBillDetailScreenKt.
            case 0:
                return OCRBillDetailAtyKt.emptyBillDetailLastAction();
            case 1:
                return OCRBillDetailScreenKt.createSampleRecordItems();
            case 2:
                return OCRBillDetailScreenKt.noOpScreenAction();
            case 3:
                return OCRBillDetailScreenKt.noOpTabItemAction();
            // Cases 4 and 5 call PermissionAtyKt, case 6 calls PriceTagDiscountDetailAty, and
            // cases 7 and 8 call SalePromoteActivity.
            case 4:
                return PermissionAtyKt.emptyTitleBarAction();
            case 5:
                return PermissionAtyKt.emptyPermissionScreenAction();
            case 6:
                return PriceTagDiscountDetailAty.noOpCallback();
            case 7:
                return SalePromoteActivity.noOpAction();
            case 8:
                return SalePromoteActivity.createScanSearchBean();
            // Cases 9 through 28 and the default all call SalePromoteScreenKt. The ordinal words
            // in the names do not follow the case numbers: case 9 is ignorePopupWindowFifth, while
            // case 11 is ignorePopupWindowFirst. Look up each case rather than infer it.
            case 9:
                return SalePromoteScreenKt.ignorePopupWindowFifth();
            case 10:
                return SalePromoteScreenKt.ignoreContentFirst();
            case 11:
                return SalePromoteScreenKt.ignorePopupWindowFirst();
            case 12:
                return SalePromoteScreenKt.ignoreContentSecond();
            case 13:
                return SalePromoteScreenKt.ignoreContentThird();
            case 14:
                return SalePromoteScreenKt.ignoreContentFifth();
            case 15:
                return SalePromoteScreenKt.ignoreSaleContentClick();
            case 16:
                return SalePromoteScreenKt.ignoreContentSixth();
            case 17:
                return SalePromoteScreenKt.ignoreSaleContentFlag();
            case 18:
                return SalePromoteScreenKt.ignorePopupWindowThird();
            case 19:
                return SalePromoteScreenKt.ignoreSalePromoteStart();
            case 20:
                return SalePromoteScreenKt.ignoreSalePromoteSecond();
            case 21:
                return SalePromoteScreenKt.ignorePopupWindowSecond();
            case 22:
                return SalePromoteScreenKt.ignoreGoodItemClick();
            case 23:
                return SalePromoteScreenKt.ignoreGoodItemSecond();
            case 24:
                return SalePromoteScreenKt.ignorePopupWindowFourth();
            case 25:
                return SalePromoteScreenKt.ignoreGoodItemThird();
            case 26:
                return SalePromoteScreenKt.ignoreSearchViewClick();
            case 27:
                return SalePromoteScreenKt.ignoreSearchViewSecond();
            case 28:
                return SalePromoteScreenKt.ignoreCustomPopupStart();
            // Reached by 29 and by every value the cases above miss, so a new case number must not
            // be one a caller already passes expecting this function.
            default:
                return SalePromoteScreenKt.ignoreCustomPopupClick();
        }
    }
}
