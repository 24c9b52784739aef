/*
 * Shows a filterable list of sheets for OrderKind.KUCUNDAN. initData or a search result fills the
 * shared orderMasterReq, loadData asks the presenter for matching MasterBean rows, and
 * applyLoadedList sets each row's status and the tab counts before handing them to the inherited
 * list view. The add button, a row tap and the draft entry all open
 * InventoryManagementDetailActivity for a result. A returned result code of 100, or a finished
 * delete, reloads the list with the filter already in place.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.InventoryManagementPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.exceptions.UserSession;
import io.reactivex.Observable;
import binder.LifecycleBinder;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AndroidEntryPoint
@UIPath("main-stock_adjust")
public class InventoryManagementActivity extends Hilt_InventoryManagementActivity<MasterBean, InventoryManagementPresenter> implements InventoryManagementContract.View {

    @Override
    public String title() {
        return "库存调整单";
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
    public OrderKind getOrderKind() {
        return OrderKind.KUCUNDAN;
    }

    /**
     * Only the two reviewable statuses get an image; QUANBU and SHIXIAO have no entry, so a lookup
     * for them returns null.
     */
    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        Map<MasterBean.OrderStatus, Integer> map = new HashMap<>();
        map.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        map.put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe);
        return map;
    }

    /**
     * Tab order here is display order, and each tab's status is a key that applyLoadedList puts in
     * the count map whenever the list is non-null, so every tab gets a number.
     */
    @Override
    public List<Tab> getTabs() {
        List<Tab> list = new ArrayList<>();
        list.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        list.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        list.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已审核"));
        return list;
    }

    /**
     * Wires every inherited list event to a handler in this class, and turns price grant off
     * before any data loads.
     */
    @Override
    public void onInitView() {
        setPriceGrant(false);
        setAddListener(v -> openNewDetail(v));
        setOnSearchResultListener(e -> applySearchResult(e));
        setOnItemClickListener((adapter, view, data, position) -> openDetail(adapter, view, data, position));
        setOnItemDeleteListener((data, position) -> deleteSheetItem(data, position));
        setOnDraftListener(() -> openDraftDetail());
    }

    private void openNewDetail(View view) {
        Intent intent = new Intent(this, InventoryManagementDetailActivity.class);
        // Request code 100 is shared with openDetail, and onActivityResult looks only at the
        // result code, so every launch follows the same reload rule.
        startActivityForResult(intent, 100);
    }

    private void applySearchResult(SearchResultBean searchResultBean) {
        // A search can arrive before initData has built the request, so it is created here;
        // loadData would otherwise return without loading.
        if(orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
        }
        orderMasterReq.setBeginDate(searchResultBean.getStartDate());
        orderMasterReq.setEndDate(searchResultBean.getEndDate());
        // The search key is sent as the branch number filter.
        orderMasterReq.setBranchNo(searchResultBean.getKey());
        orderMasterReq.setOperId(UserSession.getOperId());

        loadData();
    }

    @Override
    public void initData() {
        // Defaults are set only the first time. Later calls, after a delete or a returned result,
        // keep the user's last search filter and only reload.
        if(orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setOperId(UserSession.getOperId());

            String startTime = Tools.getStartTime(7);
            orderMasterReq.setBeginDate(startTime);

            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setBranchNo("");
        }
        loadData();
    }

    private void openDetail(RecyclerView.Adapter adapter, View view, MasterBean data, int position) {
        // A repeated tap that ButtonUtils.isFastDoubleClick(500) flags is dropped, so a quick
        // double tap opens only one detail screen.
        if (ButtonUtils.isFastDoubleClick(500)) {
            return;
        }
        Intent intent = new Intent(this, InventoryManagementDetailActivity.class);
        Bundle bundle = new Bundle();
        // The whole row bean travels as a Serializable extra under "masterBean", so MasterBean
        // must stay Serializable.
        bundle.putSerializable("masterBean", data);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }

    private void deleteSheetItem(MasterBean data, int position) {
        // Only the sheet number is sent and the list is not touched here; it is reloaded when
        // deleteSheetback is called on this view.
        mPresenter.deleteSheet(data.getSheetNo());
    }

    @Override
    public void deleteSheetback() {
        initData();
    }

    private void openDraftDetail() {
        Intent intent = new Intent(getActivity(), InventoryManagementDetailActivity.class);
        // Uses request code 200, but onActivityResult ignores request codes, so this launch
        // reloads under the same rule as the others.
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode: any launched screen that returns 100
        // triggers initData, which reloads with the current filter. Any other code, including the
        // RESULT_CANCELED of a back press, changes nothing.
        switch (resultCode) {
            case 100:
                initData();
                break;
        }
    }

    /**
     * Sets each row's status and the tab counts in one pass. Example: approve flags 0, 1, 9, 0
     * give QUANBU 4, WEISHENHE 2 and YISHENHE 1, and the "9" row becomes SHIXIAO and counts only
     * in QUANBU. A flag outside these three leaves the row's status unchanged but is still counted
     * in QUANBU.
     */
    private void applyLoadedList(List<MasterBean> list) {
        Map<MasterBean.OrderStatus, Integer> map = new HashMap<>();
        // A null list leaves the count map empty, and null is still passed to setData.
        if (list != null) {
            map.put(MasterBean.OrderStatus.QUANBU, list.size());
            final int[] weishenhe = {0};
            final int[] yishenhe = {0};
            for (MasterBean masterBean : list) {
                if ("9".equals(masterBean.getApproveFlag())) {
                    masterBean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
                } else if ("0".equals(masterBean.getApproveFlag())) {
                    weishenhe[0]++;
                    masterBean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
                } else if ("1".equals(masterBean.getApproveFlag())) {
                    yishenhe[0]++;
                    masterBean.setOrderStatus(MasterBean.OrderStatus.YISHENHE);
                }
                // Every row's title becomes its branch name, whatever its flag.
                masterBean.setTitle(masterBean.getBranchName());
            }
            map.put(MasterBean.OrderStatus.WEISHENHE, weishenhe[0]);
            map.put(MasterBean.OrderStatus.YISHENHE, yishenhe[0]);
        }

        setOrderNum(map);
        setData(list);
    }

    private void loadData() {
        // Guards against a call before any request exists; both callers in this class create the
        // request first.
        if (orderMasterReq == null){
            return;
        }
        Observable<List<MasterBean>> orderData = mPresenter.getOrderData(orderMasterReq);
        // The query runs on io, is observed on main, is bound to this activity's auto-dispose
        // scope, and results are applied in applyLoadedList.
        LifecycleBinder.bind(orderData.compose(RxNetUtils.ioMain()), CommonUtils.getAutoDisposeScope(this), orderData)
                .subscribe(new ProgressSubscriber<>(this, list -> applyLoadedList(list)));

    }

}
