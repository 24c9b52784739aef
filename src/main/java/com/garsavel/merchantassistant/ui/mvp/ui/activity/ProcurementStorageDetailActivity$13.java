/*
 * Handles the response to a save from ProcurementStorageDetailActivity. On failure,
 * CheckErrorMsgHelper matches the error against the item list; given a row position, it scrolls to
 * that row, selects it and redraws it. On success the response goes to onSaveResult first, then
 * the error marks are cleared from the items and the whole list is redrawn.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

class ProcurementStorageDetailActivity$13 extends AbstractOnNextListener<SaveRespBean> {
    final ProcurementStorageDetailActivity detailActivity;

    public ProcurementStorageDetailActivity$13(ProcurementStorageDetailActivity detailActivity) {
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
    public void onNext(SaveRespBean respBean) {
        detailActivity.onSaveResult(respBean);
        CheckErrorMsgHelper.get().clearError(detailActivity.getItemListManager().getList());

        detailActivity.notifyDataSetChanged();
    }

    private void scrollToErrorItem(int pos) {
        detailActivity.scrollToPosition(pos);
        detailActivity.setSelected(pos);
        detailActivity.notifyItemChanged(pos);
    }
}
