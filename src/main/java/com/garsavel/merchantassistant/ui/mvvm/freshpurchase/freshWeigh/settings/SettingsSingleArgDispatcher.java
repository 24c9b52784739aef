/*
 * A stateless Function1 that routes one argument to one of ten handlers, chosen only by selector.
 * The targets span view-model result callbacks and three settings screens. Each case casts the
 * argument to the type its target takes: Boolean for 0 to 4, UsbDevice for 5, Integer for 6,
 * String for 7, a0_2 for 8, and ScaleType otherwise.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings;

import android.hardware.usb.UsbDevice;

import androidx.compose.ui.text.input.a0_2;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleType;

import kotlin.jvm.functions.Function1;

/** Single-argument callback that forwards to the lambda body picked by {@code selector}. */
public final class SettingsSingleArgDispatcher implements Function1 {
    public final int selector;

    public SettingsSingleArgDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg) {
        // Nothing is captured, so any two instances with the same selector behave identically. A
        // value outside 0 to 8 reaches onScaleTypeSelected, and a mismatched argument throws
        // ClassCastException at that case's cast.
        switch (selector) {
            case 0: return FreshWeighScaleSettingViewModel$updateLabelPrintCommand$2.onResult((Boolean) arg);
            case 1: return FreshWeighScaleSettingViewModel$updateLabelPrinterUsb$2.onResult((Boolean) arg);
            case 2: return FreshWeighScaleSettingViewModel$updateTicketPrinterUsb$2.onResult((Boolean) arg);
            case 3: return FreshWeighSettingScreenKt.onSwitchChange((Boolean) arg);
            case 4: return FreshWeighSettingScreenKt.onToggleChange((Boolean) arg);
            case 5: return LabelPrinterSettingScreenKt.onUsbDeviceSelected((UsbDevice) arg);
            case 6: return LabelPrinterSettingScreenKt.onIndexSelected((Integer) arg);
            case 7: return ScaleSettingScreenKt.onTextChange((String) arg);
            case 8: return ScaleSettingScreenKt.onFieldValueChange((a0_2) arg);
            default: return ScaleSettingScreenKt.onScaleTypeSelected((ScaleType) arg);
        }
    }
}
