package com.garsavel.merchantassistant.ui.mvvm.transferIn;

import wh.k_2;

/**
 * A single-argument callback selected by id.
 */
public final class TransferInFunction implements k_2 {
    public final int id;
    public final TransferInActivity activity;

    public TransferInFunction(TransferInActivity transferInActivity, int id) {
        this.id = id;
        this.activity = transferInActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // id 0 takes TransferInResult and id 1 takes pg.b_2. Any other id treats obj as a String
        // message.
        switch (this.id) {
            case 0:
                return TransferInActivity.onTransferInResult(this.activity, (TransferInResult) obj);
            case 1:
                return TransferInActivity.onLoadState(this.activity, (pg.b_2) obj);
            default:
                return TransferInActivity.onMessage(this.activity, (String) obj);
        }
    }
}
