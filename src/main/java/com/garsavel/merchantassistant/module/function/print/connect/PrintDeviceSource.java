/*
 * Feeds an RxJava Observable by handing the held byte array and the subscriber's emitter to
 * PrintDeviceUtils: printEmitter for mode 0, writeEmitter for any other mode. The work runs again
 * for each subscription, using the same array each time.
 */
package com.garsavel.merchantassistant.module.function.print.connect;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class PrintDeviceSource implements ObservableOnSubscribe {

    public final int mode;

    public final DeviceType deviceType;

    /**
     * The constructor stores the array reference as passed in.
     */
    public final byte[] data;

    public PrintDeviceSource(DeviceType deviceType, byte[] data, int i) {
        this.mode = i;
        this.deviceType = deviceType;
        this.data = data;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.mode) {
            case 0:
                PrintDeviceUtils.printEmitter(this.deviceType, this.data, emitter);
                return;
            default:
                PrintDeviceUtils.writeEmitter(this.deviceType, this.data, emitter);
        }
    }
}
