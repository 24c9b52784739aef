/*
 * Shows a payment amount in a floating dialog and returns the confirmed text to a CallBack. When
 * showWay is true the field starts with payMoney (amount input). When it is false the field starts
 * with decimal (rounding-off amount). When canInput is set, a text watcher keeps any typed value
 * at or below payMoney by resetting the field; without it the field is read-only. onCreate creates
 * the binding and then calls init, and setCallBack must be called before OK is pressed for the
 * value to be delivered.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogShowMoneyBinding;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.Configure;

import app.util.CommonUtils;

public class ShowMoneyDialog extends BaseDialog {

    private final String payMoney;
    private CallBack callBack;
    private final String decimal;
    private final boolean canInput;
    private final boolean showWay;//金额输入模式或者抹零模式，false：抹零 true：金额输入
    private DialogShowMoneyBinding binding;

    public ShowMoneyDialog(Context context, String payMoney, String decimal, boolean canInput, boolean showWay) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.decimal = decimal;
        this.payMoney = payMoney;
        this.canInput = canInput;
        this.showWay = showWay;
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    /**
     * Passes the trimmed field text, which may be empty, to the callback if one is set; the dialog
     * is dismissed either way.
     */
    private void confirmMoney(View view) {
        if (callBack != null) {
            callBack.btnOk(binding.tvMoney.getText().toString().trim());
        }
        dismiss();
    }

    public void init() {
        if (showWay) {
            binding.tvMoney.setText(payMoney);
        } else {
            binding.tvMoney.setText(decimal);
        }
        if (canInput) {
            showKeyboardAfter400MillSeconds(binding.tvMoney);
            if (showWay) {// 显示金额模式
                binding.tvMoney.addTextChangedListener(new KmTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        double settingDecimal = CommonUtils.parseDoubleSafe(s.toString());//实际付款，值必须小于总共应付款才能保存
                        double shouldSettingDecimal = CommonUtils.parseDoubleSafe(payMoney);
                        // Example: with payMoney "50.00" and typed "60", 60 > 50, so a toast shows
                        // and the field is reset to payMoney; setText fires this watcher again,
                        // but payMoney compared with itself is not greater, so the reset stops
                        // there.
                        if (settingDecimal > shouldSettingDecimal) {// 判断输入的金额
                            showToast("金额不能超过付款金额！");
                            binding.tvMoney.setText(payMoney);
                        }
                    }
                });
            } else {// 抹零模式
                binding.tvMoney.addTextChangedListener(new KmTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Blank text and a lone decimal point are skipped, so clearing the field
                        // or starting a number such as ".5" raises no check.
                        if (CommonUtils.isNullOrBlank(s.toString())) return;
                        if (".".equals(s.toString())) return;
                        double settingDecimal = CommonUtils.parseDoubleSafe(s.toString());//实际付款，值必须小于总共应付款才能保存
                        double shouldSettingDecimal = CommonUtils.parseDoubleSafe(payMoney);
                        if (settingDecimal > shouldSettingDecimal) {// 判断输入的金额
                            showToast("抹零金额不能超过付款金额！");
                            // Input over the limit falls back to the initial decimal value rather
                            // than to payMoney.
                            binding.tvMoney.setText(decimal);
                        }
                    }
                });
            }
        } else {
            // Without input the field cannot take focus, so no keyboard opens and the value only
            // displays.
            binding.tvMoney.setFocusable(false);
            binding.tvMoney.setFocusableInTouchMode(false);
        }
        binding.tvCancel.setOnClickListener(this::dismissDialog);
        binding.tvOk.setOnClickListener(this::confirmMoney);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogShowMoneyBinding.inflate(getLayoutInflater());
        // Width is three quarters of the screen, divided first: a 1080 px screen gives 1080/4 =
        // 270, times 3 = 810 px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Configure.getScreenWidth()/4*3, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot(), layoutParams);
        init();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        /**
         * 按钮确认
         *
         * @param money 金额
         */
        void btnOk(String money);
    }
}
