/*
 * Routes clicks on the settle-pay screen to one of two static handlers on ClientSettlePayActivity.
 * The integer fixed at construction picks the handler: 0 calls onBackClick and any other value
 * calls onShareClick, so one listener class serves both buttons.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle.pay;

import android.view.View;

public final class ClientSettlePayClickListener implements View.OnClickListener {
    public final int action;
    public final ClientSettlePayActivity activity;

    public ClientSettlePayClickListener(ClientSettlePayActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ClientSettlePayActivity clientSettlePayActivity = this.activity;
        // The choice is fixed per instance, so each button needs its own listener built with its
        // own code; for example, code 1 or 7 both reach onShareClick.
        switch (i) {
            case 0:
                ClientSettlePayActivity.onBackClick(clientSettlePayActivity, view);
                return;
            default:
                ClientSettlePayActivity.onShareClick(clientSettlePayActivity, view);
                return;
        }
    }
}
