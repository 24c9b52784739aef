/*
 * Lists 领用单 orders for the current operator, leaving list display, tabs and search to the base
 * class and fetching through the presenter. initData and onSearchResult both fill the shared
 * orderMasterReq and send its result to onLoadOrderListReturn, which sets each bean's status from
 * its approve flag, counts per tab and passes the list to the base class. Adding, tapping a row or
 * opening a draft starts CollarUsedDetailActivity for a result; a result code of 100 or a delete
 * callback reloads through initData, reusing the current request filters.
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
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.CollarUsedPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import binder.LifecycleBinder;
import app.util.CommonUtils;
import io.reactivex.internal.functions.Functions;

// 领用单列表页
@UIPath("main-use_record")
public class CollarUsedActivity extends Hilt_CollarUsedActivity<MasterBean, CollarUsedPresenter> implements CollarUsedContract.View{


    @Override
    public void onInitView() {
        setPriceGrant(false);
        // Routes each base-class callback to a private handler below.
        setAddListener(v -> {
           onAddClick(v);
        });
        setOnSearchResultListener(result -> {
            onSearchResult(result);
        });
        setOnItemClickListener((adapter, view, bean, position) -> {
            onItemClick(adapter, view, bean, position);
        });
        setOnItemDeleteListener((bean, position) -> {
            onItemDelete(bean, position);
        });
        setOnDraftListener(() -> {
            onDraftClick();
        });
    }

    private void onAddClick(View v){
        Intent intent = new Intent(this, CollarUsedDetailActivity.class);
        // Request code 100; onActivityResult tests the result code instead, so the reload depends
        // on the detail screen answering with 100.
        startActivityForResult(intent, 100);
    }
    @Override
    public void initData() {
        // Builds the request only once, with start time Tools.getStartTime(7); later calls reuse
        // it, including dates and branch set by a search.
        if(orderMasterReq == null){
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        }

        Observable<List<MasterBean>> orderMasterList = mPresenter.getOrderData(orderMasterReq);
        ProgressSubscriber<List<MasterBean>> ProgressSubscriber = new ProgressSubscriber<>(this, info -> onLoadOrderListReturn(info));
        LifecycleBinder.bind(orderMasterList,
                CommonUtils.getAutoDisposeScope(this),
                orderMasterList).subscribe(ProgressSubscriber);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code, not the request code, so both the add/edit launch (100) and
        // the draft launch (200) reload when the detail screen returns 100.
        if (resultCode == 100) {
            initData();
        }
    }

    /**
     * Sets statuses and builds tab counts: QUANBU gets the total, flag "0" counts as WEISHENHE,
     * "1" as YISHENHE, "9" becomes SHIXIAO uncounted. Flags "0","1","9","0" give 4, 2 and 1. A
     * null list leaves the map empty and passes null to setData.
     */
    private void onLoadOrderListReturn(List<MasterBean> info) {
        Map<MasterBean.OrderStatus, Integer> orderNumMap = new HashMap<>();
        if (info != null) {
            orderNumMap.put(MasterBean.OrderStatus.QUANBU, info.size());
            // 未审核数量
            int[] noApproveCount = { 0 };
            // Single-element arrays because the lambda below can only capture effectively final
            // locals but must increment the counts.
            int[] yesApproveCount= { 0 };
            Observable<MasterBean> from = Observable.fromIterable(info);
            // fromIterable with no scheduler emits synchronously, so both counts are final before
            // the puts below read them.
            addDispose(from.subscribe(bean -> {
                if ("9".equals(bean.getApproveFlag())) {
                    bean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
                } else if ("0".equals(bean.getApproveFlag())) {
                    bean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
                    noApproveCount[0]++;
                } else if ("1".equals(bean.getApproveFlag())) {
                    bean.setOrderStatus(MasterBean.OrderStatus.YISHENHE);
                    yesApproveCount[0]++;
                }
                bean.setTitle(bean.getBranchName());
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
            orderNumMap.put(MasterBean.OrderStatus.WEISHENHE, noApproveCount[0]);
            orderNumMap.put(MasterBean.OrderStatus.YISHENHE, yesApproveCount[0]);
        }
        setOrderNum(orderNumMap);
        setData(info);
    }

    private void onSearchResult(SearchResultBean result){
        // Creates the request if a search comes before any load; otherwise it overwrites dates and
        // branch on the shared request, so later initData reloads keep these filters.
        if(orderMasterReq == null){
            orderMasterReq = new OrderMasterReq();
        }
        orderMasterReq.setBeginDate(result.getStartDate());
        orderMasterReq.setEndDate(result.getEndDate());
        orderMasterReq.setBranchNo(result.getKey());
        orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());

        Observable<List<MasterBean>> orderMasterList = mPresenter.getOrderData(orderMasterReq);
        ProgressSubscriber<List<MasterBean>> ProgressSubscriber = new ProgressSubscriber<>(this, info -> onLoadOrderListReturn(info));
        LifecycleBinder.bind(orderMasterList,
                CommonUtils.getAutoDisposeScope(this),
                orderMasterList).subscribe(ProgressSubscriber);

    }

    private void onItemClick(RecyclerView.Adapter adapter, View view, MasterBean bean, int position){
        // Returns early when ButtonUtils.isFastDoubleClick(500L) reports a repeated tap, so one
        // row cannot open the detail screen twice.
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }
        Intent intent = new Intent(this, CollarUsedDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("masterBean", bean);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }

    private void onItemDelete(MasterBean bean, int position){
        // The list reloads in deleteSheetback below, not here.
        mPresenter.deleteSheet(bean.getSheetNo());

    }

    private void onDraftClick(){
        Intent intent = new Intent(getActivity(), CollarUsedDetailActivity.class);
        // Opens the detail screen in draft mode with request code 200.
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 200);
    }


    @Override
    public OrderKind getOrderKind() {
        return OrderKind.LINGYONGDAN;
    }



    @Override
    public List<Tab> getTabs() {
        // Tab keys match the statuses counted in onLoadOrderListReturn; SHIXIAO has no tab of its
        // own.
        List<Tab> tabs = new ArrayList<>();
        tabs.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        tabs.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        tabs.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已审核"));
        return tabs;
    }

    @Override
    public boolean showAmt() {
        return false;
    }

    @Override
    public String title() {
        return "领用单";
    }

    @Override
    public String orderTitle1() {
        return "仓库";
    }

    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        // Only the two review statuses get an image; QUANBU and SHIXIAO have no entry.
        HashMap<MasterBean.OrderStatus, Integer> map = new HashMap<>();
        map.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        map.put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe);
        return map;
    }

    @Override
    public void deleteSheetback() {
        initData();
    }
}
