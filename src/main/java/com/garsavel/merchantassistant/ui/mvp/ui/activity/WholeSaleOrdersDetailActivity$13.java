/*
 * Handles an HttpResult for WholeSaleOrdersDetailActivity. On failure, CheckErrorMsgHelper matches
 * the error to the detail rows and calls scrollToError to scroll to, select and redraw the failing
 * row. On success, it hands the result to saveAuditOrder and clears the row error marks.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

class WholeSaleOrdersDetailActivity$13 extends AbstractOnNextListener<HttpResult> {
    final WholeSaleOrdersDetailActivity activity;

    public WholeSaleOrdersDetailActivity$13(WholeSaleOrdersDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CheckErrorMsgHelper.get().checkError(this.activity.getActivity(), WholeSaleOrdersDetailActivity.getDetailBeans(this.activity), e, (pos) -> scrollToError(pos));
    }

    @Override
    public void onNext(HttpResult resp) {
        this.activity.saveAuditOrder(resp);
        // Marks are cleared after saveAuditOrder and before notifyDataSetChanged, so the redraw
        // shows the rows without errors.
        CheckErrorMsgHelper.get().clearError(WholeSaleOrdersDetailActivity.getDetailBeans(this.activity));
        this.activity.getAdapter().notifyDataSetChanged();
    }

    private void scrollToError(int position) {
        this.activity.scrollToPosition(position);
        this.activity.setSelected(position);
        this.activity.getAdapter().notifyItemChanged(position);
    }
}
