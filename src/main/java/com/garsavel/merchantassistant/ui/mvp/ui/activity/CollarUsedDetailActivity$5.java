/*
 * Handles the response to saving the requisition order. On success, the activity processes the
 * response and every row's error mark is cleared. On failure, CheckErrorMsgHelper inspects the
 * error against the current rows and may point at one row, which is then scrolled to, selected and
 * redrawn.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

class CollarUsedDetailActivity$5 extends AbstractOnNextListener<SaveRespBean> {
    final CollarUsedDetailActivity this$0;

    public CollarUsedDetailActivity$5(CollarUsedDetailActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Called back by CheckErrorMsgHelper with the adapter position of the faulty row.
     * notifyItemChanged redraws only that row so its selected state shows.
     */
    private void scrollToErrorRow(int position) {
        this.this$0.scrollToPosition(position);
        this.this$0.setSelected(position);
        this.this$0.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void onError(Throwable e) {
        // The base onError runs first, then the row-level error check.
        super.onError(e);
        CheckErrorMsgHelper.get().checkError(this.this$0.getActivity(), this.this$0.getList(), e,
                this::scrollToErrorRow);
    }

    @Override
    public void onNext(SaveRespBean SaveRespBean) {
        this.this$0.saveOrderBack(SaveRespBean);
        // Error marks are cleared even if saveOrderBack reports failure, and the full list is then
        // redrawn.
        CheckErrorMsgHelper.get().clearError(this.this$0.getList());
        this.this$0.getAdapter().notifyDataSetChanged();
    }
}
