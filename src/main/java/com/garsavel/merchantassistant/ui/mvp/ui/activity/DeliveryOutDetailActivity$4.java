/*
 * Callback for the prompt shown when leaving the detail screen. Cancel closes the screen without
 * saving. OK starts a save whose listener, once invoked, waits 500 ms and then finishes with
 * result 100 through DeliveryOutDetailActivity$4$1.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.dialog.PromptDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

class DeliveryOutDetailActivity$4 implements PromptDialog.CallBack {
   final DeliveryOutDetailActivity activity;

   public DeliveryOutDetailActivity$4(DeliveryOutDetailActivity activity) {
      this.activity = activity;
   }

   private void finishAfterDelay() {
      // delay runs on RxJava's computation scheduler, so observeOn moves the finish back to the
      // main thread.
      Observable.just(1).delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DeliveryOutDetailActivity$4$1(this));
   }

   @Override
   public void btnCancel() {
      activity.finish();
   }

   @Override
   public void btnOk() {
      // The screen stays open unless the save invokes finishAfterDelay.
      DeliveryOutDetailActivity.startSaveWithListener(activity, this::finishAfterDelay);
   }
}
