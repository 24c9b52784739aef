/*
 * Adapts the confirm and cancel handlers of a MoreMiniUserInfoDialog to a Kotlin function taking
 * the clicked TextView.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.widget.TextView;

public final class MoreMiniUserInfoDialogInvoker implements kotlin.jvm.functions.Function1 {

    public final MoreMiniUserInfoDialog dialog;
    public final int caseIndex;

    public MoreMiniUserInfoDialogInvoker(MoreMiniUserInfoDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        TextView tv = (TextView) obj;
        // Index 0 confirms and every other index cancels, the reverse of IpPortDialogInvoker's
        // order.
        if (caseIndex == 0) {
            return MoreMiniUserInfoDialog.onConfirmClick(dialog, tv);
        }
        return MoreMiniUserInfoDialog.onCancelClick(dialog, tv);
    }
}
