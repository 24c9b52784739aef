/*
 * Runs when the delayed post-save signal arrives on the main thread: it sets the screen's result
 * to 100 and closes it, so the caller sees a successful save.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.util.DisposableObserver1;

class DeliveryReturnInDetailActivity$3$1 extends DisposableObserver1<Integer> {
    final DeliveryReturnInDetailActivity$3 promptCallBack;

    public DeliveryReturnInDetailActivity$3$1(DeliveryReturnInDetailActivity$3 promptCallBack) {
        this.promptCallBack = promptCallBack;
    }

    @Override
    public void onNext(Integer num) {
        promptCallBack.activity.setResult(100);
        promptCallBack.activity.finish();
    }
}
