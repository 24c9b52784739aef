/*
 * Lists purchase orders (sheet type "PO") in tabs by status. initData builds the query once from
 * the operator, a date range from Tools and the optional sheet numbers passed to start();
 * loadOrders fetches it through the presenter, and ProcurementOrderActivity$1 classifies the
 * results. A search replaces the query. Add, row tap and draft open
 * ProcurementOrderDetailActivity, and any result of 100 reloads with the current query.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementOrderPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;

import app.util.CommonUtils;
import binder.LifecycleBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购订单 list, opened from the home tile CAIGOUDINGDAN or, for given sheet numbers, by start()
 * from the fresh purchase screens. Rows open ProcurementOrderDetailActivity.
 */
public class ProcurementOrderActivity extends Hilt_ProcurementOrderActivity<MasterBean, ProcurementOrderPresenter> implements ProcurementOrderContract.View {

    /**
     * Sheet numbers passed through start(); null lists all orders of the date range.
     */
    private String sheetNos = null;

    public static void start(Activity context, String sheetNos) {
        Intent intent = new Intent(context, ProcurementOrderActivity.class);
        // The extra is added only when non-empty, so null or "" means no sheet filter.
        if (!TextUtils.isEmpty(sheetNos)) {
            intent.putExtra("sheetNos", sheetNos);
        }
        context.startActivity(intent);
    }

    @Override
    public String title() {
        return "采购订单";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.CAIGOUDINGDAN;
    }

    @Override
    public void onInitView() {
        setSheetType("PO");
        setAddListener(new ActivityClickListener2(this, 25));
        // One callbacks object serves search, item click, delete and draft.
        OrderListCallbacks callbacks = new OrderListCallbacks(this);
        setOnSearchResultListener(callbacks);
        setOnItemClickListener(callbacks);
        setOnItemDeleteListener(callbacks);
        setOnDraftListener(callbacks);
    }

    @Override
    public void initData() {
        // The query is built only the first time; later calls after a delete or a result of 100
        // reuse it, so the filters from a search carry over to reloads.
        if (orderMasterReq == null) {
            sheetNos = getIntent().getStringExtra("sheetNos");
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setSupNo("");
            orderMasterReq.setSheetNo(sheetNos);
        }
        loadOrders();
    }

    private void loadOrders() {
        io.reactivex.Observable<List<MasterBean>> orderData = mPresenter.getOrderData(orderMasterReq);
        // The request is bound through LifecycleBinder to the scope CommonUtils gives for this
        // activity; ProgressSubscriber wraps the listener that classifies and shows the orders.
        LifecycleBinder.bind(orderData, CommonUtils.getAutoDisposeScope(this), orderData)
                .subscribe(new ProgressSubscriber<>(this, new ProcurementOrderActivity$1(this)));
    }

    @Override
    public void deleteSheetback() {
        // Called after the presenter deletes a sheet; the list reloads with the unchanged query.
        initData();
    }

    @Override
    public List<Tab> getTabs() {
        List<Tab> list = new ArrayList<>();
        // Tab order is fixed here; QUANBU has no entry in getTabStatusImgIds.
        list.add(Tab.create(OrderStatus.QUANBU, "全部"));
        list.add(Tab.create(OrderStatus.WEISHENHE, "未审核"));
        list.add(Tab.create(OrderStatus.YISHENHE, "已审核"));
        list.add(Tab.create(OrderStatus.YISHOUHUO, "已收货"));
        return list;
    }

    @Override
    public Map<OrderStatus, Integer> getTabStatusImgIds() {
        Map<OrderStatus, Integer> map = new HashMap<>();
        map.put(OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        map.put(OrderStatus.YISHENHE, R.mipmap.yishenhe);
        map.put(OrderStatus.YISHOUHUO, R.mipmap.yishouhuo);
        return map;
    }

    public static void onAddClick(ProcurementOrderActivity activity, View view) {
        // Taps within 500 ms of the previous one are ignored.
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, ProcurementOrderDetailActivity.class), 100);
    }

    public static void onSearchResult(ProcurementOrderActivity activity, SearchResultBean result) {
        // A search replaces the sheet filter of start(); the key is the supplier.
        activity.sheetNos = null;
        // The new query drops any sheet numbers; the first search key filters by supplier, and an
        // empty second key becomes "".
        activity.orderMasterReq = new OrderMasterReq();
        activity.orderMasterReq.setBeginDate(result.getStartDate());
        activity.orderMasterReq.setEndDate(result.getEndDate());
        activity.orderMasterReq.setSupNo(result.getKey());
        activity.orderMasterReq.setBranchNo(TextUtils.isEmpty(result.getKey2()) ? "" : result.getKey2());
        activity.orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        activity.loadOrders();
    }

    public static void onItemClick(ProcurementOrderActivity activity, RecyclerView.Adapter adapter, View view, MasterBean bean, int position) {
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }
        Intent intent = new Intent(activity, ProcurementOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen reads the order from the "masterBean" extra.
        bundle.putSerializable("masterBean", bean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 100);
    }

    public static void onDeleteItem(ProcurementOrderActivity activity, MasterBean bean, int position) {
        // The reply comes back through deleteSheetback, which reloads the list.
        activity.mPresenter.deleteSheet(bean.getSheetNo());
    }

    public static void onDraftClick(ProcurementOrderActivity activity) {
        Intent intent = new Intent(activity.getActivity(), ProcurementOrderDetailActivity.class);
        // Opens the detail screen with the hasDraft flag and request code 200.
        intent.putExtra("hasDraft", true);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen sets result 100 after a save, audit or leaving with changes.
        if (resultCode == 100) {
            initData();
        }
    }
}
