/*
 * Receives the result of auditing the sheet, in the same way as the save callback. On success it
 * hands the HttpResult to saveAuditOrder, then clears the error marks and redraws the list. On
 * error it runs the base handling, lets CheckErrorMsgHelper flag the rows involved, and scrolls to
 * each one, selects it and redraws it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

class InventoryManagementDetailActivity$5 extends AbstractOnNextListener<HttpResult> {
    final InventoryManagementDetailActivity activity;

    public InventoryManagementDetailActivity$5(InventoryManagementDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Receives positions from CheckErrorMsgHelper; scrolls first, then selects and redraws only
     * that row.
     */
    public static void selectErrorItem(InventoryManagementDetailActivity$5 inventoryManagementDetailActivity$5, int i) {
        inventoryManagementDetailActivity$5.activity.scrollToPosition(i);
        inventoryManagementDetailActivity$5.activity.setSelected(i);
        inventoryManagementDetailActivity$5.activity.getAdapter().notifyItemChanged(i);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CheckErrorMsgHelper.get().checkError(activity.getActivity(), activity.getList(), e, position -> selectErrorItem(this, position));
    }

    @Override
    public void onNext(HttpResult o) {
        activity.saveAuditOrder(o);

        // Clearing runs whether or not saveAuditOrder judged the result a success, since onNext
        // only means a response arrived.
        CheckErrorMsgHelper.get().clearError(activity.getList());
        activity.getAdapter().notifyDataSetChanged();
    }
}
