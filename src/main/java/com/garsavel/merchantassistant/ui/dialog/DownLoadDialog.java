/*
 * Shows download progress in a floating dialog with Cancel and Retry buttons. The caller pushes
 * progress, messages and errors into it. Progress of 100 with no recorded errors schedules a
 * success callback and a dismissal half a second later. Any error keeps the dialog open and
 * reveals Retry, which clears the errors, message and progress before asking the callback to try
 * again.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogDownItemSupBinding;
import com.garsavel.merchantassistant.util.Configure;

import app.util.CommonUtils;

public class DownLoadDialog extends BaseDialog {

    private DialogDownItemSupBinding binding;

    public DownLoadDialog(Context context) {
        super(context, R.style.myDialogFloating);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogDownItemSupBinding.inflate(getLayoutInflater());
        setContentView(
                binding.getRoot(),
                new ViewGroup.LayoutParams(
                        Configure.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp80),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvRetry.setOnClickListener(this::onRetryClick);
    }


    public DownLoadDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Uses the binding created in onCreate, so it must not be called before the dialog has been
     * created.
     */
    public void setProgress(int progress) {
        binding.tvProgress.setText(progress + "%");
        binding.circleProgressbar.setProgress(progress);

        if (progress < 100 || sbErrorMsg.length() > 0) return;

        new Handler().postDelayed(() -> onProgressDone(progress), 500);
    }

    private void onProgressDone(int progress) {
        // The delayed step does nothing if the dialog is already closed, for example by Cancel, so
        // success is not reported after a cancel.
        if (!isShowing()) return;

        if (progress >= 100 && callBack != null) callBack.success();

        dismiss();
    }

    private CallBack callBack;

    public interface CallBack {

        void cancel();

        void retry();

        void success();
    }

    public void setMsg(String msg) {
        binding.tvMsg.setText(msg);
    }

    /**
     * Errors collected since the last retry, each followed by a newline; the trailing newline is
     * trimmed for display.
     */
    private final StringBuilder sbErrorMsg = new StringBuilder();

    public void setErrorMsg(String error) {
        if (CommonUtils.isNotBlank(error)) {
            sbErrorMsg.append(error).append("\n");
            binding.tvMsg.setText(sbErrorMsg.toString().trim());
        }

        // This also runs for a blank error, so Retry still appears if earlier errors are stored.
        if (sbErrorMsg.length() > 0) binding.tvRetry.setVisibility(View.VISIBLE);
    }

    private void retry() {
        sbErrorMsg.delete(0, sbErrorMsg.length());
        setMsg("");
        setProgress(0);

        if (callBack != null) {
            callBack.retry();
        }
    }

    private void onCancelClick(View view) {
        if (callBack != null) {
            callBack.cancel();
        }
        dismiss();
    }

    private void onRetryClick(View view) {
        retry();
    }

}
