/*
 * Observer for the delayed tick scheduled after a save from the exit prompt. When the value
 * arrives, it sets result code 100 on the outer activity and closes it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.util.DisposableObserver1;

class CollarUsedDetailActivity$3$1 extends DisposableObserver1<Integer> {
    final CollarUsedDetailActivity$3 this$0;

    public CollarUsedDetailActivity$3$1(CollarUsedDetailActivity$3 collarUsedDetailActivity$3) {
        this.this$0 = collarUsedDetailActivity$3;
    }

    @Override
    public void onNext(Integer integer) {
        this.this$0.this$0.setResult(100);
        this.this$0.this$0.finish();
    }
}
