/*
 * Answers the unsaved-changes prompt shown when leaving the order. Confirm saves the order and,
 * only after a successful save, closes the page 500 ms later on the main thread through $2$1.
 * Cancel finishes the activity at once without saving.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

class DeliveryReturnDetailActivity$2 implements PromptDialog.CallBack {
    final DeliveryReturnDetailActivity this$0;

    public DeliveryReturnDetailActivity$2(DeliveryReturnDetailActivity this$0) {
        this.this$0 = this$0;
    }

    // 保存成功后延时关闭页面
    private void closeAfterSave() {
        Observable.just(1).delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeliveryReturnDetailActivity$2$1(this));
    }

    @Override
    public void btnOk() {
        // The save listener is called only in the success branch of $6, so a failed save leaves
        // the page open with its error shown.
        this.this$0.save(this::closeAfterSave);
    }

    @Override
    public void btnCancel() {
        this.this$0.finish();
    }
}
