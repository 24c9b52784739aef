/*
 * Turns a view click into a call to one of four static ClientEditorActivity handlers, chosen by
 * the int code given at construction. The activity and the clicked view are passed on unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ClientEditorClickListener implements View.OnClickListener {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final ClientEditorActivity activity;

    public ClientEditorClickListener(ClientEditorActivity clientEditorActivity, int i) {
        this.type = i;
        this.activity = clientEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 2 are matched directly, and any other code, such as 3 or -1, runs
        // analysisBusinessIDCard. The clicked view is never checked or cast here.
        switch (this.type) {
            case 0:
                ClientEditorActivity.onSetListenerClick(this.activity, view);
                return;
            case 1:
                ClientEditorActivity.onJudgmentClick(this.activity, view);
                return;
            case 2:
                ClientEditorActivity.useScanExport(this.activity, view);
                return;
            default:
                ClientEditorActivity.analysisBusinessIDCard(this.activity, view);
                return;
        }
    }
}
