/*
 * Lets a PrintBluetoothSettingActivity use one class both as an activity-result callback and as an
 * adapter item click listener. callBack uses kind to send the ActivityResult to the Bluetooth
 * settings or print type handler. onItemClick ignores kind and always reaches the bound-item
 * handler, so any instance can fill that role.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;

public final class PrintBluetoothListListener implements Callback, BaseQuickAdapter.OnItemClickListener {
    // Selects which callback handler this shared instance dispatches to
    public final int kind;
    /**
     * Shared by both interfaces as the first argument of each handler.
     */
    public final PrintBluetoothSettingActivity activity;

    public PrintBluetoothListListener(PrintBluetoothSettingActivity printBluetoothSettingActivity, int i) {
        this.kind = i;
        this.activity = printBluetoothSettingActivity;
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public final void callBack(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 handles the Bluetooth settings result.
                PrintBluetoothSettingActivity.onBluetoothSettingsResult(this.activity, (ActivityResult) obj);
                break;
            default:
                // Every other kind treats the result as a print type result.
                PrintBluetoothSettingActivity.onPrintTypeResult(this.activity, (ActivityResult) obj);
                break;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter, view and position pass through unchanged.
        PrintBluetoothSettingActivity.onBoundItemClick(this.activity, baseQuickAdapter, view, i);
    }
}
