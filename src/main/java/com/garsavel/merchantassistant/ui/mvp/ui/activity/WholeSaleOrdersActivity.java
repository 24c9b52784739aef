/*
 * Lists order sheets of type SS in status tabs and opens WholeSaleOrdersDetailActivity with
 * different extras for the add button, a tapped row and the draft entry. onInitView starts a
 * client-info download, reads an optional customer, wires the list, search, delete and draft
 * callbacks, and registers a refresh receiver and a result listener that onDestroy releases. Every
 * reload goes through getData and the shared orderMasterReq. The presenter answers through
 * getData(list, nums) or deleteSheetback.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.db.bean.ClientInfo;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.module.function.download.DownloadClientInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.AtyResultListenerManager;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleOrdersPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import io.reactivex.exceptions.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIPath("main-wholesale_order")
public class WholeSaleOrdersActivity extends Hilt_WholeSaleOrdersActivity<MasterBean, WholeSaleOrdersPresenter> implements WholeSaleOrdersContract.View {
    /**
     * Action of the intent filter registered in onInitView; a broadcast with this action makes the
     * screen call getData.
     */
    public static final String FRESH_BROADCAST = "fresh_broadcast";
    /**
     * Customer passed as the "customer" extra; when present it becomes the customer number of the
     * first query, and it stays null otherwise.
     */
    private ClientInfo customer;

    @Override
    public String title() {
        return "批发订货";
    }

    @Override
    public String orderTitle1() {
        return "客户";
    }

    @Override
    public void onInitView() {
        // 下载客户资料
        DownloadManager downloadManager = new DownloadManager();
        downloadManager.add(new DownloadClientInfo());
        downloadManager.start();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            customer = (ClientInfo) bundle.getSerializable("customer");
        }
        setPriceGrant(GrantUtils.getInstance().checkOperGrant(5));

        setTabListener(this::tabSelected);

        setAddListener(this::addClick);

        setOnSearchResultListener(this::searchResult);

        setOnItemClickListener(this::itemClick);

        // Registered on the shared AtyResultListenerManager and paired with moveResultListener in
        // onDestroy.
        AtyResultListenerManager.getInstance().setResultListener(this::reloadAfterDraft);

        setOnItemDeleteListener(this::deleteSheet);

        setOnDraftListener(this::openDraft);

        IntentFilter newintent = new IntentFilter(FRESH_BROADCAST);
        // Must stay paired with unregisterReceiver in onDestroy; Android throws when unregistering
        // a receiver that was never registered.
        registerReceiver(mFreshBroadcastReceiver, newintent);
        setSheetType("SS");
    }


    private void openDraft() {
        // Unlike addClick and itemClick, this launch uses request code 200 and carries only the
        // hasDraft flag, with no order type or master bean.
        Intent intent = new Intent(getActivity(), WholeSaleOrdersDetailActivity.class);
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 200);
    }

    private void reloadAfterDraft() {
        getData();
    }

    private final BroadcastReceiver mFreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getData();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        AtyResultListenerManager.getInstance().moveResultListener();
        unregisterReceiver(mFreshBroadcastReceiver);
    }


    private void tabSelected(Tab tab, int position) {

    }


    /**
     * Runs on first display and again on every return from a detail screen, so the list is
     * refetched after WholeSaleOrdersDetailActivity closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // The request is built only once, with default dates, the signed-in operator and the
        // optional customer; afterwards the existing request, possibly replaced by searchResult,
        // is resent unchanged, so a search filter survives later reloads.
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setOperId(UserSession.getOperId());
            if (customer != null) {
                orderMasterReq.setCustNo(customer.getCustId());
            }
        }
        mPresenter.getOrderData(orderMasterReq);
    }


    private void addClick(View v) {
        // A tap that ButtonUtils reports as a fast double click within 500 ms is dropped, so a
        // double tap cannot start two detail screens.
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }
        Intent intent = new Intent(this, WholeSaleOrdersDetailActivity.class);
        Bundle bundle = new Bundle();
        // Order type 0 with no masterBean; itemClick sends type 1 together with the clicked bean.
        bundle.putInt("wholeSaleOrderType", 0);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }


    private void searchResult(SearchResultBean resultBean) {
        // A fresh request is built rather than edited, so the customer from the extras is dropped;
        // key fills the customer number and key2 the item id.
        orderMasterReq = new OrderMasterReq();
        orderMasterReq.setBeginDate(resultBean.getStartDate());
        orderMasterReq.setEndDate(resultBean.getEndDate());
        orderMasterReq.setCustNo(resultBean.getKey());
        orderMasterReq.setItemId(resultBean.getKey2());
        orderMasterReq.setOperId(UserSession.getOperId());
        adapter.setSelected(-1);
        mPresenter.getOrderData(orderMasterReq);
    }

    private void itemClick(RecyclerView.Adapter adapter, View view, MasterBean bean, int position) {
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }
        Intent intent = new Intent(this, WholeSaleOrdersDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("wholeSaleOrderType", 1);
        bundle.putSerializable("masterBean", bean);
        // An item id exists only after a search that filled key2, because the default request in
        // getData never sets one; it is forwarded as itemid.
        if (orderMasterReq != null && !TextUtils.isEmpty(orderMasterReq.getItemId())) {
            bundle.putString("itemid", orderMasterReq.getItemId());
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    private void deleteSheet(MasterBean order, int position) {
        // The presenter reports success through deleteSheetback, which reloads the list with the
        // current request.
        mPresenter.deleteSheet(order.getSheetNo());
    }

    @Override
    public void deleteSheetback() {
        getData();
    }

    @Override
    public void getData(List<MasterBean> list, Map<MasterBean.OrderStatus, Integer> nums) {
        setOrderNum(nums);
        setData(list);
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PI_FA_DING_DAN;
    }


    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        // Five statuses get an image, including SHIXIAO and BUFENFAHUO, which have no tab in
        // getTabs; QUANBU has a tab but no image.
        HashMap<MasterBean.OrderStatus, Integer> map = new HashMap<>();
        map.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        map.put(MasterBean.OrderStatus.WEIFAHUO, R.mipmap.daifahuo);
        map.put(MasterBean.OrderStatus.YIFAHUO, R.mipmap.yifahuo);
        map.put(MasterBean.OrderStatus.SHIXIAO, R.mipmap.yizuofei);
        map.put(MasterBean.OrderStatus.BUFENFAHUO, R.drawable.bufenfahuo);
        return map;
    }

    @Override
    public List<Tab> getTabs() {
        ArrayList<Tab> tabs = new ArrayList<>();
        tabs.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        tabs.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        tabs.add(Tab.create(MasterBean.OrderStatus.WEIFAHUO, "待发货"));
        tabs.add(Tab.create(MasterBean.OrderStatus.YIFAHUO, "已发货"));
        return tabs;
    }

}
