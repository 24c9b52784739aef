/*
 * Lists wholesale sales orders (OrderKind.PI_FA_XIAO_SHOU_DAN, sheet type "SO") with its own row
 * adapter showing pay status, status icon and amount, and opens WholeSaleOrderDetailAty for new or
 * tapped orders. Loads go through mPresenter.getOrderData with the shared orderMasterReq, and the
 * presenter answers through getData(List, Map) and deleteSheetback. SheetNos, read from the
 * sheetNos extra in initData, limits each getData() load to those sheet numbers until a create or
 * a search clears it. Pull-to-refresh reloads with the current request as it stands. onResume
 * checks for an "SO" draft instead of using the base draft check.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.module.function.download.DownloadClientInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.module.function.momento.DraftUtil;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleSalesContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleSalesPresenter;
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import kotlin.Unit;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIPath("main-wholesale_sale")
@AndroidEntryPoint
public class WholeSaleSalesActivity extends Hilt_WholeSaleSalesActivity<MasterBean, WholeSaleSalesPresenter> implements WholeSaleSalesContract.View {

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.PI_FA_XIAO_SHOU_DAN;
    }

    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        // Row icons per status: SHIXIAO gets an icon even though it has no tab, and QUANBU has no
        // entry.
        Map<MasterBean.OrderStatus, Integer> map = new HashMap<>();
        map.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        map.put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe);
        map.put(MasterBean.OrderStatus.WEISHOUHUO, R.mipmap.daishouhuo);
        map.put(MasterBean.OrderStatus.YISHOUHUO,  R.mipmap.yishouhuo);
        map.put(MasterBean.OrderStatus.SHIXIAO,  R.mipmap.yizuofei);
        return map;
    }

    @Override
    public List<Tab> getTabs() {
        // Tab positions follow insertion order: 0 QUANBU, 1 WEISHENHE, 2 WEISHOUHUO, 3 YISHOUHUO.
        // YISHENHE has an icon but no tab.
        List<Tab> tabList = new ArrayList<>();
        tabList.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        tabList.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        tabList.add(Tab.create(MasterBean.OrderStatus.WEISHOUHUO, "待收货"));
        tabList.add(Tab.create(MasterBean.OrderStatus.YISHOUHUO, "已收货"));
        return tabList;
    }


    @Override
    public View createLandScapeOrderTitleView() {
        // Inflated with a null parent, so the layout root's own params are dropped; the explicit
        // LayoutParams below restore full width and set the height.
        landScapeOrderTitle =
                (ConstraintLayout) getLayoutInflater()
                        .inflate(R.layout.layout_wholesale_master_item1_title, null);
        // The value 32 passed through ConvertKt.getDp gives the header's height.
        int height = ConvertKt.getDp(32);
        landScapeOrderTitle.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        TextView tvName = landScapeOrderTitle.findViewById(R.id.tv_title);
        TextView tvStatus = landScapeOrderTitle.findViewById(R.id.tv_status);
        ImageView img = landScapeOrderTitle.findViewById(R.id.img);
        landScapeOrderTitle.setBackgroundColor(ResourceUtilsKt.getKMColor(R.color.default_page_bg));
        // The header's image column stays empty, so the image is hidden while the status heading
        // is shown.
        img.setVisibility(View.GONE);
        tvName.setText("客户");
        tvStatus.setText("状态");
        tvStatus.setVisibility(View.VISIBLE);
        return landScapeOrderTitle;
    }

    @Override
    public String title() {
        return "批发销售";
    }

    @Override
    public void onInitView() {
        // Turns off the base screen's draft check. onResume runs DraftUtil("SO") instead, so the
        // draft check repeats on every return to this screen.
        setCheckDraft(false);
        DownloadManager manager = new DownloadManager();
        manager.add(new DownloadClientInfo());
        manager.start();
        setPriceGrant(GrantUtils.getInstance().checkOperGrant(5));

        // The adapter is set before the first load, so rows delivered by the presenter bind with
        // this layout.
        setAdapter(new MasterAdapter<MasterBean, BaseViewHolder>(R.layout.layout_wholesale_master_item1, getList()) {
            @Override
            public void onConvert(BaseViewHolder helper, MasterBean item) {
                helper.setText(R.id.tv_sheet_no, item.getSheetNo());
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_amt, PriceNumberHelper.displayAmtScale2(item.getTotalAmt()));
                helper.setText(R.id.tv_time, item.getOperDate());
                // The tip view holds the pay-status label and is visible only when the approve
                // flag is "1"; for example, flag "0" hides it whatever the pay status.
                helper.setVisible(R.id.tv_tip,item.getApproveFlag().equals("1"));
                helper.setText(R.id.tv_sheet_sort, String.valueOf(helper.getLayoutPosition() + 1));
                TextView payStatus = helper.getView(R.id.tv_tip);
                // Pay status values 1 to 4 each choose a label and a colour; any other value
                // blanks the label text.
                switch (item.getPayStatus()){
                    case 1:
                        payStatus.setText("未结算");
                        payStatus.setTextColor(getResources().getColor(R.color.red));
                        break;
                    case 2:
                        payStatus.setText("已结算");
                        payStatus.setTextColor(getResources().getColor(R.color.explanatory_text));
                        break;
                    case 3:
                        payStatus.setText("部分结算");
                        payStatus.setTextColor(getResources().getColor(R.color.warning));
                        break;
                    case 4:
                        payStatus.setText("无需结算");
                        payStatus.setTextColor(getResources().getColor(R.color.explanatory_text));
                        break;
                    default:
                        payStatus.setText("");
                       break;
                }
                // Looks up the status icon in convertLandTabStatusImgIds(); a status with no entry
                // leaves the image view unchanged.
                Integer imgResId =
                        convertLandTabStatusImgIds()
                                .get(
                                        item.getOrderStatus());
                if(imgResId !=null){
                    // An unaudited order whose allocate flag passes
                    // SysSettingHelper.isSOOrderConfirm shows the confirmed icon instead: the
                    // drawable in landscape, the mipmap in portrait.
                    if (item.getOrderStatus()
                            == MasterBean.OrderStatus.WEISHENHE
                            && SysSettingHelper.isSOOrderConfirm(item.getAllocateFlag()) ){
                        if(isLandscape()){
                            helper.setImageResource(R.id.img,R.drawable.order_yi_que_ren);
                        }else{
                            helper.setImageResource(R.id.img,R.mipmap.yiqueren);
                        }
                    }else{
                        helper.setImageResource(R.id.img,imgResId);
                    }
                }


                // Without price grant the amount is hidden: GONE in landscape so its column
                // collapses, INVISIBLE in portrait so the row keeps its spacing.
                if(!isPriceGrant()){
                    if (isLandscape()) {
                        helper.getView(R.id.tv_amt).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_amt).setVisibility(View.INVISIBLE);
                    }
                }else{
                    helper.getView(R.id.tv_amt).setVisibility(View.VISIBLE);
                }
                // Here getData() is the adapter's row list, not the activity method; on the last
                // row the line view is set gone.
                if(helper.getLayoutPosition() == getData().size() - 1){
                    helper.setGone(R.id.line,false);
                }
            }
        });

        // First load. It runs after the adapter exists and, for the sheetNos filter to apply,
        // after initData has set SheetNos.
        getData();
        setTabListener((tab, position) -> {
        });
        setAddListener(view -> handleCreateClick(view));
        setOnSearchResultListener(this::handleSearchResult);
        setOnItemClickListener(this::handleItemClick);
        setOnItemDeleteListener(this::handleSheetDelete);
        // Pull-to-refresh goes to handleRefresh, which skips the SheetNos update that getData
        // performs.
        setRefreshListener(this::handleRefresh);
        setSheetType("SO");
    }


    private void getData() {
        // Plain reload without the header animation, used by init, by activity results and after
        // deletes.
        getData(false);
    }

    private void getData(Boolean tip) {
        // When tip is true and a refresh layout exists, plays the header refresh animation before
        // sending the request.
        if (tip && getRefreshView() != null) {
            // play the header refresh animation
            SmartRefreshLayout refreshView = getRefreshView();
            // No delay when the layout is already attached to a window; otherwise it waits 400 ms.
            int delay = refreshView.mAttachedToWindow ? 0 : 400;
            int duration = refreshView.mReboundDuration;
            // Worked example: an mHeaderMaxDragRate of 2.5 gives a rate of 1.75. With a header
            // height of 120 the drag rate is 1.75*120/120 = 1.75; a height of 0 uses divisor 1 and
            // gives 0.
            float rate = refreshView.mHeaderMaxDragRate / 2.0F + 0.5F;
            int size = refreshView.mHeaderHeight;
            // The final true asks SmartRefreshLayout for the animation only.
            refreshView.autoRefresh(delay, duration, rate * size * 1.0F / (size == 0 ? 1 : size), true);
        }
        // Default request made once: Tools.getStartTime(7) to Tools.getEndTime(), the current
        // operator, and pay status "0". Later loads reuse whichever request is current.
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
            orderMasterReq.setPayStatus("0");
        }
        // Applied on every load, so a null SheetNos also clears any sheet filter left on the
        // request.
        orderMasterReq.setSheetNo(SheetNos);
        mPresenter.getOrderData(orderMasterReq);
    }

    @Override
    public void getData(List<MasterBean> data, Map<MasterBean.OrderStatus, Integer> tabNum) {
        setOrderNum(tabNum);
        setData(data);
    }

    private void handleCreateClick(View view) {
        if (ButtonUtils.isFastDoubleClick(500))
            return;
        // Clears the sheet filter so the reload after returning from the new order shows the
        // unfiltered list.
        SheetNos = null;
        Intent intent = new Intent(this, WholeSaleOrderDetailAty.class);
        Bundle bundle = new Bundle();

        // wholeSaleSaleType 0 with no master bean starts a new sales order, under request code 1.
        bundle.putInt("wholeSaleSaleType", 0);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }


    /**
     * 查询
     */
    private void handleSearchResult(SearchResultBean searchResultBean) {
        // Clears the sheet filter so later getData() loads don't add it back to the new request.
        SheetNos = null;
        orderMasterReq = new OrderMasterReq();
        orderMasterReq.setBeginDate(searchResultBean.getStartDate());
        orderMasterReq.setEndDate(searchResultBean.getEndDate());
        // key fills the customer number, key2 carries the pay status and key3 the item id.
        orderMasterReq.setCustNo(searchResultBean.getKey());
        orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        orderMasterReq.setPayStatus(searchResultBean.getKey2());
        orderMasterReq.setItemId(searchResultBean.getKey3());
        // Index -1 clears the row selection before the list is replaced.
        adapter.setSelected(-1);

        mPresenter.getOrderData(orderMasterReq);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 100 reloads, whatever the request code (1 or 200); any other result
        // leaves the list unchanged.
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

        Intent intent = new Intent(this, WholeSaleOrderDetailAty.class);
        Bundle bundle = new Bundle();

        // Type 1 together with the tapped masterBean opens an existing order.
        bundle.putInt("wholeSaleSaleType", 1);
        bundle.putSerializable("masterBean", masterBean);
        // itemid is forwarded only when the active search set an item id.
        if (orderMasterReq != null && !TextUtils.isEmpty(orderMasterReq.getItemId())) {
            bundle.putString("itemid", orderMasterReq.getItemId());
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    private void handleSheetDelete(MasterBean masterBean, int position) {
        // The presenter calls deleteSheetback after deleting, and that callback reloads through
        // getData().
        mPresenter.deleteSheet(masterBean.getSheetNo());
    }

    @Override
    public void deleteSheetback() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the detail screen; when DraftUtil finds an
        // "SO" draft it calls handleDraftOpen.
        new DraftUtil("SO").checkDraft(this, this::handleDraftOpen);
    }


    /**
     * Sheet numbers that limit the list, taken from the sheetNos extra; null means no limit.
     */
    private String SheetNos = null;

    /**
     * Launcher: a null or empty SheetNos adds no extra, so the list opens unfiltered.
     */
    public static void start(Activity activity, String SheetNos) {
        Intent intent = new Intent(activity, WholeSaleSalesActivity.class);
        if (!TextUtils.isEmpty(SheetNos))
            intent.putExtra("sheetNos", SheetNos);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Reads the extra, which is null when the launch carried none.
        SheetNos = getIntent().getStringExtra("sheetNos");
    }

    private void handleRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout view) {
        // Reloads with the current request unchanged; it relies on orderMasterReq having been set
        // by getData() or by a search.
        mPresenter.getOrderData(orderMasterReq);
    }


    /**
     * Returns Unit so it fits DraftUtil's callback, and opens the detail screen with hasDraft true
     * under request code 200.
     */
    private Unit handleDraftOpen() {
        Intent intent = new Intent(getActivity(), WholeSaleOrderDetailAty.class);
        intent.putExtra("hasDraft", true);
        startActivityForResult(intent, 200);

        return null;
    }

}
