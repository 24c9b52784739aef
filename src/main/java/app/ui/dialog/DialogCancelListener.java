/*
 * Routes a dialog's cancel event by kind. Kind 0 passes the target and the dialog to
 * ProgressDialogHandler.onDialogCancel, and any other kind calls b() on the target.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import com.journeyapps.barcodescanner.b_2;
import com.garsavel.merchantassistant.net.progress.ProgressDialogHandler;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;
    
    public DialogCancelListener(Object target, int kind) {

        super();
        
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {

        switch (this.kind) {

            case 0:

                ProgressDialogHandler.onDialogCancel((ProgressDialogHandler) this.target, dialog);
                break;

            default:

                // The target must match the type its kind expects, or this cast throws
                // ClassCastException.
                b_2 target = (b_2) this.target;
                target.b();
        }
    }
}
