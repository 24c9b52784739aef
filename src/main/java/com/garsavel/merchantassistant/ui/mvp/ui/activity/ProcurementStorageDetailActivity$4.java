/*
 * Prompt-dialog callback for ProcurementStorageDetailActivity. Confirming calls startSave with
 * finishWithResult as its callback, while cancelling finishes at once without saving. Both paths
 * set result 100, which makes ProcurementStorageActivity reload its list.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.dialog.PromptDialog;

class ProcurementStorageDetailActivity$4 implements PromptDialog.CallBack {
    final ProcurementStorageDetailActivity detailActivity;

    public ProcurementStorageDetailActivity$4(ProcurementStorageDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void btnOk() {
        detailActivity.startSave(this::finishWithResult);
    }

    @Override
    public void btnCancel() {
        this.finishWithResult();
    }

    private void finishWithResult() {
        detailActivity.setResult(100);
        detailActivity.finish();
    }
}
