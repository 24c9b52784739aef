/*
 * A single View.OnClickListener that stands in for ten different click handlers on
 * SupEditorActivity. The type passed at construction chooses the handler, and the clicked view is
 * forwarded along with the activity, so widgets that need different handlers need instances built
 * with different types.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase;

import android.view.View;

public final class SupEditorClickListener implements View.OnClickListener {
    public final int type;
    public final SupEditorActivity activity;

    public SupEditorClickListener(SupEditorActivity supEditorActivity, int i) {
        this.type = i;
        this.activity = supEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 8 each name one handler; 9 and every other value run initListener$lambda$13.
        // Handler numbers do not follow type order: type 1 maps to lambda$29 and type 2 to
        // lambda$16, so check this table before reusing a type.
        switch (this.type) {
            case 0:
                SupEditorActivity.initListener$lambda$1(this.activity, view);
                return;
            case 1:
                SupEditorActivity.initListener$lambda$29(this.activity, view);
                return;
            case 2:
                SupEditorActivity.initListener$lambda$16(this.activity, view);
                return;
            case 3:
                SupEditorActivity.initListener$lambda$11(this.activity, view);
                return;
            case 4:
                SupEditorActivity.initListener$lambda$6(this.activity, view);
                return;
            case 5:
                SupEditorActivity.initListener$lambda$7(this.activity, view);
                return;
            case 6:
                SupEditorActivity.initListener$lambda$9(this.activity, view);
                return;
            case 7:
                SupEditorActivity.initListener$lambda$10(this.activity, view);
                return;
            case 8:
                SupEditorActivity.initListener$lambda$12(this.activity, view);
                return;
            default:
                SupEditorActivity.initListener$lambda$13(this.activity, view);
                return;
        }
    }
}
