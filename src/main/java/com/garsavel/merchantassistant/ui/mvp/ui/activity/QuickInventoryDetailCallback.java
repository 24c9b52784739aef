/*
 * Adapts one QuickInventoryDetailActivity to eight listener interfaces of the order-detail screen.
 * A single instance can thus be registered for back presses, row clicks, popup titles, error rows,
 * network success, remark results, item search results and department changes. No method reads any
 * state beyond the host. Each method casts the incoming argument where its handler needs a
 * narrower type, then calls a static method on the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.net.request.GetDptListResponse;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.viewprovider.HeaderView;

import java.util.List;

public final class QuickInventoryDetailCallback implements
    IOrderEditView.OnItemClickListener,
    BaseOrderDetailAty.OnBackClickListener,
    OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener,
    CheckErrorMsgHelper.CheckErrorCallback,
    OnSuccessListener,
    BaseOrderDetailAty.OnRemarkListener,
    BaseOrderDetailAty.SearchItemCall,
    HeaderView.OnBranchChangeListener {
  public final QuickInventoryDetailActivity host;

  public QuickInventoryDetailCallback(QuickInventoryDetailActivity activity) {
    host = activity;
  }

  @Override
  public boolean onBack() {
    // The boolean from confirmExit goes back to the caller unchanged.
    return QuickInventoryDetailActivity.confirmExit(host);
  }

  @Override
  public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object dataBean, int position) {
    QuickInventoryDetailActivity.onItemClick(host, adapter, view, (DetailBean) dataBean, position);
  }

  @Override
  public void onNext(Object response) {
    // The response must be a List. A null response passes through, since casting null always
    // succeeds.
    QuickInventoryDetailActivity.onOrderDetailLoaded(host, (List)response);
  }

  @Override
  public void result(Object response) {
    // The remark result must be a String; any other non-null type throws ClassCastException here.
    QuickInventoryDetailActivity.onMemoChanged(host, (String)response);
  }

  @Override
  public void callback(int position) {
    // The failing row's position is forwarded unchanged.
    QuickInventoryDetailActivity.scrollToFailedItem(host, position);
  }

  @Override
  public void onClick(View v, String content) {
    QuickInventoryDetailActivity.onRemarkOrSettingClick(host, v, content);
  }

  @Override
  public void onChange(Object data) {
    // data arrives untyped and must be a GetDptListResponse, or the cast throws before the
    // activity is called.
    QuickInventoryDetailActivity.onDepartmentSelected(host, (GetDptListResponse)data);
  }

  @Override
  public void result(List beans, SearchItemFrom from) {
    // beans is a raw List and is passed along with its source value unchanged.
    QuickInventoryDetailActivity.handleItemBack(host, beans, from);
  }
}
