/*
 * A Kotlin Function1 that serves eleven actions of a RequestGoodDialog. Most codes register an
 * RxJava Disposable with the dialog under a request-specific handler. The rest handle a loaded
 * ItemStockInfoBean, a TextView click or a quantity check. type decides both the handler and the
 * class the argument is cast to.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

import com.garsavel.merchantassistant.bean.ItemStockInfoBean;

public final class RequestGoodDialogFunction implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final RequestGoodDialog dialog;

    public RequestGoodDialogFunction(RequestGoodDialog requestGoodDialog, int i) {
        this.type = i;
        this.dialog = requestGoodDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Disposable codes are 0, 2, 3, 6, 7, 9 and the default. Code 1 takes an
        // ItemStockInfoBean, 4 and 8 take a TextView, and 5 takes a Double.
        switch (this.type) {
            case 0:
                return RequestGoodDialog.addStockInfoDispose(this.dialog, (io.reactivex.disposables.Disposable) obj);
            case 1:
                return RequestGoodDialog.onItemStockInfoLoaded(this.dialog, (ItemStockInfoBean) obj);
            case 2:
                return RequestGoodDialog.addMorePackageDispose(this.dialog, (io.reactivex.disposables.Disposable) obj);
            case 3:
                return RequestGoodDialog.addOnSureDispose(this.dialog, (io.reactivex.disposables.Disposable) obj);
            case 4:
                return RequestGoodDialog.onTextViewClick(this.dialog, (TextView) obj);
            case 5:
                // The boxed Double is unwrapped before the call, so a null argument throws
                // NullPointerException instead of reaching onSureQtyCheck.
                return RequestGoodDialog.onSureQtyCheck(this.dialog, ((Double) obj).doubleValue());
            case 6:
                return RequestGoodDialog.addPsSpecDialogDispose(this.dialog, (io.reactivex.disposables.Disposable) obj);
            case 7:
                return RequestGoodDialog.addReGetPriceDispose(this.dialog, (io.reactivex.disposables.Disposable) obj);
            case 8:
                return RequestGoodDialog.onPsSpecClick(this.dialog, (TextView) obj);
            case 9:
                return RequestGoodDialog.addInitDetailDispose(this.dialog, (io.reactivex.disposables.Disposable) obj);
            default:
                return RequestGoodDialog.addLeagueCreditDispose(this.dialog, (io.reactivex.disposables.Disposable) obj);
        }
    }
}
