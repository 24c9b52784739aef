/*
 * Shows a yes/no dialog with a third tip action and routes each button to its own CallBack method
 * before dismissing. Chained setters store the title, text and flags. onCreate inflates the
 * binding, sizes the window by the same rule as the plain prompt dialog and calls init, which
 * applies the stored values once. The tip action is hidden when ErpVersionType.isYunFan() holds.
 * Unless setTipsVisible enabled it, tapping the tip only shows a toast and leaves the dialog open.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogSecondaryBinding;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig;
import com.garsavel.merchantassistant.util.Configure;

import app.util.CommonUtils;
import app.config.CartPrefs;
import toast.ToastUtils2;

/**
 * Configure through the setters before the dialog is first shown; init reads the fields only from
 * onCreate.
 */
public class PromptSecondaryDialog extends BaseDialog {
    private DialogSecondaryBinding binding;
    private CallBack callBack;
    private String promptText;
    private String title = "";
    private String stringOk = "确定";
    private String stringBack = "取消";
    private boolean hideCancel = false;
    /**
     * Gates the tip action: false shows a toast instead of calling btnSecondaryClick.
     */
    private boolean showTip = false;

    private void init() {
        if (CommonUtils.isNotBlank(title)) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        }
        if (ErpVersionType.isYunFan()) binding.tvHintTip.setVisibility(View.GONE);
        binding.tvHintMsg.setText(promptText);
        binding.bottomView.tvCancel.setText(stringBack);
        binding.bottomView.tvOk.setText(stringOk);
        // With cancel hidden, the OK button is stretched to full width and given the single-button
        // background.
        if (hideCancel) {
            binding.bottomView.tvCancel.setVisibility(View.GONE);
            binding.bottomView.tvOk.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.bottomView.tvOk.setBackgroundResource(R.drawable.select_key_single_ok2);
        }
        binding.bottomView.tvOk.setText("是");
        binding.bottomView.tvCancel.setText("否");
        binding.bottomView.tvCancel.setOnClickListener(view -> {
            if (null != callBack) callBack.btnCancel();
            dismiss();
        });
        // Unlike the other two buttons, a denied tap does not dismiss, so the user can still
        // answer yes or no.
        binding.tvHintTip.setOnClickListener(view -> {
            if (!showTip) {
                ToastUtils2.show("暂无权限");
                return;
            }
            if (null != callBack) callBack.btnSecondaryClick();
            dismiss();
        });
        binding.bottomView.tvOk.setOnClickListener(view -> {
            if (null != callBack) callBack.btnOk();
            dismiss();
        });
    }

    public PromptSecondaryDialog(Context context, String msg) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.promptText = msg;
    }

    /**
     * Screen width in fresh-weigh or CartPrefs.screenOrientation mode, otherwise the dialog screen
     * width minus dp80, with wrapped height.
     */
    private ViewGroup.LayoutParams getLayoutParams() {
        if (FreshWeighConfig.isFreshWeight() || CartPrefs.screenOrientation) {
            return new ViewGroup.LayoutParams(Configure.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return new ViewGroup.LayoutParams(getDialogScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp80), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSecondaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), getLayoutParams());
        init();
    }

    @Override
    public boolean needPadding() {
        return false;
    }

    public PromptSecondaryDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PromptSecondaryDialog setPromptText(String promptText) {
        this.promptText = promptText;
        return this;
    }

    public PromptSecondaryDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Only sets the flag; init does the hiding and the OK button resizing.
     */
    public PromptSecondaryDialog hideCancel() {
        hideCancel = true;
        return this;
    }

    /**
     * 按钮修改
     */
    public PromptSecondaryDialog setBtn(String stringBack, String stringOk) {
        // A null or blank label leaves the stored text unchanged.
        if (!CommonUtils.isNullOrBlank(stringBack)) {
            this.stringBack = stringBack;
        }
        if (!CommonUtils.isNullOrBlank(stringOk)) {
            this.stringOk = stringOk;
        }
        return this;
    }

    /**
     * 确定修改
     */
    public PromptSecondaryDialog setOkBtn(String stringOk) {
        if (!CommonUtils.isNullOrBlank(stringOk)) {
            this.stringOk = stringOk;
        }
        return this;
    }

    /**
     * dialog可点击外部关闭
     */
    public PromptSecondaryDialog setCancelableOnTouchOutside(boolean flag) {
        this.setCanceledOnTouchOutside(flag);
        return this;
    }

    public PromptSecondaryDialog setCancelable1(boolean flag) {
        super.setCancelable(flag);
        return this;
    }

    public PromptSecondaryDialog setTipsVisible(boolean showTip) {
        this.showTip = showTip;
        return this;
    }

    public interface CallBack {
        void btnCancel();

        void btnSecondaryClick();

        void btnOk();
    }

    /**
     * Supplies an empty btnCancel, so subclasses must still implement btnSecondaryClick and btnOk.
     */
    public static abstract class OkCallBack implements CallBack {
        @Override
        public void btnCancel() {
        }
    }
}
