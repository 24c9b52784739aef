/*
 * Ties the settings view model and an activity to four one-argument callbacks. They span the
 * fresh-weigh switch, label-printer selection and scale-type selection. The argument is read as a
 * Boolean for selector 0, an Integer for 1, a UsbDevice for 2, and a ScaleType otherwise, and each
 * target receives viewModel and activity ahead of it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import android.app.Activity;
import android.hardware.usb.UsbDevice;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleType;

import kotlin.jvm.functions.Function1;

/** Single-argument callback bound to the view model and activity, picked by {@code selector}. */
public final class SettingsViewModelSingleArgDispatcher implements Function1 {
    public final int selector;
    public final FreshWeighScaleSettingViewModel viewModel;
    public final Activity activity;

    public SettingsViewModelSingleArgDispatcher(
            FreshWeighScaleSettingViewModel viewModel,
            Activity activity,
            int selector
    ) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0: {
                // The Boolean and Integer branches unbox, so null throws NullPointerException
                // there, while the UsbDevice and ScaleType branches pass null on unchanged.
                boolean enabled = (Boolean) arg;
                return FreshWeighSettingScreenKt.updateSwitch(viewModel, activity, enabled);
            }
            case 1: {
                int id = (Integer) arg;
                return LabelPrinterSettingScreenKt.selectIndex(viewModel, activity, id);
            }
            case 2: {
                UsbDevice usbDevice = (UsbDevice) arg;
                return LabelPrinterSettingScreenKt.selectUsbDevice(viewModel, activity, usbDevice);
            }
            // Selector 3 and any unlisted value land here.
            default: {
                ScaleType scaleType = (ScaleType) arg;
                return ScaleSettingScreenKt.selectScaleType(viewModel, activity, scaleType);
            }
        }
    }
}
