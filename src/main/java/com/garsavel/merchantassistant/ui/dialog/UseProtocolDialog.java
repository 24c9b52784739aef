/*
 * Presents a modal prompt linking to the service agreement and privacy policy, and reports whether
 * the user declined or accepted. onCreate inflates the binding, sets the width to the dialog
 * screen width minus an 80dp margin, and blocks back and outside dismissal. It then calls init,
 * which chooses the link targets by ErpVersionType, builds the message and wires both buttons.
 * Each button calls the optional callback and then dismisses.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.BaseDialog;
import com.garsavel.merchantassistant.databinding.DialogUseProtocolBinding;

public class UseProtocolDialog extends BaseDialog {
    private UseProtocolDialog.CallBack callBack;
    private DialogUseProtocolBinding binding;

    public UseProtocolDialog(Context context) {
        super(context, R.style.myDialogFloating);
    }

    private void init() {
        String privacyPolicy, userAgreementUrl;
        // The link pair is chosen by ErpVersionType.isXiaoWaSaas(); every other type gets the
        // second pair.
        if (ErpVersionType.isXiaoWaSaas()) {
            privacyPolicy = "http://saas-portal.example:7998/dwtapi/PrivacyPolicy.html";
            userAgreementUrl = "http://saas-portal.example:7998/dwtapi/UserAgreement.html";
        } else {
            privacyPolicy = "https://mall-portal.example/Mall/PrivacyPolicy.html";
            userAgreementUrl = "https://mall-portal.example/Mall/UserAgreement.html";
        }
        binding.tvTitle.setText("服务协议和隐私政策");
        // The two URLs go into anchor tags that Html.fromHtml turns into link spans, and the
        // doubled br tag leaves a blank line before the sentence holding the links.
        binding.tvMsg.setText(Html.fromHtml("请你务必审慎阅读、充分理解服务协议和隐私政策各条款,包括但不限于:为了向你" +
                "提供即时通讯、内容分享等服务我们需要收集你的设备信息、操作日志等个人信息。<br><br>你可阅读<a href=" + userAgreementUrl + ">《服" +
                "务协议》</a> , <a href=" + privacyPolicy + ">《隐私政策》</a>了解详细信息。如你同意,请点击同意开始接受我们" +
                "的服务。"));
        // Without LinkMovementMethod the link spans would still be drawn, but tapping them would
        // not open anything.
        binding.tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvCancel.setOnClickListener(v -> {
            if (null != callBack) callBack.btnCancel();
            dismiss();
        });
        binding.tvOk.setOnClickListener(v -> {
            if (null != callBack) callBack.btnOk();
            dismiss();
        });
    }

    @Override
    public boolean needPadding() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUseProtocolBinding.inflate(getLayoutInflater());
        int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp80);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(getDialogScreenWidth() - margin,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot(), params);
        // With both cancel paths off, the two buttons are the only way out, so a set callback
        // always gets exactly one of its two calls.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        init();
    }

    public UseProtocolDialog setCallBack(UseProtocolDialog.CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void btnCancel();

        void btnOk();
    }
}
