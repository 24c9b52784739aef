/*
 * Handles the response to the audit request sent by audit(). Errors go to CheckErrorMsgHelper,
 * which can point at a failing row to scroll to, select and redraw. Only a result that
 * isSucceed100 accepts sets the order's audit flag to "1" and records the audit for the exit
 * result. Any other result shows the server's message.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

class DeliveryReturnInDetailActivity$6 extends AbstractOnNextListener<HttpResult> {
    final DeliveryReturnInDetailActivity activity;

    public DeliveryReturnInDetailActivity$6(DeliveryReturnInDetailActivity deliveryReturnInDetailActivity) {
        this.activity = deliveryReturnInDetailActivity;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        CheckErrorMsgHelper.get().checkError(activity.getActivity(), activity.getList(), th, position -> {
            activity.scrollToPosition(position);
            activity.setSelected(position);
            activity.getAdapter().notifyItemChanged(position);
        });
    }

    @Override
    public void onNext(HttpResult httpResult) {
        if (ApiResultUtils.isSucceed100(httpResult)) {
            activity.setOrderAudit("1");
            activity.apiRequestState.setAuditSucceed(true);
            activity.setChanged(false);
            activity.showToast("审核成功");
            activity.setAudited();
            CheckErrorMsgHelper.get().clearError(activity.getList());
            // Every row is redrawn because clearError may have changed any of them.
            activity.getAdapter().notifyDataSetChanged();
            return;
        }
        activity.showToast(httpResult.getMessage());
    }
}
