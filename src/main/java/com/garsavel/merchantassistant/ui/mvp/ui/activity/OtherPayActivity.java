/*
 * Lets the user pick one payment method from a list passed in the launching Intent, enter how much
 * to pay with it, and return that choice to the caller. initData reads the due amount, the list
 * and the flags, and keeps the starting amount in originalAmt. Tapping a row makes it the only
 * selected one and, when the order is not already rounded, may replace the shown amount with a
 * rounded one. Confirming checks the typed amount against amt, requires a selection, and returns
 * the chosen bean plus the rounding difference.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.ActivityOtherPayBinding;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.util.KeyboardUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import app.config.SettingsHolder;
import logging.AppLog;

import java.util.ArrayList;
import java.util.List;

public class OtherPayActivity extends BaseActivity {
    private ActivityOtherPayBinding binding;
    private List<GetPaymentListsPayBean> mList = new ArrayList<>();
    /**
     * Stays null until a row is tapped, and confirmPayment will not return a result while it is
     * null.
     */
    private GetPaymentListsPayBean payBean; //选中的付款方式
    private double amt;//应付金额
    /**
     * Due amount as received; selectPayment always rounds from this value, so switching between
     * methods never rounds an already rounded amount again.
     */
    private double originalAmt;
    private double roundChange;//抹零金额
    private boolean isRounded;//是否抹零
    private boolean isReturned;//是否有退


    @Override
    public void initData() {
        binding = ActivityOtherPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Unchecked cast of the "list" extra; it is null when the extra is missing, and the check
        // below turns that into an empty list.
        mList = (List<GetPaymentListsPayBean>) getIntent().getSerializableExtra("list");
        amt = getIntent().getDoubleExtra("amt", 0);
        originalAmt = amt;
        isRounded = getIntent().getBooleanExtra("roundFlag", false);
        isReturned = getIntent().getBooleanExtra("intent_bool", false);
        // Defaults to editable when the caller does not pass the flag.
        boolean amtCanEdit = getIntent().getBooleanExtra("amtCanEdit", true);

        if (mList == null) {
            mList = new ArrayList<>();
        }
        binding.etAmt.setEnabled(amtCanEdit);
        binding.etAmt.setText(PriceNumberHelper.displayAmt(amt));
        if (SettingsHolder.settings.pageSize != 2) {
            binding.col.setVisibility(View.VISIBLE);
        } else {
            binding.col.setVisibility(View.GONE);
        }
        binding.top.tvTitle.setText("其他支付");
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        BaseQuickAdapter adapter = new BaseQuickAdapter<GetPaymentListsPayBean, BaseViewHolder>(R.layout.adp_select_data, mList) {
            @Override
            public void convert(BaseViewHolder helper, GetPaymentListsPayBean item) {
                helper.setText(R.id.tv_name, item.getPayName());
                helper.setGone(R.id.iv, item.isSelected());
            }
        };
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onItemSelected(this, a, view, position));
        setOnClick();
    }

    private void setOnClick() {
        binding.top.ivBack.setOnClickListener(new OtherPayClickListener(this, 0));
        binding.tvOk.setOnClickListener(new OtherPayClickListener(this, 1));
    }

    /**
     * 列表点击事件
     */
    public static void onItemSelected(OtherPayActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.selectPayment(adapter, view, position);
    }

    /**
     * 返回键
     */
    public static void onBackClick(OtherPayActivity activity, View v) {
        activity.finishActivity(v);
    }

    /**
     * 确定按钮
     */
    public static void onConfirmClick(OtherPayActivity activity, View v) {
        activity.confirmPayment(v);
    }

    /**
     * Clearing every flag first keeps the selection single-choice. Example: with originalAmt 10.35
     * and a method whose roundFlag is "1", amt becomes fractionDeal(10.35); picking a method
     * without that flag next resets amt to 10.35.
     */
    private void selectPayment(BaseQuickAdapter adapter, View view, int position) {
        for (GetPaymentListsPayBean bean : mList) {
            bean.setSelected(false);
        }
        payBean = mList.get(position);
        payBean.setSelected(true);
        //全单未抹零且该支付方式支持抹零时，按抹零后的金额显示
        if (!isRounded) {//全单非抹零
            if (TextUtils.equals("1", payBean.getRoundFlag())) {
                amt = PriceNumberHelper.fractionDeal(originalAmt);
                binding.etAmt.setText(PriceNumberHelper.displayAmt(amt));
            } else if (amt != originalAmt) {
                amt = originalAmt;
                binding.etAmt.setText(PriceNumberHelper.displayAmt(amt));
            }
        }
        // A full refresh is needed because the previously selected row changes too.
        adapter.notifyDataSetChanged();
        KeyboardUtil.hideSoftInput(binding.etAmt);
    }

    private void finishActivity(View v) {
        finish();
    }

    private void confirmPayment(View v) {
        double payAmt = PriceNumberHelper.getAmt2(binding.etAmt.getText().toString().trim());
        // roundChange is worked out from originalAmt and amt before any check, so it is logged
        // even when validation stops the confirm.
        roundChange = PriceNumberHelper.subAmt2(originalAmt, amt);
        AppLog.info("抹零金额: " + roundChange);
        // Checked before the selection, so an overlarge amount is reported first; for example,
        // typing 50 against an amt of 40 shows this toast and keeps the screen open.
        if (payAmt > amt) {
            showToast("付款金额不能大于应付金额");
            return;
        }
        if (payBean == null) {
            showToast("请选择付款方式");
            return;
        }
        // A zero or negative amount closes the screen without setResult, so the caller gets
        // Android's default canceled result.
        if (payAmt > 0) {
            payBean.setPayAmt(payAmt);
            setResult(payBean, roundChange);
        }
        finish();
    }

    /**
     * Packs the bean, whose payAmt was just set, under "result" and the rounding difference under
     * "roundAmt", and reports RESULT_OK.
     */
    private void setResult(GetPaymentListsPayBean bean, double digitsReduction) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", bean);
        bundle.putDouble("roundAmt", digitsReduction);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }
}
