/*
 * Handles the two buttons of the unsaved-changes prompt shown on exit. Cancel closes the screen
 * without saving. OK saves first and closes only after that save succeeds.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.dialog.PromptDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

class DeliveryReturnInDetailActivity$3 implements PromptDialog.CallBack {
    final DeliveryReturnInDetailActivity activity;

    public DeliveryReturnInDetailActivity$3(DeliveryReturnInDetailActivity deliveryReturnInDetailActivity) {
        this.activity = deliveryReturnInDetailActivity;
    }

    @Override
    public void btnCancel() {
        activity.finish();
    }

    @Override
    public void btnOk() {
        // startToSave passes this listener through, and $5 calls it only on a successful save. It
        // waits 500 ms and switches to the main thread before $3$1 sets result 100 and finishes.
        // If the save fails, it is never called and the screen stays open.
        SaveListener saveListener = () -> Observable.just(1).delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeliveryReturnInDetailActivity$3$1(this));
        DeliveryReturnInDetailActivity.saveWithListener(activity, saveListener);
    }
}
