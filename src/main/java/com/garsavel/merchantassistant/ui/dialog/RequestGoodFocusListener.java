/*
 * Relays focus changes from a RequestGoodDialog's quantity fields. Type 0 reaches the num handler
 * and any other type reaches the piece handler, each receiving the view and whether it gained
 * focus.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class RequestGoodFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final RequestGoodDialog dialog;

    public RequestGoodFocusListener(RequestGoodDialog requestGoodDialog, int i) {
        this.type = i;
        this.dialog = requestGoodDialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (this.type != 0) {
            RequestGoodDialog.onPieceFocusChanged(this.dialog, view, z);
        } else {
            RequestGoodDialog.onNumFocusChanged(this.dialog, view, z);
        }
    }
}
