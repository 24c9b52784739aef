/*
 * Supplies lazily computed values for the cloud-printer add screen through Kotlin's Function0.
 * With kind 0 it returns the printer bean read from the launch Intent. Any other kind returns
 * whether the screen is in add mode.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import kotlin.jvm.functions.Function0;

public final class PrintCloudAddSupplier implements Function0 {
    public final int kind;
    public final PrintCloudAddActivity activity;

    public PrintCloudAddSupplier(PrintCloudAddActivity printCloudAddActivity, int i) {
        this.kind = i;
        this.activity = printCloudAddActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PrintCloudAddActivity.readPrinterBeanFromIntent(activity);
            default:
                return PrintCloudAddActivity.isAddMode(activity);
        }
    }
}
