/*
 * Directs the scan screen's back and flashlight-toggle clicks to static handlers in ScanActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ScanClickListener implements View.OnClickListener {
    public final int kind;
    public final ScanActivity activity;

    public ScanClickListener(ScanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View param) {
        switch (this.kind) {
            case 0:
                ScanActivity.onBackClick(this.activity, param);
                return;
            // Every kind other than 0 toggles the light.
            default:
                ScanActivity.onToggleLightClick(this.activity, param);

        }
    }
}
