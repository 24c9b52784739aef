/*
 * Lists wholesale-return orders (OrderKind.PI_FA_TUI_HUO, sheet type "RI") for the current
 * operator and sends taps to WholeSaleReturnDetailActivity. onInitView wires the base-screen hooks
 * and makes the first load. Every load goes through mPresenter.getOrderData with the shared
 * orderMasterReq, and the presenter answers through getData(List, Map), or through deleteSheetback
 * after a delete, which reloads. A search replaces orderMasterReq while getData() reuses it, so
 * later reloads keep the search filters. Detail screens are started for a result, and result code
 * 100 triggers a reload.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.module.function.download.DownloadClientInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleReturnPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIPath("main-wholesale_return")
@AndroidEntryPoint
public class WholeSaleReturnActivity extends Hilt_WholeSaleReturnActivity<MasterBean, WholeSaleReturnPresenter> implements WholeSaleReturnContract.View {

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PI_FA_TUI_HUO;
    }

    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        // Status-to-icon map: QUANBU has no entry here, so a lookup for it returns null.
        Map<MasterBean.OrderStatus, Integer> map = new HashMap<>();
        map.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        map.put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe);
        return map;
    }

    @Override
    public String orderTitle1() {
        return "客户";
    }

    @Override
    public List<Tab> getTabs() {
        // Tab positions follow insertion order: 0 QUANBU, 1 WEISHENHE, 2 YISHENHE.
        List<Tab> tabList = new ArrayList<>();
        tabList.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        tabList.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        tabList.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已审核"));
        return tabList;
    }

    @Override
    public String title() {
        return "批发退货";
    }

    @Override
    public void onInitView() {
        DownloadManager manager = new DownloadManager();
        manager.add(new DownloadClientInfo());
        manager.start();
        // Stores the result of GrantUtils operator grant check 5 on the base screen before any
        // rows load.
        setPriceGrant(GrantUtils.getInstance().checkOperGrant(5));
        // First load: getData() builds the default request here only because orderMasterReq is
        // still null.
        getData();
        setTabListener((tab, position) -> {
        });
        // Each private handler below is reached only through these base-screen hooks.
        setAddListener(view -> handleCreateClick(view));
        setOnSearchResultListener(this::handleSearchResult);
        setOnItemClickListener(this::handleItemClick);
        setOnItemDeleteListener(this::handleSheetDelete);
        setOnDraftListener(this::handleDraftOpen);
        setSheetType("RI");

    }


    /**
     * Builds the default request lazily: begin date from Tools.getStartTime(7), end date from
     * Tools.getEndTime(), and the current operator id. Once a request exists, whether default or
     * from a search, it is reused unchanged, so reloads after a result or a delete keep the active
     * filters.
     */
    private void getData() {
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        }
        mPresenter.getOrderData(orderMasterReq);
    }

    @Override
    public void getData(List<MasterBean> data, Map<MasterBean.OrderStatus, Integer> tabNum) {
        // Presenter callback: the tab counts are applied before the rows replace the list.
        setOrderNum(tabNum);
        setData(data);
    }

    private void handleCreateClick(View view) {
        // Ignores the tap when ButtonUtils.isFastDoubleClick(500) returns true, so a quick double
        // tap opens only one detail screen.
        if (ButtonUtils.isFastDoubleClick(500))
            return;

        Intent intent = new Intent(this, WholeSaleReturnDetailActivity.class);
        Bundle bundle = new Bundle();

        // wholeSaleOrderType 0 with no master bean opens the detail screen for a new return, under
        // request code 1.
        bundle.putInt("wholeSaleOrderType", 0);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }


    /**
     * 查询
     */
    private void handleSearchResult(SearchResultBean searchResultBean) {
        // A fresh request discards earlier filters: key fills the customer number and key2 the
        // item id.
        orderMasterReq = new OrderMasterReq();
        orderMasterReq.setBeginDate(searchResultBean.getStartDate());
        orderMasterReq.setEndDate(searchResultBean.getEndDate());
        orderMasterReq.setCustNo(searchResultBean.getKey());
        orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        orderMasterReq.setItemId(searchResultBean.getKey2());
        // Clears the row selection (index -1) because the list is about to be replaced.
        adapter.setSelected(-1);
        mPresenter.getOrderData(orderMasterReq);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 100 reloads. The request code is not checked, so screens started with 1
        // or 200 both qualify, and any other result leaves the list as it is.
        if (resultCode == 100) {
            getData();
        }
    }


    /**
     * 查看主单据
     */
    private void handleItemClick(RecyclerView.Adapter adapter, View v, MasterBean masterBean, int position) {
        if (ButtonUtils.isFastDoubleClick(500))
            return;

        Intent intent = new Intent(this, WholeSaleReturnDetailActivity.class);
        Bundle bundle = new Bundle();

        // Type 1 together with the tapped masterBean opens an existing return.
        bundle.putInt("wholeSaleOrderType", 1);
        bundle.putSerializable("masterBean", masterBean);
        // Forwards itemid only when the active search set one; for example, a search with a
        // non-empty key2 passes that value on.
        if (orderMasterReq != null && !TextUtils.isEmpty(orderMasterReq.getItemId())) {
            bundle.putString("itemid", orderMasterReq.getItemId());
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    private void handleSheetDelete(MasterBean masterBean, int position) {
        // Deletion completes through the presenter, which calls deleteSheetback; that callback
        // then reloads with the current request.
        mPresenter.deleteSheet(masterBean.getSheetNo());
    }

    @Override
    public void deleteSheetback() {
        getData();
    }

    private void handleDraftOpen() {
        // Opens the detail screen with hasDraft true under request code 200, reached through the
        // base screen's draft hook.
        Intent intent = new Intent(getActivity(), WholeSaleReturnDetailActivity.class);
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 200);
    }

}
