/*
 * Wraps the cancel and confirm handlers of an IpPortDialog as a Kotlin function over the clicked
 * TextView.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

public final class IpPortDialogInvoker implements kotlin.jvm.functions.Function1 {

    public final IpPortDialog dialog;
    public final int caseIndex;

    public IpPortDialogInvoker(IpPortDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        // Cast before the branch, so a non-TextView argument fails for both indices.
        TextView tv = (TextView) obj;
        switch (caseIndex) {
            case 0:
                return IpPortDialog.cancelClick(dialog, tv);
            default:
                return IpPortDialog.confirmClick(dialog, tv);
        }
    }
}
