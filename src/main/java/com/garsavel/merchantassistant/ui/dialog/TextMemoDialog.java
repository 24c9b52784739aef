/*
 * Edits a memo: the dialog opens with the given title and memo, puts the cursor after the memo and
 * shows the keyboard after a delay. OK passes the trimmed text to the CallBack and closes; Cancel
 * only closes. Back key and outside touches are disabled, so the two buttons are the only way out.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogTextMemoBinding;

/**
 * 输入备注的Dialog
 */
public class TextMemoDialog extends BaseDialog {

    private final String title;
    private final String memo;
    private DialogTextMemoBinding mBinding;
    private CallBack callBack;

    public TextMemoDialog(Context context, String title, String memo) {
        super(context, R.style.myDialog);
        this.title = title;
        this.memo = memo;
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            if (callBack != null) {
                // The trimmed text, possibly empty, goes to the callback; the dialog closes
                // whether or not a callback is set.
                callBack.btnOk(mBinding.editText.getText().toString().trim());
            }
            dismiss();
        }
    }

    private void init() {
        showKeyboardAfter400MillSeconds(mBinding.editText);
        mBinding.tvTitle.setText(title);
        mBinding.editText.setText(memo);
        // A null memo puts the cursor at 0; otherwise it goes after the last character, so typing
        // adds to the end.
        mBinding.editText.setSelection(memo == null ? 0 : memo.length());
        mBinding.tvCancel.setOnClickListener(this::onClick);
        mBinding.tvOk.setOnClickListener(this::onClick);
    }

    @Override
    public boolean putTop() {
        return true;
    }

    @Override
    public boolean listenerKeyboard() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogTextMemoBinding.inflate(getLayoutInflater());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mBinding.getRoot(), layoutParams);
        init();
        setCanceledOnTouchOutside(false);
        setCancelable(false);//禁止通过返回键关闭
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void btnOk(String content);
    }
}
