/*
 * One object adapts a captured target to five callback interfaces: RxJava's Consumer, Function and
 * Predicate, the app's Callback and the adapter's item-click listener. This lets the same class be
 * passed wherever any of those is expected. The int selector, fixed at construction, picks which
 * static handler each interface method forwards to. The target is cast to the type that handler
 * takes. Each method reads only the two final fields, so an instance holds no changing state, and
 * a selector must suit both the interface it is called through and the target's runtime type.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin;

import android.view.View;

import androidx.compose.foundation.j0_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.WMSStoreInfo;
import com.garsavel.merchantassistant.ui.mvvm.selector.CallbackDispatcher;
import com.garsavel.merchantassistant.ui.mvvm.userManager.ScreenCallbackDispatcher;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyInvoker;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyViewModelInvoker;
import com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint.ActivityInvoker;
import com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint.WmsContainerCodePrintActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.WMSSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleItemDispatcher;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryListAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.utils.LabelProfilePairLongFunction;
import com.garsavel.merchantassistant.ui.mvvm.wms.utils.PrintCompletionFunction;
import com.garsavel.merchantassistant.ui.mvvm.wms.utils.PrintOutcomeCounterFunction;
import com.garsavel.merchantassistant.ui.mvvm.wms.utils.PrintResultFunction;
import com.garsavel.merchantassistant.ui.mvvm.wms.utils.WmsLabelPrintFunction;
import com.garsavel.merchantassistant.ui.mvvm.wms.utils.WmsPrintUtil;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

// Routes each interface call to the lambda chosen by selector, with target as its captured value.
public final class WechatLoginDispatcher implements Consumer, Function, Callback, BaseQuickAdapter.OnItemClickListener, Predicate {
   /**
    * Code that decides which handler runs. The valid values differ per interface method, and any
    * value missing from a method's switch falls through to that method's default handler.
    */
   public final int selector;
   /**
    * Receiver passed as the first argument to every handler. Its runtime type must match the cast
    * for the chosen selector, or the call throws ClassCastException.
    */
   public final Object target;

   /**
    * The argument order is target first, then selector, the reverse of the field order.
    */
   public WechatLoginDispatcher(Object target, int selector) {
      this.selector = selector;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      // Selectors 0, 1, 2, 5, 9, 10 and 21 have their own branches. Any other value, for example
      // 7, reaches the default, which treats the target as a PrintOutcomeCounterFunction.
      switch(this.selector) {
      case 0:
         WechatLoginUtil.acceptLoginResult((ScreenCallbackDispatcher)this.target, value);
         break;
      case 1:
         WholesaleClassifyActivity.acceptDispatcherResult((ScreenCallbackDispatcher)this.target, value);
         break;
      case 2:
         WholesaleClassifyActivity.acceptInvokerResult((WholesaleClassifyInvoker)this.target, value);
         break;
      case 5:
         WmsContainerCodePrintActivity.acceptPrintResult((ActivityInvoker)this.target, value);
         break;
      case 9:
         StoreListViewModel.acceptSelectorResult((CallbackDispatcher)this.target, value);
         break;
      case 10:
         StoreListViewModel.acceptDispatcherResult((ScreenCallbackDispatcher)this.target, value);
         break;
      case 21:
         // Case 21 and the default take the same PrintOutcomeCounterFunction target and differ
         // only in which WmsPrintUtil method runs.
         WmsPrintUtil.acceptPrintOutcome((PrintOutcomeCounterFunction)this.target, value);
         break;
      default:
         WmsPrintUtil.acceptPrintOutcomeError((PrintOutcomeCounterFunction)this.target, value);
      }

   }

   @Override
   public Object apply(Object value) {
      // Returns whatever the chosen handler returns. Unlisted selectors, such as 14 or 28, reach
      // mapPrintCompletion with a PrintCompletionFunction target.
      switch(this.selector) {
      case 3:
         return WholesaleClassifyViewModel.mapClassifyResult((WholesaleClassifyViewModelInvoker)this.target, value);
      case 4:
         // This is the only branch here that casts the incoming value, to Long, so a value of
         // another type fails before the handler runs. A null value passes the cast.
         return WmsContainerCodePrintActivity.pairLabelProfile((LabelProfile)this.target, (Long)value);
      case 15:
         return WmsPrintUtil.mapLabelProfilePair((LabelProfilePairLongFunction)this.target, value);
      case 16:
         return WmsPrintUtil.mapAssembleItem((ShelvesOutAssembleItemDispatcher)this.target, value);
      case 17:
         return WmsPrintUtil.mapPrintResult((PrintResultFunction)this.target, value);
      case 18:
         return WmsPrintUtil.flatMapPrintResult((PrintResultFunction)this.target, value);
      case 19:
         return WmsPrintUtil.mapLabelPrint((WmsLabelPrintFunction)this.target, value);
      case 20:
         return WmsPrintUtil.flatMapLabelPrint((WmsLabelPrintFunction)this.target, value);
      case 22:
         return WmsPrintUtil.mapNextPrintResult((PrintResultFunction)this.target, value);
      case 23:
         return WmsPrintUtil.flatMapNextPrintResult((PrintResultFunction)this.target, value);
      case 24:
         return WmsPrintUtil.flatMapLabelProfilePair((LabelProfilePairLongFunction)this.target, value);
      case 25:
         return WmsPrintUtil.flatMapAssembleItem((ShelvesOutAssembleItemDispatcher)this.target, value);
      case 26:
         return WmsPrintUtil.mapFinalPrintResult((PrintResultFunction)this.target, value);
      case 27:
         return WmsPrintUtil.flatMapFinalPrintResult((PrintResultFunction)this.target, value);
      default:
         return WmsPrintUtil.mapPrintCompletion((PrintCompletionFunction)this.target, value);
      }
   }

   @Override
   public void callBack(Object value) {
      // Selectors 6, 11, 12 and 13 are listed. Any other value lands in the default, which needs a
      // ShelvesQuickInventoryListAty target and an ActivityResult value.
      switch(this.selector) {
      case 6:
         // Both target and value are cast, so for selectors 6 and 11 the value given to callBack
         // must be a WMSStoreInfo.
         WMSSettingActivity.onStoreSelected((WMSSettingActivity)this.target, (WMSStoreInfo)value);
         break;
      case 11:
         ShelfInventoryQueryScreenKt.onStoreSelected((ShelfInventoryQueryViewModel)this.target, (WMSStoreInfo)value);
         break;
      case 12:
         ShelvesInventoryListAty.handleActivityResult((ShelvesInventoryListAty)this.target, (ActivityResult)value);
         break;
      case 13:
         ShelvesInventoryDetailAty.onDetailResult((ShelvesInventoryDetailAty)this.target, (DetailBean)value);
         break;
      default:
         ShelvesQuickInventoryListAty.handleActivityResult((ShelvesQuickInventoryListAty)this.target, (ActivityResult)value);
      }

   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // The selector is ignored here, so any instance used as an item-click listener must hold a
      // StoreListActivity target. The adapter, view and position pass through unchanged.
      StoreListActivity.onStoreItemClick((StoreListActivity)this.target, adapter, view, position);
   }

   @Override
   public boolean test(Object value) {
      // The selector is ignored here too. The target must be a j0_2, and the handler's boolean is
      // returned as the test result.
      return StoreListViewModel.matchesFilter((j0_2)this.target, value);
   }
}
