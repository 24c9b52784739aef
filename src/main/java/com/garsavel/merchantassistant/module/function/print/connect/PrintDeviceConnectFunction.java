/*
 * Lets one class act as both the success and the error callback of a print device connection. Mode
 * 0 expects a Boolean and calls onConnectSuccess; any other mode expects a Throwable and calls
 * onConnectError. Both paths forward the same next function, address, device type and name
 * unchanged.
 */
package com.garsavel.merchantassistant.module.function.print.connect;

import kotlin.jvm.functions.Function1;

public final class PrintDeviceConnectFunction implements Function1 {

    public final Function1 nextFunction;

    public final String address;

    public final DeviceType deviceType;

    public final String deviceName;

    public final int mode;

    public PrintDeviceConnectFunction(Function1 unaryFunction, String address, DeviceType deviceType, String deviceName, int i) {
        this.mode = i;
        this.nextFunction = unaryFunction;
        this.address = address;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of the wrong type for the mode throws ClassCastException before either
        // handler runs.
        switch (this.mode) {
            case 0:
                String str = this.deviceName;
                return PrintDeviceUtils.onConnectSuccess(this.nextFunction, this.address, this.deviceType, str, (Boolean) obj);
            default:
                String name = this.deviceName;
                return PrintDeviceUtils.onConnectError(this.nextFunction, this.address, this.deviceType, name, (Throwable) obj);
        }
    }
}
