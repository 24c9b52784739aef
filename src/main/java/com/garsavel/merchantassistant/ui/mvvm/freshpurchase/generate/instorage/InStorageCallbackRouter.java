/*
 * Lets one class stand in for many RxJava, adapter and activity callbacks. Each instance pairs a
 * target object with a kind, and each interface method switches on kind to pick a static handler,
 * casts target to that handler's type and passes the call's arguments through. The explicit case
 * numbers of the five switching methods never overlap, so a kind names one handler in one
 * interface, and a call through any other interface falls to that method's default. onRefresh and
 * subscribe ignore kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtilsDispatcher;
import com.garsavel.merchantassistant.ui.mvp.model.ModelDispatchFunction;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.OrderDialogViewInvoker;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.DetailResultFunction;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighDetailListFunction;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighListDispatcher;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.PollingResultLambda;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.ViewModelResultLambda;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyRepository;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseViewModelConsumer;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseStaticCallDispatcher;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportPresenter;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.ReportOrderHandler;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.ReportPollingHandler;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseBranchSortSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostListActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveEditActivity;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;
import listeners.ActivityCallbackA;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * Shared callback implementation: {@code kind} selects the static method each
 * interface call is forwarded to, together with {@code target}.
 */
public final class InStorageCallbackRouter
  implements Function, Consumer, Predicate, Callback, ActivityCallbackA, BaseQuickAdapter.OnItemChildClickListener, ObservableOnSubscribe {

  /**
   * Receiver handed to the chosen static method; its runtime class has to match the cast in the
   * branch that kind selects, or the call throws ClassCastException.
   */
  public final Object target;
  /**
   * Branch selector read by every switching method; it is final, so an instance always routes a
   * given interface to the same handler.
   */
  public final int kind;

  public InStorageCallbackRouter(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  // ── Callback ──
  @Override public void callBack(Object result) {
    switch (kind) {
      // Example: kind 8 sends the ActivityResult to GenerateFreshPurchaseActivity.onSubAmtResult,
      // while kind 0, or any value other than 8, goes to
      // FreshPurchaseCostListActivity.onCallbackResult, so target must then be that activity.
      case 8:  GenerateFreshPurchaseActivity.onSubAmtResult((GenerateFreshPurchaseActivity) target, (ActivityResult) result);  return;
      default: FreshPurchaseCostListActivity.onCallbackResult((FreshPurchaseCostListActivity) target, (ActivityResult) result);   return;
    }
  }

  // ── Consumer ──
  @Override public void accept(Object p1) {
    switch (kind) {
      // The event value p1 is forwarded uncast; only target is cast, so each handler decides how
      // to read the value.
      case 1:  GenerateFreshPurchaseInStorageModel.invokeConsumer((ArchitectureUtilsDispatcher) target, p1);  return;
      // Here target is a PollingResultCallback, which itself switches between repollSheet for a
      // Long and handlePollingResponse for a sheet response.
      case 6:  GenerateFreshPurchaseInStorageViewModel.acceptPollingResult((PollingResultCallback) target, p1);  return;
      case 7:  GenerateFreshPurchaseInStorageViewModel.acceptPollingStatus((ArchitectureUtilsDispatcher) target, p1);  return;
      case 9:  GenerateFreshPurchaseViewModel.acceptPollingNext((PollingResultLambda) target, p1);  return;
      case 10: GenerateFreshPurchaseViewModel.acceptPollingError((ViewModelResultLambda) target, p1);  return;
      case 11: PurchaseGoodsPropertyDialog.invokeConsumer((OrderDialogViewInvoker) target, p1);  return;
      case 19: FreshPurchaseReportPresenter.invokePollingCallback((ReportPollingHandler) target, p1);  return;
      case 20: FreshPurchaseReportPresenter.invokePollingFailure((ReportOrderHandler) target, p1);  return;
      case 21: FreshPurchaseReportPresenter.invokeOrderDetailCallback((ReportOrderHandler) target, p1);  return;
      // The default covers every kind without a case above, including values meant for other
      // interfaces, and treats target as a ModelDispatchFunction.
      default: FreshPurchaseReportPresenter.invokeOrderDetailError((ModelDispatchFunction) target, p1);  return;
    }
  }

  // ── Function ──
  @Override public Object apply(Object p) {
    switch (kind) {
      // The mapper's return value goes back to RxJava unchanged, so the downstream element type is
      // whatever the chosen static method returns.
      case 0:  return GenerateFreshPurchaseInStorageModel.applyFreshSettingFunction((DetailResultFunction) target, p);
      case 3:  return GenerateFreshPurchaseInStorageModel.applyFunction((DetailResultFunction) target, p);
      case 4:  return GenerateFreshPurchaseInStorageModel.applyPrintFunction((FreshWeighListDispatcher) target, p);
      case 5:  return GenerateFreshPurchaseInStorageModel.applyListFunction((FreshWeighDetailListFunction) target, p);
      // Kinds 0, 3 and 12 all cast target to DetailResultFunction but reach different static
      // methods, so the kind, not the target type, decides the mapping.
      case 12: return PurchaseGoodsPropertyRepository.invokeListMapper((DetailResultFunction) target, p);
      case 15: return PurchaseGoodsPropertyViewModel.invokeMapping((PurchaseViewModelConsumer) target, p);
      case 17: return FreshPurchaseItemClassGroupDetailModel.applyGroupDetailMapper((FreshPurchaseStaticCallDispatcher) target, p);
      case 18: return FreshPurchaseReportActivity.applyMapper((ModelDispatchFunction) target, p);
      // The default treats target as a FreshPurchaseStaticCallDispatcher; kind 17 uses the same
      // target type with a different mapper.
      default: return FreshPurchaseReportPresenter.mapReportInfo((FreshPurchaseStaticCallDispatcher) target, p);
    }
  }

  // ── Predicate ──
  @Override public boolean test(Object p) {
    switch (kind) {
      // Only kind 2 has its own branch; both branches cast target to DetailResultFunction, so
      // either handler accepts the same target.
      case 2: return GenerateFreshPurchaseInStorageModel.testPrintFlag((DetailResultFunction) target, p);
      default: return PurchaseGoodsPropertyViewModel.testWithPredicate((DetailResultFunction) target, p);
    }
  }

  // ── OnItemChildClickListener ──
  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    switch (kind) {
      // Adapter, child view and position go through unchanged to a static handler on the activity
      // given as target.
      case 16: FreshPurchaseItemClassGroupDetailActivity.onItemChildClick((FreshPurchaseItemClassGroupDetailActivity) target, adapter, view, position);  return;
      case 24: FreshPurchaseBranchSortSettingActivity.onItemChildClick((FreshPurchaseBranchSortSettingActivity) target, adapter, view, position);  return;
      case 26: StorehouseGoodsListActivity.onItemChildClick((StorehouseGoodsListActivity) target, adapter, view, position);  return;
      case 28: FreshPurchaseWaveActivity.handleItemChildClick((FreshPurchaseWaveActivity) target, adapter, view, position);  return;
      // Any kind other than 16, 24, 26 or 28 reaches FreshPurchaseWaveEditActivity, so target must
      // be that activity.
      default: FreshPurchaseWaveEditActivity.handleItemChildClick((FreshPurchaseWaveEditActivity) target, adapter, view, position);  return;
    }
  }

  // ── ActivityCallbackA ──
  @Override public void onRefresh(RefreshLayout refreshLayout) {
    // Kind is not read: every instance refreshes through PurchaseGoodsPropertySearchActivity,
    // which target must be.
    PurchaseGoodsPropertySearchActivity.onRefresh((PurchaseGoodsPropertySearchActivity) target, refreshLayout);
  }

  @Override
  public void subscribe(ObservableEmitter emitter) {
    // RxJava calls subscribe for each subscriber, so every subscription runs
    // emitBranchListFromLocal again with the same target and a new emitter; kind is not read.
    StorehouseGoodsSetModel.emitBranchListFromLocal((StorehouseGoodsSetModel) target, emitter);
  }
}
