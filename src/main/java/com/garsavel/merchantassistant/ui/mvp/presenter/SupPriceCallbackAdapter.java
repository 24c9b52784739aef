/*
 * Adapts one Callback into both a network success listener and a SupPriceDialog callback. A
 * network result is handed straight on as a list. A price chosen in the dialog goes directly to
 * the callback when type is 1, and otherwise through
 * PurchaseReturnDetailPresenter.deliverSupplier.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.SupPriceDialog;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

public final class SupPriceCallbackAdapter implements OnSuccessListener, SupPriceDialog.CallBack {
   public final int type;

   public final Callback callback;

   public SupPriceCallbackAdapter(Callback callback, int type) {
      this.type = type;
      this.callback = callback;
   }

   @Override
   public void ok(SupPriceBean bean) {
      // type is fixed at construction, and any value other than 1 takes the default path.
      switch(this.type){
         case 1:
      this.callback.callBack(bean);
         break;
         default:
      PurchaseReturnDetailPresenter.deliverSupplier(this.callback, bean);
      }
   }

   @Override
   public void onNext(Object value) {
      this.callback.callBack((List)value);
   }
}
