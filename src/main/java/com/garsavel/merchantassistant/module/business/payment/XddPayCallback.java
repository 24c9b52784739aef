/*
 * Routes three kinds of event for one SaleXddPayment. An RxJava Disposable is stored through
 * setDisposable, a confirmed XddPayBean is applied, and a click in the exception dialog is passed
 * on with the dialog, view and string. There is no kind selector: whichever method fires decides
 * the handler.
 */
package com.garsavel.merchantassistant.module.business.payment;

import android.view.View;

import com.garsavel.merchantassistant.ui.dialog.Callback;
import com.garsavel.merchantassistant.ui.dialog.XddPayExceptionDialog;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class XddPayCallback implements Callback, Consumer, XddPayExceptionDialog.OnClickListener {

    public final SaleXddPayment payment;

    public XddPayCallback(SaleXddPayment payment) {
        this.payment = payment;
    }

    @Override
    public void accept(Object obj) {
        SaleXddPayment.setDisposable(payment, (Disposable) obj);
    }

    @Override
    public void confirm(Object obj) {
        SaleXddPayment.applyXddPayBean(payment, (XddPayBean) obj);
    }

    @Override
    public void onClick(XddPayExceptionDialog xddPayExceptionDialog, View view, String str) {
        SaleXddPayment.handleExceptionDialogClick(payment, xddPayExceptionDialog, view, str);
    }
}
