/*
 * Forwards a click to one of two static ClientMemoDialog handlers, passing the stored dialog and
 * the clicked view; id 0 picks the first handler and every other id picks the second.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

public final class ClientMemoClickListener implements View.OnClickListener {
    // Selects the dialog callback this listener forwards to.
    public final int id;
    public final ClientMemoDialog dialog;

    public ClientMemoClickListener(ClientMemoDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                ClientMemoDialog.onFirstViewClick(dialog, view);
                return;
            default:
                ClientMemoDialog.onSecondViewClick(dialog, view);
                return;
        }
    }
}
