/*
 * Opens one of three print setting areas from PrintSettingActivity, picked by a code fixed at
 * construction: 0 Bluetooth, 1 cloud, and any other value paper settings. The clicked view is
 * passed on unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class PrintSettingClickListener implements View.OnClickListener {

    public final int type;

    public final PrintSettingActivity activity;

    public PrintSettingClickListener(PrintSettingActivity printSettingActivity, int i) {
        this.type = i;
        this.activity = printSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PrintSettingActivity.onBluetoothSettingClick(this.activity, view);
                return;
            case 1:
                PrintSettingActivity.onCloudSettingClick(this.activity, view);
                return;
            default:
                PrintSettingActivity.onPaperSettingClick(this.activity, view);
                return;
        }
    }
}
