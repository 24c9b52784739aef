/*
 * Bundles callback interfaces used by request, storage and selection dialogs into one class whose
 * stored index decides which static handler a call reaches. The target is an untyped Object that
 * each branch casts to its own expected type, so the constructor's index and target must agree. A
 * mismatch surfaces as ClassCastException only when the callback runs. accept, apply and
 * onItemClick switch on the index; confirm, onItemChildClick and select always use one fixed
 * target type.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.db.bean.ItemUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class RequestDialogCallbacks implements Consumer, Function, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, MorePackagDialog.CallBack, ProductionDateDialog.CallBack {
   public final int index;
   public final Object target;

   public RequestDialogCallbacks(Object target, int index) {
      this.index = index;
      this.target = target;
   }

   /**
    * On the Consumer path, indexes 0 to 6, 8, 10 to 12 and 21 have their own branch. Any other
    * value, for instance 7 or 9, lands in WmsProcurementStorageDialog.q with a
    * WmsProcurementStorageFunction target. Index 4 casts to DetailResultFunction, while its
    * RequestGoodDialog neighbours cast to RequestGoodDialogFunction.
    */
   @Override
   public final void accept(Object value) {
      switch (this.index) {
         case 0:
            ProcurementStorageDialog.f((ProcurementStorageDialogInvoker)this.target, value);
            break;
         case 1:
            RecheckGoodsDialog.i((DialogBindingInvoker)this.target, value);
            break;
         case 2:
            RequestGoodDialog.K((RequestGoodDialogFunction)this.target, value);
            break;
         case 3:
            RequestGoodDialog.D((RequestGoodDialogFunction)this.target, value);
            break;
         case 4:
            RequestGoodDialog.Y((DetailResultFunction)this.target, value);
            break;
         case 5:
            RequestGoodDialog.M((RequestGoodDialogFunction)this.target, value);
            break;
         case 6:
            RequestGoodDialog.J((RequestGoodDialogFunction)this.target, value);
            break;
         case 8:
            RequestGoodDialog.F((RequestGoodDialogFunction)this.target, value);
            break;
         case 10:
            RequestGoodDialog.T((RequestGoodDialogFunction)this.target, value);
            break;
         case 11:
            RequestGoodDialog.H((RequestGoodDialogFunction)this.target, value);
            break;
         case 12:
            RequestGoodDialog.Q((RequestGoodDialogFunction)this.target, value);
            break;
         case 21:
            SortGoodsDialog.k((SortGoodsFunction)this.target, value);
            break;
         default:
            WmsProcurementStorageDialog.q((WmsProcurementStorageFunction)this.target, value);
      }

   }

   /**
    * On the mapping path only 7 uses RequestGoodDialog.N; every other index casts the target to
    * DeliveryPriceFunction and returns RequestGoodDialog.C's result.
    */
   @Override
   public final Object apply(Object value) {
      Object result;
      switch (this.index) {
         case 7:
            result = RequestGoodDialog.N((RequestGoodDialogFunction)this.target, value);
            break;
         default:
            result = RequestGoodDialog.C((DeliveryPriceFunction)this.target, value);
      }

      return result;
   }

   /**
    * Ignores the index and always treats the target as a WmsProcurementStorageDialog.
    */
   @Override
   public final void confirm(String first, String second, String third) {
      WmsProcurementStorageDialog.j((WmsProcurementStorageDialog)this.target, first, second, third);
   }

   /**
    * Child-view clicks always go to SelectWaveDialog.c, whatever the index.
    */
   @Override
   public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      SelectWaveDialog.c((SelectWaveDialog)this.target, adapter, view, position);
   }

   /**
    * Row clicks: 13 to 18, 22 and 23 each name a dialog; every other index, 19 included, is
    * handled as a VipListDialog.
    */
   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      switch (this.index) {
         case 13:
            RoundingPriDialog.d((RoundingPriDialog)this.target, adapter, view, position);
            break;
         case 14:
            SaleWayDialog.e((SaleWayDialog)this.target, adapter, view, position);
            break;
         case 15:
            SelectDeptDialog.d((SelectDeptDialog)this.target, adapter, view, position);
            break;
         case 16:
            SelectGoodsDialog.d((SelectGoodsDialog)this.target, adapter, view, position);
            break;
         case 17:
            SelectItemInfoDialog.d((SelectItemInfoDialog)this.target, adapter, view, position);
            break;
         case 18:
            SelectScheduleDialog.d((SelectScheduleDialog)this.target, adapter, view, position);
            break;
         case 22:
            SupPriceDialog.e((SupPriceDialog)this.target, adapter, view, position);
            break;
         case 23:
            TurnoverBoxItemSelectDialog.d((TurnoverBoxItemSelectDialog)this.target, adapter, view, position);
            break;
         default:
            VipListDialog.d((VipListDialog)this.target, adapter, view, position);
      }

   }

   /**
    * Unit selection always forwards to ShelvesQuickInventoryDialog.l.
    */
   @Override
   public final void select(ItemUnit unit) {
      ShelvesQuickInventoryDialog.l((ShelvesQuickInventoryDialog)this.target, unit);
   }
}
