/*
 * Handles the two buttons of the exit prompt for an edited inventory adjustment sheet. Cancel
 * closes the screen without saving. OK removes zero-quantity lines and refuses to save an empty
 * sheet. Otherwise it saves, and only after a successful save it closes the screen with result
 * 100, after a delay.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.annotation.SuppressLint;

import com.garsavel.merchantassistant.util.DisposableObserver1;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.OrderHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

class InventoryManagementDetailActivity$2 implements PromptDialog.CallBack {
    final InventoryManagementDetailActivity activity;

    public InventoryManagementDetailActivity$2(InventoryManagementDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one value after 500 ms and handles it on the main thread, so result 100 and finish
     * come half a second after saveOrderBack reports success.
     */
    public static void finishAfterDelay(InventoryManagementDetailActivity$2 inventoryManagementDetailActivity$2) {
        Observable.just(1).delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver1<Integer>() {

            @Override
            public void onNext(Integer o) {
                inventoryManagementDetailActivity$2.activity.setResult(100);
                inventoryManagementDetailActivity$2.activity.finish();
            }
        });
    }

    @Override
    public void btnCancel() {//点返回，取消按钮
        activity.finish();
    }

    @SuppressLint("CheckResult")
    @Override
    public void btnOk() {//点返回,保存按钮

        // Zero-quantity lines are dropped before the emptiness check, so a sheet whose lines are
        // all zero counts as empty and is not saved.
        OrderHelper.deleteZeroNumGoods(activity.getItemListManager());
        activity.notifyDataSetChanged();
        if (activity.getList().isEmpty()) {
            activity.showToastWithVibrator("单据没有明细，不能保存");
            return;
        }

        // The lambda is the SaveListener; saveOrderBack calls it only on a response with a sheet
        // number, so on failure the screen stays open.
        activity.save(() -> finishAfterDelay(this));
    }
}
