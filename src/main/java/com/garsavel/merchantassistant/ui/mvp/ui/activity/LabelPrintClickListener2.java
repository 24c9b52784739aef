/*
 * One View.OnClickListener class serves the print, preview, paper and copy buttons of a
 * LabelPrintActivity. Each instance is bound to one button by its kind, and the clicked view is
 * forwarded with the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class LabelPrintClickListener2 implements View.OnClickListener {
    // Selects which click handler this shared instance dispatches to
    public final int kind;
    /**
     * Passed as the first argument to every static handler.
     */
    public final LabelPrintActivity activity;

    public LabelPrintClickListener2(LabelPrintActivity labelPrintActivity, int i) {
        this.kind = i;
        this.activity = labelPrintActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LabelPrintActivity.onPrintClick(this.activity, view);
                break;
            case 1:
                LabelPrintActivity.onPreviewClick(this.activity, view);
                break;
            case 2:
                LabelPrintActivity.onPaperClick(this.activity, view);
                break;
            default:
                // Every kind other than 0 to 2 runs the copy handler, so an unexpected kind
                // triggers copy.
                LabelPrintActivity.onCopyClick(this.activity, view);
                break;
        }
    }
}
