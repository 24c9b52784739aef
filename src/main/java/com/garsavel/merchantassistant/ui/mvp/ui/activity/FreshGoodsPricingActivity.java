/*
 * Lists fresh-goods price adjustment sheets under an all tab and two status tabs, and opens
 * GoodsPricingDetailActivity to view, create or resume them. getData and onSearchResult send a
 * ShengxianOrderListReq to GoodsPricingPresenter. The IGoodsPricing callbacks getData(List, Map)
 * and deleteSheetback put the list and counts on screen or reload it. The request in
 * orderMasterReq persists between loads, so reloads after a detail screen returns or after a
 * delete reuse the last search dates. Static forward methods give listener classes access to the
 * private handlers.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.request.ShengxianOrderListReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.IGoodsPricing;
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIPath("main-fresh_adjust")
public class FreshGoodsPricingActivity extends Hilt_FreshGoodsPricingActivity<GoodsPricingPresenter> implements IGoodsPricing {

    /**
     * Builds the default request only once, with a window from Tools.getStartTime(7) to
     * Tools.getEndTime(). Later calls resend whatever request is current, including one set by
     * onSearchResult.
     */
    private void getData() {
        if (orderMasterReq == null) {
            orderMasterReq = new ShengxianOrderListReq("%", "1");
            orderMasterReq.setStartDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        }
        mPresenter.getFreshOrderList(orderMasterReq);
    }

    @Override
    public String title() {
        return "生鲜商品调价";
    }

    @Override
    public String orderTitle1() {
        return "调价范围";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.SHENGXIAN_TIAO_JIA;
    }

    /**
     * Unlike the tabs, the image map also covers voided sheets (SHIXIAO), which have no tab of
     * their own.
     */
    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        Map<MasterBean.OrderStatus, Integer> imgIdMap = new HashMap<>();
        imgIdMap.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        imgIdMap.put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe);
        imgIdMap.put(MasterBean.OrderStatus.SHIXIAO, R.mipmap.yizuofei);
        return imgIdMap;
    }

    @Override
    public List<Tab> getTabs() {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        tabs.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        tabs.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已审核"));
        return tabs;
    }

    @Override
    public void onInitView() {
        //商品调价详情 单价显示权限
        setPriceGrant(false);

        if (isLandscape()) {
            getSearchButtonView().setVisibility(View.GONE);
        }

        // Loads before the listeners are registered. The first load uses the default window.
        getData();

        // New sheets go through ActivityClickListener2. Separate FreshGoodsPricingListener
        // instances handle search, item click, delete and draft.
        setAddListener(new ActivityClickListener2(this, 12));
        setOnSearchResultListener(new FreshGoodsPricingListener(this));
        setOnItemClickListener(new FreshGoodsPricingListener(this));
        setOnItemDeleteListener(new FreshGoodsPricingListener(this));
        setOnDraftListener(new FreshGoodsPricingListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on result code 100 for any request code. Both detail launches here use request
        // code 1.
        if (resultCode == 100) {
            getData();
        }
    }

    private void onSearchResult(SearchResultBean searchResultBean) {
        // Replaces the request outright, so the constructor values reset and only the search dates
        // change. The search key is not used.
        orderMasterReq = new ShengxianOrderListReq("%", "1");
        orderMasterReq.setStartDate(searchResultBean.getStartDate());
        orderMasterReq.setEndDate(searchResultBean.getEndDate());
        orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        mPresenter.getFreshOrderList(orderMasterReq);
    }

    @Override
    public boolean showAmt() {
        return false;
    }

    private void onItemClick(RecyclerView.Adapter adapter, View view, MasterBean masterBean, int position) {
        // Repeated taps caught by the 500 ms check return before any screen opens.
        if (ButtonUtils.isFastDoubleClick(500)) return;
        Intent intent = new Intent(this, GoodsPricingDetailActivity.class);
        Bundle bundle = new Bundle();
        // Existing sheets go with wholeSaleOrderType 1 and the masterBean. openNewDetail sends 0
        // and no sheet. All three launches set intent_bool to true.
        bundle.putInt("wholeSaleOrderType", 1);
        bundle.putSerializable("masterBean", masterBean);
        bundle.putBoolean("intent_bool", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    private void deleteSheet(MasterBean masterBean, int position) {
        // The presenter performs the delete. The reload happens in deleteSheetback.
        mPresenter.deleteFreshPricingSheet(masterBean.getSheetNo());
    }

    private void openDraft() {
        Intent intent = new Intent(getActivity(), GoodsPricingDetailActivity.class);
        intent.putExtra("hasDraft", true);
        intent.putExtra("intent_bool", true);
        startActivityForResult(intent, 1);
    }

    @Override
    public void getData(List<MasterBean> masterBeans, Map<MasterBean.OrderStatus, Integer> orderStatusIntegerMap) {
        setOrderNum(orderStatusIntegerMap);
        setData(masterBeans);
    }

    @Override
    public void deleteSheetback() {
        getData();
    }

    private void openNewDetail(View view) {
        // A repeated tap is dropped here as in onItemClick.
        if (ButtonUtils.isFastDoubleClick(500)) return;
        Intent intent = new Intent(this, GoodsPricingDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("wholeSaleOrderType", 0);
        bundle.putBoolean("intent_bool", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * Static bridges let classes outside this one reach the private handlers. Arguments pass
     * straight through.
     */
    public static void forwardDeleteSheet(FreshGoodsPricingActivity activity, MasterBean masterBean, int position){
        activity.deleteSheet(masterBean, position);
    }

    public static void forwardItemClick(FreshGoodsPricingActivity activity, RecyclerView.Adapter adapter, View view, MasterBean masterBean, int position){
        activity.onItemClick(adapter, view, masterBean, position);
    }

    public static void forwardSearchResult(FreshGoodsPricingActivity activity, SearchResultBean searchResultBean){
        activity.onSearchResult(searchResultBean);
    }

    public static void forwardOpenNewDetail(FreshGoodsPricingActivity activity, View view){
        activity.openNewDetail(view);
    }

    public static void forwardOpenDraft(FreshGoodsPricingActivity activity) {
        activity.openDraft();
    }
}
