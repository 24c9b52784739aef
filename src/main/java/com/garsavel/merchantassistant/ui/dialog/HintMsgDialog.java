/*
 * Shows a message with an OK button and a cancel button, set up through chainable setters that
 * each return the dialog. The setters only store values; setMsg(String) also writes to the message
 * view once it exists. onCreate inflates and sizes the layout, then init copies the stored text,
 * alignment, labels and one-button flag into the views, and onClick wires the buttons. Settings
 * made after the dialog is first created are not copied again. Either button dismisses the dialog
 * first and then runs its optional listener.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogHintBinding;
import com.garsavel.merchantassistant.util.Configure;

public class HintMsgDialog extends BaseDialog {
    /**
     * Used only to look up the default button labels when no custom text is given.
     */
    private final Context context;

    /**
     * A non-blank msg wins; msgSs is shown only when msg is null or blank at init time.
     */
    private String msg;
    private SpannableString msgSs;
    private boolean isCenter = true;
    private boolean isOneButtom;
    private String positiveStr;
    private String negativeStr;

    private View.OnClickListener onOkLister, onCancleLister;
    private DialogHintBinding binding;

    public HintMsgDialog(Context context) {
        super(context, R.style.myDialogFloating);
        this.context = context;
    }


    /**
     * Runs once from onCreate, after binding is set. For example, msg "" with msgSs null gives
     * empty text, and a blank positiveStr falls back to R.string.ok.
     */
    private void init() {
        if (CommonUtils.isNullOrBlank(msg)) {
            binding.tvHintMsg.setText(msgSs == null ? "" : msgSs);
        } else {
            binding.tvHintMsg.setText(msg);
        }

        if (isCenter) {
            binding.tvHintMsg.setGravity(Gravity.CENTER);
        } else {
            binding.tvHintMsg.setGravity(Gravity.LEFT);
        }
        if (CommonUtils.isNullOrBlank(positiveStr)) {
            binding.tvOk.setText(this.context.getResources().getString(R.string.ok));
        } else {
            binding.tvOk.setText(positiveStr);
        }
        if (CommonUtils.isNullOrBlank(negativeStr)) {
            binding.tvCancel.setText(this.context.getResources().getString(R.string.cancel));
        } else {
            binding.tvCancel.setText(negativeStr);
        }
        // This only hides the cancel button; false leaves its visibility as the layout sets it.
        if (isOneButtom) {
            binding.tvCancel.setVisibility(View.GONE);
        }

    }

    /**
     * One flag drives both back-key cancelling and cancelling by a touch outside the dialog.
     */
    public HintMsgDialog setCancel(boolean isCancel) {
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
        return this;

    }

    public HintMsgDialog setMsg(String msg) {
        this.msg = msg;
        // binding is null before onCreate, so an early call only stores the text for init. A blank
        // msg never clears text that is already shown.
        if (binding != null && binding.tvHintMsg != null) {
            if (!CommonUtils.isNullOrBlank(msg)) {
                binding.tvHintMsg.setText(msg);
            }
        }
        return this;
    }

    public HintMsgDialog setMsgTvIsCenter(boolean isCenter) {
        this.isCenter = isCenter;

        return this;
    }

    public HintMsgDialog setNegativeButton(String negativeStr) {
        this.negativeStr = negativeStr;
        return this;

    }

    public HintMsgDialog setNegativeLister(View.OnClickListener onClickListener) {
        onCancleLister = onClickListener;
        return this;

    }

    public HintMsgDialog setPositiveButton(String positiveStr) {

        this.positiveStr = positiveStr;
        return this;

    }

    public HintMsgDialog setPositiveLister(View.OnClickListener onClickListener) {
        onOkLister = onClickListener;
        return this;

    }


    private void onClick() {

        binding.tvCancel.setOnClickListener(v -> handleCancelClick(v));
        binding.tvOk.setOnClickListener(v -> handleOkClick(v));
    }

    /**
     * The dialog is dismissed even when no listener is set; the listener then gets the clicked
     * view.
     */
    private void handleCancelClick(View v) {
        dismiss();
        // 取消回调
        if (onCancleLister != null) {
            onCancleLister.onClick(v);
        }
    }

    private void handleOkClick(View v) {
        dismiss();
        // 确认的回调
        if (onOkLister != null) {
            onOkLister.onClick(v);
        }
    }

    public HintMsgDialog isOneButtom(boolean isOneButtom) {
        this.isOneButtom = isOneButtom;
        return this;

    }

    /**
     * Only stores the value; it shows at init, and only if msg is blank then.
     */
    public HintMsgDialog setMsg(SpannableString msgSs) {

        this.msgSs = msgSs;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogHintBinding.inflate(getLayoutInflater());
        // The width is the screen width minus the dp80 dimension, and the height wraps the
        // content.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                Configure.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp80),
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // init must follow inflation because it reads binding; onClick then wires the buttons.
        init();
        onClick();
    }
}
