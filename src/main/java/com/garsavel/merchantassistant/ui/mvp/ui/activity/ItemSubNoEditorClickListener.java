/*
 * Dispatches button clicks on the ItemSubNoEditorActivity screen to one of three static handlers,
 * picked by the which value stored at construction.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class ItemSubNoEditorClickListener implements View.OnClickListener {
    // Selects which handler this instance forwards to.
    public final int which;
    public final ItemSubNoEditorActivity activity;

    public ItemSubNoEditorClickListener(ItemSubNoEditorActivity itemSubNoEditorActivity, int which) {
        this.which = which;
        this.activity = itemSubNoEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        // Zero scans and one goes back. Every other value, including negatives, saves.
        switch (which) {
            case 0:
                ItemSubNoEditorActivity.onScanClick(activity, view);
                return;
            case 1:
                ItemSubNoEditorActivity.onBackClick(activity, view);
                return;
            default:
                ItemSubNoEditorActivity.onSaveClick(activity, view);
                return;
        }
    }
}
