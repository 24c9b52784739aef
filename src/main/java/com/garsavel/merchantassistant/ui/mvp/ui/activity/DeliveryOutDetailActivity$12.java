/*
 * Handles the result of auditing a delivery-out sheet on the detail screen. On success it marks
 * the sheet audited and unchanged, clears row errors and redraws the list. On failure it shows the
 * returned message. On a request error, it maps the error to a row and highlights that row.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

class DeliveryOutDetailActivity$12 extends AbstractOnNextListener<HttpResult> {
   final DeliveryOutDetailActivity activity;

   public DeliveryOutDetailActivity$12(DeliveryOutDetailActivity activity) {
      this.activity = activity;
   }

   /**
    * This is the callback given to checkError. It scrolls to the failing row, selects it and
    * redraws only that item.
    */
   private void selectErrorItem(int position) {
      activity.scrollToPosition(position);
      activity.setSelected(position);
      activity.getAdapter().notifyItemChanged(position);
   }

   @Override
   public void onError(Throwable e) {
      // The base handling runs first. Then the error is matched against the detail rows.
      super.onError(e);
      CheckErrorMsgHelper.get().checkError(activity.getActivity(), activity.getList(), e, this::selectErrorItem);
   }

   @Override
   public void onNext(HttpResult result) {
      // Only a result accepted by isSucceed100 counts as audited; anything else just shows its
      // message.
      if (ApiResultUtils.isSucceed100(result)) {
         activity.setOrderAudit("1");
         activity.apiRequestState.setAuditSucceed(true);
         activity.setChanged(false);
         // The toast reuses the audit button's label followed by "成功".
         activity.showToast(activity.getAuditButton().getText() + "成功");
         activity.setAudited();
         CheckErrorMsgHelper.get().clearError(activity.getList());
         // A full redraw is needed because clearing errors may touch every row.
         activity.getAdapter().notifyDataSetChanged();
      } else {
         activity.showToast(result.getMessage());
      }

   }
}
