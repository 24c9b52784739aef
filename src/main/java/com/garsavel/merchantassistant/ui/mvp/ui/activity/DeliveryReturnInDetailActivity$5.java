/*
 * Handles the response to the save request sent by realSave. Both outcomes first clear the save
 * button's busy state. On an error, CheckErrorMsgHelper gets the throwable and the rows, and may
 * call back with a row position to scroll to, select and redraw. A success needs a non-empty sheet
 * number. The number is then stamped on every row and on the master, detail ids are remapped from
 * the relation list, a memento is stored and row errors are cleared. The optional listener runs
 * last.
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

class DeliveryReturnInDetailActivity$5 extends AbstractOnNextListener<SaveRespBean> {
    final DeliveryReturnInDetailActivity activity;
    final SaveListener saveListener;

    public DeliveryReturnInDetailActivity$5(DeliveryReturnInDetailActivity deliveryReturnInDetailActivity, SaveListener saveListener) {
        this.activity = deliveryReturnInDetailActivity;
        this.saveListener = saveListener;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // saveViewOf returns null when the audited header was built, because that header creates
        // no save view.
        if (DeliveryReturnInDetailActivity.saveViewOf(activity) != null) {
            DeliveryReturnInDetailActivity.saveViewOf(activity).setSaving(false);
        }
        CheckErrorMsgHelper.get().checkError(activity.getActivity(), activity.getList(), th, position -> {
            activity.scrollToPosition(position);
            activity.setSelected(position);
            activity.getAdapter().notifyItemChanged(position);
        });
    }

    @Override
    public void onNext(SaveRespBean saveRespBean) {
        if (DeliveryReturnInDetailActivity.saveViewOf(activity) != null) {
            DeliveryReturnInDetailActivity.saveViewOf(activity).setSaving(false);
        }
        // A reply without a sheet number is treated as a failed save even though the request
        // returned. The listener is then skipped, so an exit that was waiting on this save keeps
        // the screen open.
        if (saveRespBean != null && !TextUtils.isEmpty(saveRespBean.getSheetNo())) {
            activity.showToast(ResourceUtilsKt.getKMString(R.string.save_success));
            activity.apiRequestState.setSaveSucceed(true);
            activity.setChanged(false);
            for (DetailBean detailBean : activity.getList()) {
                detailBean.setSheetNo(saveRespBean.SheetNo);
                YunFanFactory.updateDetailId(saveRespBean.getRelationList(), detailBean);
            }
            activity.getMasterBean().setSheetNo(saveRespBean.SheetNo);
            // The memento is taken only after rows and master carry the new sheet number, so a
            // restored state refers to the saved order.
            activity.getOrderMementoCaretaker().store(activity.createMemento());
            activity.setSaved();
            CheckErrorMsgHelper.get().clearError(activity.getList());
            activity.resetDifferenceFilter();
            SaveListener listener = this.saveListener;
            if (listener != null) {
                listener.onSaveSucceed();
            }
            return;
        }
        activity.showToast("保存失败");
    }
}
