/*
 * Dialog confirm callback that keeps a Function2, a value and two amounts. On confirm it forwards
 * them, with the entered password, to a PrePayManagerImp handler.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.ui.dialog.Callback;
import com.garsavel.merchantassistant.ui.dialog.VipInfoDialog;

import kotlin.jvm.functions.Function2;

public final class VipPayConfirmCallback implements Callback {

    public final int kind;
    public final Function2 owner;
    public final Object value;
    public final double amount1;
    public final double amount2;

    public VipPayConfirmCallback(Function2 owner, Object value, double amount1, double amount2, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.amount1 = amount1;
        this.amount2 = amount2;
    }

    @Override
    public final void confirm(Object password) {
        // Kind 0 expects value to be a VipInfoResp; any other kind expects a VipInfoDialog. In
        // both branches the confirm argument is cast to String, so a non-String throws
        // ClassCastException.
        switch (kind) {
            case 0:
                PrePayManagerImp.onVipResultCallback(owner, (VipInfoResp) value, amount1, amount2, (String) password);
                return;
            default:
                PrePayManagerImp.onVipDialogCallback(owner, (VipInfoDialog) value, amount1, amount2, (String) password);
                return;
        }
    }
}
