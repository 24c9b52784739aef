/*
 * Lists delivery-out sheets under four status tabs and opens DeliveryOutDetailActivity to view,
 * create or resume a sheet. Each load goes through getOrderData, which passes an OrderMasterReq to
 * the presenter; DeliveryOutActivity$2 then counts the orders per tab and fills the list. The
 * SheetNos field and the orderMasterReq request are shared state: initData seeds SheetNos from the
 * intent, while new-sheet and search clear it. Every detail screen is started with request code
 * 200. A result of 100 triggers a reload.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryOutPresenter;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;

import binder.LifecycleBinder;
import io.reactivex.Observable;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIPath("main-delivery_out")
public class DeliveryOutActivity extends Hilt_DeliveryOutActivity<MasterBean, DeliveryOutPresenter> {

    @Override
    public View createLandScapeOrderTitleView() {
        // The view is inflated without a parent, so the 32 dp height must be set through explicit
        // layout params.
        landScapeOrderTitle = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_master_item2_land_title, null);
        int heightPx = ConvertKt.getDp(32);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                heightPx
        );
        landScapeOrderTitle.setLayoutParams(lp);
        TextView tvTitle = landScapeOrderTitle.findViewById(R.id.tv_title);
        TextView tvOperName = landScapeOrderTitle.findViewById(R.id.tv_oper_name);
        tvOperName.setText("收货门店");
        tvTitle.setText("配送中心");
        return landScapeOrderTitle;
    }

    @Override
    public void initData() {
        // This is null when start() was called with an empty or null sheetNos, and then the list
        // is not filtered by sheet number.
        SheetNos = getIntent().getStringExtra("sheetNos");
        orderMasterReq = createDefaultOrderMasterReq();
        getOrderData(orderMasterReq);
    }

    @Override
    public String title() {
        return "配送出库";
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PEISONGCHUKU;
    }

    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        // The all-orders tab has no icon entry.
        HashMap<MasterBean.OrderStatus, Integer> statusImgMap = new HashMap<>();
        statusImgMap.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        statusImgMap.put(MasterBean.OrderStatus.WEISHOUHUO, R.mipmap.daishouhuo);
        statusImgMap.put(MasterBean.OrderStatus.YISHOUHUO, R.mipmap.yishouhuo);
        return statusImgMap;
    }

    @Override
    public List<Tab> getTabs() {
        List<Tab> mTabs = new ArrayList<>();
        // The tabs are listed in display order, with all orders first.
        mTabs.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        mTabs.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        mTabs.add(Tab.create(MasterBean.OrderStatus.WEISHOUHUO, "未收货"));
        mTabs.add(Tab.create(MasterBean.OrderStatus.YISHOUHUO, "已收货"));
        return mTabs;
    }

    @Override
    public void onInitView() {

        // The price grant is set before the adapter is built, so rows are bound with it already
        // known.
        setPriceGrant(GrantUtils.getInstance().checkDeliveryPriceGrant());
        setAdapter(new MasterAdapter<MasterBean, BaseViewHolder>(R.layout.adp_delivery_order, getList()) {

            @Override
            public void onConvert(BaseViewHolder helper, MasterBean item) {
                helper.setText(R.id.tv_out, item.getBranchName());
                helper.setText(R.id.tv_in, item.getBranchNameDb());
                helper.setText(R.id.tv_sheet_no, item.getSheetNo());
                helper.setText(R.id.tv_time, item.getOperDate());
                helper.setText(R.id.tv_amt, PriceNumberHelper.displayAmtScale2(item.getTotalAmt()));
                // The row number is 1-based, taken from the holder's layout position.
                helper.setText(R.id.tv_sheet_sort, String.valueOf(helper.getLayoutPosition() + 1));

                // No image is set when the lookup returns null for the row's status.
                Integer imgId = DeliveryOutActivity.this.convertLandTabStatusImgIds().get(item.getOrderStatus());
                if (imgId != null) {
                    // An unaudited order whose allocate flag passes the confirm setting shows a
                    // confirmed badge instead of the unaudited icon. Landscape and portrait use
                    // different resources for that badge.
                    if(item.getOrderStatus() == MasterBean.OrderStatus.WEISHENHE
                            && SysSettingHelper.isPsOrderConfirm(item.getAllocateFlag())) {
                        if(DeliveryOutActivity.this.isLandscape()){
                            helper.setImageResource(R.id.img, R.drawable.order_yi_que_ren);
                        }else {
                            helper.setImageResource(R.id.img, R.mipmap.yiqueren);
                        }
                    }else {
                        helper.setImageResource(R.id.img, imgId);
                    }
                }

                View view4Amt = helper.getView(R.id.tv_amt);
                // INVISIBLE rather than GONE keeps the amount's space, so the other columns stay
                // in place.
                view4Amt.setVisibility(DeliverySheetTypeHelper.showPrice(item.getBranchIdDb()) ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // The add, search, item click, delete and draft listeners are wired here to the private
        // handlers below.
        setAddListener(this::openNewSheet);

        setOnSearchResultListener(this::applySearch);
        setOnItemClickListener(this::openDetail);
        setOnItemDeleteListener(this::deleteOrder);
        setOnDraftListener(this::openDraft);
    }

    /**
     * The default request runs from Tools.getStartTime(7) to Tools.getEndTime() for the current
     * operator. It carries the SheetNos filter when one is set.
     */
    private OrderMasterReq createDefaultOrderMasterReq() {
        OrderMasterReq req = new OrderMasterReq();
        req.setBeginDate(Tools.getStartTime(7));
        req.setEndDate(Tools.getEndTime());
        req.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        req.setSheetNo(SheetNos);
        return req;
    }

    /**
     * This field is read by createDefaultOrderMasterReq. Clearing it stops later default requests
     * from filtering by sheet number.
     */
    private String SheetNos = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns 100 once the sheet was saved; reload the list then
        if (requestCode == 200 && resultCode == 100) {
            // Reload with the current filters when a request exists, otherwise with defaults.
            if (orderMasterReq != null) {
                getOrderData(orderMasterReq);
            } else {
                OrderMasterReq req = createDefaultOrderMasterReq();
                getOrderData(req);
            }
        }
    }

    private void getOrderData(OrderMasterReq req) {
        // A null request loads nothing and leaves the list as it is.
        if (req == null) {
            return;
        }

        // The observable is bound to this activity's auto-dispose scope. ProgressSubscriber wraps
        // DeliveryOutActivity$2, which turns the result into tab counts and list data.
        Observable<List<MasterBean>> orderData = mPresenter.getOrderData(req.getOperId(), req.getBeginDate(), req.getEndDate(), req.getBranchId(), req.getSheetNo());
        LifecycleBinder.bind(orderData, CommonUtils.getAutoDisposeScope(this), orderData)
                .subscribe(new ProgressSubscriber<>(this, new DeliveryOutActivity$2(this)));
    }

    private void openDetail(RecyclerView.Adapter adapter, View view, MasterBean item, int position) {
        Intent intent = new Intent(DeliveryOutActivity.this, DeliveryOutDetailActivity.class);
        // The detail screen gets the selected bean and the method name "GetDeliveryInfo".
        intent.putExtra("masterBean", item);
        intent.putExtra("METHOD", "GetDeliveryInfo");
        startActivityForResult(intent, 200);
    }

    private void openNewSheet(View v) {
        // The sheet filter is cleared both in the field and in the stored request, so the reload
        // after saving shows every sheet in the date range.
        SheetNos = null;
        if (orderMasterReq != null) {
            orderMasterReq.setSheetNo(null);
        }
        Intent intent = new Intent(DeliveryOutActivity.this, DeliveryOutDetailActivity.class);
        startActivityForResult(intent, 200);
    }

    /**
     * Search starts from a fresh default request with the sheet filter cleared. It then replaces
     * the dates and uses the result's key as the branch id.
     */
    private void applySearch(SearchResultBean item) {
        SheetNos = null;
        orderMasterReq = createDefaultOrderMasterReq();
        orderMasterReq.setBeginDate(item.getStartDate());
        orderMasterReq.setEndDate(item.getEndDate());
        orderMasterReq.setBranchId(item.getKey());
        getOrderData(orderMasterReq);
    }

    private void openDraft() {
        Intent intent = new Intent(getActivity(), DeliveryOutDetailActivity.class);
        // The hasDraft extra tells the detail screen to open a draft.
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 200);
    }

    private void deleteOrder(MasterBean item, int position) {
        // The sheet number is sent with the type code "DS". The request is bound to the lifecycle
        // like list loads are.
        Observable<BaseRespData<String>> deleteSheet = GlobeUtil.api.deleteSheet(item.getSheetNo(), "DS");
        LifecycleBinder.bind(deleteSheet, CommonUtils.getAutoDisposeScope(this), deleteSheet)
                .subscribe(new ProgressSubscriber<>(getActivity(), this::refreshAfterSave));
    }

    /**
     * The response is ignored. The reload uses a fresh default request, so it drops any search
     * dates or branch, while orderMasterReq itself keeps them.
     */
    private void refreshAfterSave(BaseRespData data) {
        OrderMasterReq req = createDefaultOrderMasterReq();
        getOrderData(req);
    }

    public static void start(Activity activity, String sheetNos) {
        Intent intent = new Intent(activity, DeliveryOutActivity.class);
        // The extra is left out for a null or empty value, so initData reads null.
        if (!TextUtils.isEmpty(sheetNos)) {
            intent.putExtra("sheetNos", sheetNos);
        }
        activity.startActivity(intent);
    }
}
