/*
 * Adapts one Kotlin single-argument function to several BaseOrderDialog static handlers: the index
 * given at construction fixes which handler runs, and the stored dialog is passed as that
 * handler's first argument.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the dialog's lambda bodies, chosen by index.
public final class OrderDialogInvoker implements Function1 {
    public final int a;
    public final BaseOrderDialog b;

    public OrderDialogInvoker(BaseOrderDialog baseOrderDialog, int i) {
        this.a = i;
        this.b = baseOrderDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0 to 3 each pick a handler and cast the argument to its type; any other index,
        // not just 4, falls through to the ViewGroup handler, so an argument of another type there
        // throws ClassCastException.
        switch (this.a) {
            case 0:
                return BaseOrderDialog.onSubscribed(this.b, (io.reactivex.disposables.Disposable) obj);
            case 1:
                return BaseOrderDialog.onTextViewClick(this.b, (TextView) obj);
            case 2:
                return BaseOrderDialog.onImageViewClick(this.b, (ImageView) obj);
            case 3:
                return BaseOrderDialog.onSecondTextViewClick(this.b, (TextView) obj);
            default:
                return BaseOrderDialog.onViewGroupClick(this.b, (ViewGroup) obj);
        }
    }
}
