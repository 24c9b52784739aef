/*
 * Handles the response to the audit request. When ApiResultUtils.isSucceed100 accepts the result,
 * the order is marked audited ("1"), the changed flag is cleared, row errors are removed and the
 * list is redrawn; otherwise the server message is shown. Request errors go to
 * CheckErrorMsgHelper, which can scroll to and highlight a failing row.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

class DeliveryReturnDetailActivity$7 extends AbstractOnNextListener<HttpResult> {
    final DeliveryReturnDetailActivity this$0;

    public DeliveryReturnDetailActivity$7(DeliveryReturnDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onNext(HttpResult result) {
        // A rejected result changes no order state; only the server message is shown.
        if (ApiResultUtils.isSucceed100(result)) {
            this.this$0.setOrderAudit("1");
            this.this$0.apiRequestState.setAuditSucceed(true);
            this.this$0.setChanged(false);
            this.this$0.showToast("审核成功");
            this.this$0.setAudited();
            CheckErrorMsgHelper.get().clearError(this.this$0.getList());
            this.this$0.getAdapter().notifyDataSetChanged();
        } else
            this.this$0.showToast(result.getMessage());
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CheckErrorMsgHelper.get().checkError(this.this$0.getActivity(), this.this$0.getList(), e, this::moveToErrorRow);
    }

    /**
     * CheckErrorMsgHelper passes the index of the failing row; only that row is scrolled to,
     * selected and redrawn.
     */
    private void moveToErrorRow(int errorRow) {
        this.this$0.scrollToPosition(errorRow);
        this.this$0.setSelected(errorRow);
        this.this$0.getAdapter().notifyItemChanged(errorRow);
    }
}
