/*
 * Forwards an activity result (request code, result code, Intent) to a PosNumDialog or a
 * VipInfoDialog handler. The handler is picked by the kind set at construction.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Intent;

import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class DialogActivityResultDispatcher implements ActivityResultCallback {
    // selects which dialog handler onActivityResult() forwards to
    public final int kind;
    public final BaseDialog dialog;

    public DialogActivityResultDispatcher(BaseDialog baseDialog, int i) {
        this.kind = i;
        this.dialog = baseDialog;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        switch (this.kind) {
            case 0:
                PosNumDialog.onShopGuideResult((PosNumDialog) this.dialog, i, i2, intent);
                return;
            // Any kind other than 0 lands here, so the dialog must then be a VipInfoDialog or the
            // cast throws ClassCastException.
            default:
                VipInfoDialog.onActivityResult((VipInfoDialog) this.dialog, i, i2, intent);
                return;
        }
    }
}
