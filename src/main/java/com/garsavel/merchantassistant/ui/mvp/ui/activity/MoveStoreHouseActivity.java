/*
 * Shows the list of IO (stock transfer) orders and keeps it in step with the detail screen. The
 * field orderMasterReq holds the date and branch filter shared by initData, the search listener
 * and onActivityResult. getOrderData reads that filter, calls the presenter, and sorts each result
 * by approveFlag into status tabs with counts. Every route to the detail screen uses request code
 * 200, and only result code 100 from that screen triggers a reload with default filters.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.presenter.MoveStoreHousePresenter;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.Observable;
import binder.LifecycleBinder;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 移仓单
 */

@UIPath("main-warehouse_move")
@AndroidEntryPoint
public class MoveStoreHouseActivity extends Hilt_MoveStoreHouseActivity<MoveStoreHousePresenter> {

    @Override
    public void initData() {
        // The default request is built only once, so later calls, such as the reload after a
        // delete, keep whatever filter search has set.
        if (this.orderMasterReq == null) {
            this.orderMasterReq = new OrderMasterReq();
            this.orderMasterReq.setBeginDate(Tools.getStartTime(7));
            this.orderMasterReq.setEndDate(Tools.getEndTime());
            // getOrderData passes UserSession.getOperId() itself and does not read this field
            // back.
            this.orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        }
        getOrderData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This only reacts to a detail screen opened by this class (request 200) that finishes
        // with 100; the branch number and dates go back to the defaults before reloading.
        if (requestCode == 200 && resultCode == 100) {
            if (this.orderMasterReq != null) {
                this.orderMasterReq.setBranchNo("");
                this.orderMasterReq.setBeginDate(Tools.getStartTime(7));
                this.orderMasterReq.setEndDate(Tools.getEndTime());
            }
            getOrderData();
        }
    }

    @Override
    public String title() {
        return "移仓单";
    }

    @Override
    public void onInitView() {
        // The sheet type here must match the "IO" passed to deleteSheet in the delete listener.
        setSheetType("IO");
        setPriceGrant(false);
        setAdapter(new MasterAdapter<MasterBean, BaseViewHolder>(R.layout.adp_transfer_order, getList()) {
            @Override
            public void onConvert(BaseViewHolder holder, MasterBean bean) {
                holder.setText(R.id.tv_out, bean.getBranchName());
                holder.setText(R.id.tv_in, bean.getBranchNameDb());
                holder.setText(R.id.tv_sheet_no, bean.getSheetNo());
                holder.setText(R.id.tv_time, bean.getOperDate());
                holder.setText(R.id.tv_creator, bean.getOperName());
                // Creator and its label start hidden; in landscape the label and price views are
                // shown again, while tv_creator stays gone.
                holder.setGone(R.id.tv_creator_view, true);
                holder.setGone(R.id.tv_creator, true);
                // This is a 1-based row number taken from the layout position, so position 0 shows
                // "1".
                holder.setText(R.id.tv_sheet_sort, String.valueOf((holder.getLayoutPosition() + 1)));

                // If the icon map has no entry for this status, the image view is not set.
                Integer tabIcon = convertLandTabStatusImgIds().get(bean.getOrderStatus());
                if (tabIcon != null) holder.setImageResource(R.id.img, tabIcon);

                if (isLandscape()) {
                    holder.setGone(R.id.tv_creator_view, false);
                    holder.setGone(R.id.tv_price, false);
                }
            }
        });
        // The add button opens an empty detail screen under request 200, so a result of 100
        // reloads the list.
        setAddListener(v -> {
            startActivityForResult(new Intent(this, MoveStoreHouseDetailActivity.class), 200);
        });

        // A search replaces both dates and both branch filters: key becomes the branch number and
        // key2 the branch id. Selection is cleared with -1 before the reload.
        setOnSearchResultListener(bean -> {
            if (this.orderMasterReq == null) {
                this.orderMasterReq = new OrderMasterReq();
            }
            this.orderMasterReq.setBeginDate(bean.getStartDate());
            this.orderMasterReq.setEndDate(bean.getEndDate());
            this.orderMasterReq.setBranchNo(bean.getKey());
            this.orderMasterReq.setBranchIdDb(bean.getKey2());
            adapter.setSelected(-1);
            getOrderData();
        });

        setOnItemClickListener((adapter, view, bean, position) -> {
            Intent intent=new Intent(this, MoveStoreHouseDetailActivity.class);
            // putExtra needs MasterBean to be Serializable or Parcelable for the detail screen to
            // read it back.
            intent.putExtra("masterBean",bean);
            startActivityForResult(intent, 200);
        });

        setOnItemDeleteListener((bean, position) -> {
            // The sheet is deleted by its number. On success initData reloads, and because
            // orderMasterReq already exists, the current search filter is kept.
            Observable<BaseRespData<String>> disposable = mPresenter.deleteSheet(bean.getSheetNo(), "IO");
            LifecycleBinder.bind(disposable, CommonUtils.getAutoDisposeScope(this), disposable)
                    .subscribe(new ProgressSubscriber<>(getActivity(), data -> initData()));
        });

        // The draft entry opens the same detail screen with hasDraft set to true, under the same
        // request code.
        setOnDraftListener(() -> {
            Intent intent = new Intent(getActivity(), MoveStoreHouseDetailActivity.class);
            intent.putExtra("hasDraft", true);
            startActivityForResult(intent, 200);
        });
    }

