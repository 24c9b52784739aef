/*
 * Answers the draft dialog shown when leaving the inventory entry page with unsaved lines. The
 * choices are: drop the stored draft, store a draft and close, or save the order. The static call
 * methods let other classes in the package reach the private helpers, which either delete the
 * draft and close, or close after a short delay.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.text.TextUtils;

import com.garsavel.merchantassistant.ui.dialog.SaveDraftDialog;
import com.garsavel.merchantassistant.util.ButtonUtils;

import app.util.CommonUtils;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.ScopeProvider;

import java.util.concurrent.TimeUnit;

class InventoryEntryDetailActivity$5 implements SaveDraftDialog.DraftCallBack {

    final InventoryEntryDetailActivity activity;

    public InventoryEntryDetailActivity$5(InventoryEntryDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Static bridges with no logic of their own; they forward to the private helpers below.
     */
    public static void callDeleteDraftAndFinish(InventoryEntryDetailActivity$5 callBack, Integer value) {
        callBack.deleteDraftAndFinish(value);
    }

    public static void callFinishAfterDelay(InventoryEntryDetailActivity$5 callBack) {
        callBack.finishAfterDelay();
    }

    private void deleteDraftAndFinish(Integer value) {
        // A blank draft key means no draft was stored, so only the close runs.
        if (!TextUtils.isEmpty(activity.getDraftKey())) {
            activity.getOrderMementoCaretaker().deleteManual(activity.getDraftKey());
        }
        activity.finish();
    }

    //保存成功后延时500毫秒关闭页面
    private void finishAfterDelay() {
        io.reactivex.Observable<Integer> delayed = io.reactivex.Observable.just(1).delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        ScopeProvider scopeHolder = CommonUtils.getAutoDisposeScope(activity.getActivity());
        InventoryEntryDetailSaveListener consumer = new InventoryEntryDetailSaveListener(this);
        // The single value arrives on the main thread 500 ms later. AutoDispose drops the
        // subscription when the activity's scope ends, and errors go to the RxJava default error
        // consumer.
        delayed.as(com.uber.autodispose.AutoDispose.autoDisposable(scopeHolder)).subscribe(consumer, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
    }

    @Override
    public void onCancel() {
        // Unlike the other two choices, this only removes the draft and leaves the page open.
        if (!TextUtils.isEmpty(activity.getDraftKey())) {
            activity.getOrderMementoCaretaker().deleteManual(activity.getDraftKey());
        }
    }

    @Override
    public void onDraft() {
        // The current memento is stored under the draft key together with every line in
        // listManager, and then the page closes.
        activity.getOrderMementoCaretaker()
                .storeManual(activity.createMemento(),
                        activity.getDraftKey(),
                        InventoryEntryDetailActivity.callGetListManager(activity).getList());
        activity.finish();
    }

    @Override
    public void onConfirm() {
        // Taps that ButtonUtils flags as repeats within 1000 ms are dropped, so the order is not
        // saved twice.
        if (ButtonUtils.isFastDoubleClick(1000)) {
            return;
        }
        InventoryEntryDetailActivity.callSave(activity, new InventoryEntryDetailSaveListener(InventoryEntryDetailActivity$5.this));
    }
}
