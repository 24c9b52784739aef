/*
 * Binds a key string, the settings view model and an activity to a one-argument ticket-printer
 * callback. Selector 0 treats the argument as a chosen UsbDevice, and every other selector treats
 * it as an int passed to selectIndex. The four captures go to either target in the same order,
 * with the argument last.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import android.app.Activity;
import android.hardware.usb.UsbDevice;

import kotlin.jvm.functions.Function1;

/** Ticket printer selection callback, picked by {@code selector}. */
public final class SettingsTicketPrinterDispatcher implements Function1 {
    public final int selector;
    public final String key;
    public final FreshWeighScaleSettingViewModel viewModel;
    public final Activity activity;

    public SettingsTicketPrinterDispatcher(
            String key,
            FreshWeighScaleSettingViewModel viewModel,
            Activity activity,
            int selector
    ) {
        this.selector = selector;
        this.key = key;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0: {
                UsbDevice device = (UsbDevice) arg;
                return TicketPrinterSettingScreenKt.selectUsbDevice(key, viewModel, activity, device);
            }
            default: {
                // This unboxing makes a null argument throw NullPointerException here, whereas the
                // UsbDevice branch forwards null to selectUsbDevice unchanged.
                int value = (Integer) arg;
                return TicketPrinterSettingScreenKt.selectIndex(key, viewModel, activity, value);
            }
        }
    }
}
