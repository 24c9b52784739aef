/*
 * Edits a recharge package's top-up amount and bonus amount, writing validated values straight
 * into the RechargePackageDetails passed to the constructor. onCreate pre-fills both inputs from
 * that object, opens the keyboard on the top-up field and routes OK and Cancel to onClick. On OK
 * the top-up amount is required and range-checked, the bonus is optional and range-checked only
 * when present, and the memo is set. Only then is the listener from setPositiveLister called,
 * after which the dialog dismisses itself.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogCustomizeRechargePackerBinding;
import com.garsavel.merchantassistant.net.request.RechargePackageDetails;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.KeyboardUtil;
import org.greenrobot.eventbus.EventBus;
import helper.ToStringBuilderHelper;
import toast.ToastUtils2;

public class CustomizeRechargePackerDialog extends BaseDialog {
    private DialogCustomizeRechargePackerBinding mBinding;
    /**
     * Shared with the caller and changed in place on OK, so the caller reads the new values
     * through its own reference from inside the positive listener.
     */
    private final RechargePackageDetails rechargePackageDetails;
    private View.OnClickListener onOkLister;

    public CustomizeRechargePackerDialog(Context context, RechargePackageDetails rechargePackageDetails) {
        super(context, R.style.myDialogFloating);
        this.rechargePackageDetails = rechargePackageDetails;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogCustomizeRechargePackerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth() - getContext()
                .getResources().getDimensionPixelOffset(R.dimen.dp80), ViewGroup.LayoutParams.WRAP_CONTENT));

        mBinding.etCzAmt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        KeyboardUtil.showSoftInput(mBinding.etCzAmt);
        // A zero amount leaves the field empty rather than showing 0.
        if (rechargePackageDetails.getCzAmount() != 0) {
            mBinding.etCzAmt.setText(String.valueOf(rechargePackageDetails.getCzAmount()));
        }
        if (rechargePackageDetails.getZsAmount() != 0) {
            mBinding.etZsAmt.setText(String.valueOf(rechargePackageDetails.getZsAmount()));
        }

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //终止广播继续传递
                EventBus.getDefault().cancelEventDelivery(this);
            }
        });
        mBinding.layoutBottom.tvCancel.setOnClickListener(this::onClick);
        mBinding.layoutBottom.tvOk.setOnClickListener(this::onClick);
    }

    private void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_ok) {
            // An empty top-up field blocks confirmation before anything in the package is changed.
            if (mBinding.etCzAmt.getText() == null || TextUtils.isEmpty(mBinding.etCzAmt.getText().toString())) {
                ToastUtils2.showToast("请输入充值金额");
                return;
            }
            double czAmt = ToStringBuilderHelper.textAsDouble(mBinding.etCzAmt);
            // Accepted only when strictly between 0 and 100000, so 99999.5 passes while 0 and
            // 100000 are rejected. On rejection the text is selected so the user can type over it.
            if (!(czAmt < 100000 && czAmt > 0)) {
                ToastUtils2.showToast("只支持金额为0.01~99999的充值，请重新输入");
                mBinding.etCzAmt.selectAll();
                return;
            }
            // The top-up amount is stored before the bonus is validated, so a rejected bonus still
            // leaves the new top-up amount in the package.
            rechargePackageDetails.setCzAmount(czAmt);
            // An empty bonus field skips this block and leaves the package's previous bonus value
            // untouched.
            if (mBinding.etZsAmt.getText() != null && !TextUtils.isEmpty(mBinding.etZsAmt.getText().toString())) {
                double zsAmt = ToStringBuilderHelper.textAsDouble(mBinding.etZsAmt);
                // The bonus must be strictly between 0 and 99999, so 99999 itself is rejected here
                // although it passes as a top-up amount.
                if (!(zsAmt < 99999) || !(zsAmt > 0)) {
                    ToastUtils2.showToast("只支持金额为0.01~99999的充值，请重新输入");
                    mBinding.etZsAmt.selectAll();
                    return;
                }
                rechargePackageDetails.setZsAmount(zsAmt);
            }
            rechargePackageDetails.setCzMemo("自定义套餐");
            // The listener receives the OK view itself and runs before dismiss.
            if (onOkLister != null) {
                onOkLister.onClick(v);
            }
            dismiss();
        }
    }


    public CustomizeRechargePackerDialog setPositiveLister(View.OnClickListener onOkLister) {
        this.onOkLister = onOkLister;
        return this;
    }
}
