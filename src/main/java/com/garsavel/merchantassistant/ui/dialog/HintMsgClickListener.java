/*
 * Forwards a click to one of two static HintMsgDialog handlers with the stored dialog and the
 * clicked view; id 0 selects the first handler and any other id selects the second.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class HintMsgClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final HintMsgDialog dialog;

    public HintMsgClickListener(HintMsgDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                HintMsgDialog.onFirstViewClick(dialog, view);
                return;
            default:
                HintMsgDialog.onSecondViewClick(dialog, view);
                return;
        }
    }
}
