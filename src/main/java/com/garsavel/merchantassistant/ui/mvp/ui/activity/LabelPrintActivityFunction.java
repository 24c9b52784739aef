/*
 * Adapts two LabelPrintActivity callbacks to Kotlin's Function1: kind 0 treats the argument as a
 * UsbDevice and any other kind as a Boolean, and invoke returns whatever the chosen callback
 * returns.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.hardware.usb.UsbDevice;

public final class LabelPrintActivityFunction
        implements kotlin.jvm.functions.Function1 {

    public LabelPrintActivityFunction(LabelPrintActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which callback of the activity is invoked
    public final int kind;
    /**
     * Activity handed to both callbacks as the first argument.
     */
    public final LabelPrintActivity activity;

    @Override
    public Object invoke( Object obj ) {
        Object value;
        switch( this.kind ) {
            case 0:
                value = LabelPrintActivity.onUsbDevice( activity, (UsbDevice) obj );
                break;
            default:
                value = LabelPrintActivity.onBooleanResult( activity, (Boolean) obj );
        }
        return value;
    }

}
