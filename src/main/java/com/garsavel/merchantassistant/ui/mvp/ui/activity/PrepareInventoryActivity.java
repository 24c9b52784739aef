/*
 * Shows the list of pre-count sheets on top of BaseOrderListAty and supplies its title, order
 * kind, tabs, status icons, row binding and listeners. getOrderData asks getOrderMaster2 for
 * "GetPreCheckLists" sheets. handleOrderList then derives each sheet's status from approveFlag
 * before handing the list and its count to the base class. Adding, opening a row and opening the
 * draft all start PrepareInventoryDetailActivity with request code 200, and a return with result
 * 100 reloads the list. The static methods take the activity as an argument and forward to the
 * private handlers.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;
import app.util.CommonUtils;
import io.reactivex.Observable;
import binder.LifecycleBinder;
import io.reactivex.exceptions.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIPath("main-pre_count")
public class PrepareInventoryActivity extends BaseOrderListAty<MasterBean, BaseViewModel> {
    /**
     * Read once when the activity object is built, from GlobeUtil.api.
     */
    private final Api api = GlobeUtil.api;

    public static void onAddClick(PrepareInventoryActivity activity, View view) {
        activity.openNewDetail(view);
    }

    public static void onSearchResult(PrepareInventoryActivity activity, SearchResultBean bean) {
        activity.applySearchResult(bean);
    }

    public static void onListItemClick(PrepareInventoryActivity activity, RecyclerView.Adapter adapter, View view, MasterBean bean,
            int position) {
        activity.openDetail(adapter, view, bean, position);
    }

    public static void onListItemDelete(PrepareInventoryActivity activity, MasterBean bean, int position) {
        activity.deleteSheet(bean, position);
    }

    public static void onDraftClick(PrepareInventoryActivity activity) {
        activity.openDraftDetail();
    }

    public static void onSheetDeleted(PrepareInventoryActivity activity, HttpResult result) {
        activity.refreshList(result);
    }

    public static void onOrderListLoaded(PrepareInventoryActivity activity, List list) {
        activity.handleOrderList(list);
    }

    @Override
    public View createLandScapeOrderTitleView() {
        landScapeOrderTitle = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_master_item2_land_title, null);
        // The header row is 32dp tall, and its labels match the fields that onConvert fills in
        // each row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertKt.getDp(32));
        landScapeOrderTitle.setLayoutParams(params);
        TextView tvTitle = landScapeOrderTitle.findViewById(R.id.tv_title);
        TextView tvAmt = landScapeOrderTitle.findViewById(R.id.tv_amt);
        TextView tvTip = landScapeOrderTitle.findViewById(R.id.tv_tip);
        tvTitle.setText("仓库");
        // This is the same version check that the row binding uses, so the location header and
        // each row's location field are hidden or shown together.
        if (ErpVersionType.isYunFanOrYuYun() || ErpVersionType.isYunJing()) {
            tvAmt.setVisibility(View.GONE);
        } else {
            tvAmt.setText("货位");
            tvAmt.setVisibility(View.VISIBLE);
        }
        tvTip.setVisibility(View.VISIBLE);
        return landScapeOrderTitle;
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.YUPAN;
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
        return "预盘单";
    }

    @Override
    public void initData() {
        // The default window runs from Tools.getStartTime(7) to Tools.getEndTime() with an empty
        // branch number, and refreshList repeats the same defaults.
        String date1 = Tools.getStartTime(7);
        String date2 = Tools.getEndTime();
        getOrderData("", date1, date2);
    }

    private void getOrderData(String branchNo, String date1, String date2) {
        // Each load builds a new request that carries the operator id from UserSession plus the
        // given branch and dates.
        orderMasterReq = new OrderMasterReq();
        orderMasterReq.setOperId(UserSession.getOperId());
        orderMasterReq.setBeginDate(date1);
        orderMasterReq.setEndDate(date2);
        orderMasterReq.setBranchNo(branchNo);
        // The call is bound to this activity's auto-dispose scope, and the reply goes to a
        // listener built with code 4.
        Observable<List<MasterBean>> orderMaster = api.getOrderMaster2("GetPreCheckLists", orderMasterReq);
        LifecycleBinder.bind(orderMaster, CommonUtils.getAutoDisposeScope(this), orderMaster)
                .subscribe(new ProgressSubscriber<>(this, new PrepareInventoryListener(PrepareInventoryActivity.this, 4)));
    }

    @Override
    public List<Tab> getTabs() {
        ArrayList<Tab> list = new ArrayList<Tab>();
        // Landscape gets a single "全部" tab, and portrait returns an empty list.
        if (isLandscape()) {
            list.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        }
        return list;
    }

    @Override
    public void onInitView() {
        // "PR" is also the type passed to DeleteSheet, so listing and deleting use the same sheet
        // type.
        setSheetType("PR");
        setPriceGrant(GrantUtils.getInstance().checkDeliveryPriceGrant());
        MasterAdapter<MasterBean, BaseViewHolder> adapter = new MasterAdapter<MasterBean, BaseViewHolder>(R.layout.adp_prepare_inventory, this.getList()) {
            @Override
            public void onConvert(BaseViewHolder helper, MasterBean item) {
                // The sort number is the layout position plus one, so the first row shows 1.
                helper.setText(R.id.tv_title, item.getBranchName())
                        .setText(R.id.tv_sheet_no, item.getSheetNo())
                        .setText(R.id.tv_time, item.getOperDate())
                        .setText(R.id.tv_oper_name, item.getOperName())
                        .setText(R.id.tv_sheet_sort, String.valueOf(helper.getLayoutPosition() + 1));
                // The remark is shown only for a non-blank memo, with a label prefix; the
                // landscape branch below overrides this.
                helper.setGone(R.id.tv_remark, CommonUtils.isNotBlank(item.getMemo())).setText(R.id.tv_remark, "备注：" + item.getMemo());

                // 部分版本不显示货位
                if (ErpVersionType.isYunFanOrYuYun() || ErpVersionType.isYunJing()) {
                    helper.setGone(R.id.tv_goods_location, false);
                } else {
                    helper.setGone(R.id.tv_goods_location, true);
                    // Landscape shows the bare shelf number in its own column, while portrait adds
                    // the label prefix; a null or empty shelf number becomes "".
                    if (PrepareInventoryActivity.this.isLandscape()) {
                        helper.setText(R.id.tv_goods_location, TextUtils.isEmpty(item.getShelfNo()) ? "" : item.getShelfNo());
                    } else {
                        helper.setText(R.id.tv_goods_location, "货位：" + (TextUtils.isEmpty(item.getShelfNo()) ? "" : item.getShelfNo()));
                    }
                }

                // In landscape the remark is always shown, without the prefix, and is empty when
                // the memo is blank.
                if (PrepareInventoryActivity.this.isLandscape()) {
                    helper.setGone(R.id.tv_remark, true);
                    helper.setText(R.id.tv_remark, CommonUtils.isNullOrBlank(item.getMemo()) ? "" : item.getMemo());
                }

                //状态图标
                Integer resId = PrepareInventoryActivity.this.convertLandTabStatusImgIds().get(item.getOrderStatus());
                if (resId != null) {
                    helper.setImageResource(R.id.img, resId);
                }
            }
        };
        setAdapter(adapter);
        // Each listener carries its own code: 20 for add and 0 to 3 below, while 4 and 5 are used
        // by the load and delete subscribers.
        setAddListener(new ActivityClickListener2(this, 20));
        setOnSearchResultListener(new PrepareInventoryListener(PrepareInventoryActivity.this, 0));
        setOnItemClickListener(new PrepareInventoryListener(PrepareInventoryActivity.this, 1));
        setOnItemDeleteListener(new PrepareInventoryListener(PrepareInventoryActivity.this, 2));
        setOnDraftListener(new PrepareInventoryListener(PrepareInventoryActivity.this, 3));
        setFooterShow(false);
    }

    /**
     * approveFlag "9" becomes SHIXIAO and "1" becomes YISHENHE; anything else, null included,
     * becomes WEISHENHE. Example: flags "1", "0" and null give one YISHENHE and two WEISHENHE, and
     * the QUANBU count is 3.
     */
    private void handleOrderList(List<MasterBean> list) {
        if (list != null) {
            for (MasterBean bean : list) {
                if ("9".equals(bean.getApproveFlag())) {
                    bean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
                } else if ("1".equals(bean.getApproveFlag())) {
                    bean.setOrderStatus(MasterBean.OrderStatus.YISHENHE);
                } else {
                    bean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
                }
            }
        }
        // Called even for a null list; the count map is only updated when the list is non-null.
        setData(list);
        if (list != null) {
            HashMap<MasterBean.OrderStatus, Integer> orderNum = new HashMap<>();
            // Only QUANBU gets a count, and no per-status counts are filled.
            orderNum.put(MasterBean.OrderStatus.QUANBU, list.size());
            setOrderNum(orderNum);
        }
    }

    private void openNewDetail(View v) {
        Intent intent = new Intent(PrepareInventoryActivity.this, PrepareInventoryDetailActivity.class);
        // Request code 200 is shared by all three ways into the detail screen, and
        // onActivityResult checks for it.
        startActivityForResult(intent, 200);

    }

    private void applySearchResult(SearchResultBean searchResult) {
        if (orderMasterReq == null)
            orderMasterReq = new OrderMasterReq();
        orderMasterReq.setStartDate(searchResult.getStartDate());
        orderMasterReq.setEndDate(searchResult.getEndDate());
        // The search key is used as the branch number, both here and in the reload below.
        orderMasterReq.setBranchNo(searchResult.getKey());
        getOrderData(searchResult.getKey(), searchResult.getStartDate(), searchResult.getEndDate());
    }

    private void openDetail(RecyclerView.Adapter adapter, View view, MasterBean item, int position) {
        Intent intent = new Intent(this, PrepareInventoryDetailActivity.class);
        intent.putExtra("masterBean", item);
        startActivityForResult(intent, 200);
    }

    private void deleteSheet(MasterBean item, int position) {
        // Deletes by sheet number under type "PR"; a listener with code 5 handles the reply.
        Observable<HttpResult> deleteResult = api.DeleteSheet(item.getSheetNo(), "PR");
        LifecycleBinder.bind(deleteResult, CommonUtils.getAutoDisposeScope(this), deleteResult)
                .subscribe(new ProgressSubscriber<>(getActivity(), new PrepareInventoryListener(PrepareInventoryActivity.this, 5)));
    }

    private void openDraftDetail() {
        Intent intent = new Intent(this, PrepareInventoryDetailActivity.class);
        // Opens the detail screen with "hasDraft" set to true and no masterBean extra.
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 200);
    }

    /**
     * 刷新列表
     */
    private void refreshList(HttpResult result) {
        String date1 = Tools.getStartTime(7);
        String date2 = Tools.getEndTime();
        getOrderData("", date1, date2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen with result code 100 reloads; any other result,
        // including Android's default canceled result, leaves the list unchanged.
        if (requestCode == 200 && resultCode == 100) {
            String shopCode = "";
            String date1 = Tools.getStartTime(7);
            String date2 = Tools.getEndTime();
            // When orderMasterReq exists, the branch and the start and end dates it holds replace
            // the defaults.
            if (orderMasterReq != null) {
                shopCode = orderMasterReq.getBranchNo();
                date1 = orderMasterReq.getStartDate();
                date2 = orderMasterReq.getEndDate();
            }
            getOrderData(shopCode, date1, date2);
        }
    }

}
