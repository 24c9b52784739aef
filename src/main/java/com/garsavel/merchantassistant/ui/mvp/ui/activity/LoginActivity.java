/*
 * Runs the login screen and routes the user onward. initData builds the view, marks the session
 * logged out, and then either shows the first-use agreement dialog or asks the presenter to check
 * for updates. Password and WeChat login both pass through login(boolean), which checks customer
 * id, basic setting, privacy checkbox and input before calling LoginPresenter. The presenter calls
 * back into the public start and show methods to open the authorization, branch, data sync and
 * upgrade screens, and their results come back through the on...Result callbacks. After syncing,
 * startToMainActivity chooses the main screen, fresh weighing, or an inventory-only flow.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;

import com.baidu.mobstat.StatService;
import com.garsavel.device.devices.sunmi.SunmiDevice;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.app.delegate.UtilsAppDelegate;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.databinding.ActivityLoginBinding;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.net.request.QueryUpgradeVersionResponseData;
import com.garsavel.merchantassistant.net.yunfan.bean.Branch;
import com.garsavel.merchantassistant.ui.dialog.DeviceAuthDialog;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.dialog.UseProtocolDialog;
import com.garsavel.merchantassistant.ui.mvp.presenter.LoginPresenter;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainActivity;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListActivity;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.BindInfo;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindActivity;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindModel;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginUtil;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatUserInfo;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.StatusBarUtil;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.permission.KmPermission;
import com.garsavel.merchantassistant.util.permission.KmPermissionUtils;
import com.garsavel.merchantassistant.util.wx.WxShareUtils;

import androidx.activity.result.ActivityResult;
import app.config.ApiConfig;
import app.config.AppSettings;
import app.config.AuthInfo;
import app.config.CartPrefs;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.AppLog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import prefs.SpHelper;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 系统登录界面
 */
@UIPath("none")
public class LoginActivity extends Hilt_LoginActivity {

    /**
     * Runs the login, update check, authorization and branch steps, and reports back by calling
     * the public methods of this activity.
     */
    @Inject
    LoginPresenter mPresenter;
    private ActivityLoginBinding binding;

    /**
     * Set to true as soon as any DataSyncAty result arrives, whatever the result code. syncNewData
     * reads it so that a sync already done in this session is not followed by another incremental
     * download.
     */
    private boolean isJustSyncAllData = false;
    /**
     * The CartPrefs.screenOrientation value the current layout was built with. onResume compares
     * the live value against it to decide whether to rebuild the screen.
     */
    private boolean lastLandscapeState = false;

    /**
     * 隐私协议
     */
    private boolean acceptPrivacy() {
        boolean usePrivacy = SpHelper.getInstance("").preferences.getBoolean("usePrivacy", false);
        // When no customer id has been stored, the default string is compared instead. A missing
        // record therefore matches only when the current customer id equals that default.
        boolean sameId = Objects.equals(SpHelper.getInstance("").preferences.getString("usePrivacyCustId", "1021970"), AppHelper.getCustId());
        // Both conditions are required, so after the customer id changes the checkbox starts
        // unchecked even if usePrivacy is still true.
        return usePrivacy && sameId;
    }

