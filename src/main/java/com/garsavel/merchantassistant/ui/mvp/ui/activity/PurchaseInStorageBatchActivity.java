/*
 * Shows a list of purchase-and-distribution batch records for a date window and, optionally, a
 * distribution center, and opens a report for a tapped row. initData builds the view binding, the
 * title bar and an adapter over the list field, then calls initOrderDetail to request the default
 * window from the presenter. The presenter answers through getOrderDetai, which switches between
 * the list and the empty view and hands the rows to the adapter. The search icon opens
 * OrderSearchActivity with request code 2001, and onActivityResult turns its returned dates and
 * center ID into a new request. Row highlighting is driven by selectedPosition, which convert
 * reads on every bind.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.databinding.ActivityPurchaseInStorageBatchBinding;
import com.garsavel.merchantassistant.net.request.PostSearchDate;
import com.garsavel.merchantassistant.net.response.FreshPrBillCPrePort;
import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseInStorageBatchContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseInStorageBatchPresenter;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportActivity;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectFreshCenterActivity;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import app.net.CommonUtils;
import com.blankj.utilcode.util.TimeUtils;
import helper.ToStringBuilderHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@UIPath("main-procurement_report")
public class PurchaseInStorageBatchActivity extends Hilt_PurchaseInStorageBatchActivity<PurchaseInStorageBatchPresenter> implements PurchaseInStorageBatchContract.View {
    private ActivityPurchaseInStorageBatchBinding mBinding;
    private final List<FreshPrBillCPrePort> list = new ArrayList<>();
    private BaseQuickAdapter<FreshPrBillCPrePort, BaseViewHolder> adapter;
    /**
     * Index of the highlighted row, or -1 while none has been tapped; convert compares each
     * holder's position against it.
     */
    private int selectedPosition = -1;

    private void initOrderDetail() {
        //获取开始与结束时间
        // The end bound is the current date with 23:59:59 appended, so all of today is included.
        Date date = new Date();
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date) + " 23:59:59";
        // The start bound comes from shiftDate applied to the current calendar and gets 00:00:00
        // appended, so its whole day is included.
        Date startDay = ToStringBuilderHelper.shiftDate(Calendar.getInstance(), 5, 6, 5);
        String startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(startDay) + " 00:00:00";
        // onActivityResult builds the same request shape with the chosen center ID in the third
        // argument.
        PostSearchDate requstPurchaseInStorage = new PostSearchDate(startDate, yesterday, "", null);
        mPresenter.getOrderDetai(requstPurchaseInStorage);
    }

    private void handleSearchClick(View view) {
        search();
    }

    /**
     * Highlights the tapped row before leaving, so it is still marked when the user returns, then
     * opens the report for that row's sheet number with fixed status extras.
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        setSelectedPosition(position);
        Intent intent = new Intent(this, FreshPurchaseReportActivity.class);
        intent.putExtra("SheetNo", ((FreshPrBillCPrePort) adapter.getItem(position)).getSheetNo());
        intent.putExtra("Status", "1");
        intent.putExtra("FreshPurchaseStatus", "9");
        startActivity(intent);
    }

    private void handleBackClick(View view) {
        finish();
    }

    private void search() {
        // The map becomes the extras for the search screen; request code 2001 must match the check
        // in onActivityResult or the result is ignored.
        HashMap map = CommonUtils.INSTANCE.singletonMap("key", "配送中心");
        map.put("className", SelectFreshCenterActivity.class.getName());
        map.put("TITLE", "选择配送中心");
        map.put("sheetType", OrderKind.CAI_PEI_BAO_GAO.getOrderName());
        OrderSearchActivity.startActivityForResult(this, map, null, 2001);
    }

    /**
     * Only rows whose highlight changes are rebound. The first tap refreshes just the new row;
     * tapping row 5 after row 2 refreshes rows 2 and 5; tapping the same row again refreshes
     * nothing.
     */
    private void setSelectedPosition(int position) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = position;
        if (oldPosition == -1) {
            adapter.notifyItemChanged(position);
            return;
        }
        if (oldPosition != position) {
            adapter.notifyItemChanged(oldPosition);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The empty image and text are shown together, always opposite to the list.
     */
    private void showEmptyView(boolean isEmpty) {
        mBinding.ivEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mBinding.tvNoList.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mBinding.rvList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        mBinding = ActivityPurchaseInStorageBatchBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.top.tvTitle.setText("采配批次");
        mBinding.top.ivRight.setImageResource(R.drawable.title_bar_search);
        mBinding.top.ivRight.setVisibility(View.VISIBLE);
        mBinding.top.ivRight.setOnClickListener(this::handleSearchClick);
        (adapter = new BaseQuickAdapter<FreshPrBillCPrePort, BaseViewHolder>(R.layout.purchase_in_storage_batch_item, list) {
            @Override
            public void convert(BaseViewHolder holder, FreshPrBillCPrePort item) {
                // The background is set in both branches because holders are recycled and would
                // otherwise keep a stale highlight.
                if (holder.getBindingAdapterPosition() == selectedPosition) {
                    holder.itemView.setBackgroundResource(R.color.item_select_bg);
                } else {
                    holder.itemView.setBackgroundResource(R.color.white);
                }

                String startDate = item.getStartDate();
                String endDate = item.getEndDate();

                // Values at least 16 characters long are cut to 16, so a "yyyy-MM-dd HH:mm:ss"
                // timestamp shows as "yyyy-MM-dd HH:mm"; shorter values are shown unchanged.
                if (startDate.length() >= 16) {
                    startDate = startDate.substring(0, 16);  // 提取前16个字符
                }

                if (endDate.length() >= 16) {
                    endDate = endDate.substring(0, 16);  // 提取前16个字符
                }
                holder.setText(R.id.tv_start_time, startDate);
                holder.setText(R.id.tv_end_time, endDate);
                holder.setText(R.id.tv_delivery_center, item.getBranchName());
                holder.setText(R.id.tv_oper_name, item.getOperName());
                holder.setText(R.id.tv_oper_date, item.getOperDate());
                holder.setText(R.id.tv_oper_name1, item.getOperName1());
                holder.setText(R.id.tv_oper_date1, item.getOperDate1());
            }
        }).setOnItemClickListener(this::handleItemClick);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvList.setAdapter(adapter);
        mBinding.top.ivBack.setOnClickListener(this::handleBackClick);
        initOrderDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen reloads; a cancelled search keeps the
        // current rows. Missing extras become empty strings so the request never carries null for
        // them.
        if (null != data && requestCode == 2001 && resultCode == RESULT_OK) {
            String startTime = data.getStringExtra("startDate");
            String endTime = data.getStringExtra("endDate");
            String center = data.getStringExtra("ID");
            if (startTime == null) {
                startTime = "";
            }
            if (endTime == null) {
                endTime = "";
            }
            if (center == null) {
                center = "";
            }
            PostSearchDate requstPurchaseInStorage = new PostSearchDate(startTime, endTime, center, null);
            mPresenter.getOrderDetai(requstPurchaseInStorage);
        }
    }

    @Override
    public void getOrderDetai(List<FreshPrBillCPrePort> orderdetail) {
        // A null response leaves both the rows and the empty view as they were.
        if (orderdetail != null) {
            showEmptyView(orderdetail.isEmpty());
            adapter.setNewData(orderdetail);
        }
    }
}
