/*
 * Runs after the delayed tick from DeliveryOutDetailActivity$4. It sets result code 100, which
 * makes the list screen reload, and closes the detail screen.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.util.DisposableObserver1;

class DeliveryOutDetailActivity$4$1 extends DisposableObserver1<Integer> {
   final DeliveryOutDetailActivity$4 parent;

   public DeliveryOutDetailActivity$4$1(DeliveryOutDetailActivity$4 parent) {
      this.parent = parent;
   }

   @Override
   public void onNext(Integer value) {
      parent.activity.setResult(100);
      parent.activity.finish();
   }
}
