/*
 * Loads inventory sheets, keeps those the current operator may see, tags each with an audit status
 * and gives the view the list plus per-status counts. getOrderData's success listener stores the
 * list and calls filterListForOperator, which maps each visible sheet through updateOrderStatus on
 * an io thread and delivers on the main thread. deleteSheet runs on its own and only notifies the
 * view when the server answers. The counters and numMap are shared between these steps, and static
 * accessors expose them to the package's listeners.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import prefs.SpHelper;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import com.uber.autodispose.ScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryEntryListPresenter extends BasePresenter<InventoryEntryListContract.Model, InventoryEntryListContract.View> {
  /**
   * Counts per status, keyed QUANBU, YISHENHE and WEISHENHE; the map is cleared and refilled on
   * each filter pass and handed to the view as this same instance.
   */
  private final Map<OrderStatus, Integer> numMap = new HashMap<>();
  private List<MasterBean> mList;
  private int NotAudit = 0;
  private int HasAudit = 0;

  public InventoryEntryListPresenter(InventoryEntryListContract.Model model, InventoryEntryListContract.View rootView) {
    super(model, rootView);
  }

  // Static entry points used by the listener classes of this package.
  public static void dispatchOrderDataLoaded(InventoryEntryListPresenter presenter, List list) {
    presenter.onOrderDataLoaded(list);
  }

  public static boolean isVisibleToOperator(MasterBean bean) {
    return checkVisibleToOperator(bean);
  }

  public static MasterBean applyOrderStatus(InventoryEntryListPresenter presenter, MasterBean bean) {
    return presenter.updateOrderStatus(bean);
  }

  public static void dispatchDeleteSheetResult(InventoryEntryListPresenter presenter, HttpResult result) {
    presenter.handleDeleteSheetResult(result);
  }

  public static int getHasAudit(InventoryEntryListPresenter presenter) {
    return presenter.HasAudit;
  }

  public static int getNotAudit(InventoryEntryListPresenter presenter) {
    return presenter.NotAudit;
  }

  public static Map getNumMap(InventoryEntryListPresenter presenter) {
    return presenter.numMap;
  }

  // While the inventory_look_self setting is on, only sheets of the current operator pass.
  private static boolean checkVisibleToOperator(MasterBean bean) {
    // The setting defaults to true, so sheets are limited to the current operator unless the
    // setting has been turned off.
    if (!SpHelper.getInstance("globalSharedPreferences").preferences.getBoolean("inventory_look_self", true)) {
      return true;
    }
    return io.reactivex.exceptions.UserSession.getOperId().equals(bean.getOperId());
  }

  /**
   * Example: flags "1", "0" and "9" give YISHENHE, WEISHENHE and SHIXIAO, raising HasAudit and
   * NotAudit by one each; a "9" sheet is counted by neither, and any other flag, null included,
   * counts as not audited.
   */
  private MasterBean updateOrderStatus(MasterBean bean) {
    if ("9".equals(bean.getApproveFlag())) {
      bean.setOrderStatus(OrderStatus.SHIXIAO);
    } else if ("1".equals(bean.getApproveFlag())) {
      bean.setOrderStatus(OrderStatus.YISHENHE);
      HasAudit++;
    } else {
      NotAudit++;
      bean.setOrderStatus(OrderStatus.WEISHENHE);
    }
    bean.setTitle(bean.getBranchName());
    return bean;
  }

  private void onOrderDataLoaded(List<MasterBean> data) {
    mList = data;
    filterListForOperator();
  }

  private void handleDeleteSheetResult(HttpResult result) {
    mRootView.deleteSheetback();
  }

  public void deleteSheet(String otherSheetId) {
    Observable<HttpResult> request = mModel.DeleteSheet(otherSheetId);
    // The request is bound to the activity's lifecycle scope and runs under a progress subscriber;
    // the action 2 listener forwards its result to handleDeleteSheetResult.
    ScopeProvider scope = app.util.CommonUtils.getAutoDisposeScope(mRootView.getActivity());
    request.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
        .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new InventoryEntryListPresenterListener(this, 2)));
  }

  public void filterListForOperator() {
    if (mList == null) {
      return;
    }
    // The counters reset here so that repeated passes over the same list don't add up;
    // updateOrderStatus raises them as the map step runs.
    NotAudit = 0;
    HasAudit = 0;
    // Filter by operator, tag each order with its audit status, then collect on the main thread.
    Observable source = Observable.fromIterable(mList);
    io.reactivex.Observable filtered = source.filter(bean -> isVisibleToOperator((MasterBean) bean));
    filtered.map(new InventoryEntryListPresenterListener(this, 1))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .toList()
        .subscribe(new io.reactivex.observers.DisposableSingleObserver<List<MasterBean>>() {
          @Override
          public void onSuccess(List<MasterBean> list) {
            numMap.clear();
            // QUANBU is the size of the filtered list, so with flags 1, 0 and 9 it is 3 while the
            // other two counts are 1 each.
            numMap.put(OrderStatus.QUANBU, list.size());
            numMap.put(OrderStatus.YISHENHE, HasAudit);
            numMap.put(OrderStatus.WEISHENHE, NotAudit);
            // The counts are stored before these checks, so they are kept even when the view is
            // gone and getData is skipped.
            if (mRootView == null) {
              return;
            }
            if (mRootView.getActivity() == null) {
              return;
            }
            if (mRootView.getActivity().isDestroyed()) {
              return;
            }
            mRootView.getData(list, numMap);
          }

          @Override
          public void onError(Throwable e) {

          }
        });
  }

  public void getOrderData(OrderMasterReq data) {
    Observable<List<MasterBean>> orderData = mModel.getOrderData(data);
    ScopeProvider scope = app.util.CommonUtils.getAutoDisposeScope(mRootView.getActivity());
    orderData.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
        .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new InventoryEntryListPresenterListener(this, 0)));
  }
}
