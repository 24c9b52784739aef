/*
 * Shows a list of quick stock-count sheets with status tabs. After setting up the list, the add,
 * search, item-click, delete and draft handlers, it loads sheets through the presenter. The
 * presenter answers with getData(list, counts), which fills the tab counts and then the rows. The
 * request is kept in orderMasterReq. It is built with a seven-day default only when it is null,
 * and a search replaces it. Deleting a sheet or getting result code 100 back from the detail
 * screen reruns that same request, so any search filters stay in place.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.PrefStore;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.bean.SearchResultBean;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.dialog.DraftListDialog;
import com.garsavel.merchantassistant.ui.mvp.contract.QuickInventoryContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.QuickInventoryPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UIPath("main-quick_count")
public class QuickInventoryActivity extends Hilt_QuickInventoryActivity<MasterBean, QuickInventoryPresenter>
        implements QuickInventoryContract.View {

    @Override
    public OrderKind getOrderKind() {
        return OrderKind.KUAISUPANDIAN;
    }

    @Override
    public String title() {
        return "快速盘点";
    }

    @Override
    public boolean showAmt() {
        return false;
    }

    @Override
    public void onInitView() {
        // The sheet type and price setting are stored before the adapter and the first load, so
        // both are in place when the list is first filled.
        setSheetType("PQ");
        setPriceGrant(false);
        setAdapter(new MasterAdapter<MasterBean, BaseViewHolder>(R.layout.adp_inventory_entry, getList()) {
            @Override
            public void onConvert(BaseViewHolder holder, MasterBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_sheet_no, item.getSheetNo());
                holder.setText(R.id.tv_time, item.getOperDate());
                holder.setText(R.id.tv_oper_name, item.getOperName());
                // The row number is the holder position plus one, so the first row shows "1".
                holder.setText(R.id.tv_sheet_sort, String.valueOf(holder.getLayoutPosition() + 1));

                if (isLandscape()) {
                    //隐藏第二行布局中的单号
                    holder.setGone(R.id.tv_sheet_no_2, false);
                }

                // The icon is looked up by the item's order status; when the map has no entry for
                // that status, the image view is not changed.
                Integer recourceId = convertLandTabStatusImgIds().get(item.getOrderStatus());
                if (recourceId != null) holder.setImageResource(R.id.img, recourceId);
            }
        });
        getData();
        //添加新的单据
        setAddListener(view -> {
            // Repeated taps within 500 ms are dropped, so the detail screen is not started twice.
            if (ButtonUtils.isFastDoubleClick(500L)) return;

            // Draft keys are read from the preference store named after the order kind plus
            // "_draft", under KEY_MANUAL. TextUtils.isEmpty treats a missing value and an empty
            // one the same way.
            String manualDraft = PrefStore.getInstance((MyApplication.getContext()), getOrderKind() + "_draft").getString("KEY_MANUAL");
            if (TextUtils.isEmpty(manualDraft)) {
                Intent intent = new Intent(this, QuickInventoryDetailActivity.class);
                Bundle b = new Bundle();
                b.putInt("OrderType", 0);
                intent.putExtras(b);
                startActivityForResult(intent, 1);
            } else {
                // The saved comma-separated keys become the dialog entries, with "新增" added last;
                // "a,b" gives [a, b, 新增], where position 2 starts a new sheet.
                ArrayList<String> newOrderOID = new ArrayList<>(Arrays.asList(manualDraft.split(",")));
                newOrderOID.add("新增");
                new DraftListDialog(this, newOrderOID, position -> {
                    // the last entry is the "add new" option
                    if (position == newOrderOID.size() - 1) {
                        Intent intent = new Intent(this, QuickInventoryDetailActivity.class);
                        Bundle b = new Bundle();
                        b.putInt("OrderType", 0);
                        intent.putExtras(b);
                        startActivityForResult(intent, 1);
                    } else {
                        // Picking a draft sends its key under key_draft and sets no OrderType,
                        // unlike the new-sheet path, which sends OrderType 0.
                        Intent intent = new Intent(getActivity(), QuickInventoryDetailActivity.class);
                        intent.putExtra("hasDraft", true);
                        intent.putExtra("key_draft", newOrderOID.get(position));
                        startActivityForResult(intent, 1);
                    }
                }).show();
            }
        });

        setOnSearchResultListener((SearchResultBean bean) -> {
            // A new request replaces the stored one, so later reloads keep this date range and
            // branch.
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(bean.getStartDate());
            orderMasterReq.setEndDate(bean.getEndDate());
            orderMasterReq.setBranchNo(bean.getKey());
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
            mPresenter.getOrderData(orderMasterReq);
        });
        setOnItemClickListener((adapter, view, bean, position) -> {
            if (ButtonUtils.isFastDoubleClick(500L)) return;
            Intent intent = new Intent(this, QuickInventoryDetailActivity.class);
            Bundle b = new Bundle();
            // OrderType 1 together with the serialized bean opens an existing sheet; new sheets
            // use 0.
            b.putInt("OrderType", 1);
            b.putSerializable("masterBean", bean);
            intent.putExtras(b);
            startActivityForResult(intent, 1);
        });
        // Only the sheet number goes to the presenter; the list is refreshed later through
        // deleteSheetback.
        setOnItemDeleteListener((MasterBean bean, int pos) -> mPresenter.deleteSheet(bean.getSheetNo())
        );
        setOnDraftListener(() -> {
            // This draft entry sets hasDraft but no key_draft, unlike a draft picked in the add
            // dialog.
            Intent intent = new Intent(getActivity(), QuickInventoryDetailActivity.class);
            intent.putExtra("hasDraft", true);
            startActivityForResult(intent, 1);
        });
    }

    /**
     * Reuses the stored request when there is one. Otherwise it builds a default from
     * Tools.getStartTime(7) to Tools.getEndTime() for the current operator.
     */
    private void getData() {
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        }
        mPresenter.getOrderData(orderMasterReq);//调接口
    }


    @Override
    public void deleteSheetback() {
        getData();

    }

    @Override
    public void getData(List<MasterBean> datas, Map<MasterBean.OrderStatus, Integer> numMap) {
        // Tab counts are set before the rows, and both come from the same presenter response.
        setOrderNum(numMap);
        setData(datas);
    }

    @Override
    public View createLandScapeOrderTitleView() {
        // The header is kept in landScapeOrderTitle and is 32 dp high. The title and tip columns
        // are hidden, and the amount column is relabelled to show the sheet's maker, since this
        // screen has no amounts.
        landScapeOrderTitle = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_master_item3_land_title, null);
        int height = ConvertKt.getDp(32);
        //设置高度为32dp
        landScapeOrderTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        TextView tvTitle = landScapeOrderTitle.findViewById(R.id.tv_title);
        TextView tvAmt = landScapeOrderTitle.findViewById(R.id.tv_amt);
        TextView tvTip = landScapeOrderTitle.findViewById(R.id.tv_tip);

        tvTitle.setVisibility(View.GONE);

        //设置单据总金额为制单人
        tvAmt.setText("制单人");
        tvAmt.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.GONE);
        return landScapeOrderTitle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 triggers a reload; the request code is not checked, and every
        // detail launch here uses 1.
        if (resultCode == 100) {
            getData();
        }

    }

    /**
     * 横屏图标显示
     */
    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        // A new map is built on each call. It only maps the two reviewed and unreviewed statuses,
        // so QUANBU has no icon.
        Map<MasterBean.OrderStatus, Integer> tabStatusImgResMap = new HashMap<>();
        tabStatusImgResMap.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        tabStatusImgResMap.put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe);

        return tabStatusImgResMap;
    }

    @Override
    public List<Tab> getTabs() {
        // The tab order is all, then unreviewed, then reviewed.
        List<Tab> tabs = new ArrayList<>();
        tabs.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));
        tabs.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));
        tabs.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已审核"));

        return tabs;
    }

}
