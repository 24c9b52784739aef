/*
 * Implements many callback interfaces at once, so one object can be handed to adapters, RxJava
 * streams, a scanner, a calendar and package dialogs. The stored index chooses which dialog
 * handler a call reaches. The target is kept as Object and cast inside each method to the type its
 * branch expects, so index and target must be paired correctly when the object is built. A
 * mismatch fails with ClassCastException only when the callback fires, and several methods ignore
 * the index and always cast to one type.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.util.ScanUtils;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MultiDialogCallbacks implements OnSuccessListener, BaseQuickAdapter.OnItemClickListener, MorePackagDialog.CallBack, ScanUtils.OnScanResultListener, CalendarView.OnYearChangeListener, Consumer, BaseQuickAdapter.OnItemChildClickListener, Function {
   /**
    * Index values are shared across all interface methods; each method recognizes only its own
    * subset and sends every other value to its default branch.
    */
   public final int index;
   public final Object target;

   public MultiDialogCallbacks(Object target, int index) {
      this.index = index;
      this.target = target;
   }

   /**
    * As an RxJava Consumer, indexes 6 to 11 go to DetailDialog handlers, 12 and 13 go to
    * DiscountDialog, 27 goes to ProcurementStorageDialog.A, and any other index goes to
    * ProcurementStorageDialog.s. Cases 12 and 13 cast the target to different types, so the
    * expected target class follows the index, not the dialog called.
    */
   @Override
   public final void accept(Object value) {
      switch (this.index) {
         case 6:
            DetailDialog.q((DetailDialogInvoker)this.target, value);
            break;
         case 7:
            DetailDialog.o((DetailDialogInvoker)this.target, value);
            break;
         case 8:
            DetailDialog.k((DetailDialogInvoker)this.target, value);
            break;
         case 9:
            DetailDialog.p((DetailDialogInvoker)this.target, value);
            break;
         case 10:
            DetailDialog.s((DetailDialogInvoker)this.target, value);
            break;
         case 11:
            DetailDialog.f((DetailDialogInvoker)this.target, value);
            break;
         case 12:
            DiscountDialog.h((DiscountDialogInvoker)this.target, value);
            break;
         case 13:
            DiscountDialog.j((DetailResultFunction)this.target, value);
            break;
         case 27:
            ProcurementStorageDialog.A((ProcurementStorageDialogInvoker)this.target, value);
            break;
         default:
            ProcurementStorageDialog.s((ProcurementStorageDialogInvoker)this.target, value);
      }

   }

   /**
    * Ignores the index: as an RxJava Function it always casts the target to DialogAdapterInvoker
    * and returns ProcurementStorageDialog.d's result, which becomes the mapped value downstream.
    */
   @Override
   public final Object apply(Object value) {
      return ProcurementStorageDialog.d((DialogAdapterInvoker)this.target, value);
   }

   /**
    * Only 16 and 23 select ItemPackageDialog and MoreSelectDialog; every other index treats the
    * target as a PriceTagDiscountNewCodeDialog.
    */
   @Override
   public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      switch (this.index) {
         case 16:
            ItemPackageDialog.e((ItemPackageDialog)this.target, adapter, view, position);
            break;
         case 23:
            MoreSelectDialog.d((MoreSelectDialog)this.target, adapter, view, position);
            break;
         default:
            PriceTagDiscountNewCodeDialog.j((PriceTagDiscountNewCodeDialog)this.target, adapter, view, position);
      }

   }

   /**
    * Row clicks: indexes 1, 2 and 14 to 21 pick their own dialog; anything else, for example 22,
    * falls to MorePackageForRequestDialog.d.
    */
   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      switch (this.index) {
         case 1:
            AIResultSelectDialog.e((AIResultSelectDialog)this.target, adapter, view, position);
            break;
         case 2:
            BottomSelectorDialog.a((BottomSelectorDialog)this.target, adapter, view, position);
            break;
         case 14:
            DraftListDialog.d((DraftListDialog)this.target, adapter, view, position);
            break;
         case 15:
            FreshWeighPurchaseItemSearchDialog.f((FreshWeighPurchaseItemSearchDialog)this.target, adapter, view, position);
            break;
         case 17:
            ItemSelectDialog.d((ItemSelectDialog)this.target, adapter, view, position);
            break;
         case 18:
            LevelDialog.d((LevelDialog)this.target, adapter, view, position);
            break;
         case 19:
            MoreItemSubNoShowDialog.d((MoreItemSubNoShowDialog)this.target, adapter, view, position);
            break;
         case 20:
            MoreMiniUserInfoDialog.e((MoreMiniUserInfoDialog)this.target, adapter, view, position);
            break;
         case 21:
            MorePackagDialog.d((MorePackagDialog)this.target, adapter, view, position);
            break;
         default:
            MorePackageForRequestDialog.d((MorePackageForRequestDialog)this.target, adapter, view, position);
      }

   }

   /**
    * Ignores the index; the emitted data is cast to List and replaces the SaleRecordAdapter's
    * contents, so a non-List emission throws ClassCastException.
    */
   @Override
   public final void onNext(Object data) {
      ((SaleSaleDialog.SaleRecordAdapter)this.target).setNewData((List)data);
   }

   /**
    * Forwards the new year from the calendar to DateDialog.f regardless of index.
    */
   @Override
   public final void onYearChange(int year) {
      DateDialog.f((DateDialog)this.target, year);
   }

   /**
    * Scan results always go to CouponPayDialog.d, whatever the index.
    */
   @Override
   public final void result(String scanResult) {
      CouponPayDialog.d((CouponPayDialog)this.target, scanResult);
   }

   /**
    * Unit choice: 3 goes to BreakageDialog, 24 to PrepareInventoryEntryDialog, and any other index
    * to PriceTagPrintDetailDialog.
    */
   @Override
   public final void select(ItemUnit unit) {
      switch (this.index) {
         case 3:
            BreakageDialog.e((BreakageDialog)this.target, unit);
            break;
         case 24:
            PrepareInventoryEntryDialog.h((PrepareInventoryEntryDialog)this.target, unit);
            break;
         default:
            PriceTagPrintDetailDialog.e((PriceTagPrintDetailDialog)this.target, unit);
      }

   }
}
