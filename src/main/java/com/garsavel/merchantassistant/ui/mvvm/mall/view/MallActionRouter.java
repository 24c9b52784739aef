/*
 * Forwards a single argument to one of thirty static handlers. The handlers belong to the mall
 * promotion, OCR recharge, bill detail, permission, price tag discount, quick adjust, receipt
 * printing and sale promotion code. The only state is classId, so an instance holds no reference
 * to any screen object. Before the call, the argument is cast to the type the chosen handler
 * takes. An argument of the wrong type throws ClassCastException at that cast, before the handler
 * runs. Whatever the handler returns is passed back unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view;

import android.content.Context;

import androidx.compose.ui.graphics.z_2;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.module.function.print.connect.PrinterCommand;
import com.garsavel.merchantassistant.net.business.bean.ProductMessageItem;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.PriceTagDiscountDetailRes;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeAty;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionType;
import com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.quickAdjust.FreshAdjustPriceData;
import com.garsavel.merchantassistant.ui.mvvm.quickAdjust.QuickAdjustPriceModel;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptPrinter;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Capture-free single-argument lambdas of several screens, chosen by classId.

public final class MallActionRouter implements Function1 {
    /**
     * Ids 0 to 28 each have their own case. 29 and any other value reach the default detailToTime
     * branch, so a mistyped id runs that handler and raises no error of its own.
     */
    public final int classId;

    public MallActionRouter(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cases are grouped by owner. 0 to 2 go to MallPromotionColumnView adapters, 3 and 4
        // to OCR recharge, 5 to 7 to bill detail, and 8 to permission. 9 and 10 go to price tag
        // discount, 11 to 14 to QuickAdjustPriceModel and 15 and 16 to ReceiptPrinter. 17 to 25 go
        // to SalePromoteScreenKt, and 26 onward to SalePromoteViewModel.
        switch (this.classId) {
            case 0:
                return MallPromotionColumnView.branchAdapter$lambda$1$lambda$0((BranchInfo) obj);
            case 1:
                return MallPromotionColumnView.clsAdapter$lambda$4((ItemCls) obj);
            case 2:
                return MallPromotionColumnView.clsAdapter$lambda$5((ItemCls) obj);
            case 3:
                return OCRRechargeAty.onProductMessageItemClick((ProductMessageItem) obj);
            case 4:
                return OCRRechargeScreenKt.onProductMessageItemSelected((ProductMessageItem) obj);
            case 5:
                // A null argument passes an (Integer) cast as null, so null handling depends
                // entirely on the handler.
                return OCRBillDetailAtyKt.onBillDetailIndexChanged((Integer) obj);
            case 6:
                return OCRBillDetailScreenKt.onBillTabSelected((Integer) obj);
            case 7:
                return OCRBillDetailScreenKt.onBillItemClick((Integer) obj);
            case 8:
                return PermissionAtyKt.onPermissionTypeClick((PermissionType) obj);
            case 9:
                return PriceTagDiscountDetailAty.onDiscountDetailLoaded((PriceTagDiscountDetailRes) obj);
            case 10:
                return PriceTagDiscountDetailAty.onDetailBeanClick((DetailBean) obj);
            case 11:
                return QuickAdjustPriceModel.handleFreshDetail((FreshAdjustPriceData.GetDetail) obj);
            case 12:
                return QuickAdjustPriceModel.applyFreshDetail((FreshAdjustPriceData.GetDetail) obj);
            case 13:
                return QuickAdjustPriceModel.updateFreshDetail((FreshAdjustPriceData.GetDetail) obj);
            case 14:
                // This cast is to a raw List, so the element types are not checked here. A list
                // with the wrong elements only fails later, when the handler reads them.
                return QuickAdjustPriceModel.handleDetailList((List) obj);
            case 15:
                return ReceiptPrinter.onPrintError((Throwable) obj);
            case 16:
                return ReceiptPrinter.onPrinterCommand((PrinterCommand) obj);
            case 17:
                return SalePromoteScreenKt.onPromoteTypeSelected((Integer) obj);
            case 18:
                return SalePromoteScreenKt.onStatusSelected((Integer) obj);
            case 19:
                return SalePromoteScreenKt.onTabSelected((Integer) obj);
            case 20:
                return SalePromoteScreenKt.onPageChanged((Integer) obj);
            case 21:
                return SalePromoteScreenKt.onSortSelected((Integer) obj);
            case 22:
                return SalePromoteScreenKt.onFilterSelected((Integer) obj);
            case 23:
                return SalePromoteScreenKt.startWithContext((Context) obj);
            case 24:
                return SalePromoteScreenKt.onGraphicsUpdate((z_2) obj);
            case 25:
                return SalePromoteScreenKt.onDateRangeSelected((Integer) obj);
            case 26:
                // Ids 26 to 28 and the default all take the same DetailBean type. Reordering these
                // cases changes which id reaches which handler, and nothing stops it at compile
                // time.
                return SalePromoteViewModel.detailToName((DetailBean) obj);
            case 27:
                return SalePromoteViewModel.detailToPrice((DetailBean) obj);
            case 28:
                return SalePromoteViewModel.detailToStatus((DetailBean) obj);
            default:
                return SalePromoteViewModel.detailToTime((DetailBean) obj);
        }
    }
}
