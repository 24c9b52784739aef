/*
 * Lets the user type or scan a coupon number, looks it up over the network and, when the lookup
 * succeeds, hands off to CouponInfoDialog. onCreate inflates the view binding, sizes the window
 * and then calls init. init wires the input's Done key, the OK and Cancel buttons and the scan
 * icon, and both Done and OK lead to ok(). ok() sends the code to XddPayToolNew.cardQuery and
 * parses the JSON reply with Gson into VouchersBean. On code 0 it opens CouponInfoDialog with the
 * returned data and the callback stored by setCallback, then closes itself.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.CommonUtils;
import com.google.gson.Gson;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.bean.CouponInfoBean;
import com.garsavel.merchantassistant.bean.VouchersBean;
import com.garsavel.merchantassistant.databinding.DialogCouponPayBinding;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.Configure;
import com.garsavel.merchantassistant.util.KeyboardUtil;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.ToastUtils;
import com.garsavel.merchantassistant.util.XddPayToolNew;
import com.jalsafen.pay.network.HttpCallback;
import logging.AppLog;
import com.blankj.utilcode.util.KeyboardUtils;
import toast.ToastUtils2;

/**
 * 核销优惠券
 */
public class CouponPayDialog extends BaseDialog implements View.OnClickListener {
    private DialogCouponPayBinding binding;
    /**
     * Never invoked here; it is passed to the CouponInfoDialog opened after a successful lookup,
     * so setCallback must be called before the user confirms.
     */
    private Callback<CouponInfoBean> callBack;
    private final String title;

    public CouponPayDialog(Context context, String title) {
        super(context, R.style.myDialogFloating);
        this.context = context;
        this.title=title;
    }

    /**
     * Must run after binding is assigned in onCreate, since every statement here dereferences it.
     */
    public void init() {

        binding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //按下完成按钮要执行的内容
                    ok();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Opening the keyboard is posted 300 ms later on a Handler bound to the current thread's
        // Looper, so it runs after onCreate has returned rather than while the dialog is still
        // being built.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(binding.etInput);
            }
        }, 300L);
        // Title and divider are made visible only for a non-blank title; otherwise they keep the
        // visibility the layout gives them.
        if (CommonUtils.isNotBlank(title)){
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
        }
        binding.tvTitle.setText(title);
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.ivScan.setOnClickListener(v -> {
            if (ButtonUtils.isFastDoubleClick(500)) {
                return; //点击太快，小于设置的时间间隔，不执行后面代码
            }
            KeyboardUtil.hideSoftInput(binding.etInput);
            // The dialog's context is cast to Activity, so the dialog must be created from an
            // Activity for scanning to work; the scanned text only fills the input and does not
            // start the lookup.
            ScanUtils.getInstance().initScan((Activity) context, new ScanUtils.OnScanResultListener() {
                @Override
                public void result(String text) {
                    binding.etInput.setText(text);
                }
            });
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_ok) {
            ok();
        }
    }

    private void ok() {
        // Only emptiness is checked; whitespace or any other text is sent to the server exactly as
        // typed.
        String code = binding.etInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入要核销的券号");
            return;
        }
        //查券接口
        XddPayToolNew.getInstance().cardQuery(code, "7", new HttpCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                AppLog.log("卡券查询："+msg);

                VouchersBean vouchersBean = new Gson().fromJson(msg, VouchersBean.class);
                // Code 0 is the only success case; any other code shows the server's msg and keeps
                // this dialog open for another try.
                if (vouchersBean.getCode() == 0) {

                    //跳出去核销卡券的dialog
                    CouponInfoDialog couponInfoDialog=new CouponInfoDialog(context,vouchersBean.getData());
                    couponInfoDialog.setCallback(callBack);
                    couponInfoDialog.show();
                    // This dialog closes only after the follow-up dialog has been shown.
                    dismiss();
                } else {
                    ToastUtils2.showMsg(vouchersBean.getMsg());
                }
            }
            @Override
            public void onFailure(Object msg) {
                // A failed request shows a fixed message and leaves the dialog open.
                ToastUtils.showToast("查询卡券失败");
            }
        });
    }


    public CouponPayDialog setCallback(Callback<CouponInfoBean> callback) {
        this.callBack = callback;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCouponPayBinding inflate = DialogCouponPayBinding.inflate(getLayoutInflater());
        binding = inflate;
        // Width is the screen width minus the dp80 dimension; height wraps the content.
        setContentView(inflate.getRoot(), new ViewGroup.LayoutParams(Configure.getScreenWidth() - getContext()
                .getResources().getDimensionPixelOffset(R.dimen.dp80), ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }
}
