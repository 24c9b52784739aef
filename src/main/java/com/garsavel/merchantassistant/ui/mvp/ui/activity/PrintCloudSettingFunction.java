/*
 * Adapts three single-argument callbacks of the cloud-print settings screen to Kotlin's Function1,
 * and returns each handler's result. With kind 0 the argument is cast to ImageView, with kind 1 to
 * Boolean, and with any other kind to SwitchButton. An argument that does not match its kind
 * throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageView;

import com.kyleduo.switchbutton.SwitchButton;

import kotlin.jvm.functions.Function1;

public final class PrintCloudSettingFunction implements Function1 {
    public final int kind;
    public final PrintCloudSettingActivity activity;

    public PrintCloudSettingFunction(PrintCloudSettingActivity printCloudSettingActivity, int i) {
        this.kind = i;
        this.activity = printCloudSettingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return PrintCloudSettingActivity.onAddPrinterClicked(activity, (ImageView) obj);
            case 1:
                return PrintCloudSettingActivity.onCloudPrintOpenChanged(activity, (Boolean) obj);
            default:
                return PrintCloudSettingActivity.onCloudPrintSwitchClicked(activity, (SwitchButton) obj);
        }
    }
}
