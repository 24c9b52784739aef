/*
 * Shows the price-tag application sheets under all, unapproved and approved tabs, and leaves
 * loading and deleting to PriceTagPrintPresenter. orderMasterReq holds the current query: getData
 * builds a default one only when none exists, a search replaces it, and every later reload reuses
 * it. The contract callbacks getData(list, counts) push counts and rows into the base class, and
 * deleteSheetback reloads. Detail screens open with request code 1 and an "OrderType" of 0 for a
 * new sheet or 1 for an existing one.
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
import com.garsavel.merchantassistant.ui.mvp.contract.PriceTagPrintContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.PriceTagPrintPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import app.defaults.AppHelper;
import io.reactivex.exceptions.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIPath("main-tag_apply")
public class PriceTagPrintActivity extends Hilt_PriceTagPrintActivity<MasterBean, PriceTagPrintPresenter>
        implements PriceTagPrintContract.View {

    public static void onListItemDelete(PriceTagPrintActivity activity, MasterBean bean, int position) {
        activity.deleteSheet(bean, position);
    }

    public static void onSearchResult(PriceTagPrintActivity activity, SearchResultBean bean) {
        activity.applySearchResult(bean);
    }

    public static void onAddClick(PriceTagPrintActivity activity, View view) {
        activity.openNewDetail(view);
    }

    public static void onListItemClick(PriceTagPrintActivity activity, RecyclerView.Adapter adapter, View view, MasterBean bean,
            int position) {
        activity.openDetail(adapter, view, bean, position);
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.JIAQIANDAYIN;
    }

    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        Map<MasterBean.OrderStatus, Integer> statusImgIds = new HashMap<>();
        statusImgIds.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        statusImgIds.put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe);
        return statusImgIds;
    }

    @Override
    public String title() {
        return "价签申请";
    }

    @Override
    public String orderTitle1() {
        return "仓库";
    }

    @Override
    public boolean showAmt() {
        return false;
    }


    @Override
    public void onInitView() {
        // Price permission is switched off for this list, whatever the user's grants are.
        setPriceGrant(false);
        // Loading starts here, before the listeners are set, and the rows arrive through
        // getData(list, map).
        getData();
        setAddListener(new ActivityClickListener2(this, 21));
        setOnSearchResultListener(new PriceTagPrintListener(PriceTagPrintActivity.this));
        setOnItemClickListener(new PriceTagPrintListener(PriceTagPrintActivity.this));
        // The same listener class, built the same way, is registered for search, item taps and
        // deletion.
        setOnItemDeleteListener(new PriceTagPrintListener(PriceTagPrintActivity.this));
    }

    @Override
    public List<Tab> getTabs() {
        ArrayList<Tab> list = new ArrayList<Tab>();
        list.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        list.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        list.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已审核"));
        return list;
    }


    @Override
    public void getData(List<MasterBean> t, Map<MasterBean.OrderStatus, Integer> orderStatusIntegerMap) {
        // Counts are applied before the rows.
        setOrderNum(orderStatusIntegerMap);
        setData(t);
    }
    @Override
    public void deleteSheetback() {
        getData();
    }

    private void getData() {
        // The default query covers Tools.getStartTime(7) to Tools.getEndTime() with the current
        // operator and the shop code from AppHelper; once built, it is reused after deletes and
        // detail returns.
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setOperId(UserSession.getOperId());
            orderMasterReq.setBranchNo(AppHelper.getShopCode());
        }
        mPresenter.getOrderData(orderMasterReq);
    }

    private void openNewDetail(View v) {
        // When isFastDoubleClick(500) reports a repeat tap, nothing opens.
        if (ButtonUtils.isFastDoubleClick(500)) return;
        Intent intent = new Intent(PriceTagPrintActivity.this, PriceTagPrintDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("OrderType", 0);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    private void applySearchResult(SearchResultBean searchResult) {
        // A search replaces the whole request, and the key fills both the branch number and the
        // branch id; because the new request is kept, later reloads keep the filter.
        orderMasterReq = new OrderMasterReq();
        orderMasterReq.setBeginDate(searchResult.getStartDate());
        orderMasterReq.setEndDate(searchResult.getEndDate());
        orderMasterReq.setBranchNo(searchResult.getKey());
        orderMasterReq.setBranchId(searchResult.getKey());
        orderMasterReq.setOperId(UserSession.getOperId());
        mPresenter.getOrderData(orderMasterReq);
    }

    private void openDetail(RecyclerView.Adapter adapter, View view, MasterBean item, int position) {
        if (ButtonUtils.isFastDoubleClick(500)) return;
        Intent intent = new Intent(PriceTagPrintActivity.this, PriceTagPrintDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("OrderType", 1);
        bundle.putSerializable("masterBean", item);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    private void deleteSheet(MasterBean item, int position) {
        // Only the sheet number is sent, and deleteSheetback then reloads with the current query.
        mPresenter.deleteSheet(item.getSheetNo());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any return with result 100 reloads with the current
        // query.
        if (resultCode == 100) {
            getData();
        }
    }

}
