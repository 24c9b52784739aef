/*
 * Builds a confirm dialog. Chained setters gather the title, message, button labels, content
 * height and an optional custom view, and init applies them to the views once, when onCreate
 * inflates the binding. The message comes from a Spanned, HTML or plain text, in that order of
 * precedence. Cancel calls CallBack.btnCancel and OK calls CallBack.btnOk, each then dismissing,
 * unless an OnOkInterceptListener claims the OK press first. Width follows the screen in
 * fresh-weigh or CartPrefs.screenOrientation mode and is otherwise the dialog screen width less a
 * margin.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogHintBinding;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig;
import com.garsavel.merchantassistant.util.Configure;

import app.util.CommonUtils;
import app.config.CartPrefs;

/**
 * Setters only store values; changes made after the dialog is first created do not reach the
 * views, since init reads the fields once in onCreate.
 */
public class PromptDialog extends BaseDialog {
    private DialogHintBinding binding;
    private CallBack callBack;
    /**
     * Zero or less keeps the layout's own height for the content area.
     */
    private int contentHeight;
    private String promptText;
    private Spanned spannedPromptText;
    private String title = "";
    private String stringOk = "确定";
    private String stringBack = "取消";
    private boolean hideCancel = false;
    /**
     * Honoured only when CartPrefs.screenOrientation is false.
     */
    private boolean okButtonBackGroundColorWhite;
    /**
     * When true and no Spanned text was given, promptText is rendered through Html.fromHtml.
     */
    private boolean isFont = false;
    private View customContentView;
    private OnOkInterceptListener onOkInterceptListener;

    private void init() {
        if (contentHeight > 0) {
            binding.content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
        }

        // The title and its divider line are shown only for a non-blank title.
        if (CommonUtils.isNotBlank(title)) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
        }

        // A Spanned message passed to the constructor wins over promptText, so setPromptText has
        // no visible effect in that case.
        if (spannedPromptText != null) {
            binding.tvHintMsg.setText(spannedPromptText);
        } else if (isFont) {
            // 使用 Html.fromHtml 加载内容
            binding.tvHintMsg.setText(Html.fromHtml(promptText));
        } else {
            binding.tvHintMsg.setText(promptText);
        }
        binding.tvCancel.setText(stringBack);
        binding.tvOk.setText(stringOk);

        if (hideCancel) {
            binding.tvCancel.setVisibility(View.GONE);
        }
        if (okButtonBackGroundColorWhite && !CartPrefs.screenOrientation) {
            binding.tvOk.setBackgroundResource(R.drawable.select_key_single_ok2);
            binding.tvOk.setTextColor(Color.parseColor("#ff333333"));
        }
        binding.tvCancel.setOnClickListener(view -> {
            if (null != callBack) callBack.btnCancel();
            dismiss();
        });

        binding.tvOk.setOnClickListener(view -> {
            // An intercept listener that returns true keeps the dialog open and skips the callback.
            if (null != onOkInterceptListener && onOkInterceptListener.onOkIntercept()) return;
            if (null != callBack) callBack.btnOk();
            dismiss();
        });
        if (null != customContentView) {
            // The caller's view takes the place of the message text.
            binding.tvHintMsg.setVisibility(View.GONE);
            // Clearing the container first leaves the custom view as its only child.
            binding.content.removeAllViews();
            binding.content.addView(customContentView);
        }
    }

    /**
     * binding is assigned in onCreate, so this returns null until the dialog has been created.
     */
    public TextView getPromptTextView() {
        return binding.tvHintMsg;
    }

    /**
     * Delegates with an empty message.
     */
    public PromptDialog(Context context) {
        this(context, "");
    }

    public PromptDialog(Context context, String msg, boolean isFont) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.promptText = msg;
        this.isFont = isFont;
    }

    public PromptDialog(Context context, String msg) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.promptText = msg;
    }

    public PromptDialog(Context context, Spanned spannedPromptText) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.spannedPromptText = spannedPromptText;
    }

    /**
     * Full screen width in fresh-weigh mode or when CartPrefs.screenOrientation is set; otherwise
     * the dialog screen width minus the dp80 dimension. Height wraps in both cases.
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
        binding = DialogHintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), getLayoutParams());
        init();
    }

    @Override
    public boolean needPadding() {
        return false;
    }

    public PromptDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PromptDialog setPromptText(String promptText) {
        this.promptText = promptText;
        return this;
    }

    public PromptDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public PromptDialog hideCancel() {
        hideCancel = true;
        return this;
    }

    /**
     * 按钮修改
     */
    public PromptDialog setBtn(String stringBack, String stringOk) {
        // A null or blank label keeps the current text, so passing null for one argument changes
        // only the other button.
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
    public PromptDialog setOkBtn(String stringOk) {
        if (!CommonUtils.isNullOrBlank(stringOk)) {
            this.stringOk = stringOk;
        }
        return this;
    }

    /**
     * dialog可点击外部关闭
     */
    public PromptDialog setCancelableOnTouchOutside(boolean flag) {
        this.setCanceledOnTouchOutside(flag);
        return this;
    }

    /**
     * Chainable wrapper around Dialog.setCancelable.
     */
    public PromptDialog setCancelable1(boolean flag) {
        super.setCancelable(flag);
        return this;
    }

    public PromptDialog setOkButtonBackGroundColorWhite(boolean whiteColor) {
        this.okButtonBackGroundColorWhite = whiteColor;
        return this;
    }

    public PromptDialog setCustomContentView(View customContentView) {
        this.customContentView = customContentView;
        return this;
    }

    public PromptDialog setOnOkInterceptListener(OnOkInterceptListener onOkInterceptListener) {
        this.onOkInterceptListener = onOkInterceptListener;
        return this;
    }

    public PromptDialog setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
        return this;
    }

    public interface CallBack {
        void btnCancel();

        void btnOk();
    }

    /**
     * Runs before the OK button's default handling; true means the press was handled here.
     */
    public interface OnOkInterceptListener {
        boolean onOkIntercept();
    }

    /**
     * Lets callers that only handle OK implement btnOk alone; cancel then just dismisses.
     */
    public static abstract class OkCallBack implements CallBack {
        @Override
        public void btnCancel() {
        }
    }
}
