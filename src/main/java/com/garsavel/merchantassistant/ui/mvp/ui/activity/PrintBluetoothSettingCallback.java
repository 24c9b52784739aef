/*
 * A Kotlin one-argument function that takes a printer ConnectResult and hands it, with the held
 * activity, to one of three handlers picked by kind. It returns whatever that handler returns.
 * Kind 0 reaches the activity itself, while kinds 1 and 2 reach methods on other classes that are
 * still given the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.module.function.print.connect.ConnectResult;

import kotlin.jvm.functions.Function1;

public final class PrintBluetoothSettingCallback implements Function1 {

    // Selects which handler this shared instance dispatches to
    public final int kind;
    public final PrintBluetoothSettingActivity activity;

    public PrintBluetoothSettingCallback(PrintBluetoothSettingActivity printBluetoothSettingActivity, int i) {
        this.kind = i;
        this.activity = printBluetoothSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Every branch casts the argument to ConnectResult, so other payloads throw.
                return PrintBluetoothSettingActivity.onConnectResultReceived(this.activity, (ConnectResult) obj);
            case 1:
                return PrintBluetoothSettingActivity$boundListener$1$dialog$2$1.dismissLoadingOnResult(this.activity, (ConnectResult) obj);
            default:
                // Every kind other than 0 and 1 lands here.
                return PrintBluetoothSettingActivity$boundListener$1$dialog$2$1$selected$2.handleConnectResultOnOk(this.activity, (ConnectResult) obj);
        }
    }
}
