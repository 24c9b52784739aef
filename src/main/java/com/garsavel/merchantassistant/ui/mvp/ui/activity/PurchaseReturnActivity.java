/*
 * Lists purchase-return orders on a tabbed base screen, with tabs for all, unaudited and audited
 * orders. onInitView reads an optional sheet-number filter, sets the sheet type and price grant,
 * loads data and registers the listeners. Every load goes through the stored orderMasterReq, which
 * getData builds once with defaults and a search result replaces, so filters persist across
 * reloads. Adding, opening or resuming a draft starts the detail screen with request code 1. When
 * it returns result code 100, or after a delete, the list is reloaded, and the presenter's getData
 * callback updates the tab counts and rows.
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
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseReturnPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import io.reactivex.exceptions.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIPath("main-purchase_return")
public class PurchaseReturnActivity extends Hilt_PurchaseReturnActivity<MasterBean, PurchaseReturnPresenter> implements PurchaseReturnContract.View {
    /**
     * Sheet-number filter from the launching intent; it only takes effect when getData builds the
     * default request for the first time.
     */
    private String SheetNos = null;

    /**
     * Only the two audit states get an image; the all tab has none.
     */
    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        Map<MasterBean.OrderStatus, Integer> map = new HashMap<>();
        map.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        map.put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe);
        return map;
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
        SheetNos = getIntent().getStringExtra("sheetNos");
        setSheetType("RO");
        setPriceGrant(GrantUtils.getInstance().checkOperGrant(3));
        getData();
        setAddListener(this::handleAddClick);
        setOnSearchResultListener(this::handleSearchResult);
        setOnItemClickListener(this::handleItemClick);
        setOnItemDeleteListener(this::handleDeleteClick);
        setOnDraftListener(this::handleDraftClick);
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.CAIGOUTUIHUO;
    }

    @Override
    public String title() {
        return "采购退货";
    }

    private void getData() {
        // The request is built once; later calls reuse it, so a search filter stays in force when
        // the list reloads after returning from the detail screen or after a delete.
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setSupNo("");
            orderMasterReq.setOperId(UserSession.getOperId());
            if (!TextUtils.isEmpty(SheetNos)) {
                orderMasterReq.setSheetNo(SheetNos);
            }
        }
        mPresenter.getOrderData(orderMasterReq);
    }

    private void handleAddClick(View view) {
        // Cleared before the double-click guard, so even a suppressed tap drops the filter, also
        // from the stored request that reloads reuse.
        SheetNos = null;
        if (orderMasterReq != null) {
            orderMasterReq.setSheetNo(null);
        }
        // Taps within 500 ms of the previous one are ignored, so a double tap cannot open the
        // detail screen twice.
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }
        Intent intent = new Intent(PurchaseReturnActivity.this, PurchaseReturnDetailActivity.class);
        Bundle bundle = new Bundle();
        // OrderType 0 here, against 1 in handleItemClick, which also passes the chosen masterBean.
        bundle.putInt("OrderType", 0);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    private void handleSearchResult(SearchResultBean bean) {
        // The search replaces the stored request entirely, so an earlier sheet-number filter is
        // dropped. An empty branch key is sent as an empty string, while the item ID is passed as
        // it comes.
        orderMasterReq = new OrderMasterReq();
        orderMasterReq.setBeginDate(bean.getStartDate());
        orderMasterReq.setEndDate(bean.getEndDate());
        orderMasterReq.setSupNo(bean.getKey());
        orderMasterReq.setOperId(UserSession.getOperId());
        orderMasterReq.setBranchNo(TextUtils.isEmpty(bean.getKey2()) ? "" : bean.getKey2());
        orderMasterReq.setItemId(bean.getKey3());

        // Clears the list selection before the new results arrive, so no stale index stays marked.
        adapter.setSelected(-1);
        mPresenter.getOrderData(orderMasterReq);
    }

    private void handleItemClick(RecyclerView.Adapter adapter, View view, MasterBean bean, int pos) {
        if (ButtonUtils.isFastDoubleClick(500L))
            return;
        Intent intent = new Intent(PurchaseReturnActivity.this, PurchaseReturnDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("OrderType", 1);
        bundle.putSerializable("masterBean", bean);
        // The item ID is forwarded only when the current search set one.
        if (orderMasterReq != null && !TextUtils.isEmpty(orderMasterReq.getItemId())) {
            bundle.putString("itemid", orderMasterReq.getItemId());
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    private void handleDeleteClick(MasterBean bean, int pos) {
        mPresenter.deleteSheet(bean.getSheetNo());
    }

    private void handleDraftClick() {
        Intent intent = new Intent(getActivity(), PurchaseReturnDetailActivity.class);
        // A draft launch carries only the hasDraft flag and no OrderType.
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 triggers a reload whatever the request code; any other result leaves the
        // list as it is.
        if (resultCode == 100) {
            getData();
        }
    }

    @Override
    public void getData(List<MasterBean> data, Map<MasterBean.OrderStatus, Integer> statusNumMap) {
        setOrderNum(statusNumMap);
        setData(data);
    }

    @Override
    public void deleteSheetback() {
        getData();
    }
}
