/*
 * Lets the user set the customer number, either by typing it or by accepting a channel
 * configuration that arrives as JSON from a scan or from the clipboard. Both routes end in
 * mPresenter.sacanDeploy. The view callbacks are static methods that take the activity as their
 * first argument, and the listener and callback objects built here are handed the activity. Typed
 * numbers go through a switch-customer confirmation when a different number is already stored.
 * Configurations go through a confirm dialog and then a phone-state permission request.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.garsavel.merchantassistant.bean.ConfigInfoBean;
import com.garsavel.merchantassistant.databinding.ActivityCustIdBinding;
import com.garsavel.merchantassistant.databinding.PopupWindowCustidBinding;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.PdaRestfulConfigRsp;
import com.garsavel.merchantassistant.ui.mvp.presenter.CustIdSettingPresenter;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.permission.KmPermission;
import com.garsavel.merchantassistant.util.permission.KmPermissionUtils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import app.defaults.AppHelper;
import app.util.CommonUtils;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import javax.inject.Inject;

/**
 * 客户编号设置：输入客户编号，或扫描/粘贴渠道配置（ConfigInfoBean 的 JSON），确认后由
 * CustIdSettingPresenter.sacanDeploy 取服务地址并下载基础资料，完成后返回。
 */
@AndroidEntryPoint
public class CustIdSettingActivity extends Hilt_CustIdSettingActivity {

    /**
     * Filled by Hilt through CustIdSettingActivity_MembersInjector; every path that applies a
     * customer number ends in its sacanDeploy.
     */
    @Inject
    CustIdSettingPresenter mPresenter;

    private ActivityCustIdBinding binding;
    private AlertDialog configDialog;
    /**
     * Non-cancelable progress dialog that only dismissDownloadTipsDialog closes; the reference is
     * cleared there, so a second dismiss does nothing.
     */
    private AlertDialog downloadTipsDialog;

    @Override
    public boolean defaultStatusBar() {
        return true;
    }

    @Override
    public void initData() {
        binding = ActivityCustIdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.top.tvTitle.setText("客户编号设置");
        binding.top.ivBack.setOnClickListener(new CustIdClickListener(this, 3));
        binding.ivQuestion.setOnClickListener(new CustIdClickListener(this, 0));
        binding.ivScan.setOnClickListener(new CustIdClickListener(this, 1));
        binding.tvNext.setOnClickListener(new CustIdClickListener(this, 4));
        // Prefills the stored number, so pressing next without editing matches
        // AppHelper.getCustId() and skips the switch confirmation.
        binding.edCustId.setText(AppHelper.getCustId());
    }

    /**
     * Runs on every resume, so a configuration copied in another app is offered on return, and the
     * isShowing check in showConfigDialog keeps repeated resumes from stacking dialogs.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 稍后读剪贴板：复制的渠道配置直接弹出确认
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustIdCallback(this));
    }

    public void showDownloadTipsDialog() {
        downloadTipsDialog = new AlertDialog.Builder(this)
                .setMessage("正在下载基础资料，请稍候...")
                .setCancelable(false)
                .show();
    }

    public void dismissDownloadTipsDialog() {
        if (downloadTipsDialog != null) {
            downloadTipsDialog.dismiss();
            downloadTipsDialog = null;
        }
    }

    /** 渠道配置 JSON 转 ConfigInfoBean；不是配置或没有客户编号时为 null。 */
    private static ConfigInfoBean parseConfig(String text) {
        if (CommonUtils.isNullOrBlank(text)) {
            return null;
        }
        try {
            // Gson throws a RuntimeException subclass on text that is not a JSON object, such as a
            // plain number like 12345, and the catch turns that into null.
            ConfigInfoBean info = new Gson().fromJson(text.trim(), ConfigInfoBean.class);
            // Valid JSON without a non-blank custId, such as {}, also yields null, as does the
            // literal text null, so callers only need one null check.
            return info != null && CommonUtils.isNotBlank(info.getCustId()) ? info : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void showConfigDialog(ConfigInfoBean info) {
        // Checks isShowing and not just null, because a dialog closed by back or an outside tap
        // keeps the field set but no longer shows, so a new one may replace it.
        if (configDialog != null && configDialog.isShowing()) {
            return;
        }
        // The root of simple_list_item_1 is a single TextView, which the cast relies on; for
        // custId A1, branch 01 and name North it reads 客户编号：A1 and then 门店：[01] North on a second
        // line.
        View content = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
        ((android.widget.TextView) content).setText("客户编号：" + info.getCustId()
                + "\n门店：[" + info.getBranchNo() + "] " + info.getBranchName());
        configDialog = new AlertDialog.Builder(this)
                .setTitle("确认渠道配置")
                .setView(content)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .show();
        // getButton returns the buttons only after show(); replacing their click listeners this
        // way stops AlertDialog from dismissing itself, so the dialog stays open until a handler
        // closes it.
        configDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActivityClickListener(0, this, info));
        configDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new CustIdClickListener(this, 2));
    }

