/*
 * Handles the response to an audit from ProcurementStorageDetailActivity. On failure,
 * CheckErrorMsgHelper matches the error against the item list; given a row position, it scrolls to
 * that row, selects it and redraws it. On success the result goes to onAuditResult first, then the
 * error marks are cleared from the items and the whole list is redrawn.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

class ProcurementStorageDetailActivity$14 extends AbstractOnNextListener<HttpResult<?>> {
    final ProcurementStorageDetailActivity detailActivity;

    public ProcurementStorageDetailActivity$14(ProcurementStorageDetailActivity detailActivity) {
        super();
        this.detailActivity = detailActivity;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        CheckErrorMsgHelper.get().checkError(detailActivity.getActivity(), detailActivity.getItemListManager().getList(), e, pos -> {
          scrollToErrorItem(pos);
        });
    }

    @Override
    public void onNext(HttpResult<?> result) {
        detailActivity.onAuditResult(result);
        CheckErrorMsgHelper.get().clearError(detailActivity.getItemListManager().getList());

        detailActivity.notifyDataSetChanged();
    }

    private void scrollToErrorItem(int pos) {
        detailActivity.scrollToPosition(pos);
        detailActivity.setSelected(pos);
        detailActivity.notifyItemChanged(pos);
    }
}
