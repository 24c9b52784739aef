/*
 * Serves as both the bottom selector listener and the reference input dialog callback for the
 * label print settings screen, forwarding each event with the stored activity to a static method
 * of LabelPrintSettingActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.dialog.BottomSelectorDialog;
import com.garsavel.merchantassistant.ui.dialog.InputReferenceDialog;

public final class LabelPrintSettingListener
        implements BottomSelectorDialog.OnSelectedListener, InputReferenceDialog.Callback {

    public LabelPrintSettingListener( LabelPrintSettingActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which selection handler of the activity is called
    public final int kind;
    public final LabelPrintSettingActivity activity;

    @Override
    public boolean callBack(Object obj) {
        // Ignores the kind. The value must be a String, and the boolean from the activity goes
        // straight back to the dialog.
        return LabelPrintSettingActivity.callBack( activity, (String) obj );
    }

    @Override
    public void OnSelected( Object obj ) {
        // Kind 0 uses the first selection handler and every other kind uses the second; both cast
        // the selection to String.
        switch( kind ) {
            case 0:
                LabelPrintSettingActivity.OnSelected( activity, (String) obj );
                break;
            default:
                LabelPrintSettingActivity.onSecondSelected( activity, (String) obj );
        }

    }

}
