/*
 * Handles the response to the order save request. A response with a non-blank sheet number counts
 * as success: the sheet number and sheet id are copied onto every line and the master bean, the
 * changed flag is cleared, a memento is stored, row errors are cleared, the list is redrawn and
 * the optional listener is told. Any other response only shows a failure toast. On a request
 * error, the saving state is reset and CheckErrorMsgHelper can point the user at a failing row
 * through moveToErrorRow.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.text.TextUtils;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;

class DeliveryReturnDetailActivity$6 extends AbstractOnNextListener<SaveRespBean> {
    final DeliveryReturnDetailActivity this$0;
    final SaveListener val$listener;

    public DeliveryReturnDetailActivity$6(DeliveryReturnDetailActivity this$0, SaveListener listener) {
        this.this$0 = this$0;
        val$listener = listener;
    }

    @Override
    public void onNext(SaveRespBean saveRespBean) {
        // The save view is null for voided and audited orders, so it is checked first. It is reset
        // before the result is examined, which means both outcomes re-enable saving.
        if (DeliveryReturnDetailActivity.getSaveView(this.this$0) != null)
            DeliveryReturnDetailActivity.getSaveView(this.this$0).setSaving(false);
        // A null response or a blank sheet number is treated as a failed save even when the
        // request itself completed.
        if (saveRespBean != null && !TextUtils.isEmpty(saveRespBean.getSheetNo())) {
            this.this$0.showToast(ResourceUtilsKt.getKMString(R.string.save_success));
            this.this$0.apiRequestState.setSaveSucceed(true);
            this.this$0.setChanged(false);
            for (DetailBean temp : this.this$0.getList()) {
                temp.setSheetNo(saveRespBean.SheetNo);
                YunFanFactory.updateDetailId(saveRespBean.getRelationList(), temp);
            }

            this.this$0.getMasterBean().setSheetNo(saveRespBean.SheetNo);
            this.this$0.getMasterBean().setSheetId(saveRespBean.getSheetId());

            DeliveryReturnDetailActivity.setStoreMemoTypeSaved(this.this$0);

            // The memento is taken only after the sheet fields and storeMemoType have been
            // updated, so the snapshot records the order in its saved state.
            this.this$0.getOrderMementoCaretaker().store(this.this$0.createMemento());
            this.this$0.setSaved();
            CheckErrorMsgHelper.get().clearError(this.this$0.getList());
            this.this$0.getAdapter().notifyDataSetChanged();
            if (val$listener != null)
                val$listener.onSaveSucceed();
        } else
            this.this$0.showToast("保存失败");
    }


    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (DeliveryReturnDetailActivity.getSaveView(this.this$0) != null)
            DeliveryReturnDetailActivity.getSaveView(this.this$0).setSaving(false);
        CheckErrorMsgHelper.get().checkError(this.this$0.getActivity(), this.this$0.getList(), e, this::moveToErrorRow);
    }

    /**
     * CheckErrorMsgHelper calls this with the index of the row it blames; only that row is
     * scrolled to, selected and redrawn.
     */
    private void moveToErrorRow(int errorRow) {
        this.this$0.scrollToPosition(errorRow);
        this.this$0.setSelected(errorRow);
        this.this$0.getAdapter().notifyItemChanged(errorRow);
    }
}
