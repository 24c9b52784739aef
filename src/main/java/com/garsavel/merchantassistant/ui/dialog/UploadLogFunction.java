/*
 * A Kotlin Function1 for an UploadLogDialog's buttons. Type 0 takes an ImageButton for the back
 * handler, 1 takes a Button for the all handler, and any other value takes a Button for the select
 * handler.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.Button;
import android.widget.ImageButton;

public final class UploadLogFunction implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final UploadLogDialog dialog;

    public UploadLogFunction(UploadLogDialog uploadLogDialog, int i) {
        this.type = i;
        this.dialog = uploadLogDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        if (i == 0) {
            return UploadLogDialog.onBackClick(this.dialog, (ImageButton) obj);
        }
        // This test runs after the check for 0, so the branch covers every type except 0 and 1;
        // type 1 falls past it to onAllClick.
        if (i != 1) {
            return UploadLogDialog.onSelectClick(this.dialog, (Button) obj);
        }
        return UploadLogDialog.onAllClick(this.dialog, (Button) obj);
    }
}
