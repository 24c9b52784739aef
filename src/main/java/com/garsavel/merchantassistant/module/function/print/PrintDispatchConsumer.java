package com.garsavel.merchantassistant.module.function.print;

import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp;
import com.garsavel.merchantassistant.net.response.RechargePackerResBean;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptPrinter;

import java.io.Serializable;

import androidx.appcompat.app.AppCompatActivity;
import io.reactivex.functions.Consumer;

/**
 * target and extra are untyped, and their real types depend on the entry point. onOtherPrint needs
 * a PrinterUtils target with a RechargePackerResBean extra. accept with type 0 needs a
 * PrinterUtils$19 target, and any other type needs an AppCompatActivity target; both take a String
 * extra. Any other pairing fails with ClassCastException.
 */
public final class PrintDispatchConsumer implements Consumer, ReceiptPrinter.OtherDevicePrint {
    public final int type;
    public final Object target;
    public final Serializable extra;

    public PrintDispatchConsumer(Object target, Serializable extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override // com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptPrinter.OtherDevicePrint
    public void onOtherPrint() {
        PrinterUtils.printRechargeOnOtherDevice((PrinterUtils) this.target, (RechargePackerResBean) this.extra);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                PrinterUtils$19.acceptPurchaseItem((PrinterUtils$19) this.target, (String) this.extra, (GetFreashPrBillPurchaseBillResp.ItemListBean) value);
                return;
            default:
                PrinterUtils.acceptPrintCount((AppCompatActivity) this.target, (String) this.extra, (Integer) value);
                return;
        }
    }
}