    @Override
    public View createLandScapeOrderTitleView() {
        landScapeOrderTitle = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_master_item2_land_title, null);
        // A width of -1 is MATCH_PARENT, and the height is 32 dp.
        landScapeOrderTitle.setLayoutParams(new LinearLayout.LayoutParams(-1, ConvertKt.getDp(32)));
        TextView tvTitle = landScapeOrderTitle.findViewById(R.id.tv_title);
        TextView tvAmt = landScapeOrderTitle.findViewById(R.id.tv_amt);
        // The view with id tv_oper_name holds the transfer-in warehouse header, and tv_tip holds
        // the creator header, despite the local names.
        TextView tvBranch = landScapeOrderTitle.findViewById(R.id.tv_oper_name);
        TextView tvOperName = landScapeOrderTitle.findViewById(R.id.tv_tip);
        tvBranch.setText("移入仓");
        tvAmt.setVisibility(View.GONE);
        tvTitle.setText("移出仓");
        tvOperName.setText("制单人");
        tvOperName.setVisibility(View.VISIBLE);
        return landScapeOrderTitle;
    }

    private void getOrderData() {
        // Precondition: orderMasterReq must already exist, from initData or search; otherwise
        // reading its fields throws NullPointerException.
        Observable<List<MasterBean>> disposable = mPresenter.getOrderData(io.reactivex.exceptions.UserSession.getOperId(),
                orderMasterReq.getBeginDate(), orderMasterReq.getEndDate(), orderMasterReq.getBranchNo(), orderMasterReq.getBranchIdDb());

        LifecycleBinder.bind(disposable, CommonUtils.getAutoDisposeScope(this), disposable).subscribe(new ProgressSubscriber<List<MasterBean>>(this, orders -> {
            // QUANBU counts every order, void ones included, so it can exceed pending plus
            // approved. For example, flags "1", "9" and "0" give all 3, approved 1 and pending 1.
            Map<MasterBean.OrderStatus, Integer> map = new HashMap<>();
            int weiShenHeCount = 0;
            int yiShenHeCount = 0;
            // If orders is null, an empty count map is sent and setData receives null.
            if (orders != null) {
                map.put(MasterBean.OrderStatus.QUANBU, orders.size());
                // approveFlag "9": void, "1": approved, otherwise pending
                for (MasterBean bean : orders) {
                    if ("9".equals(bean.getApproveFlag())) {
                        bean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
                    } else if ("1".equals(bean.getApproveFlag())) {
                        yiShenHeCount++;
                        bean.setOrderStatus(MasterBean.OrderStatus.YISHENHE);
                    } else {
                        // Any flag other than "9" or "1", null included, counts as pending.
                        weiShenHeCount++;
                        bean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
                    }
                    // The row title is the transfer-out branch name.
                    bean.setTitle(bean.getBranchName());
                }
                map.put(MasterBean.OrderStatus.YISHENHE, yiShenHeCount);
                map.put(MasterBean.OrderStatus.WEISHENHE, weiShenHeCount);
            }
            setOrderNum(map);
            setData(orders);
        }));
    }

    /**
     * The tabs are all, pending and approved, in that order; void orders have no tab of their own.
     */
    @Override
    public List<Tab> getTabs() {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        tabs.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        tabs.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已审核"));
        return tabs;
    }

    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        // Icons exist only for the pending and approved statuses.
        Map<MasterBean.OrderStatus, Integer> map = new HashMap<>();
        map.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        map.put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe);
        return map;
    }

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.YICHANG;
    }
}
