/*
 * Callback for the unsaved-changes prompt that CollarUsedDetailActivity shows on exit. Cancel
 * closes the page without saving. OK saves the order and closes the page only after the save
 * succeeds.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;

import java.util.concurrent.TimeUnit;

class CollarUsedDetailActivity$3 implements PromptDialog.CallBack {
    final CollarUsedDetailActivity this$0;

    public CollarUsedDetailActivity$3(CollarUsedDetailActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Closes at once, so edits are dropped; no result code is set here.
     */
    @Override
    public void btnCancel() {
        this.this$0.finish();
    }

    /**
     * The lambda is the SaveListener, which saveOrderBack calls only on a successful save. It
     * emits a single value after 500 ms on the main thread, and CollarUsedDetailActivity$3$1 then
     * sets result 100 and finishes. A failed save never calls it, so the page stays open.
     */
    @Override
    public void btnOk() {
        // 保存成功后延时关闭页面
        this.this$0.save(() -> Observable.just(1).delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollarUsedDetailActivity$3$1(this)));
    }
}
