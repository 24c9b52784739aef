/*
 * Receives the server reply to saving an inventory entry order. On success it passes the reply to
 * the activity, clears the error marks on every detail line and redraws the list. On failure it
 * ends the loading state and hands the error and the lines to CheckErrorMsgHelper, together with a
 * listener built around this object.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

/*
 * 保存单据的回调
 * */
class InventoryEntryDetailActivity$7 extends AbstractOnNextListener<SaveRespBean> {

    final InventoryEntryDetailActivity activity;

    public InventoryEntryDetailActivity$7(InventoryEntryDetailActivity activity) {
        this.activity = activity;
    }

    public static void callHighlightErrorRow(InventoryEntryDetailActivity$7 listener, int position) {
        listener.highlightErrorRow(position);
    }

    //定位并选中出错的明细
    private void highlightErrorRow(int position) {
        // Scrolls to the row, selects it, then redraws only that row so the selection shows.
        activity.scrollToPosition(position);
        activity.setSelected(position);
        activity.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void onNext(SaveRespBean beans) {
        InventoryEntryDetailActivity.callSaveOrderBack(activity, beans);
        CheckErrorMsgHelper.get().clearError(InventoryEntryDetailActivity.callGetListManager(activity).getList());
        activity.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first. Then the loading state ends before the error is
        // matched to lines.
        super.onError(e);
        InventoryEntryDetailActivity.callSaveOrderFail(activity);
        CheckErrorMsgHelper.get().checkError(activity.getActivity(), InventoryEntryDetailActivity.callGetListManager(activity).getList(), e,
                new InventoryEntryDetailSaveListener(InventoryEntryDetailActivity$7.this));
    }
}
