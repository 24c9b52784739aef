/*
 * Wraps a BluetDevice and an Integer-taking callback, routing each value to one of two static
 * BluetDevice handlers by mode.
 */
package com.garsavel.merchantassistant.module.function.print.connect;

import kotlin.jvm.functions.Function1;

public final class BluetDeviceIndexFunction implements Function1 {

    public final int mode;

    public final BluetDevice device;

    public BluetDeviceIndexFunction(BluetDevice bluetDevice, int i) {
        this.mode = i;
        this.device = bluetDevice;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 goes to onStatusValue and any other value to onStatusResult. A non-Integer
        // argument throws ClassCastException.
        switch (this.mode) {
            case 0:
                return BluetDevice.onStatusValue(this.device, (Integer) obj);
            default:
                return BluetDevice.onStatusResult(this.device, (Integer) obj);
        }
    }
}