    private void dismissConfigDialog() {
        if (configDialog != null) {
            configDialog.dismiss();
            configDialog = null;
        }
    }

    public static void onQuestionIconClicked(CustIdSettingActivity activity, View view) {
        PopupWindowCustidBinding popup = PopupWindowCustidBinding.inflate(activity.getLayoutInflater());
        popup.tv.setText("客户编号请向经销商获取，也可扫描渠道配置二维码");
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both sizes; focusable true together with
        // outside-touchable lets a tap outside close the popup.
        PopupWindow window = new PopupWindow(popup.getRoot(), -2, -2, true);
        window.setOutsideTouchable(true);
        window.showAsDropDown(view);
    }

    public static void onScanIconClicked(CustIdSettingActivity activity, View view) {
        ScanUtils.getInstance().initScan(activity, new CustIdCallback(activity));
    }

    public static void onScanResult(CustIdSettingActivity activity, String result) {
        // A scan must be a configuration; a plain customer number scanned here is rejected with a
        // toast rather than filled in.
        ConfigInfoBean info = parseConfig(result);
        if (info == null) {
            activity.showToast("不是有效的渠道配置");
            return;
        }
        activity.showConfigDialog(info);
    }

    public static void onClipboardConfigRead(CustIdSettingActivity activity, Long tick) {
        // Returns early when the activity is finishing, so no dialog is attached to a closing
        // window.
        if (activity.isFinishing()) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // Stays silent on an empty clipboard, a non-text item or non-configuration text, since the
        // clipboard may hold anything unrelated.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        ConfigInfoBean info = parseConfig(clip.getItemAt(0).getText().toString());
        if (info != null) {
            activity.showConfigDialog(info);
        }
    }

    public static void onConfigDialogPositive(CustIdSettingActivity activity, ConfigInfoBean info, View view) {
        // The dialog closes before the request, so a denied permission leaves nothing open and
        // deploys nothing.
        activity.dismissConfigDialog();
        KmPermissionUtils.requestNormalPermission(activity, KmPermission.PHONE_STATE, granted -> onConfigInfoPermitted(activity, info, granted));
    }

    public static void onConfigInfoPermitted(CustIdSettingActivity activity, ConfigInfoBean info, Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            // Here the bean carries the branch fields from the configuration; the typed-number
            // path passes blanks instead.
            activity.mPresenter.sacanDeploy(info);
        }
    }

    public static void onConfigDialogNegative(CustIdSettingActivity activity, View view) {
        activity.dismissConfigDialog();
    }

    public static void onDemoClicked(CustIdSettingActivity activity, String custId, View view) {
        // Only fills the field; deployment still waits for next.
        activity.binding.edCustId.setText(custId);
    }

    public static void onBackClicked(CustIdSettingActivity activity, View view) {
        activity.finish();
    }

    public static void onNextClicked(CustIdSettingActivity activity, View view) {
        String custId = activity.binding.edCustId.getText().toString().trim();
        if (custId.isEmpty()) {
            activity.showToast("请输入客户编号");
            return;
        }
        // Both dialog buttons and the direct path report through callBack, with true meaning
        // proceed.
        CustIdSettingListener listener = new CustIdSettingListener(activity, custId, 0);
        // Example: stored A1 and typed A2 asks first, while a blank stored number (first setup) or
        // stored A2 goes straight on.
        String current = AppHelper.getCustId();
        // 换客户会清空原客户的设置，先确认
        if (CommonUtils.isNotBlank(current) && !current.equals(custId)) {
            new AlertDialog.Builder(activity)
                    .setMessage("切换客户编号将清空当前客户的设置，是否继续？")
                    .setPositiveButton("确定", (d, w) -> listener.callBack(true))
                    .setNegativeButton("取消", (d, w) -> listener.callBack(false))
                    .show();
        } else {
            listener.callBack(true);
        }
    }

    public static void onCustIdCallback(CustIdSettingActivity activity, String custId, Boolean confirmed) {
        if (Boolean.TRUE.equals(confirmed)) {
            // Only the number is known on this path, so the other three fields are empty strings.
            activity.mPresenter.sacanDeploy(new ConfigInfoBean(custId, "", "", ""));
        }
    }

    public static void onCustIdHttpResult(CustIdSettingActivity activity, String custId, HttpResult result) {
        // A null result or a blank message shows nothing.
        if (result != null && CommonUtils.isNotBlank(result.getMessage())) {
            activity.showToast(result.getMessage());
        }
    }

    public static void onCustIdConfigLoaded(CustIdSettingActivity activity, String custId, PdaRestfulConfigRsp rsp) {
        // A non-null response deploys custId through onCustIdCallback, while null passes false and
        // nothing is called.
        onCustIdCallback(activity, custId, rsp != null);
    }
}