    @Override
    public void initData() {
        // The binding must exist before anything below runs, because every later step reads views
        // through it.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Records the orientation this layout was inflated for, which onResume needs.
        lastLandscapeState = CartPrefs.screenOrientation;
        binding.tvVersion.setText("版本：V6.2.0");

        //根据拦截器进度实现loading框
        subscribeShowLoading(mPresenter.getShowDialog());

        //透明状态栏
        initBg();

        //退出登录
        AppSettings.setLogout(true);

        //非任务栈根部时，从桌面图标启动则直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    // A launcher start on top of an existing task closes this extra login screen,
                    // so the user returns to the stack already running. The return skips all the
                    // setup below.
                    finish();
                    return;
                }
            }
        }

        //用户名防抖动
        Observable.just(binding.edLoginName)
                .debounce(400L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(this::onClearNameClick);

        // On erpIsXiaoWa builds the WeChat entry is hidden, the title changes, the privacy row is
        // shown, and the stored customer id is reconciled.
        if (ErpVersionType.erpIsXiaoWa()) {
            View tvWechartLogin = binding.tvWechartLogin;
            // ViewBinding makes a field nullable when the view is missing from some layout
            // variants, so each use is guarded.
            if (tvWechartLogin != null) {
                tvWechartLogin.setVisibility(View.GONE);
            }
            binding.tvLoginTitle2.setText("示例商户助手");
            binding.llPrivacy.setVisibility(View.VISIBLE);
            dealXiaoWaHistory();
        }

        // On first use only the protocol dialog appears, and its OK handler does not run the
        // update check. The check therefore runs from the next launch onward.
        if (AppSettings.isFirstUse()) {
            showUseProtocolDialog();
        } else {
            mPresenter.checkUpdate();
        }
        binding.tvLogin.setOnClickListener(this::onLoginClick);
        View tvWechartLogin = binding.tvWechartLogin;
        if (tvWechartLogin != null) {
            tvWechartLogin.setOnClickListener(this::onSunmiLoginClick);
        }
        binding.tvSysSet.setOnClickListener(this::onSysSettingClick);
        //绑定操作员账号界面
        mPresenter.getToBindAccountPage().observe(this, this::toBindAccountPage);

        // This only has an effect in landscape; in portrait the method returns at once.
        changeLoginButtonBg();
    }

    /**
     * 隐私协议签署方法
     */
    private static void onPrivacyCheckedChange(CompoundButton buttonView, boolean isChecked) {
        // Only the flag is written here. acceptPrivacy also compares the stored usePrivacyCustId
        // against the current customer id.
        SpHelper.getInstance("").put("usePrivacy", isChecked);
    }

    /**
     * Opens the privacy policy in an external viewer through ACTION_VIEW. The address is chosen by
     * erpIsXiaoWa.
     */
    private void onPrivacyClick(View view) {
        String url;
        if (ErpVersionType.erpIsXiaoWa()) {
            url = "http://saas.merchant.example:7998/dwtapi/PrivacyPolicy.html";
        } else {
            url = "https://mall.merchant.example/Mall/PrivacyPolicy.html";
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Opens the user agreement the same way, but here the choice depends on isXiaoWaSaas.
     */
    private void onUserAgreementClick(View view) {
        String url;
        if (ErpVersionType.isXiaoWaSaas()) {
            url = "http://saas.merchant.example:7998/dwtapi/UserAgreement.html";
        } else {
            url = "https://mall.merchant.example/Mall/UserAgreement.html";
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * The token goes to the presenter only when the result is RESULT_OK and data is present. A
     * cancelled screen leaves the login screen unchanged.
     */
    private void onAuthResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode && data != null) {
            String accessToken = data.getStringExtra("KEY_ACCESS_TOKEN");
            mPresenter.authSuccess(accessToken);
        }
    }

    /**
     * The message authorization screen returns no token, so the presenter receives an empty string
     * and continues initialization.
     */
    private void onAuthMsgResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            //授权成功，继续初始化数据
            mPresenter.authSuccess("");
        }
    }

    /**
     * The flag is set before the result is checked. A failed or cancelled full sync therefore
     * still stops syncNewData from starting another sync later.
     */
    private void onDataSyncResult(ActivityResult result) {
        isJustSyncAllData = true;
        if (RESULT_OK == result.getResultCode()) {
            startToMainActivity();
        }
    }

    /**
     * The result code is not checked. Any returned intent forwards its KEY_SELECTED_BRANCH extra,
     * while backing out without data sends nothing.
     */
    private void onBranchSettingResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            Branch branch = (Branch) data.getSerializableExtra("KEY_SELECTED_BRANCH");
            mPresenter.chooseBranch(branch);
        }
    }

    /**
     * After a successful incremental sync, the next screen is chosen from the inventory
     * permissions.
     */
    private void onSyncNewDataResult(ActivityResult result) {
        isJustSyncAllData = true;
        if (RESULT_OK == result.getResultCode()) {
            selectTemporaryFunction();
        }
    }

    /**
     * The bind screen returns the operator's credentials, and login is repeated with true as the
     * third argument, where the button path passes false.
     */
    private void onBindAccountResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            BindInfo bindInfo = data.getParcelableExtra("BindInfo");
            if (bindInfo != null) {
                mPresenter.login(bindInfo.getUserName(), bindInfo.getPassword(), true);
            }
        }
    }

    /**
     * The presenter looks up the operator bound to this WeChat user. If none is bound,
     * toBindAccountPage fires through the LiveData observed in initData.
     */
    private void onWechatLoginResult(WechatUserInfo userInfo) {
        mPresenter.queryOperBind(userInfo);
    }

    /**
     * On SunmiDevice the PHONE_STATE permission is requested first and the password login
     * continues in the callback. On other devices it continues directly. This is shared by the
     * login button and the Enter key.
     */
    private void login() {
        if (SunmiDevice.isSunmiDevice()) {
            KmPermissionUtils.requestNormalPermission(this, KmPermission.PHONE_STATE, this::onPasswordLoginRequested);
        } else {
            login(false);
        }
    }

    private void onLoginClick(View view) {
        login();
    }

    /**
     * The Boolean argument is ignored, so WeChat login continues whenever the permission helper
     * invokes this callback.
     */
    private void onWechatLoginRequested(Boolean loginRequested) {
        login(true);
    }

    private void onSunmiLoginClick(View view) {
        if (SunmiDevice.isSunmiDevice()) {
            KmPermissionUtils.requestNormalPermission(this, KmPermission.PHONE_STATE, this::onWechatLoginRequested);
        } else {
            login(true);
        }
    }

    private void onSysSettingClick(View view) {
        sysSetting();
    }

    /**
     * Called once by the debounced stream set up in initData, about 400 ms after setup, to show
     * the keyboard on the username field. The argument is ignored in favour of the binding field.
     */
    private void onClearNameClick(ClearEditText edLoginName) {
        KeyboardUtils.showSoftInput(binding.edLoginName);
    }

    /**
     * The Boolean argument is ignored, so the password login continues whenever the permission
     * helper invokes this callback.
     */
    private void onPasswordLoginRequested(Boolean loginRequested) {
        login(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The orientation setting can change while this screen is in the background. A different
        // value recreates the activity, so initData inflates and styles the matching layout again.
        boolean currentLandscapeState = CartPrefs.screenOrientation;
        if (lastLandscapeState != currentLandscapeState) {
            lastLandscapeState = currentLandscapeState;
            recreate();
        } else {
            lastLandscapeState = currentLandscapeState;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applied on every start so the checkbox reflects the stored acceptance.
        initPrivacy();

        //测试客户号默认填充登录账号
        if ("1021970".equals(AppHelper.getCustId())) {
            binding.edLoginName.setText("9001");
            binding.edLoginPw.setText("TEST_PASSWORD_1");
            binding.cbPrivacy.setChecked(true);
            binding.edLoginPw.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.edLoginPw.setTransformationMethod(null);
            AuthInfo.setAuthEnabled(false);
        } else if ("113802".equals(AppHelper.getCustId())) {
            binding.edLoginName.setText("9001");
            binding.edLoginPw.setText("TEST_PASSWORD_2");
            binding.cbPrivacy.setChecked(acceptPrivacy());
            binding.edLoginPw.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.edLoginPw.setTransformationMethod(null);
            AuthInfo.setAuthEnabled(false);
        } else {
            // For every other customer, the username comes from yunFanSP userNo or from
            // UserSession.getOperId. The password is restored only when KeepLoginPass is set and
            // is cleared otherwise.
            if (ErpVersionType.isYunFan()) {
                //云帆版本使用云帆的用户名
                binding.edLoginName.setText(SpHelper.getInstance("yunFanSP").getString("userNo"));
            } else {
                binding.edLoginName.setText(io.reactivex.exceptions.UserSession.getOperId());
            }
            // The raw input type selects a visible-password keyboard, and the transformation
            // method still masks what is shown.
            binding.edLoginPw.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.edLoginPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            if (SpHelper.getInstance("").preferences.getBoolean("KeepLoginPass", false)) {
                binding.edLoginPw.setText(SpHelper.getInstance("").getString("password"));
            } else {
                binding.edLoginPw.setText("");
            }
        }
        // Moves both cursors to the end. Because onStart refills the fields, anything typed before
        // leaving the screen is replaced when the user returns.
        binding.edLoginName.setSelection(binding.edLoginName.getText().length());
        binding.edLoginPw.setSelection(binding.edLoginPw.getText().length());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any global layout listener kept in the content view's tag -8 is unregistered and the tag
        // cleared, so the view tree no longer holds it once the activity is destroyed.
        View contentView = getWindow().findViewById(android.R.id.content);
        if (contentView != null) {
            Object listener = contentView.getTag(-8);
            if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
                contentView.setTag(-8, null);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed and starts login instead of reaching the focused field. Repeated calls
        // within two seconds are dropped by the isFastDoubleClick(2000) check in login(boolean).
        if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            login();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Wires the privacy checkbox and links only on erpIsXiaoWa builds. Elsewhere the checkbox
     * state is not checked at login.
     */
    private void initPrivacy() {
        if (ErpVersionType.erpIsXiaoWa()) {
            binding.cbPrivacy.setChecked(acceptPrivacy());
            binding.cbPrivacy.setOnCheckedChangeListener(LoginActivity::onPrivacyCheckedChange);
            binding.tvPrivacy.setOnClickListener(this::onPrivacyClick);
            binding.tvProtocol.setOnClickListener(this::onUserAgreementClick);
        }
    }

    /**
     * The customer id saved in xiaoWaSp replaces the current one only when both are non-empty and
     * differ. For example, a current id "A" and a stored "B" saves "B"; an empty current id leaves
     * everything unchanged.
     */
    private void dealXiaoWaHistory() {
        if (ErpVersionType.erpIsXiaoWa()) {
            //处理历史用户
            if (!ErpVersionType.isXiaoWaSaas()) {
                // Non-SaaS XiaoWa installs have their version type rewritten before the customer
                // id is reconciled.
                ErpVersionType.setVersionType("35");
            }
            AppLog.debug("dealXiaoWaHistory");
            String basicCustId = AppHelper.getCustId();
            int bastFlag = ApiConfig.baseFlag;
            String xiaoWaSaasCustId = SpHelper.getInstance("xiaoWaSp").getString("shopAdminId");
            AppLog.debug("basicCustId:" + basicCustId);
            AppLog.debug("xiaoWaSaasCustId:" + xiaoWaSaasCustId);
            if (!TextUtils.isEmpty(xiaoWaSaasCustId) && !TextUtils.isEmpty(basicCustId) && !basicCustId.equals(xiaoWaSaasCustId)) {
                AppHelper.saveCustId(xiaoWaSaasCustId);
            }
        }
    }

    /**
     * Starts an incremental sync (FullDownload false) unless a sync result has already arrived in
     * this session. In that case it goes straight to choosing the inventory screen.
     */
    private void syncNewData() {
        if (!isJustSyncAllData) {
            Intent intent = new Intent(LoginActivity.this, DataSyncAty.class);
            intent.putExtra("FullDownload", false);
            intent.putExtra("SYNC_SIGN", "SYNC_SIGN");
            startActivityForResult(intent, this::onSyncNewDataResult);
        } else {
            selectTemporaryFunction();
        }
    }

    /**
     * Shown by the presenter when the account is active on another device. OK forces that session
     * offline; cancel does nothing and leaves the user on the login screen.
     */
    public void showRepeatLoginDialog(String userName, String yfUserName) {
        new PromptDialog(this, "此帐号已在其他设备登录,如要在此设备登录将会影响其它设备上传下载单据,是否登录？")
                .setCallBack(new PromptDialog.CallBack() {
                    @Override
                    public void btnOk() {
                        mPresenter.forceUserOffline(userName, yfUserName);
                    }

                    @Override
                    public void btnCancel() {

                    }
                }).show();
    }

    /**
     * Taps within 500 ms are ignored. Without a customer id the user goes to
     * CustIdSettingActivity, otherwise to basic settings.
     */
    private void sysSetting() {
        if (ButtonUtils.isFastDoubleClick(500))
            return;
        if (CommonUtils.isNullOrBlank(AppHelper.getCustId())) {
            startActivity(new Intent(this, CustIdSettingActivity.class));
        } else {
            startActivity(new Intent(this, BasicSettingActivity.class));
        }
    }

    /**
     * The bind screen's result returns through onBindAccountResult, which logs in with the bound
     * credentials.
     */
    private void toBindAccountPage(WechatUserInfo wechatUserInfo) {
        WechatLoginBindActivity.startActivityForResult(this, wechatUserInfo, this::onBindAccountResult);
    }

    /**
     * Checks run in a fixed order, and the first failure returns: the two-second double-click
     * guard, the customer id, the basic setting, the privacy box on XiaoWa, the mode-specific
     * checks, and finally presenter support.
     */
    private void login(boolean fromWechat) {
        if (ButtonUtils.isFastDoubleClick(2000)) return;
        //客户号未设置,跳转到客户号设置Activity
        if (CommonUtils.isNullOrBlank(AppHelper.getCustId())) {
            startActivity(new Intent(this, CustIdSettingActivity.class));
            return;
        }
        //基础设置未完成,直接跳转到基础设置Activity
        if (mPresenter.needBasicSetting()) {
            startActivity(new Intent(this, BasicSettingActivity.class));
            return;
        }
        //小蛙版本必须勾选协议
        if (ErpVersionType.erpIsXiaoWa() && !binding.cbPrivacy.isChecked()) {
            showToast("请勾选隐私协议");
            return;
        }

        if (fromWechat) {
            // WeChat login requires the WeChat app to be installed and the offline side to support
            // binding. The username and password fields are not checked on this path.
            if (!WxShareUtils.createWXApi(this).isWXAppInstalled()) {
                showToast("当前设备没有安装微信");
                return;
            }
            if (!WechatLoginBindModel.supportWxLoginBind()) {
                showToast("当前线下未对接微信登录功能");
                return;
            }
        } else {
            // Input is trimmed only for this emptiness check, so whitespace-only input is
            // rejected, but the untrimmed text is what gets sent to the presenter.
            if (CommonUtils.isNullOrBlank(binding.edLoginName.getText().toString().trim())) {
                showToast("请输入用户名/手机");
                return;
            }
            if (CommonUtils.isNullOrBlank(binding.edLoginPw.getText().toString().trim())) {
                showToast("请输入密码");
                return;
            }
        }

        //判断商户使用的是否为支持版本
        if (mPresenter.support()) {
            // Clears the inventory-entry flag so that, unless something sets it later,
            // startToMainActivity takes the normal route.
            InventoryEntryDetailActivity.setInventoryModel(false);
            if (fromWechat) {
                //微信登录
                wechartLogin();
            } else {
                //账号密码登录
                mPresenter.login(binding.edLoginName.getText().toString(), binding.edLoginPw.getText().toString(),
                        false);
            }

        } else {
            // Shows the list of supported versions without a cancel button and does not log in.
            new PromptDialog(this, "仅支持以下版本\n\n御商V9\n御商+\n智赢\n智海鲸\n蛙笑V10+\n蛙笑母婴\n蛙笑烘焙\n小蛙\n云鼎\n云帆\n御云\n云鲸").hideCancel().show();
        }

    }

    /**
     * 横屏时根据输入内容修改登录按钮背景
     */
    private void changeLoginButtonBg() {
        // The styling below applies only in landscape; portrait keeps the layout's defaults.
        if (!isLandscape()) {
            return;
        }
        // Each watcher reads both fields, so the highlighted background appears only when both are
        // non-empty. For example, name "a" with an empty password keeps select_btn_bg_2, and
        // typing one password character switches to select_btn_bg_radius_10.
        binding.edLoginName.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(binding.edLoginPw.getText())) {
                        binding.tvLogin.setBackgroundResource(R.drawable.select_btn_bg_radius_10);
                    } else {
                        binding.tvLogin.setBackgroundResource(R.drawable.select_btn_bg_2);
                    }
                } else {
                    binding.tvLogin.setBackgroundResource(R.drawable.select_btn_bg_2);
                }

                if (!TextUtils.isEmpty(s)) {
                    //有内容时字体加粗
                    binding.edLoginName.setTypeface(null, Typeface.BOLD);
                } else {
                    //恢复默认字体样式
                    binding.edLoginName.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
        // Resizes the clear icon to 20 by 20 and starts the field in bold. The watcher then
        // switches it to normal once the field is emptied.
        binding.edLoginName.resetClearDrawableBounds(20, 20);
        binding.edLoginName.setTypeface(null, Typeface.BOLD);

        binding.edLoginPw.addTextChangedListener(new KmTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(binding.edLoginName.getText())) {
                        binding.tvLogin.setBackgroundResource(R.drawable.select_btn_bg_radius_10);
                    } else {
                        binding.tvLogin.setBackgroundResource(R.drawable.select_btn_bg_2);
                    }
                } else {
                    binding.tvLogin.setBackgroundResource(R.drawable.select_btn_bg_2);
                }

                if (!TextUtils.isEmpty(s)) {
                    //有内容时字体加粗
                    binding.edLoginPw.setTypeface(null, Typeface.BOLD);
                } else {
                    //恢复默认字体样式
                    binding.edLoginPw.setTypeface(null, Typeface.NORMAL);
                }
            }
        });
        binding.edLoginPw.resetClearDrawableBounds(20, 20);
        binding.edLoginPw.setTypeface(null, Typeface.BOLD);
    }

    /**
     * 设置状态栏颜色等
     */
    private void initBg() {
        // In landscape the status bar is white; in portrait it is transparent. Both use dark
        // status-bar text.
        if (CartPrefs.screenOrientation) {
            StatusBarUtil.setStatusBarColor(this, R.color.white);
            StatusBarUtil.setStatusBarTextColor(this, true);
        } else {
            StatusBarUtil.setStatusBarTextColor(this, true);
            BarUtils.transparentStatusBar(this);
        }
    }

    private void wechartLogin() {
        // A null LiveData means no grant request was started, and the click then ends with no
        // feedback.
        LiveData<WechatUserInfo> wechatLoginUserMapper = WechatLoginUtil.requestWechatGrant(this);
        if (wechatLoginUserMapper != null) {
            // Observed with this activity as owner, so the result is delivered only while the
            // screen is active and goes to onWechatLoginResult.
            wechatLoginUserMapper.observe(this, this::onWechatLoginResult);
        }
    }

    /**
     * 初始化百度统计sdk
     */
    private void initBaiduSDK() {
        //授权
        StatService.setAuthorizedState(this, true);
        //开启统计
        StatService.start(this);
    }

    /**
     * 显示设备授权弹框
     *
     * @param devName 名称
     * @param devSn   SN
     * @param authSn  授权码
     */
    public void showDeviceAuthDialog(String devName, String devSn, String authSn) {
        // Shown without a cancel button, so the only way out is the dialog's own confirm action.
        new DeviceAuthDialog(this, devName, devSn, authSn).hideCancel().show();
    }

    /**
     * 显示使用协议弹框
     */
    private void showUseProtocolDialog() {
        // OK records that the app is no longer on first use, initializes the app through
        // UtilsAppDelegate, and opens customer id setup if no id is set. Cancel closes the login
        // screen.
        new UseProtocolDialog(this).setCallBack(new UseProtocolDialog.CallBack() {
            @Override
            public void btnOk() {
                //记录已非首次使用
                SpHelper.getInstance("FirstUse").put("isFirstUse", false);
                //初始化APP
                new UtilsAppDelegate().onCreate(MyApplication.getApplication());
                //客户号为空时引导去设置
                if (CommonUtils.isNullOrBlank(AppHelper.getCustId())) {
                    startActivity(new Intent(getActivity(), CustIdSettingActivity.class));
                }
            }

            @Override
            public void btnCancel() {
                finish();
            }
        }).show();
    }

    /**
     * Called by the presenter; the result arrives in onAuthResult.
     */
    public void startToAuthActivity(String authType, String authData) {
        AuthActivity.startAtyForResult(this, authType, authData, this::onAuthResult);
    }

    /**
     * Called by the presenter; a successful result arrives in onAuthMsgResult, which continues
     * initialization.
     */
    public void startToAuthMsgActivity(int msgType) {
        AuthMsgActivity.startAtyForResult(this, msgType, this::onAuthMsgResult);
    }

    /**
     * Requests a full download flagged as a login download; the result arrives in
     * onDataSyncResult.
     */
    public void startToDataSyncActivity() {
        Intent intent = new Intent(this, DataSyncAty.class);
        intent.putExtra("FullDownload", true);
        intent.putExtra("LoginDownload", true);
        startActivityForResult(intent, this::onDataSyncResult);
    }

    /**
     * 跳转到替代Main的Activity
     */
    public void startToMainActivity() {
        //初始化百度统计sdk
        initBaiduSDK();
        //判断是从单据入口进来的标志
        if (InventoryEntryDetailActivity.getInventoryModel()) {
            // Statistics start first through initBaiduSDK. When the inventory-entry flag is set,
            // the incremental sync path runs and this activity is not finished here; the jump
            // methods finish it, or it stays open if no permission matches.
            syncNewData();
        } else {
            //生鲜称重以横屏打开
            if (FreshWeighConfig.isFreshWeight() && BranchInfoHelper.loginBranchIsHeadOrCenterBranch()) {
                // Fresh weighing on a head or center branch stores KEY_ScreenOrientation as true
                // and sets CartPrefs.screenOrientation, so later screens use the landscape layout.
                // The login screen is finished on either branch.
                boolean orientation = CartPrefs.screenOrientation;
                //记录横屏状态
                SpHelper.getInstance("").put("KEY_ScreenOrientation", true);
                //切换为横屏
                CartPrefs.screenOrientation = true;
                startActivity(new Intent(this, FreshWeighMainActivity.class));
            } else {
                jumpToMain();
            }
            finish();
        }
    }

    private void jumpToMain() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * 云帆多门店 - 去门店选择界面
     *
     * @param branchFromVip 云帆返回数据
     */
    public void startToYunFanBranchSettingActivity(List<Branch> branchFromVip) {
        // The cast requires the presenter to pass an ArrayList; any other List implementation
        // throws ClassCastException here.
        YunFanBranchSettingActivity.startActivityForResult(this, (ArrayList<Branch>) branchFromVip, this::onBranchSettingResult);
    }

    /**
     * Opens the upgrade screen with the version data returned by the presenter's update check.
     */
    public void startUpgradeActivity(QueryUpgradeVersionResponseData data) {
        UpgradeActivity.startActivity(this, data);
    }

    /**
     * 动态跳转（非固定功能入口）
     */
    private void selectTemporaryFunction() {
        //是否有批次盘点的权限
        boolean hasPiCiPanDianPermission = OrderKind.PICIPANDIAN.show();
        //是否有预盘的权限
        boolean hasYuPanPermission = OrderKind.YUPAN.show();
        //批次盘点 + 预盘 默认跳转到主页
        if (hasPiCiPanDianPermission && hasYuPanPermission) {
            // Having both permissions leads to the main screen. With only one, the matching list
            // opens; with neither, a vibrating toast appears and the login screen stays open.
            jumpToMain();
        } else {
            //仅有批次盘点权限，跳转到批次盘点列表界面
            if (hasPiCiPanDianPermission) {
                jumpToInventoryEntryList();
                //仅有预盘单权限，跳转到预盘单界面
            } else if (hasYuPanPermission) {
                jumpToPrepareInventory();
            } else {
                showToastWithVibrator("没有批次盘点或预盘单权限！");
            }
        }
    }

    private void jumpToInventoryEntryList() {
        Intent intent = new Intent(LoginActivity.this, InventoryEntryListActivity.class);
        // Opening it in a new task with CLEAR_TOP and then finishing means the login screen is not
        // left behind underneath.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void jumpToPrepareInventory() {
        // Uses the same flags and finish as the batch-count path, so back from the
        // prepare-inventory screen does not return to login.
        Intent intent = new Intent(LoginActivity.this, PrepareInventoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
