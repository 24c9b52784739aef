/*
 * Configures the procurement plan sheet list. The overrides supply the title, order kind, sheet
 * type, tabs and tab icons, and the presenter hands results back through getData. The static
 * handlers are reached through the listener objects registered in onInitView. They all share one
 * OrderMasterReq, which holds the operator, date range and branch filter. Every path that changes
 * data (a search, a delete or a result from the detail screen) ends by asking the presenter to
 * reload with that request.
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
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementPlanPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购计划单 list, opened from the home tile CAIGOUJIHUA. Rows open ProcurementPlanDetailActivity.
 */
public class ProcurementPlanActivity extends Hilt_ProcurementPlanActivity<MasterBean, ProcurementPlanPresenter> implements ProcurementPlanContract.View {

    @Override
    public String title() {
        return "采购计划";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.CAIGOUJIHUA;
    }

    @Override
    public String orderTitle1() {
        return "机构";
    }

    @Override
    public void onInitView() {
        setSheetType("CA");
        setAddListener(new ActivityClickListener2(this, 26));
        // One ProcurementPlanListener instance serves search, row tap, delete and draft, so all
        // four roles route back to this same activity.
        ProcurementPlanListener listener = new ProcurementPlanListener(this);
        setOnSearchResultListener(listener);
        setOnItemClickListener(listener);
        setOnItemDeleteListener(listener);
        setOnDraftListener(listener);
    }

    @Override
    public void initData() {
        // The default filter is built on the first load only; later reloads keep the last search.
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            // The operator comes from UserSession here and again on every search, so the filter
            // carries the signed-in operator.
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setBranchNo("");
        }
        mPresenter.getOrderData(orderMasterReq);
    }

    @Override
    public void getData(List<MasterBean> mList, Map<OrderStatus, Integer> status) {
        setOrderNum(status);
        setData(mList);
    }

    @Override
    public void deleteSheetback() {
        // Reloads with the current orderMasterReq, so after a delete the list still uses the last
        // search filter.
        initData();
    }

    @Override
    public List<Tab> getTabs() {
        // The tab order fixes where each status sits: 全部 first, then unaudited, audited and
        // transferred.
        List<Tab> list = new ArrayList<>();
        list.add(Tab.create(OrderStatus.QUANBU, "全部"));
        list.add(Tab.create(OrderStatus.WEISHENHE, "未审核"));
        list.add(Tab.create(OrderStatus.YISHENHE, "已审核"));
        list.add(Tab.create(OrderStatus.YIZHUANGDAN, "已转单"));
        return list;
    }

    @Override
    public Map<OrderStatus, Integer> getTabStatusImgIds() {
        // Only the unaudited and audited states get an icon. QUANBU and YIZHUANGDAN have no entry,
        // so a lookup for them returns null.
        Map<OrderStatus, Integer> map = new HashMap<>();
        map.put(OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        map.put(OrderStatus.YISHENHE, R.mipmap.yishenhe);
        return map;
    }

    public static void onAddClick(ProcurementPlanActivity activity, View view) {
        // Taps that ButtonUtils.isFastDoubleClick(500L) flags as repeats are dropped, so one tap
        // opens one detail screen.
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }
        // Opened with no extras, unlike a row tap (masterBean) or the draft button (hasDraft).
        activity.startActivityForResult(new Intent(activity, ProcurementPlanDetailActivity.class), 100);
    }

    public static void onSearchResult(ProcurementPlanActivity activity, SearchResultBean result) {
        // A search builds the request itself if initData has not yet made one. It then replaces
        // the dates, branch and operator before reloading.
        if (activity.orderMasterReq == null) {
            activity.orderMasterReq = new OrderMasterReq();
        }
        activity.orderMasterReq.setBeginDate(result.getStartDate());
        activity.orderMasterReq.setEndDate(result.getEndDate());
        // The search key is the branch number.
        activity.orderMasterReq.setBranchNo(result.getKey());
        activity.orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        activity.mPresenter.getOrderData(activity.orderMasterReq);
    }

    public static void onOrderItemClick(ProcurementPlanActivity activity, RecyclerView.Adapter adapter, View view, MasterBean bean, int position) {
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }
        Intent intent = new Intent(activity, ProcurementPlanDetailActivity.class);
        Bundle bundle = new Bundle();
        // The row's MasterBean travels as a Serializable extra under the key masterBean for the
        // detail screen to read.
        bundle.putSerializable("masterBean", bean);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 100);
    }

    public static void onOrderDelete(ProcurementPlanActivity activity, MasterBean bean, int position) {
        // The list reloads through deleteSheetback once the delete succeeds.
        activity.mPresenter.deleteSheet(bean.getSheetNo());
    }

    public static void onDraftClick(ProcurementPlanActivity activity) {
        // Request code 200 marks the draft path, but the reload in onActivityResult fires on
        // result 100 whatever the request code was.
        Intent intent = new Intent(activity.getActivity(), ProcurementPlanDetailActivity.class);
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
