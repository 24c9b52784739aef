/*
 * Lists transfer-out sheets of type "DB" on top of a shared order-list base and drives its tabs,
 * counts, search and row actions. A query request is built from defaults, or from search results,
 * and sent through the presenter. The returned list is classified by approval flag and status,
 * counted per tab, and pushed to the base with setOrderNum and setData. Add, row click and draft
 * open all start the detail screen with request code 200. A result code of 100 from it reloads
 * with the current request, while a delete reloads with the defaults. SheetNos and orderMasterReq
 * are the shared state that these paths reset or reuse.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import app.util.CommonUtils;
import binder.LifecycleBinder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.presenter.TransferOutPresenter;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;
import io.reactivex.exceptions.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIPath(value = "main-transfer_out")
public class TransferOutActivity extends Hilt_TransferOutActivity<MasterBean, TransferOutPresenter> {
    /**
     * Sheet number filter taken from the launch Intent. Add and search clear it to null, and
     * createDefaultOrderMasterReq copies it into each default request.
     */
    private String SheetNos = null;//操作单号

    public static void start(Activity activity, String sheetNos) {
        final Intent intent = new Intent(activity, TransferOutActivity.class);
        // The extra is added only when non-empty, so initData reads null when no sheet number was
        // given.
        if (!TextUtils.isEmpty(sheetNos)) {
            intent.putExtra("sheetNos", sheetNos);
        }
        activity.startActivity(intent);
    }

    /**
     * 明细列表点击详情
     */
    public static void onItemClicked(TransferOutActivity that, RecyclerView.Adapter adapter, View view, MasterBean bean, int position) {
        Intent intent = new Intent(that, TransferOutDetailActivity.class);
        intent.putExtra("masterBean", bean);
        that.startActivityForResult(intent, 200);
    }

    /**
     * 删除调拨出库单
     */
    public static void onDeleteConfirmed(TransferOutActivity that, MasterBean masterBean, int position) {
        // Deletes by sheet number with type "DB". The call is bound to this activity's
        // auto-dispose scope and, on success, reloads through onSheetSaved.
        Observable<BaseRespData<String>> observable2 = that.mPresenter.deleteSheet(masterBean.getSheetNo(), "DB");
        LifecycleBinder
                .bind(observable2, CommonUtils.getAutoDisposeScope(that), observable2)
                .subscribe(new ProgressSubscriber<>(that.getActivity(), (BaseRespData<String> respData) -> onSheetSaved(that, respData)));
    }

    /**
     * 草稿列表点击详情
     */
    public static void openDraftDetail(TransferOutActivity that) {
        Intent intent = new Intent(that.getActivity(), TransferOutDetailActivity.class);
        intent.putExtra("hasDraft", true);
        that.startActivityForResult(intent, 200);
    }

    /**
     * 指定条件搜索
     */
    public static void onSearchResult(TransferOutActivity that, SearchResultBean resultBean) {
        // Clears the launch sheet filter and starts a fresh default request, so only the searched
        // dates and both branch keys apply. It then stores that request for later reloads.
        that.SheetNos = null;
        that.orderMasterReq = that.createDefaultOrderMasterReq();
        that.orderMasterReq.setStartDate(resultBean.getStartDate());
        that.orderMasterReq.setEndDate(resultBean.getEndDate());
        that.orderMasterReq.setBranchId(resultBean.getKey());
        that.orderMasterReq.setBranchIdDb(resultBean.getKey2());
        that.getOrderData(that.orderMasterReq);
    }

    /**
     * 调拨出库单主表数据处理
     */
    public static void onOrderDataLoaded(TransferOutActivity that, List<MasterBean> data) {
        Map<MasterBean.OrderStatus, Integer> countMap = new HashMap<>();
        // Status is decided in this order: approval flag "9", then approval flag "0", then status
        // "0", then status "1". For example, five rows with flags 9, 0, 0 and then two approved
        // rows with status 0 and 1 give QUANBU 5, WEISHENHE 2, WEISHOUHUO 1 and YISHOUHUO 1.
        // SHIXIAO rows count only under QUANBU, and a row matching none of the checks gets no
        // status. With null data the count map stays empty and null goes to setData.
        if (data != null) {
            countMap.put(MasterBean.OrderStatus.QUANBU, data.size());
            int waitChecked = 0;//未审核
            int waitReceived = 0;//待收货
            int allReceived = 0;//已收货
            for (MasterBean masterBean : data) {
                if ("9".equals(masterBean.getApproveFlag())) {
                    masterBean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
                } else if ("0".equals(masterBean.getApproveFlag())) {
                    waitChecked++;
                    masterBean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
                } else if ("0".equals(masterBean.getStatus())) {
                    waitReceived++;
                    masterBean.setOrderStatus(MasterBean.OrderStatus.WEISHOUHUO);
                } else if ("1".equals(masterBean.getStatus())) {
                    allReceived++;
                    masterBean.setOrderStatus(MasterBean.OrderStatus.YISHOUHUO);
                }
                String branchName = masterBean.getBranchName();
                masterBean.setTitle(branchName);
            }
            countMap.put(MasterBean.OrderStatus.WEISHENHE, waitChecked);
            countMap.put(MasterBean.OrderStatus.WEISHOUHUO, waitReceived);
            countMap.put(MasterBean.OrderStatus.YISHOUHUO, allReceived);
        }
        that.setOrderNum(countMap);
        that.setData(data);
    }

    /**
     * 删除单据后刷新数据
     */
    public static void onSheetSaved(TransferOutActivity that, BaseRespData respData) {
        // Reloads with a new default request, so any search filters in orderMasterReq are not used
        // here.
        that.getOrderData(that.createDefaultOrderMasterReq());
    }

    /**
     * Set once in initData from operator grant 3. The adapter reads it to show the price column
     * and isPriceGranted exposes it.
     */
    private boolean priceGrant = false;

    @Override
    public String title() {
        return "调拨出库";
    }


    public static void onAddClicked(TransferOutActivity that, View view) {
        // Drops the sheet filter from both the field and the current request, so the reload after
        // the detail screen returns is not limited to that sheet.
        that.SheetNos = null;
        if (that.orderMasterReq != null) {
            that.orderMasterReq.setSheetNo(null);
        }
        that.startActivityForResult(new Intent(that, TransferOutDetailActivity.class), 200);
    }

    @Override
    public View createLandScapeOrderTitleView() {
        // The header row is inflated with no parent and given full width and a fixed 32dp height.
        landScapeOrderTitle = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_master_item2_land_title, null);
        landScapeOrderTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertKt.getDp(32)));
        TextView tv_title = landScapeOrderTitle.findViewById(R.id.tv_title);
        TextView tv_oper_name = landScapeOrderTitle.findViewById(R.id.tv_oper_name);
        tv_oper_name.setText("调入门店");
        tv_title.setText("调出门店");
        return landScapeOrderTitle;
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.DIAO_BO_DAN;
    }

    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        // Only three statuses get icons; QUANBU has none.
        Map<MasterBean.OrderStatus, Integer> map = new HashMap<>();
        map.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        map.put(MasterBean.OrderStatus.WEISHOUHUO, R.mipmap.daishouhuo);
        map.put(MasterBean.OrderStatus.YISHOUHUO, R.mipmap.yishouhuo);
        return map;
    }

    @Override
    public List<Tab> getTabs() {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        tabs.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        tabs.add(Tab.create(MasterBean.OrderStatus.WEISHOUHUO, "未收货"));
        tabs.add(Tab.create(MasterBean.OrderStatus.YISHOUHUO, "已收货"));
        return tabs;
    }

    @Override
    public void initData() {
        SheetNos = getIntent().getStringExtra("sheetNos");
        orderMasterReq = createDefaultOrderMasterReq();
        getOrderData(orderMasterReq);
        // The grant check runs after the first load has been requested. Its result reaches the
        // base through setPriceGrant.
        priceGrant = GrantUtils.getInstance().checkOperGrant(3);
        setPriceGrant(priceGrant);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with result code 100 triggers a reload. It keeps the current filters
        // when a request exists and falls back to the defaults otherwise.
        if (requestCode == 200) {
            if (resultCode == 100) {
                if (orderMasterReq != null) {
                    getOrderData(orderMasterReq);
                } else {
                    getOrderData(createDefaultOrderMasterReq());
                }
            }
        }
    }

    @Override
    public void onInitView() {
        // "DB" is the same sheet type passed to deleteSheet.
        setSheetType("DB");
        setAdapter(new MasterAdapter<MasterBean, BaseViewHolder>(R.layout.adp_transfer_order, getList()) {
            @Override
            public void onConvert(BaseViewHolder helper, MasterBean item) {
                helper.setText(R.id.tv_out, item.getBranchName());
                helper.setText(R.id.tv_in, item.getBranchNameDb());
                helper.setText(R.id.tv_sheet_no, item.getSheetNo());
                helper.setText(R.id.tv_time, item.getOperDate());
                // The row's sort number is its one-based adapter position.
                helper.setText(R.id.tv_sheet_sort, String.valueOf(helper.getLayoutPosition() + 1));

                // A status with no mapped icon sets resource 0, clearing the image left over from
                // a reused row.
                Integer imgId = convertLandTabStatusImgIds().get(item.getOrderStatus());
                if (imgId != null) {
                    helper.setImageResource(R.id.img, imgId);
                } else {
                    helper.setImageResource(R.id.img, 0);
                }

                // The price view is set and shown only with the grant; without it, the row's price
                // view is left untouched.
                if (priceGrant) {
                    TextView tvPrice = helper.getView(R.id.tv_price);
                    tvPrice.setText(item.getTotalOrderAmt());
                    tvPrice.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each base listener forwards to a static handler with this activity as the first
        // argument.
        setAddListener(view -> onAddClicked(this, view));
        setOnSearchResultListener(resultBean -> onSearchResult(this, resultBean));
        setOnItemClickListener((adapter, view, bean, position) -> onItemClicked(this, adapter, view, bean, position));
        setOnItemDeleteListener((bean, position) -> onDeleteConfirmed(this, bean, position));
        setOnDraftListener(() -> openDraftDetail(this));
    }

    // 是否有价格权限
    public static boolean isPriceGranted(TransferOutActivity transferOutActivity) {
        return transferOutActivity.priceGrant;
    }

    /**
     * 默认查询条件
     */
    private OrderMasterReq createDefaultOrderMasterReq() {
        // Passes 7 to Tools.getStartTime, takes the end time from Tools.getEndTime and the
        // operator from the session. SheetNos is copied as the sheet filter and may be null.
        OrderMasterReq req = new OrderMasterReq();
        req.setStartDate(Tools.getStartTime(7));
        req.setEndDate(Tools.getEndTime());
        req.setOperId(UserSession.getOperId());
        req.setSheetNo(SheetNos);
        return req;
    }

    /**
     * 查询调拨单主表
     */
    private void getOrderData(OrderMasterReq req) {
        // A null request does nothing. Otherwise the query is bound to this activity's
        // auto-dispose scope, and the list goes to onOrderDataLoaded while a progress subscriber
        // runs.
        if (req == null) {
            return;
        }
        Observable<List<MasterBean>> observable2 = mPresenter.getOrderData(req);
        LifecycleBinder
                .bind(observable2, CommonUtils.getAutoDisposeScope(this), observable2)
                .subscribe(new ProgressSubscriber<>(this, (List<MasterBean> list) -> onOrderDataLoaded(this, list)));
    }
}
