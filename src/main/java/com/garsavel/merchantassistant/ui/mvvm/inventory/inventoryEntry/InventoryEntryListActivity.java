/*
 * Lists inventory entry sheets of kind OrderKind.PICIPANDIAN under status tabs, with a landscape
 * header row and a checkbox that toggles the "inventory_look_self" preference. onInitView installs
 * the row adapter and wires the listeners, then the private getData asks
 * InventoryEntryListPresenter for sheets using the inherited orderMasterReq field. The presenter
 * answers through getData(list, counts). The search listener replaces orderMasterReq, so later
 * refreshes keep the search filters. Every screen opened here uses request code 1, and a RESULT_OK
 * return reloads the list, as does deleteSheetback after the presenter deletes a sheet.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.adapter.MasterAdapter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.dialog.DraftListDialog;
import com.garsavel.merchantassistant.ui.mvp.presenter.MainPresenter;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.PrefStore;
import prefs.SpHelper;

@UIPath("main-count_entry")//盘点入库
public class InventoryEntryListActivity extends Hilt_InventoryEntryListActivity<MasterBean, InventoryEntryListPresenter> implements
        InventoryEntryListContract.View{


    /**
     * InventoryEntryListActivity_MembersInjector.injectMMainPresenter writes this field directly,
     * so it cannot be private; onInitView uses it only when
     * InventoryEntryDetailActivity.getInventoryModel() returns true.
     */
    MainPresenter mMainPresenter;

    @Override
    public View createLandScapeOrderTitleView() {
        // Builds the 32 dp header row for the landscape list, giving the layout's tv_title and
        // tv_amt slots the labels for the batch and the sheet maker.
        landScapeOrderTitle = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_master_item3_land_title, null);
        landScapeOrderTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertKt.getDp(32)));
        TextView tvTitle = (TextView) landScapeOrderTitle.findViewById(R.id.tv_title);
        TextView tvAmt = (TextView) landScapeOrderTitle.findViewById(R.id.tv_amt);
        TextView tvTip = (TextView) landScapeOrderTitle.findViewById(R.id.tv_tip);
        TextView tvRecheck = (TextView) landScapeOrderTitle.findViewById(R.id.tv_recheck);
        tvTitle.setText("批次");
        tvAmt.setText("制单人");
        tvAmt.setVisibility(View.VISIBLE);
        // findViewById returns null when the inflated layout has no tv_recheck view, so the
        // recheck column label is set only when that view exists.
        if (tvRecheck != null) {
            tvRecheck.setText("复盘");
            tvRecheck.setVisibility(View.VISIBLE);
        }
        tvTip.setVisibility(View.GONE);
        return landScapeOrderTitle;
    }

    @Override
    public RecyclerView createListView() {
        View view = getLayoutInflater().inflate(R.layout.layout_look_self, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
        TextView tvLookSelf = (TextView) view.findViewById(R.id.tv_look_self);
        // The box starts checked when the preference has never been saved, because the default
        // passed to getBoolean is true.
        cb.setChecked(SpHelper.getInstance("globalSharedPreferences").preferences.getBoolean("inventory_look_self", true));
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The choice is stored before filterListForOperator runs, so the saved value is
            // already updated when the list is refiltered.
            SpHelper.getInstance("globalSharedPreferences").putBoolean("inventory_look_self", isChecked);
            mPresenter.filterListForOperator();
        });
        // Tapping the label flips the box, which fires the listener above, so the label also saves
        // the preference and refilters the list.
        tvLookSelf.setOnClickListener(v -> cb.setChecked(!cb.isChecked()));
        // The checkbox row is added to the root view before super.createListView() builds and
        // returns the list.
        getRootView().addView(view);
        return super.createListView();
    }

    @Override//盘点入库
    public OrderKind getOrderKind() {
        return OrderKind.PICIPANDIAN;
    }

    /**
     * Only WEISHENHE and YISHENHE get images; QUANBU appears as a tab in getTabs but has no image
     * here.
     */
    @Override
    public Map<MasterBean.OrderStatus, Integer> getTabStatusImgIds() {
        Map<MasterBean.OrderStatus, Integer> tabStatusImgId = new HashMap<>();
        tabStatusImgId.put(MasterBean.OrderStatus.WEISHENHE, R.mipmap.weishenhe);
        tabStatusImgId.put(MasterBean.OrderStatus.YISHENHE, R.mipmap.yishenhe);
        return tabStatusImgId;
    }

    @Override
    public List<Tab> getTabs() {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"));//全部
        tabs.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"));//未审核
        tabs.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已审核"));//已审核
        return tabs;
    }

    @Override
    public String title() {
        return OrderKind.PICIPANDIAN.getFunctionName();
    }

    @Override
    public void onInitView() {
        // MainPresenter.loadSetting runs only when
        // InventoryEntryDetailActivity.getInventoryModel() is true; otherwise onInitView never
        // touches mMainPresenter.
        if (InventoryEntryDetailActivity.getInventoryModel()) {
               mMainPresenter.loadSetting();
        }

        setPriceGrant(false);
        setAdapter(new MasterAdapter<MasterBean, BaseViewHolder>(R.layout.adp_inventory_entry, getList()) {
            @Override
            public void onConvert(BaseViewHolder holder, MasterBean masterBean) {
                holder.setText(R.id.tv_title, masterBean.getTitle());
                if (!InventoryEntryListActivity.this.isLandscape()) { // 竖屏
                    // Portrait packs both numbers into tv_sheet_no, so sheet "S1" with voucher
                    // "V2" shows "S1  批次 V2". Landscape splits them into two views to match the
                    // columns of the landscape header.
                    holder.setText(R.id.tv_sheet_no, masterBean.getSheetNo() + "  " + "批次 " + masterBean.getVoucherNo());
                } else {
                    holder.setText(R.id.tv_sheet_no, masterBean.getSheetNo());
                    holder.setText(R.id.tv_sheet_no_2, masterBean.getVoucherNo());
                }
                holder.setText(R.id.tv_time, masterBean.getOperDate());
                // Row numbers are one-based, so layout position 0 shows "1".
                holder.setText(R.id.tv_sheet_sort, String.valueOf(holder.getLayoutPosition() + 1));
                holder.setText(R.id.tv_amt, PriceNumberHelper.displayAmtScale2(masterBean.getTotalAmt()));
                // TextUtils.isEmpty treats null and "" alike, so a sheet without a shelf number
                // shows only the operator name followed by four spaces.
                holder.setText(R.id.tv_oper_name, masterBean.getOperName() + "    " + (TextUtils.isEmpty(masterBean.getShelfNo()) ? "" : "货位：" + masterBean.getShelfNo()));
                // Images come from convertLandTabStatusImgIds(); a status with no entry leaves the
                // image view unchanged.
                Integer imgId = InventoryEntryListActivity.this.convertLandTabStatusImgIds().get(masterBean.getOrderStatus());
                if (null != imgId) {
                    holder.setImageResource(R.id.img, imgId);
                }
                // The recheck tag's visibility depends on whether getReCheckFlag() equals "1";
                // calling equals on the literal keeps a null flag from throwing.
                holder.setGone(R.id.tv_recheck_tag, "1".equals(masterBean.getReCheckFlag()));
            }
        });
        getData();
        setAddListener(view -> {
            // A tap within 500 ms of the previous one is ignored, so a single press cannot open
            // two screens.
            if (ButtonUtils.isFastDoubleClick(500L)) {
                return;
            }
            // Drafts are stored as one comma-separated string under KEY_MANUAL, in a store named
            // from getOrderKind() plus "_draft". A null or empty value means there are no drafts,
            // so batch selection opens directly.
            String drafts = PrefStore.getInstance(MyApplication.getContext(), getOrderKind() + "_draft").getString("KEY_MANUAL");
            if (TextUtils.isEmpty(drafts)) {
                Intent intent = new Intent(this, InventoryBatchSelectActivity.class);
                intent.putExtras(new Bundle());
                startActivityForResult(intent, 1);
                return;
            }
            // the last entry of the draft list starts a new batch
            ArrayList<String> list = new ArrayList<>(Arrays.asList(drafts.split(",")));
            // For the drafts "a,b" the dialog shows [a, b, 新增]. Position 2 equals size - 1 and
            // opens batch selection, while position 0 opens the detail screen with key_draft "a".
            // String.split drops trailing empty parts.
            list.add("新增");
            new DraftListDialog(this, list, position -> {
                if (position == list.size() - 1) {
                    Intent intent = new Intent(this, InventoryBatchSelectActivity.class);
                    intent.putExtras(new Bundle());
                    startActivityForResult(intent, 1);
                    return;
                }
                // Any other position reopens that draft, passing its name as key_draft with
                // hasDraft set to true.
                Intent intent = new Intent(getActivity(), InventoryEntryDetailActivity.class);
                intent.putExtra("hasDraft", true);
                intent.putExtra("key_draft", list.get(position));
                startActivityForResult(intent, 1);
            }).show();
        });
        // The search builds a fresh request and stores it in orderMasterReq. Because the private
        // getData() builds its default only while the field is null, later refreshes reuse these
        // dates and this branch.
        setOnSearchResultListener(searchResultBean -> {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setBeginDate(searchResultBean.getStartDate());
            orderMasterReq.setEndDate(searchResultBean.getEndDate());
            orderMasterReq.setBranchNo(searchResultBean.getKey());
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
            mPresenter.getOrderData(orderMasterReq);
        });
        setOnItemClickListener((adapter, view, masterBean, position) -> {
            if (ButtonUtils.isFastDoubleClick(500L)) {
                return;
            }
            Intent intent = new Intent(this, InventoryEntryDetailActivity.class);
            Bundle bundle = new Bundle();
            // The whole MasterBean is passed as a Serializable extra under the key "masterBean".
            bundle.putSerializable("masterBean", masterBean);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        });
        // Sheets are deleted through the presenter by sheet number; the list reloads only when
        // deleteSheetback is called.
        setOnItemDeleteListener((masterBean, position) -> mPresenter.deleteSheet(masterBean.getSheetNo()));
        setOnDraftListener(() -> {
            // Unlike the dialog path, this draft entry passes hasDraft without a key_draft extra.
            Intent intent = new Intent(getActivity(), InventoryEntryDetailActivity.class);
            intent.putExtra("hasDraft", true);
            startActivityForResult(intent, 1);
        });
    }

    @Override
    public void getData(List<MasterBean> masterBeans, Map<MasterBean.OrderStatus, Integer> statusNum) {
        // The per-status counts are set before the rows.
        setOrderNum(statusNum);
        setData(masterBeans);
    }

    private void getData() {
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            // The default request runs from Tools.getStartTime(7) to Tools.getEndTime() for the
            // current operator. It is built only once, while orderMasterReq is still null.
            orderMasterReq.setBeginDate(Tools.getStartTime(7));
            orderMasterReq.setEndDate(Tools.getEndTime());
            orderMasterReq.setOperId(io.reactivex.exceptions.UserSession.getOperId());
        }
        mPresenter.getOrderData(orderMasterReq);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen started here uses request code 1, so any RESULT_OK return reloads the list;
        // request code 2001 is excluded.
        if (resultCode == RESULT_OK) {
            if (requestCode != 2001)
                getData();
        }
    }

    @Override
    public void deleteSheetback() {
        // Refetches with the current orderMasterReq, so any active search filters still apply
        // after a deletion.
        getData();
    }
}
