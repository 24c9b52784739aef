/*
 * One View.OnClickListener class serves four controls of a NewProductEditorActivity: ordinary,
 * weight, piece and scan icon. Each instance is tied to one control by its kind, and the clicked
 * view is forwarded to the matching static handler along with the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class NewProductEditorClickListener implements View.OnClickListener {
    // Selects which click handler this shared instance dispatches to
    public final int kind;
    /**
     * Passed as the first argument to every handler.
     */
    public final NewProductEditorActivity activity;

    public NewProductEditorClickListener(NewProductEditorActivity newProductEditorActivity, int i) {
        this.kind = i;
        this.activity = newProductEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewProductEditorActivity.onOrdinaryClick(this.activity, view);
                break;
            case 1:
                NewProductEditorActivity.onWeightClick(this.activity, view);
                break;
            case 2:
                NewProductEditorActivity.onPieceClick(this.activity, view);
                break;
            default:
                // Every kind other than 0 to 2 reaches the scan icon handler.
                NewProductEditorActivity.onScanIconClick(this.activity, view);
                break;
        }
    }
}
