/*
 * Runs once, when the delayed value from closeAfterSave reaches the main thread, setting result
 * code 100 on the detail activity and finishing it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.util.DisposableObserver1;

class DeliveryReturnDetailActivity$2$1 extends DisposableObserver1<Integer> {
    final DeliveryReturnDetailActivity$2 this$1;

    public DeliveryReturnDetailActivity$2$1(DeliveryReturnDetailActivity$2 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onNext(Integer value) {
        this.this$1.this$0.setResult(100);
        this.this$1.this$0.finish();
    }
}
