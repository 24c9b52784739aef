/*
 * Shows a floating dialog with a prompt, a brand name and a device ID. The user can copy those two
 * values to the clipboard, and an OK tap is reported to an optional callback before the dialog
 * closes. Builder-style setters store the button text, the single-button flag and the callback,
 * and each returns the dialog. onCreate then inflates the layout, and init applies the stored
 * values only once, so the text and flag setters must be called before the dialog is first shown.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogDeviceAuthBinding;

import app.util.CommonUtils;

public class DeviceAuthDialog extends BaseDialog {

    private final Context context;
    private DialogDeviceAuthBinding mBinding;

    /**
     * Default OK label; only a non-blank value from setBtn or setOkBtn replaces it.
     */
    private String stringOk = "确定";

    /**
     * When set, init stretches the OK button to full width and gives it a single-button
     * background.
     */
    private boolean hideCancel = false;

    private final String promptText;
    private final String brandName;
    private final String sn;

    private DeviceAuthDialog.CallBack callBack;

    public DeviceAuthDialog(Context context, String promptText, String brandName, String sn) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.promptText = promptText;
        this.brandName = brandName;
        this.sn = sn;
    }

    private void init() {
        mBinding.tvHintMsg.setText(promptText);
        mBinding.tvOk.setText(stringOk);
        if (hideCancel) {
            ViewGroup.LayoutParams params = mBinding.tvOk.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mBinding.tvOk.setBackgroundResource(R.drawable.select_key_single_ok2);
        }

        mBinding.tvBrandName.setText("品牌：" + brandName);
        mBinding.tvSn.setText("设备ID：" + sn);

        mBinding.tvOk.setOnClickListener(this::onClick);
        mBinding.tvCopy.setOnClickListener(this::onClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DialogDeviceAuthBinding.inflate(getLayoutInflater());
        // Content width is the dialog screen width minus the dp80 dimension, which leaves a margin
        // on both sides; height follows the content.
        setContentView(
                mBinding.getRoot(),
                new ViewGroup.LayoutParams(
                        getDialogScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp80),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        init();
    }

    @Override
    public boolean needPadding() {
        return false;
    }

    public DeviceAuthDialog setCallBack(DeviceAuthDialog.CallBack callBack) {
        this.callBack = callBack;

        return this;
    }

    private void onClick(View view) {
        // OK notifies the callback first and dismisses afterwards, so the callback runs while the
        // dialog is still showing.
        if (view.getId() == R.id.tv_ok) {
            if (callBack != null) {
                callBack.btnOk();
            }
            dismiss();

        } else if (view.getId() == R.id.tv_copy) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard gets the same two labelled lines the dialog displays, brand first and
            // device ID second.
            ClipData clip = ClipData.newPlainText("Label", "品牌：" + brandName + "\n设备ID：" + sn);
            clipboard.setPrimaryClip(clip);

            showToast("拷贝成功：\n品牌：" + brandName + "\n设备ID：" + sn);
        }
    }

    public DeviceAuthDialog setCancelable1(boolean cancelable) {
        setCancelable(cancelable);

        return this;
    }

    public DeviceAuthDialog setCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);

        return this;
    }

    public interface CallBack {
        void btnCancel();

        void btnOk();
    }

    public DeviceAuthDialog setBtn(String stringLeft, String stringOk) {
        // A null or blank label leaves the current OK text unchanged.
        if (!CommonUtils.isNullOrBlank(stringOk)) this.stringOk = stringOk;

        return this;
    }

    public DeviceAuthDialog setOkBtn(String stringOkConfirm) {
        if (!CommonUtils.isNullOrBlank(stringOkConfirm))
            this.stringOk = stringOkConfirm;

        return this;
    }

    public DeviceAuthDialog hideCancel() {
        hideCancel = true;
        return this;
    }

}
