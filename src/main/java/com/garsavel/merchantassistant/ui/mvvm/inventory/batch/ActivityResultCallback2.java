/*
 * Lets one InventoryBatchListActivity object serve as a Callback, a search result listener and an
 * adapter child click listener, with each entry point forwarding the stored activity to a static
 * activity method. Only callBack reads kind, while onItemChildClick and onResult always go to the
 * same method whatever kind was given.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.util.Callback;

public final class ActivityResultCallback2 implements Callback, BaseOrderListAty.OnSearchResultListener, BaseQuickAdapter.OnItemChildClickListener {
   public final int kind;
   public final InventoryBatchListActivity activity;

   public ActivityResultCallback2(final InventoryBatchListActivity activity, final int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public void callBack(final Object result) {
      // Both branches cast the result to androidx.activity.result.ActivityResult. Kind 0 picks one
      // handler and any other value picks the other.
      switch (this.kind) {
         case 0:
            InventoryBatchListActivity.viewBinding$lambda$7$lambda$5((InventoryBatchListActivity)this.activity, (androidx.activity.result.ActivityResult)result);
            return;
         default:
            InventoryBatchListActivity.viewBinding$lambda$4$lambda$3((InventoryBatchListActivity)this.activity, (androidx.activity.result.ActivityResult)result);
            return;
      }
   }

   @Override
   public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
      // Adapter, view and position are passed on untouched, so any range check on position is left
      // to the called method.
      InventoryBatchListActivity.viewBinding$lambda$6$lambda$5((InventoryBatchListActivity)this.activity, adapter, view, position);
   }

   @Override
   public void onResult(final SearchResultBean bean) {
      // The bean is passed on as given, with no null check here.
      InventoryBatchListActivity.onResult$lambda$22((InventoryBatchListActivity)this.activity, bean);
   }
}
