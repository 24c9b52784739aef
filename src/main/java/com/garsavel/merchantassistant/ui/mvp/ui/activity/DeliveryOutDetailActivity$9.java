/*
 * Handles the save response for a delivery-out sheet. Either way, it first turns off the saving
 * indicator. A response with a non-empty sheet number counts as success. Each detail and the
 * master then get that number and their ids from the relation list. A snapshot is stored, the
 * sheet is marked saved and errors are cleared. The optional listener runs last. Request errors
 * are mapped to the failing row.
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

class DeliveryOutDetailActivity$9 extends AbstractOnNextListener<SaveRespBean> {
   final DeliveryOutDetailActivity activity;
   /**
    * May be null, in which case nothing runs after a successful save.
    */
   final SaveListener saveListener;

   public DeliveryOutDetailActivity$9(DeliveryOutDetailActivity activity, SaveListener saveListener) {
      this.activity = activity;
      this.saveListener = saveListener;
   }

   private void selectErrorItem(int position) {
      activity.scrollToPosition(position);
      activity.setSelected(position);
      activity.getAdapter().notifyItemChanged(position);
   }

   @Override
   public void onError(Throwable e) {
      super.onError(e);
      // getSaveView may return null, so the indicator is reset only when a save view exists.
      if (DeliveryOutDetailActivity.getSaveView(this.activity) != null) {
         DeliveryOutDetailActivity.getSaveView(this.activity).setSaving(false);
      }

      CheckErrorMsgHelper.get().checkError(this.activity.getActivity(), this.activity.getList(), e, this::selectErrorItem);
   }

   @Override
   public void onNext(SaveRespBean result) {
      if (DeliveryOutDetailActivity.getSaveView(this.activity) != null) {
         DeliveryOutDetailActivity.getSaveView(this.activity).setSaving(false);
      }

      // A non-null response with an empty sheet number still counts as failure and shows "保存失败".
      if (result != null && !TextUtils.isEmpty(result.getSheetNo())) {
         this.activity.showToast(ResourceUtilsKt.getKMString(R.string.save_success));
         this.activity.apiRequestState.setSaveSucceed(true);
         this.activity.setChanged(false);
         // Every detail row gets the new sheet number, and YunFanFactory matches its id against
         // the returned relation list.
         for (DetailBean detail : this.activity.getList()) {
            detail.setSheetNo(result.SheetNo);
            YunFanFactory.updateDetailId(result.getRelationList(), detail);
         }

         this.activity.getMasterBean().setSheetNo(result.SheetNo);
         // The snapshot is stored after the sheet numbers are set, so it includes them.
         this.activity.getOrderMementoCaretaker().store(this.activity.createMemento());
         this.activity.setSaved();
         CheckErrorMsgHelper.get().clearError(this.activity.getList());
         this.activity.resetDifferenceFilter();
         // The listener runs only after all state is updated, so work such as finishing the screen
         // sees the saved sheet.
         SaveListener listener = this.saveListener;
         if (listener != null) {
            listener.onSaveSucceed();
         }
      } else {
         this.activity.showToast("保存失败");
      }

   }
}
