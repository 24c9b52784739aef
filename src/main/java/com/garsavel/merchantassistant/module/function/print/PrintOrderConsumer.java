/*
 * Captures a PrinterUtils instance, an Activity, a text value and an order, so one object can
 * serve in an RxJava chain as both a mapping step and a final consumer. Each String that arrives
 * is handed with those four values to a PrinterUtils static method.
 */
package com.garsavel.merchantassistant.module.function.print;

import android.app.Activity;

import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class PrintOrderConsumer implements Consumer, Function {
    public final Activity activity;
    public final String text;
    public final GetFreashPrBilPsorderResponse1DATA2 order;
    public final PrinterUtils printerUtils;

    public PrintOrderConsumer(PrinterUtils printerUtils, Activity activity, String text, GetFreashPrBilPsorderResponse1DATA2 order) {
        this.printerUtils = printerUtils;
        this.activity = activity;
        this.text = text;
        this.order = order;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        // apply returns whatever mapDeliveryOutOrder returns, and accept below sends the same
        // inputs to acceptDeliveryOutOrder. In both, a value that is not a String fails the cast
        // with ClassCastException.
        return PrinterUtils.mapDeliveryOutOrder(this.printerUtils, this.activity, this.text, this.order, (String) value);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        PrinterUtils.acceptDeliveryOutOrder(this.printerUtils, this.activity, this.text, this.order, (String) value);
    }
}
