/*
 * Shows a floating prompt dialog with a single confirm button. The constructor stores the message,
 * and setBtn and setCallBack configure the dialog fluently before it is shown. onCreate then
 * inflates the layout and wires the button, which runs the callback and then dismisses.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogConnectBlueBinding;
import com.garsavel.merchantassistant.util.Configure;

public class BlueConnectDialog extends BaseDialog {
     private CallBack callBack;
     String promptText;
    /**
     * Default button label. setBtn replaces it, but the replacement only appears if made before
     * onCreate runs init.
     */
    String stringOk = "确定";
     private DialogConnectBlueBinding mBinding;

    public BlueConnectDialog(Context context,String Msg) {
        super(context, R.style.myDialogFloating);
        this.promptText = Msg;
    }

    private void init() {
        mBinding.tvHintMsg.setText(promptText);

        TextView tv_ok= mBinding.tvOk;
        tv_ok.setText(stringOk);
        // setCallBack must have been called first, because the click invokes callBack without a
        // null check.
        tv_ok.setOnClickListener(view -> {
            callBack.btnOk();
            dismiss();
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogConnectBlueBinding.inflate(getLayoutInflater());
        // Width is the screen width minus the dp80 dimension, and -2 is the WRAP_CONTENT height.
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth() - getContext().getResources().getDimensionPixelOffset(R.dimen.dp80), -2));
        init();
    }


    public BlueConnectDialog setBtn(String okMsg) {
        // Null or blank labels are ignored, so the previous label is kept.
        if (!CommonUtils.isNullOrBlank(okMsg)) {
          stringOk = okMsg;
        }
        return this;
    }


    public BlueConnectDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void btnOk();

    }


}
