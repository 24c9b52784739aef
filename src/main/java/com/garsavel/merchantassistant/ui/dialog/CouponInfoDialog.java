/*
 * Shows one coupon's code, name, discount, expiry and available count, and asks how many to
 * redeem. ok() validates the typed count against the range 1 to the available count. It then
 * writes the count into the same CouponInfoBean and hands that bean to the optional Callback
 * before dismissing. The OK button and the keyboard done action both reach ok(). Cancel dismisses
 * directly, while the close icon dismisses unless ButtonUtils.isFastDoubleClick(500) is true; the
 * input gets the keyboard 300 ms after init.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.bean.CouponInfoBean;
import com.garsavel.merchantassistant.databinding.DialogCouponInfoBinding;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Configure;

import com.blankj.utilcode.util.KeyboardUtils;

public class CouponInfoDialog extends BaseDialog implements View.OnClickListener {
    private DialogCouponInfoBinding binding;
    private final CouponInfoBean couponInfo;
    private Callback<CouponInfoBean> callBack;

    public CouponInfoDialog(Context context, CouponInfoBean couponInfo) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.couponInfo = couponInfo;
    }

    public void init() {
        binding.tvCouponCode.setText(couponInfo.getCouponCode());
        binding.tvCouponName.setText(couponInfo.getCouponName());
        binding.tvCouponDiscountPrice.setText(couponInfo.getCouponPrice() + "元");
        binding.tvExpireDate.setText(couponInfo.getExpireDate());
        binding.tvCouponNum.setText(String.valueOf(couponInfo.getCouponNum()));
        binding.etCouponUseNum.setOnEditorActionListener((view, actionId, event) -> handleEditorAction(view, actionId, event));
        // The Handler posts to the looper of the thread calling init, which is the thread running
        // onCreate.
        new Handler().postDelayed(() -> focusInput(), 300);
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.ivClose.setOnClickListener(view -> {
            handleCloseClick(view);
        });
    }

    public CouponInfoDialog setCallback(Callback<CouponInfoBean> callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener and are told apart by view id.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_ok) {
            ok();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCouponInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth()
                - getContext().getResources().getDimensionPixelOffset(R.dimen.dp80), ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    private void ok() {
        String couponNumInput = binding.etCouponUseNum.getText().toString();
        // Empty input stops here with a toast asking for the count.
        if (TextUtils.isEmpty(couponNumInput)) {
            showToast("请输入要核销券的数量");
            return;
        }
        int couponNum;
        try {
            couponNum = Integer.parseInt(couponNumInput);
        } catch (NumberFormatException e) {
            // Text that is not an int, such as an over-long number, becomes Integer.MAX_VALUE. It
            // then fails the upper bound below with the "at most" message instead of throwing.
            couponNum = Integer.MAX_VALUE;
        }
        // With 5 available, "0" is rejected here, "6" is rejected by the next check, and "3"
        // passes.
        if (couponNum <= 0) {
            showToast("请输入要核销券的数量");
            return;
        }
        if (couponNum > couponInfo.getCouponNum()) {
            showToast("最多只能核销" + couponInfo.getCouponNum() + "张");
            return;
        }
        // Overwrites the available count in the caller's bean with the chosen count (e.g. 5
        // becomes 3), so confirm receives the amount to redeem.
        couponInfo.setCouponNum(Integer.parseInt(couponNumInput));
        // The callback is optional here, unlike in the other dialogs.
        if (callBack != null) {
            callBack.confirm(couponInfo);
        }
        dismiss();
    }

    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        // Consumes only the done action; other actions return false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ok();
            return true;
        }
        return false;
    }

    private void focusInput() {
        EditText etInput = binding.etCouponUseNum;
        if (etInput != null) {
            KeyboardUtils.showSoftInput(etInput);
        }
    }

    private void handleCloseClick(View view) {
        if (ButtonUtils.isFastDoubleClick(500)) {
            return;
        }
        dismiss();
    }
}
