/*
 * Ties a purchase-bill goods list, a time string and an activity to a ReceiptPrinter, so that
 * Bluetooth printing hands them to an RxJava chain and device printing does nothing. Each purchase
 * item is turned into print models, which are stored on the shared PrinterUtils and then printed
 * from there.
 */
package com.garsavel.merchantassistant.module.function.print;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptPrinter;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import java.util.List;

import io.reactivex.Observable;

class PrinterUtils$19 extends ReceiptPrinter {
    final PrinterUtils printerUtils;
    /**
     * goods, time and printActivity are read only by onBlueToothPrint; printerUtils is also used
     * by printPurchaseItem.
     */
    final List goods;
    final String time;
    final Activity printActivity;

    /**
     * The first five arguments go to ReceiptPrinter. activity2, not activity, is the one kept for
     * printing, so the two may differ.
     */
    public PrinterUtils$19(PrinterUtils printerUtils, Activity activity, String str, String str2, boolean z10, int i10, List list, String str3, Activity activity2) {
        super(activity, str, str2, z10, i10);
        this.printerUtils = printerUtils;
        this.goods = list;
        this.time = str3;
        this.printActivity = activity2;
    }

    private void printPurchaseItem(String str, Activity activity, GetFreashPrBillPurchaseBillResp.ItemListBean itemListBean) {
        // The models are stored on printerUtils first. printReceipt is then given whatever
        // getRetailResModels reads back, so the models stay on that PrinterUtils after the call.
        PrinterUtils.setRetailResModels(this.printerUtils, PrintMain.freshPurchaseGoodsPrint(itemListBean, str));
        PrinterUtils printerUtils = this.printerUtils;
        printerUtils.printReceipt(activity, PrinterUtils.getRetailResModels(printerUtils));
    }

    private static void writeLog(Throwable th2) {
        // Prints the stack trace and also writes the throwable to the log file.
        th2.printStackTrace();
        ExceptionLogKt.logFile(th2);
    }

    // Entry points used by the subscriber callbacks
    public static void invokePrintPurchaseItem(PrinterUtils$19 printer, String str, Activity activity, GetFreashPrBillPurchaseBillResp.ItemListBean itemListBean) {
        printer.printPurchaseItem(str, activity, itemListBean);
    }

    public static void logThrowable(Throwable th2) {
        writeLog(th2);
    }

    @Override // com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptPrinter
    @SuppressLint({"CheckResult"})
    public void onBlueToothPrint(int i10) {
        // The chain's return value is dropped, which the CheckResult suppression on this method
        // allows. The second argument carries this printer together with time and printActivity.
        Observable.m(this.goods).t(ch.f_2.c).r(new h_2(this, this.time, this.printActivity), new i_2(0), xg.b_2.c);
    }

    /**
     * Device printing is a no-op, so output only happens on the Bluetooth path.
     */
    @Override // com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptPrinter
    public void onDevicePrint(int i10) {
    }
}
