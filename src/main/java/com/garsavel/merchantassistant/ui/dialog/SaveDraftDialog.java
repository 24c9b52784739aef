/*
 * Asks the user how to leave an edit, with three choices: save as draft, confirm, or cancel. Each
 * button calls the matching DraftCallBack method when one is set and then dismisses. Cancel also
 * finishes the host activity.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogSaveDraftBinding;
import com.garsavel.merchantassistant.util.Configure;

public class SaveDraftDialog extends BaseDialog {
    private final Activity mActivity;
    private DraftCallBack callBack;
    private DialogSaveDraftBinding binding;
    /**
     * init reads this once during onCreate, so setCancelText only takes effect if it is called
     * before the dialog is first created.
     */
    private String cancelText = "取消";

    public SaveDraftDialog(Activity activity) {
        super(activity, R.style.myDialogFloating);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSaveDraftBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot(), getLayoutParams());
        init();
    }

    private ViewGroup.LayoutParams getLayoutParams() {
        // The width is the screen width minus the dp80 dimension. For example, on a 1080-pixel
        // screen where dp80 resolves to 240 pixels, the width is 840.
        return new ViewGroup.LayoutParams(Configure.getScreenWidth() -
                getContext().getResources().getDimensionPixelOffset(R.dimen.dp80),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void init() {
        binding.tvDraft.setOnClickListener((v) -> handleDraft(v));
        binding.tvOk.setOnClickListener((v) -> handleConfirm(v));

        binding.tvCancel.setText(cancelText);
        binding.tvCancel.setOnClickListener((v) -> handleCancel(v));
    }

    private void handleDraft(View view) {
        if (callBack != null) {
            callBack.onDraft();
        }
        dismiss();
    }

    private void handleConfirm(View view) {
        if (callBack != null) {
            callBack.onConfirm();
        }
        dismiss();
    }

    private void handleCancel(View view) {
        if (callBack != null) {
            callBack.onCancel();
        }
        dismiss();
        // The activity finishes only after the callback and dismiss, so onCancel runs before the
        // activity starts finishing.
        mActivity.finish();
    }

    /**
     * Returns this, so the callback can be chained with show.
     */
    public SaveDraftDialog setCallBack(DraftCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void setCancelText(String cancelText) {

        this.cancelText = cancelText;
    }

    public interface DraftCallBack {

        void onCancel();

        void onConfirm();

        void onDraft();
    }
}
