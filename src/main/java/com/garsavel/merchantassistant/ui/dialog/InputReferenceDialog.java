/*
 * Edits a pair of X and Y reference values, filled in from AppSettings at four decimal places, and
 * hands them to a callback as one "x|y" string. Cancel dismisses. OK parses both fields as floats
 * and dismisses only when the callback returns true, so a rejected value keeps the dialog open.
 * Without a callback, OK just dismisses.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppSettings;
import app.util.CommonUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogInputReferenceBinding;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.KeyboardUtil;

public class InputReferenceDialog extends BaseDialog {

    private Callback<String> callBack;
    /**
     * Fixed at construction; it controls whether the title row is shown.
     */
    private final String title;

    private DialogInputReferenceBinding mBinding;

    public InputReferenceDialog(Context context, String title) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.title = title;
    }


    public void init() {
        KeyboardUtil.showSoftInput(mBinding.etXReference);
        if (CommonUtils.isNotBlank(title)) {
            mBinding.tvTitle.setVisibility(View.VISIBLE);
            mBinding.line.setVisibility(View.VISIBLE);
        }
        // The text is set even when blank, but the title row is made visible only for a non-blank
        // title.
        mBinding.tvTitle.setText(title);
        mBinding.etXReference.setText(CommonUtils.formatFourDecimals(AppSettings.getXReference()));
        mBinding.etYReference.setText(CommonUtils.formatFourDecimals(AppSettings.getYReference()));

        mBinding.tvCancel.setOnClickListener(v -> handleCancelClick(v));
        mBinding.tvOk.setOnClickListener(v -> handleConfirmClick(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogInputReferenceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot(),
                new ViewGroup.LayoutParams(Configure.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp80),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }


    private void handleCancelClick(View v) {
        dismiss();
    }

    private void handleConfirmClick(View v) {
        if (callBack != null) {
            // Each value stays 0 when its field has no text.
            float x = 0;
            float y = 0;
            if (mBinding.etXReference.getText() != null) {
                x = CommonUtils.parseFloatSafe(mBinding.etXReference.getText().toString().trim());
            }
            if (mBinding.etYReference.getText() != null) {
                y = CommonUtils.parseFloatSafe(mBinding.etYReference.getText().toString().trim());
            }
            // Floats are joined as Java prints them, so 1.5 and 2 give "1.5|2.0".
            if (callBack.callBack(x + "|" + y)) {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    public InputReferenceDialog setCallback(Callback<String> callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * The boolean result decides whether OK dismisses the dialog.
     */
    public interface Callback<T> {
        boolean callBack(T t);
    }

}
