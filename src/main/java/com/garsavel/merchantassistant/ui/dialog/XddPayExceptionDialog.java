/*
 * Shows a payment-exception prompt for one order number, offering to query again or to confirm
 * that payment succeeded. initData() inflates the binding, routes the cancel, OK and close views
 * to this dialog's onClick(), turns off back-key and outside-touch cancelling, and fills the
 * message. The cancel and OK buttons report to the registered OnClickListener with the order
 * number and then dismiss. The close button first asks for confirmation in a PromptDialog. Entry
 * and dismissal are logged through AppLog.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.databinding.DialogXddPayExceptionBinding;
import com.library.base.base.BaseDialog;
import logging.AppLog;

/**
 *      Description :   支付异常弹出dialog
 */

public class XddPayExceptionDialog extends BaseDialog implements View.OnClickListener {


    private XddPayExceptionDialog.OnClickListener clickListener;
    private DialogXddPayExceptionBinding mBinding;
    /**
     * Defaults to empty so initData() falls back to its built-in instructions unless setMsg() ran
     * first.
     */
    private String msg = "";//展示的信息

    private String orderNo;


    /**
     * Receives the clicked view, so implementers tell the re-query and confirm buttons apart by
     * its id.
     */
    public interface OnClickListener {
        void onClick(XddPayExceptionDialog dialog, View v, String orderNo);
    }


    public XddPayExceptionDialog(Context context, String orderNo) {
        super(context, R.style.myDialog);
        this.orderNo = orderNo;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initData() {
        mBinding = DialogXddPayExceptionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.bottom.tvCancel.setOnClickListener(this);
        mBinding.bottom.tvOk.setOnClickListener(this);
        mBinding.ibtnDialogDismiss.setOnClickListener(this);

        // With both cancel paths off, the dialog closes only through its buttons.
        setCancelable(false);//点击返回键时dialog不会自动消失
        setCanceledOnTouchOutside(false);//点击dialog外侧时dialog不会自动消失
        mBinding.bottom.tvCancel.setText("重新查询");
        mBinding.bottom.tvCancel.setTextColor(Color.parseColor("#34a8f3"));
        mBinding.bottom.tvOk.setText("已确定支付成功");
        mBinding.bottom.tvOk.setTextColor(Color.parseColor("#34a8f3"));
        mBinding.bottom.tvOk.setBackgroundResource(R.drawable.select_key_ok_white);

        // CommonUtils.isNotBlank decides between a message stored earlier via setMsg() and the
        // default text; either way it goes into tvMsg2.
        if (CommonUtils.isNotBlank(msg)) {
            mBinding.tvMsg2.setText(msg);
        } else {
            mBinding.tvMsg2.setText("如果确认支付成功请点击【已确定支付成功】，不确认请点击【重新查询】。");
        }
        AppLog.log("【支付失败进入支付异常界面】");

        setOnDismissListener(XddPayExceptionDialog::logDismiss);
    }

    /**
     * Static with an unused parameter so it can serve as the dismiss listener of any dialog.
     */
    public static void logDismiss(DialogInterface dialog) {
        AppLog.log("【退出支付异常界面】");
    }

    @Override
    public void onClick(View v) {
        // The close icon does not dismiss directly: only the prompt's exit button closes this
        // dialog, and its cancel button leaves it open.
        if (R.id.ibtn_dialog_dismiss == v.getId()) {
            AppLog.log("【将进入《是否取消支付异常dialog》】");
            new PromptDialog(getContext(), "退出后请稍后在后台查询销售流水。")
                    .setBtn("取消", "退出")
                    .setOkButtonBackGroundColorWhite(true)
                    .setCancelable1(false)
                    .setCancelableOnTouchOutside(false)
                    .setCallBack(new PromptDialog.CallBack() {
                        @Override
                        public void btnCancel() {
                            AppLog.log("【关闭《是否取消支付异常dialog》】");
                        }

                        @Override
                        public void btnOk() {
                            AppLog.log("【退出《支付异常dialog》】");
                            dismiss();
                            XddPayExceptionDialog.this.dismiss();
                        }
                    })
                    .show();
        } else {

            // A missing listener is allowed; the click then only dismisses the dialog.
            if (null != clickListener)
                clickListener.onClick(this, v,orderNo);
            dismiss();
        }
    }

    public XddPayExceptionDialog setClickListener(XddPayExceptionDialog.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public XddPayExceptionDialog setMsg(String msg) {
        this.msg = msg;
        // Before initData() creates mBinding the text is only stored, and initData() later shows
        // it in tvMsg2. After that it is written to tvMsg instead, leaving tvMsg2 as it was.
        if (!TextUtils.isEmpty(msg) && null != mBinding) {
            mBinding.tvMsg.setText(msg);
        }
        return this;
    }

}
