/*
 * Shows the list of goods requisition orders in status tabs and opens RequestGoodsDetailActivity
 * to add, view or resume a draft order. One shared filter, orderMasterReq, is built by initData,
 * overwritten by a search and reset by refreshData, and getOrderData sends it to the presenter.
 * RequestGoodsOrderListener receives the result, sorts each order into a status and passes the tab
 * counts and rows back. Every detail screen is opened with request code 200, and a result of 100
 * reloads the list. Deleting a row calls the API directly and then reloads with the current
 * filter.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.RequestGoodsPresenter;
import com.garsavel.merchantassistant.ui.view.DragFloatActionButton;
import com.garsavel.merchantassistant.ui.view.DragFloatActionButtonUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;

import app.util.CommonUtils;
import binder.LifecycleBinder;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.Observable;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@UIPath("main-requisition")
@AndroidEntryPoint
public class RequestGoodsActivity extends Hilt_RequestGoodsActivity<MasterBean, RequestGoodsPresenter> {

    /**
     * Filled by RequestGoodsActivity_MembersInjector and used only by doDeleteItem to delete a
     * sheet.
     */
    @Inject
    Api api;

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.YAOHUOSHENQING;
    }

    @Override
    public String title() {
        return "要货申请";
    }

    /**
     * The order of the list sets the tab order. QUANBU holds every order, and the other three
     * match statuses assigned in RequestGoodsOrderListener.
     */
    @Override
    public List<Tab> getTabs() {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        tabs.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        tabs.add(Tab.create(MasterBean.OrderStatus.WEIFAHUO, "待发货"));
        tabs.add(Tab.create(MasterBean.OrderStatus.YIFAHUO, "已发货"));
        return tabs;
    }

    /**
     * SHIXIAO and BUFENFAHUO get images but no tab of their own, and QUANBU has no image.
     */
    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        Map<MasterBean.OrderStatus, Integer> tabStatusImgIds = new HashMap<>();
        tabStatusImgIds.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        tabStatusImgIds.put(MasterBean.OrderStatus.WEIFAHUO, R.mipmap.daifahuo);
        tabStatusImgIds.put(MasterBean.OrderStatus.YIFAHUO, R.mipmap.yifahuo);
        tabStatusImgIds.put(MasterBean.OrderStatus.SHIXIAO, R.mipmap.yizuofei);
        tabStatusImgIds.put(MasterBean.OrderStatus.BUFENFAHUO, R.drawable.bufenfahuo);
        return tabStatusImgIds;
    }

    @Override
    public void onInitView() {
        // The delivery price grant is read once, when the view is built.
        boolean checkDeliveryPriceGrant = GrantUtils.getInstance().checkDeliveryPriceGrant();
        setPriceGrant(checkDeliveryPriceGrant);
        MasterAdapter adapter = new MasterAdapter<MasterBean, BaseViewHolder>(R.layout.adp_delivery_order, getList()) {
            @Override
            public void onConvert(BaseViewHolder holder, MasterBean item) {
                // The out-store text and the from/to arrow are reset on every bind, so a recycled
                // row keeps no earlier values.
                holder.setText(R.id.tv_out, "");
                holder.setGone(R.id.tv_out, false);
                holder.setGone(R.id.iv_from_to, false);
                // The row number is the layout position plus one, so the first row shows "1".
                holder.setText(R.id.tv_sheet_sort, String.valueOf(holder.getLayoutPosition() + 1));
                holder.setText(R.id.tv_in, item.getBranchName());
                holder.setText(R.id.tv_sheet_no, item.getSheetNo());
                holder.setText(R.id.tv_time, item.getOperDate());
                holder.setText(R.id.tv_amt, PriceNumberHelper.displayAmtScale2(item.getTotalAmt()));
                Integer imgId = convertLandTabStatusImgIds().get(item.getOrderStatus());
                // If no image is mapped for the status, the image view is left unchanged.
                if (imgId != null) {
                    holder.setImageResource(R.id.img, imgId);
                }
                // INVISIBLE keeps the amount's space in the row when the order's branch may not
                // show prices.
                holder.getView(R.id.tv_amt).setVisibility(DeliverySheetTypeHelper.showPrice(item.getBranchId()) ? View.VISIBLE : View.INVISIBLE);
            }
        };
        // The adapter is registered before the listeners, and the floating AI button is added
        // last.
        setAdapter(adapter);
        setAddListener(this::doOpenAddDetail);
        setOnSearchResultListener(this::doApplySearchResult);
        setOnItemClickListener(this::doOpenDetailForItem);
        setOnItemDeleteListener(this::doDeleteItem);
        setOnDraftListener(this::doOpenDraftDetail);
        initIntelligentView();
    }


    /**
     * A detail screen opened with no extras creates a new order. Request code 200 is what
     * onActivityResult checks.
     */
    private void doOpenAddDetail(View ccMap) {
        Intent intent = new Intent(this, RequestGoodsDetailActivity.class);
        startActivityForResult(intent, 200);
    }

    /**
     * Creates the request if a search arrives before initData. It overwrites the dates, the branch
     * number (key), the item id (key2) and the operator, then clears the row selection before
     * reloading.
     */
    private void doApplySearchResult(SearchResultBean selectedSearchResult) {
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
        }
        orderMasterReq.setBeginDate(selectedSearchResult.getStartDate());
        orderMasterReq.setEndDate(selectedSearchResult.getEndDate());
        orderMasterReq.setBranchNo(selectedSearchResult.getKey());
        orderMasterReq.setItemId(selectedSearchResult.getKey2());
        orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        adapter.setSelected(RecyclerView.NO_POSITION);
        getOrderData();
    }

    /**
     * The row's bean is passed on, and the searched item id is added only when one was set, so the
     * detail screen can use it.
     */
    private void doOpenDetailForItem(RecyclerView.Adapter adapter, View ccMap, MasterBean data, int pos) {
        Intent intent = new Intent(this, RequestGoodsDetailActivity.class);
        intent.putExtra("masterBean", data);
        if (orderMasterReq != null && !TextUtils.isEmpty(orderMasterReq.getItemId())) {
            intent.putExtra("itemid", orderMasterReq.getItemId());
        }
        startActivityForResult(intent, 200);
    }

    /**
     * Deletes the sheet by number with type "YH". On success initData reloads, and because the
     * request already exists the current filter is kept.
     */
    private void doDeleteItem(MasterBean bean, int pos) {
        Observable<BaseRespData<String>> deleteSheet = api.deleteSheet(bean.getSheetNo(), "YH");
        LifecycleBinder.bind(deleteSheet, CommonUtils.getAutoDisposeScope(this), deleteSheet)
                .subscribe(new ProgressSubscriber<>(this.getActivity(), new AbstractOnNextListener<BaseRespData<String>>() {
                    @Override
                    public void onNext(BaseRespData<String> data) {
                        initData();
                    }
                }));
    }

    /**
     * Only code 200 with result 100 reloads. RequestGoodsDetailCallback and
     * RequestGoodsStopListener set 100 before finishing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 200 && resultCode == 100) {
            refreshData();
        }
    }

    @Override
    public View createLandScapeOrderTitleView() {
        // The header is MATCH_PARENT (-1) wide and 32dp high. The first column is relabelled and
        // the operator column is hidden.
        landScapeOrderTitle = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_master_item2_land_title, null);
        landScapeOrderTitle.setLayoutParams(new LinearLayout.LayoutParams(-1, ConvertKt.getDp(32)));
        TextView tvTitle = landScapeOrderTitle.findViewById(R.id.tv_title);
        TextView tvOperName = landScapeOrderTitle.findViewById(R.id.tv_oper_name);
        tvTitle.setText("要货门店");
        tvOperName.setVisibility(View.GONE);
        return landScapeOrderTitle;
    }

    private void doOpenDraftDetail() {
        Intent intent = new Intent(this, RequestGoodsDetailActivity.class);
        // The "hasDraft" flag asks the detail screen to open the saved draft.
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 200);
    }

    /**
     * The first call builds the default filter from Tools.getStartTime(7) and Tools.getEndTime()
     * for the current operator. Later calls reuse whatever filter exists.
     */
    @Override
    public void initData() {
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        }
        getOrderData();
    }

    /**
     * Clears the branch filter and resets the dates, but keeps the item id and operator from an
     * earlier search.
     */
    private void refreshData() {
        if (orderMasterReq != null) {
            orderMasterReq.setBranchNo("");
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
        }
        getOrderData();
    }

    /**
     * The presenter's observable is bound to this activity's AutoDispose scope. The listener fills
     * both the tab counts and the list.
     */
    private void getOrderData() {
        Observable<List<MasterBean>> orderData = mPresenter.getOrderData(orderMasterReq);
        LifecycleBinder.bind(orderData, CommonUtils.getAutoDisposeScope(this), orderData)
                .subscribe(new ProgressSubscriber<>(this, new RequestGoodsOrderListener(this)));
    }


    private void openAiRequest() {
        // 智能要货页返回后刷新列表
        RequestGoodsByAiActivity.Companion.startActivity(this, () -> {
            refreshData();
            return null;
        });
    }

    /**
     * 智能补货
     */
    private void initIntelligentView() {
        // The button is added only when the fresh forecast setting is on.
        if (!SysSettingHelper.isFreshForecastFlag()) {
            return;
        }
        DragFloatActionButton fab = DragFloatActionButtonUtil.INSTANCE.getBtnInPage(this, () -> {
            openAiRequest();
            return null;
        });

        // A transparent tint, no elevation, no ripple and no outline make the button draw only its
        // image.
        fab.setAlpha(1f);
        fab.setBackgroundTintMode(PorterDuff.Mode.SRC);
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        // 清楚阴影
        fab.setElevation(0);
        fab.setCompatElevation(0);

        fab.setRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
        // A null image tint keeps the drawable's own colors.
        fab.setImageTintList(null);

        fab.setOutlineProvider(null);
        // 设置FloatingActionButton的大小

        fab.setSize(1);
        // The 72dp custom size takes precedence over setSize(1), and the image may fill all of it.
        fab.setCustomSize(SizeUtils.dp2px(72));
        fab.setMaxImageSize(SizeUtils.dp2px(72));
        fab.setScaleType(ImageView.ScaleType.FIT_CENTER);
        fab.setImageResource(R.drawable.ai_customer);
    }
}
