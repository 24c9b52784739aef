/*
 * Lists loss-report orders (OrderKind.BAOSUNDAN) on a screen whose list, tabs, search and draft
 * handling come from the Hilt_BreakageActivity base. Loading starts from initData or from a
 * search. Both send the shared orderMasterReq to the presenter's getOrderData, bind the result to
 * the activity's lifecycle scope, and handle it through BreakageActivity$2 or $1. Deleting an
 * order, or coming back from BreakageDetailActivity with result code 100, reloads through
 * initData, which reuses whatever request the last search left.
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
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.BreakageContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.BreakagePresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.QUANBU;
import static com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.WEISHENHE;
import static com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.YISHENHE;

@UIPath("main-loss_report")
public class BreakageActivity extends Hilt_BreakageActivity<MasterBean, BreakagePresenter> implements BreakageContract.View {

    @Override
    public String title() {
        return "报损单";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.BAOSUNDAN;
    }

    @Override
    public String orderTitle1() {
        return "仓库";
    }

    @Override
    public boolean showAmt() {
        return false;
    }

    /**
     * Registers the handlers the base screen calls for add, search, item click, delete and draft,
     * and passes false to setPriceGrant.
     */
    @Override
    public void onInitView() {
        setPriceGrant(false);
        setAddListener(this::openDetail);
        setOnSearchResultListener(this::onSearchResult);
        setOnItemClickListener(this::onItemClick);
        setOnItemDeleteListener(this::onItemDelete);
        setOnDraftListener(this::openDraft);
    }

    @Override
    public void initData() {
        // The default request is built only when none exists, so after a search a reload keeps
        // that search's dates and branch instead of going back to the default range.
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            // An empty branch number is sent by default; this is the same field a search fills
            // from its key.
            orderMasterReq.setBranchNo("");

        }
        io.reactivex.Observable<List<MasterBean>> orderData = mPresenter.getOrderData(orderMasterReq);
        // The observable is bound to the activity's auto-dispose scope and then subscribed with a
        // ProgressSubscriber wrapping BreakageActivity$2.
        binder.LifecycleBinder.bind(orderData,
                app.util.CommonUtils.getAutoDisposeScope(this), orderData).subscribe(new ProgressSubscriber<>(this, new BreakageActivity$2(this)));
    }


    private void onSearchResult(SearchResultBean result) {
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
        }
        // Every search overwrites the dates and branch number and sets the operator id again, so
        // no filter value from an earlier request survives.
        orderMasterReq.setBeginDate(result.getStartDate());
        orderMasterReq.setEndDate(result.getEndDate());
        orderMasterReq.setBranchNo(result.getKey());
        orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        io.reactivex.Observable<List<MasterBean>> orderData = mPresenter.getOrderData(orderMasterReq);
        binder.LifecycleBinder.bind(orderData,
                app.util.CommonUtils.getAutoDisposeScope(this), orderData).subscribe(new ProgressSubscriber<>(this, new BreakageActivity$1(this)));


    }

    @Override
    public List<Tab> getTabs() {
        // Tabs appear in this order; their status keys match the keys the result handlers count
        // into.
        List<Tab> list = new ArrayList<>();
        list.add(Tab.create(QUANBU, "全部"));
        list.add(Tab.create(WEISHENHE, "未审核"));
        list.add(Tab.create(YISHENHE, "已审核"));
        return list;
    }

    @Override
    public Map<OrderStatus, Integer> getTabStatusImgIds() {
        // QUANBU has no image entry.
        Map<OrderStatus, Integer> map = new HashMap<>();
        map.put(WEISHENHE, R.mipmap.weishenhe);
        map.put(YISHENHE, R.mipmap.yishenhe);
        return map;
    }

    private void onItemClick(RecyclerView.Adapter adapter, View view, MasterBean masterBeans, int position) {
        // A tap is dropped when ButtonUtils reports a fast double click within 500 ms, so the
        // detail screen is not opened twice.
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return;
        }
        Intent intent = new Intent(this, BreakageDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives the tapped order under the key "masterBean" and is opened
        // with request code 100.
        bundle.putSerializable("masterBean", masterBeans);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }

    private void onItemDelete(MasterBean masterBeans, int position) {
        // Deletion goes through the presenter by sheet number; the list is reloaded when
        // deleteSheetback is called.
        mPresenter.deleteSheet(masterBeans.getSheetNo());
    }

    @Override
    public void deleteSheetback() {
        initData();
    }

    private void openDetail(View view) {

        Intent intent = new Intent(BreakageActivity.this, BreakageDetailActivity.class);
        startActivityForResult(intent, 100);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so either request (100 for new or existing orders, 200
        // for drafts) reloads when the detail screen finishes with 100.
        if (resultCode == 100) {
            initData();
        }
    }

    private void openDraft() {
        Intent intent = new Intent(getActivity(), BreakageDetailActivity.class);
        // Only the hasDraft flag is passed; no order bean goes with it.
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 200);
    }

}
