/*
 * Lists delivery return sheets under status tabs and lets the user search, open, create, delete
 * and resume drafts of them. Every load goes through getOrderData. It builds a new OrderMasterReq
 * and asks the presenter for the PORT endpoint. In onNext it gives each sheet a status, counts the
 * sheets per tab and hands both to the base list. The request kept in orderMasterReq is shared
 * with onActivityResult and onSearchResult, so coming back from the detail screen can repeat the
 * last query. Listener classes registered in onInitView reach the private handlers through the
 * static forward methods.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import io.reactivex.Observable;
import binder.LifecycleBinder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.OrderListView;
import com.garsavel.merchantassistant.ui.mvp.presenter.OrderListPresenter;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配送退货出库
 */
@UIPath("main-return_out")
public class DeliveryReturnActivity extends Hilt_DeliveryReturnActivity<MasterBean, OrderListPresenter>
        implements OrderListView {


    /**
     * Endpoint name passed to the presenter on every list query.
     */
    private static final String PORT = "GetDeliveryReturnList";

    /**
     * Assigned by DeliveryReturnActivity_MembersInjector.injectApi. deleteSheet uses it to call
     * the delete endpoint.
     */
    Api api;

    @Override
    public String title() {
        return "配退出库";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PEITUICHUKU;
    }

    /**
     * Only three statuses have images. Voided sheets (SHIXIAO) have no entry, so onConvert sets no
     * status image for them.
     */
    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        Map<MasterBean.OrderStatus, Integer> imgIdMap = new HashMap<>();
        imgIdMap.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        imgIdMap.put(MasterBean.OrderStatus.WEISHOUHUO, R.mipmap.daishouhuo);
        imgIdMap.put(MasterBean.OrderStatus.YISHOUHUO, R.mipmap.yishouhuo);
        return imgIdMap;
    }

    /**
     * The list order is the display order. Each tab's count comes from the map built in
     * getOrderData's onNext.
     */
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
        // The first load uses the window from Tools.getStartTime(7) to Tools.getEndTime() with no
        // branch filter.
        getOrderData(Tools.getStartTime(7), Tools.getEndTime(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when result code 100 answers a request launched with code 200, as
        // openNewDetail, onItemClick and openDraft use. Other results leave the list unchanged.
        if (requestCode == 200 && resultCode == 100) {
            String startTime = Tools.getStartTime(7);
            String endTime = Tools.getEndTime();
            String branchNo = "";
            // Reuses the dates and branch of the last query, so the list comes back with the same
            // filter. Before any query has run, the default window is used.
            if (this.orderMasterReq != null) {
                startTime = this.orderMasterReq.getStartDate();
                endTime = this.orderMasterReq.getEndDate();
                branchNo = this.orderMasterReq.getBranchNo();
            }

            getOrderData(startTime, endTime, branchNo);
        }
    }

    @Override
    public void onInitView() {
        //登记配退出库单价权限
        boolean priceGrant = GrantUtils.getInstance().checkDeliveryPriceGrant();
        // The result of checkDeliveryPriceGrant goes to the base screen before the row adapter is
        // built.
        setPriceGrant(priceGrant);

        // Binds rows of the base screen's list, which setData fills in getOrderData.
        MasterAdapter adapter = new MasterAdapter<MasterBean, BaseViewHolder>(R.layout.adp_delivery_order, getList()) {
            @Override
            public void onConvert(BaseViewHolder holder, MasterBean item) {
                holder.setText(R.id.tv_out, item.getBranchName());
                holder.setText(R.id.tv_in, item.getBranchNameDb());
                holder.setText(R.id.tv_sheet_no, item.getSheetNo());
                holder.setText(R.id.tv_time, item.getOperDate());
                holder.setText(R.id.tv_amt, PriceNumberHelper.displayAmtScale2(item.getTotalAmt()));
                // The sequence number is one-based: the first row shows 1.
                holder.setText(R.id.tv_sheet_sort, String.valueOf(holder.getLayoutPosition() + 1));

                // The image is chosen by the status getOrderData assigned. When the map has no
                // entry, for example for a voided sheet, no image is set.
                Integer imgId = convertLandTabStatusImgIds().get(item.getOrderStatus());
                if (imgId != null) holder.setImageResource(R.id.img, imgId);

                // INVISIBLE rather than GONE keeps the amount's space in the row when that
                // branch's price is hidden.
                holder.getView(R.id.tv_amt).setVisibility(
                        (DeliverySheetTypeHelper.showPrice(item.getBranchId())) ? View.VISIBLE : View.INVISIBLE);
            }

        };
        setAdapter(adapter);

        // New sheets go through ActivityClickListener2. Separate DeliveryReturnListListener
        // instances are registered for search, item click, delete and draft.
        setAddListener(new ActivityClickListener2(this, 11));
        setOnSearchResultListener(new DeliveryReturnListListener(this));
        setOnItemClickListener(new DeliveryReturnListListener(this));
        setOnItemDeleteListener(new DeliveryReturnListListener(this));
        setOnDraftListener(new DeliveryReturnListListener(this));
    }


    @Override
    public View createLandScapeOrderTitleView() {
        // Landscape column header, 32dp high, built from a shared layout whose two title columns
        // are relabelled for the returning store and the distribution centre.
        landScapeOrderTitle = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_master_item2_land_title, null);
        landScapeOrderTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ConvertKt.getDp(32)));
        TextView tvTitle = landScapeOrderTitle.findViewById(R.id.tv_title);
        TextView tvOperName = landScapeOrderTitle.findViewById(R.id.tv_oper_name);
        tvTitle.setText("退货门店");
        tvOperName.setText("配送中心");
        return landScapeOrderTitle;
    }


    /**
     * 删除订单 刷新当前列表
     */
    private void deleteOrderRefresh() {
        // In landscape, reloads with the base screen's current start and end times. In portrait,
        // it falls back to the default window. Both cases drop any branch filter, because keyWord
        // is empty.
        if (isLandscape()) { //横屏
            getOrderData(getStartTime(), getEndTime(), "");
        } else {
            getOrderData(Tools.getStartTime(7), Tools.getEndTime(), "");
        }
    }

    /**
     * 查询配退出库单据
     */
    private void getOrderData(String startTime, String endTime, String keyWord) {
        // A new request is built on every call, so fields from an earlier query never carry over.
        // This field is what onActivityResult reads later.
        orderMasterReq = new OrderMasterReq();
        orderMasterReq.setBeginDate(startTime);
        orderMasterReq.setEndDate(endTime);
        orderMasterReq.setBranchNo(keyWord);
        orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        // When the screen was opened with a non-empty sheetNos extra, every query is limited to
        // those sheet numbers.
        String sheetNos = getIntent().getStringExtra("sheetNos");
        if (!TextUtils.isEmpty(sheetNos)) {
            orderMasterReq.setSheetNo(sheetNos);
        }

        Observable<List<MasterBean>> listObservable2 = mPresenter.getOrderData(PORT, orderMasterReq);
        // The subscription is bound to this activity's auto-dispose scope, and each emitted list
        // arrives in onNext.
        LifecycleBinder.bind(listObservable2, CommonUtils.getAutoDisposeScope(this), listObservable2)
                .subscribe(new ProgressSubscriber<>(this, new AbstractOnNextListener<List<MasterBean>>() {
                    @Override
                    public void onNext(List<MasterBean> masterBeans) {

                        // Per-tab counts. When the response list is null, the map stays empty and
                        // setData still receives null.
                        Map<MasterBean.OrderStatus, Integer> orderNum = new HashMap<>();

                        int approve = 0;
                        int notReceived = 0;
                        int hasReceived = 0;

                        if (masterBeans != null) {
                            orderNum.put(MasterBean.OrderStatus.QUANBU, masterBeans.size());

                            // Order matters: voided (approveFlag 9) comes first, then unapproved
                            // (0), then receive status 0 or 1. Example: five sheets with approve
                            // flags 9, 0, 0, 1, 1, where the last two have status 0 and 1, give
                            // all 5, unapproved 2, not received 1, received 1. The voided sheet
                            // counts only toward all. A sheet matching no branch keeps its
                            // existing status.
                            for (MasterBean orderBean : masterBeans) {
                                //审核标记 0未审核 1已审核 9作废
                                if ("9".equals(orderBean.getApproveFlag())) {
                                    //如果作废是 所有状态为作废状态显示
                                    orderBean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
                                } else if ("0".equals(orderBean.getApproveFlag())) {
                                    approve++;
                                    orderBean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
                                } else if ("0".equals(orderBean.getStatus())) {
                                    notReceived++;
                                    orderBean.setOrderStatus(MasterBean.OrderStatus.WEISHOUHUO);
                                } else if ("1".equals(orderBean.getStatus())) {
                                    hasReceived++;
                                    orderBean.setOrderStatus(MasterBean.OrderStatus.YISHOUHUO);
                                }

                                // The title the base list shows is the returning branch's name.
                                orderBean.setTitle(orderBean.getBranchName());

                                // One sheet whose branch hides prices is enough to hide the
                                // footer. Nothing in this method shows it again.
                                if (!DeliverySheetTypeHelper.showPrice(orderBean.getBranchId())) {
                                    //不显示单价
                                    setFooterShow(false);
                                }
                            }

                            orderNum.put(MasterBean.OrderStatus.WEISHENHE, approve);
                            orderNum.put(MasterBean.OrderStatus.WEISHOUHUO, notReceived);
                            orderNum.put(MasterBean.OrderStatus.YISHOUHUO, hasReceived);
                        }
                        // Counts go to the tabs first, then the classified sheets go to the list.
                        setOrderNum(orderNum);
                        setData(masterBeans);
                    }
                }));

    }

    /**
     * 新建
     */
    private void openNewDetail(View view) {
        // With no extras the detail screen starts a new sheet. Request code 200 makes its result
        // reach onActivityResult.
        Intent intent = new Intent(this, DeliveryReturnDetailActivity.class);
        startActivityForResult(intent, 200);
    }

    /**
     * 搜索结果
     */
    private void onSearchResult(SearchResultBean mSearchResultBean) {
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
        }
        // The search key is used as the branch filter. getOrderData then builds its own request
        // from these same values.
        orderMasterReq.setStartDate(mSearchResultBean.getStartDate());
        orderMasterReq.setEndDate(mSearchResultBean.getEndDate());
        orderMasterReq.setBranchNo(mSearchResultBean.getKey());
        getOrderData(mSearchResultBean.getStartDate(), mSearchResultBean.getEndDate(), mSearchResultBean.getKey());
    }

    /**
     * 单击事件
     */
    private void onItemClick(RecyclerView.Adapter adapter, View view, MasterBean masterBean, int position) {
        Intent intent = new Intent(this, DeliveryReturnDetailActivity.class);
        // Passes the tapped sheet as the masterBean extra, with request code 200 so the result
        // comes back to onActivityResult.
        intent.putExtra("masterBean", masterBean);
        startActivityForResult(intent, 200);
    }

    /**
     * 删除单据
     */
    private void deleteSheet(MasterBean masterBean, int position) {
        // Deletes by sheet number with type code DR. The list reloads through deleteOrderRefresh
        // in onNext.
        Observable<BaseRespData<String>> deleteObservable = api.deleteSheet(masterBean.getSheetNo(), "DR");
        LifecycleBinder.bind(deleteObservable, CommonUtils.getAutoDisposeScope(this), deleteObservable)
                .subscribe(new ProgressSubscriber<>(getActivity(), new AbstractOnNextListener<BaseRespData<String>>() {
                    @Override
                    public void onNext(BaseRespData<String> baseRespData) {
                        deleteOrderRefresh();
                    }
                }));
    }

    /**
     * 打开草稿
     */
    private void openDraft() {
        Intent intent = new Intent(getActivity(), DeliveryReturnDetailActivity.class);
        // Launches the detail screen with hasDraft set to true and request code 200.
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 200);
    }

    /**
     * Static bridges let classes outside this one reach the private handlers. Each passes its
     * arguments straight through.
     */
    public static void forwardSearchResult(DeliveryReturnActivity activity, SearchResultBean searchResultBean){
        activity.onSearchResult(searchResultBean);
    }

    public static void forwardOpenNewDetail(DeliveryReturnActivity activity, View view){
        activity.openNewDetail(view);
    }

    public static void forwardItemClick(DeliveryReturnActivity activity, RecyclerView.Adapter adapter, View view, MasterBean masterBean, int position){
        activity.onItemClick(adapter, view, masterBean, position);
    }

    public static void forwardDeleteSheet(DeliveryReturnActivity activity, MasterBean masterBean, int position){
        activity.deleteSheet(masterBean, position);
    }

    public static void forwardOpenDraft(DeliveryReturnActivity activity){
        activity.openDraft();
    }

    public static void forwardDeleteRefresh(DeliveryReturnActivity activity){
        activity.deleteOrderRefresh();
    }
}
