/*
 * Asks for a password and passes the trimmed entry to the callback. onCreate builds the layout,
 * and init sets the title, brings up the keyboard and wires the close and confirm actions. Confirm
 * goes to verifyPwd. An empty field gives a toast. When encryptPassword is non-blank, the entry is
 * checked through the ProductFactory verifier and the dialog closes only if it matches. When
 * encryptPassword is blank, any non-empty entry is accepted.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.base.product.ProductFactory;
import com.garsavel.merchantassistant.databinding.DialogInputPasswordBinding;
import com.garsavel.merchantassistant.util.Configure;
import com.blankj.utilcode.util.KeyboardUtils;

public class InputPasswordDialog extends BaseDialog {
    /**
     * The stored value the entry is checked against; a blank value turns checking off.
     */
    private final String encryptPassword;
    private final Callback<String> callback;
    private DialogInputPasswordBinding binding;


    public InputPasswordDialog(Context context, String encryptPassword, Callback<String> callback) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.encryptPassword = encryptPassword;
        this.callback = callback;
    }

    private void init() {
        binding.titleBar.tvTitle.setText("请输入密码");
        showKeyboardAfter400MillSeconds(binding.edPassword);
        /*取消*/
        binding.titleBar.imgClose.setOnClickListener(v -> handleCancelClick(v));
        /*确认*/
        binding.tvConfirm.setOnClickListener(v -> handleConfirmClick(v));
    }

    private void handleCancelClick(View v) {
        dismiss();
    }

    private void handleConfirmClick(View v) {
        verifyPwd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogInputPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                Configure.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp60),
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        init();
    }

    private void verifyPwd() {
        // The keyboard is hidden before any check, so it also goes away when the entry is
        // rejected.
        KeyboardUtils.hideSoftInput(binding.edPassword);
        // Emptiness is tested before trimming, so an entry of only spaces passes here and then
        // goes on as "".
        if (TextUtils.isEmpty(binding.edPassword.getText().toString())) {
            showToast("请输入密码");
            return;
        }
        if (CommonUtils.isNotBlank(encryptPassword)) {
            // The verifier gets the stored value and the trimmed entry; the callback gets the same
            // trimmed text.
            boolean isPassed = ProductFactory.instance(context).createVerifyPassword()
                    .verifyPassword(encryptPassword, binding.edPassword.getText().toString().trim());
            if (isPassed) {
                if(callback!=null){
                    callback.confirm(binding.edPassword.getText().toString().trim());
                }
                dismiss();
            } else {
                // On a mismatch the dialog stays open so the user can retry.
                showToast("密码不正确");
            }
        } else {
            if (callback != null) {
                callback.confirm(binding.edPassword.getText().toString().trim());
            }
            dismiss();
        }
    }

}
