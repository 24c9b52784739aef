/*
 * Collects a discount amount for a payment in a floating dialog. The amount reaches the callback
 * only after it passes checks against the amount due and the current cashier's limits. The due
 * amount comes in through the constructor, and init may normalise it and wires the Done key and
 * both buttons. ok runs the checks, and the first one that fails shows a toast and keeps the
 * dialog open. The cashier's limits are read again from the local greenDAO table, by the logged-in
 * operator ID, every time ok runs.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogDiscountPayBinding;
import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.db.bean.PosCashierDao;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import app.util.CommonUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class DiscountPayDialog extends BaseDialog implements View.OnClickListener {
    private final String title;
    private final String hint;
    /**
     * Amount due; it is the upper bound for the discount and the base for the ratio limit.
     */
    private double amt;
    private DialogDiscountPayBinding binding;

    private Callback<Double> callBack;
    private final boolean needRound;

    public DiscountPayDialog(Context context, String title, String hint, double amt, boolean needRound) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.amt = amt;
        this.needRound = needRound;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogDiscountPayBinding.inflate(getLayoutInflater());
        setContentView(
                binding.getRoot(),
                new ViewGroup.LayoutParams(
                        Configure.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp80),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        init();
    }

    public void init() {

        // When rounding is not requested, the due amount is first passed through fractionDeal, so
        // every later comparison uses that adjusted value.
        if (!needRound) {
            amt = PriceNumberHelper.fractionDeal(amt);
        }

        binding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView THIS, int actionId, KeyEvent event) {
                // The keyboard's Done key confirms the same way as the OK button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ok();
                    return true;
                }

                return false;
            }
        });

        // The keyboard opens after a 300 ms delay rather than at once, once the input field is
        // attached and can take focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.etInput != null) {
                    KeyboardUtils.showSoftInput(binding.etInput);
                }
            }
        }, 300);

        // The title and its divider line are made visible only for a non-blank title; otherwise
        // they keep the layout's default visibility.
        if (CommonUtils.isNotBlank(title)) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
        }

        binding.tvTitle.setText(title);
        binding.etInput.setHint(hint);
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            ok();
        }
    }

    private void ok() {
        double inputAmt = PriceNumberHelper.getAmt2(binding.etInput.getText().toString().trim());
        if (inputAmt > amt) {
            showToast("折让金额不能大于应付金额");
            return;
        }

        org.greenrobot.greendao.query.QueryBuilder query = GlobeUtil.dbManager.getSession().getPosCashierDao().queryBuilder();
        org.greenrobot.greendao.query.WhereCondition condition = PosCashierDao.Properties.CashierId.eq(io.reactivex.exceptions.UserSession.getOperId());
        query.where(condition, new org.greenrobot.greendao.query.WhereCondition[0]);
        // With no matching row, unique gives null, and then only the amount-due check applies.
        PosCashier cashier = (PosCashier) query.unique();
        if (cashier != null) {

            double amtLimited = PriceNumberHelper.getAmt2(cashier.getAmtLimitedGrant());
            // A limit of zero or less means there is no fixed cap on the discount amount.
            if (amtLimited > 0 && inputAmt > amtLimited) {
                showToast("折让金额不能大于最高折让金额");
                return;
            }

            if (!ErpVersionType.isYunFan()) {
                //dctLimitedGrant :最高折让比例
                double dctLimit = CommonUtils.parseDoubleSafe(cashier.getDctLimitedGrant());
                if (dctLimit > 0) {
                    // The cap is the due amount times one minus the ratio; with 100 due and a
                    // ratio of 0.8 the cap is 20, so an input of 25 is rejected.
                    double allowMaxDiscountAmt = PriceNumberHelper.getAmt2(CommonUtils.multiply2(amt, 1.0 - dctLimit));
                    if (inputAmt > allowMaxDiscountAmt) {
                        showToast("折让金额不能大于最高折让比例");
                        return;
                    }
                }

            }
        }

        // The callback receives the parsed amount before the dialog is dismissed.
        if (callBack != null) {
            callBack.confirm(inputAmt);
        }
        dismiss();
    }


    public DiscountPayDialog setCallback(Callback<Double> callBack) {
        this.callBack = callBack;

        return this;
    }


}
