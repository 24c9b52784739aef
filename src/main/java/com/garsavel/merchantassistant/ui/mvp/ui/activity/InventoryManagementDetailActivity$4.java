/*
 * Receives the result of saving the sheet. On success it passes the response to saveOrderBack,
 * then clears the per-line error marks and redraws the list. On error the base handling runs
 * first. CheckErrorMsgHelper then matches the failure against the lines and reports row positions,
 * and scrollToErrorItem scrolls to each reported row, selects it and redraws it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

class InventoryManagementDetailActivity$4 extends AbstractOnNextListener<SaveRespBean> {
    final InventoryManagementDetailActivity activity;

    public InventoryManagementDetailActivity$4(InventoryManagementDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Called with a row index from CheckErrorMsgHelper; the row is redrawn after setSelected so
     * the selection shows.
     */
    public static void scrollToErrorItem(InventoryManagementDetailActivity$4 inventoryManagementDetailActivity$4, int i) {
        inventoryManagementDetailActivity$4.activity.scrollToPosition(i);
        inventoryManagementDetailActivity$4.activity.setSelected(i);
        inventoryManagementDetailActivity$4.activity.getAdapter().notifyItemChanged(i);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CheckErrorMsgHelper.get().checkError(activity.getActivity(), activity.getList(), e, position -> scrollToErrorItem(this, position));
    }

    @Override
    public void onNext(SaveRespBean o) {
        activity.saveOrderBack(o);

        // Error marks from an earlier failed save are cleared only after saveOrderBack has handled
        // the response.
        CheckErrorMsgHelper.get().clearError(activity.getList());
        activity.getAdapter().notifyDataSetChanged();
    }
}
