/*
 * Shows a cash payment or refund dialog in which the cashier types the amount handed over,
 * optionally after rounding the amount due. Each button fills the input with an amount rounded up
 * from the amount due. On confirm the input is checked against the possibly rounded amt, then
 * reported with the rounding difference to the callback, which should be set before the user taps
 * cancel or confirm.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogPayingCashBinding;
import com.garsavel.merchantassistant.util.KeyboardUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;
import app.util.CommonUtils;
import logging.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class NewCashPayMentDialog extends BaseDialog implements View.OnClickListener {
    private DialogPayingCashBinding binding;
    /**
     * Fills unused quick-amount slots; tapping a button that shows it leaves the input unchanged.
     */
    private final String defStr = "-/-";
    private CashPayCallback cashPayCallback;

    /**
     * Replaced by the rounded value in initData when needRounded, so the display, the candidates
     * and the confirm checks all use the rounded amount.
     */
    private double amt;
    private final double originalAmt;   //原始金额
    private final boolean isReturn;//是否是退款
    private final boolean needRounded;//是否需要抹零
    /**
     * Stays 0 unless needRounded, and is set only on confirm.
     */
    private double roundChange = 0;

    public NewCashPayMentDialog(Context context, double amt, boolean isReturn, boolean needRounded) {
        super(context, R.style.myDialog);
        this.amt = amt;
        originalAmt = amt;
        this.isReturn = isReturn;
        this.needRounded = needRounded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPayingCashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must run after setContentView because initData reads the inflated binding.
        initData();
    }

    /**
     * 初始化显示数据
     */
    private void initData() {
        if(needRounded) {
            // Rounding happens before anything is displayed or derived, so originalAmt keeps the
            // unrounded value for the later difference.
            this.amt = PriceNumberHelper.fractionDeal(this.amt);
        }
        binding.etMoney.setText(CommonUtils.formatFourDecimals(amt));
        // Selecting the whole prefilled text lets the cashier's first keystroke replace it.
        binding.etMoney.setSelection(0, binding.etMoney.getText().toString().length());
        binding.etMoney.requestFocus();
        KeyboardUtil.showSoftInput(binding.etMoney);
        //金额向上取整到 5 10 20 50 100 的倍数作为候选金额
        double p5;
        double p10;
        double p20;
        double p50;
        double p100;
        ArrayList<String> candidates = new ArrayList<>();
        // Rounds the absolute amount up to the next multiple of 5, e.g. 23: 23 % 5 = 3 > 0, so (4
        // + 1) * 5 = 25; the other steps give 30, 40, 50 and 100. An exact multiple such as 20
        // equals amt and is skipped.
        p5 = (Math.abs(amt) % 5) > 0 ? (((int) (Math.abs(amt) / 5)) + 1) * 5 : Math.abs(amt);
        if (p5 != amt) {
            candidates.add(CommonUtils.formatFourDecimals((Math.abs(amt) % 5) > 0 ? (((int) (Math.abs(amt) / 5)) + 1) * 5 : Math.abs(amt)));
        }
        p10 = (Math.abs(amt) % 10) > 0 ? (((int) (Math.abs(amt) / 10)) + 1) * 10 : Math.abs(amt);
        if (p10 != amt) {
            candidates.add(CommonUtils.formatFourDecimals((Math.abs(amt) % 10) > 0 ? (((int) (Math.abs(amt) / 10)) + 1) * 10 : Math.abs(amt)));
        }
        p20 = (Math.abs(amt) % 20) > 0 ? (((int) (Math.abs(amt) / 20)) + 1) * 20 : Math.abs(amt);
        if (p20 != amt) {
            candidates.add(CommonUtils.formatFourDecimals((Math.abs(amt) % 20) > 0 ? (((int) (Math.abs(amt) / 20)) + 1) * 20 : Math.abs(amt)));
        }
        p50 = (Math.abs(amt) % 50) > 0 ? (((int) (Math.abs(amt) / 50)) + 1) * 50 : Math.abs(amt);
        if (p50 != amt) {
            candidates.add(CommonUtils.formatFourDecimals((Math.abs(amt) % 50) > 0 ? (((int) (Math.abs(amt) / 50)) + 1) * 50 : Math.abs(amt)));
        }
        p100 = (Math.abs(amt) % 100) > 0 ? (((int) (Math.abs(amt) / 100)) + 1) * 100 : Math.abs(amt);
        if (p100 != amt) {
            candidates.add(CommonUtils.formatFourDecimals((Math.abs(amt) % 100) > 0 ? (((int) (Math.abs(amt) / 100)) + 1) * 100 : Math.abs(amt)));
        }
        // Several steps can land on the same value, e.g. 95 gives 100 for the 10, 20, 50 and 100
        // steps, so the duplicates collapse to one string.
        HashSet<String> hSet = new HashSet<>(candidates); // 去重
        candidates.clear();
        candidates.addAll(hSet);
        Collections.sort(candidates);
        // 按数值大小排序
        Collections.sort(candidates, (o1, o2) -> Double.valueOf(o1).compareTo(Double.valueOf(o2)));
        // Pads the list to five entries so that get(0) through get(3) below stay in range even
        // when every step was skipped.
        int placeholderCount = 5 - candidates.size();
        for (int i = 0; i < placeholderCount; i++) {
            candidates.add(defStr);
        }
        // A refund shows only the exact amount due on the first button, without the currency sign.
        if (isReturn) {//退款
            binding.btnCash1.setText(CommonUtils.formatFourDecimals(amt));
            binding.btnCash2.setVisibility(View.GONE);
            binding.btnCash3.setVisibility(View.GONE);
            binding.btnCash4.setVisibility(View.GONE);
        } else {
            binding.btnCash1.setText("￥" + candidates.get(0));
            binding.btnCash2.setText("￥" + candidates.get(1));
            binding.btnCash3.setText("￥" + candidates.get(2));
            binding.btnCash4.setText("￥" + candidates.get(3));
        }
        binding.btnCash1.setOnClickListener(this);
        binding.btnCash2.setOnClickListener(this);
        binding.btnCash3.setOnClickListener(this);
        binding.btnCash4.setOnClickListener(this);
        binding.includeBottom.tvCancel.setOnClickListener(this);
        binding.includeBottom.tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cash1 || id == R.id.btn_cash2 || id == R.id.btn_cash3 || id == R.id.btn_cash4) {
            // The currency sign is stripped so the text matches the input format and can be
            // compared with the placeholder.
            String s = ((TextView) v).getText().toString().replace("￥", "");
            if (!defStr.equals(s)) {
                binding.etMoney.setText(s);
                binding.etMoney.setSelection(s.length());
            }
        } else if (id == R.id.tv_cancel) {
            if (cashPayCallback != null) {
                cashPayCallback.cancelPay();
            }
            this.dismiss();
        } else if (id == R.id.tv_ok) {
            double inputMoney = CommonUtils.parseDoubleSafe(binding.etMoney.getText().toString());
            // The difference from subAmt2 is treated as change; a result of 100 or more is
            // rejected further down.
            double sub = PriceNumberHelper.subAmt2(inputMoney,amt);
            // Both checks return without dismissing, so the cashier can correct the amount.
            if (isReturn && inputMoney > amt) {
                showToast("输入金额不能大于应退金额");
                return;
            }
            if (sub >= 100) {
                showToast("找零金额不能大于100");
                return;
            }
            if (cashPayCallback != null) {
                if(needRounded) {
                    // The rounding amount is the original amount minus the rounded one, e.g. 23.37
                    // rounded to 23 gives 0.37.
                    roundChange = PriceNumberHelper.subAmt2(originalAmt, amt);
                    AppLog.log("抹零金额: "+roundChange);
                }
                // Passes the typed amount, not amt.
                cashPayCallback.paySuc(inputMoney,roundChange);
            }
            this.dismiss();
        }

    }

    /**
     * 现金支付的回调
     */
    public interface CashPayCallback {
        /**
         * paidAmt is the amount from the input; roundChange is 0 when rounding was off.
         */
        void paySuc(double paidAmt, double roundChange);

        void cancelPay();
    }

    /**
     * Returns the dialog for chaining; with no callback set, cancel and confirm only dismiss.
     */
    public NewCashPayMentDialog setCashPayCallback(CashPayCallback cashPayCallback) {
        this.cashPayCallback = cashPayCallback;
        return this;
    }
}
