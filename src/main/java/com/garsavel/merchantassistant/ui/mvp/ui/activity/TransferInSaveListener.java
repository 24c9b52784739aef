/*
 * Forwards an RxJava Integer value and a save-success notice to static handlers in
 * TransferInDetailActivity$4 for the stored instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import io.reactivex.functions.Consumer;

public final class TransferInSaveListener implements Consumer, SaveListener {
    public final TransferInDetailActivity$4 activity;

    public TransferInSaveListener(TransferInDetailActivity$4 activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object param) {
        // The value is cast to Integer before it is forwarded.
        TransferInDetailActivity$4.onIntResult(this.activity, (Integer) param);
    }

    @Override
    public void onSaveSucceed() {
        TransferInDetailActivity$4.onSaveSucceed(this.activity);
    }
}
