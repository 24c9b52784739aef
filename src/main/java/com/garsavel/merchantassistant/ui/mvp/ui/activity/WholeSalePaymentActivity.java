/*
 * Shows payment bills in a list with totals above it and opens the order behind a bill. initData
 * inflates the layout, builds the adapter and loads the default query. The search button opens
 * OrderSearchActivity, whose result returns in onActivityResult and edits the same orderMasterReq.
 * Tapping a bill asks the presenter for the order master by sheet number, and getOrderMasterBack
 * picks the detail screen from its sheet type.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.ActivityWholeSalePaymentBinding;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.GetBillResp;
import com.garsavel.merchantassistant.net.response.GetSaleTicketPayBillResp;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSalePaymentContract;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSalePaymentPresenter;
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Tools;
import com.garsavel.merchantassistant.util.annotation.UIPath;

import io.reactivex.exceptions.UserSession;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@UIPath("main-payment_stats")
public class WholeSalePaymentActivity extends Hilt_WholeSalePaymentActivity<WholeSalePaymentPresenter> implements WholeSalePaymentContract.View {

    private ActivityWholeSalePaymentBinding binding;
    private BaseQuickAdapter<GetSaleTicketPayBillResp, BaseViewHolder> adapter;
    private OrderMasterReq orderMasterReq;
    /**
     * Request code for OrderSearchActivity; onActivityResult applies only results carrying this
     * code.
     */
    private static final int REQUESTCODE_SEARCH = 2001;

    @Override
    public void initData() {
        binding = ActivityWholeSalePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        List<GetSaleTicketPayBillResp> list = new ArrayList<>();
        adapter = new BaseQuickAdapter<GetSaleTicketPayBillResp, BaseViewHolder>(R.layout.whole_sale_payment_item, list) {

            @Override
            public void convert(BaseViewHolder helper, GetSaleTicketPayBillResp item) {
                // Customer and operator names go through trimNullToEmpty; sheet number, order
                // type, payment name and time are shown as received.
                helper.setText(R.id.tv_sheet_no, item.getSheetNo());
                helper.setText(R.id.tv_title, CommonUtils.trimNullToEmpty(item.getCustName()));
                helper.setText(R.id.tv_amt, CommonUtils.formatDecimal(CommonUtils.parseDoubleSafe(item.getPayAmount()), 2));
                helper.setText(R.id.tv_oper_name, CommonUtils.trimNullToEmpty(item.getOperName()));
                helper.setText(R.id.tv_sheet_type, item.getOrderType());
                helper.setText(R.id.tv_pay_name, item.getPayName());
                helper.setText(R.id.tv_time, item.getOperDate());
            }
        };
        adapter.setOnItemClickListener(this::billItemClick);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvList.setAdapter(adapter);
        initOnClick();
        getData();
    }

    private void initOnClick() {
        binding.tvTopSearch.setOnClickListener(this::searchClick);
    }

    private void searchClick(View v) {
        // The customer picker goes in the first map and the operator picker in the second;
        // onActivityResult uses ID as the customer number and ID2 as the operator id.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "客户");
        map.put("className", CustomerActivity.class.getName());
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("key2", "操作员");
        map2.put("className2", BusinessActivity.class.getName());
        OrderSearchActivity.startActivityForResult(this, map, map2, REQUESTCODE_SEARCH);
    }

    private void billItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps that ButtonUtils.isShortFastClick flags as too quick are dropped, so one tap starts
        // one master lookup.
        if (ButtonUtils.isShortFastClick()) {
            return;
        }
        GetSaleTicketPayBillResp item = (GetSaleTicketPayBillResp) adapter.getItem(position);
        String sheetNo = item.getSheetNo();
        OrderDetaiReq req = new OrderDetaiReq();
        // Only the sheet number is filled in; the answer arrives in getOrderMasterBack.
        req.SheetNo = sheetNo;
        mPresenter.getOrderMaster(req);
    }

    @Override
    public void getOrderMasterBack(GetBillResp resp) {
        if (resp == null || resp.getMasterBean() == null) {
            return;
        }
        Intent intent = null;
        // SS sheets open WholeSaleOrdersDetailActivity and SO sheets open WholeSaleOrderDetailAty;
        // any other type, including a null one, opens nothing, since equals is called on the
        // constant.
        if ("SS".equals(resp.getMasterBean().getSheetType())) {
            intent = new Intent(this, WholeSaleOrdersDetailActivity.class);
        } else if ("SO".equals(resp.getMasterBean().getSheetType())) {
            intent = new Intent(this, WholeSaleOrderDetailAty.class);
        } else {
            return;
        }
        Bundle bundle = new Bundle();
        // These are the same extras the orders list sends for an existing order: type 1 plus the
        // master bean. The screen is started without a request code, so nothing reloads here on
        // return.
        bundle.putInt("wholeSaleOrderType", 1);
        bundle.putSerializable("masterBean", resp.getMasterBean());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dates are read for any request code, but the query changes only for a successful search;
        // a cancelled search or another request code leaves the list as it is.
        if (null != data) {
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            if (requestCode == REQUESTCODE_SEARCH && resultCode == RESULT_OK) {
                String ID = data.getStringExtra("ID");
                String ID2 = data.getStringExtra("ID2");
                // This edits the request that getData created during initData rather than building
                // a new one, so it must not be null here; the picked operator replaces the
                // signed-in one.
                orderMasterReq.setStartDate(startDate);
                orderMasterReq.setEndDate(endDate);
                orderMasterReq.setCustNo(ID);
                orderMasterReq.setOperId(ID2);
                mPresenter.getBillData(orderMasterReq);
            }
        }
    }

    private void getData() {
        // The request and its signed-in operator id are set up once, but the dates are reset on
        // every call.
        if (orderMasterReq == null) {
            orderMasterReq = new OrderMasterReq();
            orderMasterReq.setOperId(UserSession.getOperId());
        }
        orderMasterReq.setStartDate(Tools.getStartTime(7));
        orderMasterReq.setEndDate(Tools.getEndTime());
        mPresenter.getBillData(orderMasterReq);
    }

    @Override
    public void getData(List<GetSaleTicketPayBillResp> list) {
        adapter.setNewData(list);
        // Totals come from the first row only; with a null or empty list, every total shows 0.
        if (list==null || list.isEmpty()){
            binding.tvCash.setText("0");
            binding.tvXiangqian.setText("0");
            binding.tvBankCard.setText("0");
            binding.tvVipCard.setText("0");
            binding.tvTotal.setText("0");
            binding.tvOther.setText("0");
        }else {
            binding.tvCash.setText(list.get(0).getRmbAmt());
            binding.tvXiangqian.setText(list.get(0).getXddAmt());
            binding.tvBankCard.setText(list.get(0).getBankAmt());
            binding.tvVipCard.setText(list.get(0).getCardAmt());
            binding.tvTotal.setText(list.get(0).getTotalAmt());
            // The other amount is written only when it is non-empty; otherwise the field keeps its
            // previous text.
            if (!TextUtils.isEmpty(list.get(0).getOtherAmt())){
                binding.tvOther.setText(list.get(0).getOtherAmt());
            }
        }
    }
}
