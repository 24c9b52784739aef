/*
 * Runs the app's main screen: a bottom radio group swaps one of four fragment families into the
 * fl_main container, and the screen does one round of startup work. initData builds the view and
 * wires the tab clicks, then shows the form-category fragment first. Each tab click checks
 * ButtonUtils.isLongFastClick; if that returns true, the click snaps the selection back to the
 * remembered checkId. The first window-focus event after initData runs presenter loading calls
 * chosen by ErpVersionType and then starts the background services. The show methods write
 * fragment tags that syncRadioButtonWithFragment reads back on resume, so the tags and the switch
 * cases must stay identical.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.promotion.PromoteSyncHelper;
import com.garsavel.merchantassistant.databinding.ActivityMainBinding;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService;
import com.garsavel.merchantassistant.module.function.download.helper.DownloadPrintTemplateHelper;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.service.DataSyncService;
import com.garsavel.merchantassistant.service.UpLoadOrderService;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.presenter.MainPresenter;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.FormCategoryFragment;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.LocalSettingHostFragment;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.MyFragment;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartListFragment;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoryFragment;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.SQLServerDetect;
import com.garsavel.merchantassistant.util.SUNMiUtils;
import com.garsavel.merchantassistant.util.StatusBarUtil;
import com.garsavel.merchantassistant.util.XddPayToolNew;
import com.garsavel.merchantassistant.util.aLiServiceInit.AliServiceUtil;
import com.garsavel.merchantassistant.util.annotation.UIPath;
import com.garsavel.merchantassistant.util.ktExpand.ConvertKt;
import com.garsavel.merchantassistant.util.permission.KmPermissionUtils;

import javax.inject.Inject;

import binder.LifecycleBinder;
import app.config.AppSettings;
import app.config.CartPrefs;
import kotlin.Unit;
import dagger.hilt.android.AndroidEntryPoint;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import com.blankj.utilcode.util.KeyboardUtils;
import prefs.SpHelper;
import app.util.CommonUtils;
import app.util.PrefStore;

@AndroidEntryPoint
@UIPath("main")
public class MainActivity extends Hilt_MainActivity {

    @Inject
    MainPresenter mPresenter;
    /**
     * Id of the last accepted tab; rejected or denied clicks re-check it so the highlighted button
     * returns to the screen actually shown.
     */
    private int checkId = 0;
    private com.garsavel.merchantassistant.databinding.ActivityMainBinding binding;

    @Override
    public void initData() {
        binding = com.garsavel.merchantassistant.databinding.ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Clearing once lets the startup block in onWindowFocusChanged run on the first focus
        // event after this initData.
        once = false;
        AppSettings.setLogout(false);
        MyApplication.initShake();
        initBg();

        // Only when CartPrefs.screenOrientation is set are the nav icons rebuilt at a fixed 20dp
        // size.
        if (CartPrefs.screenOrientation) {
            setDrawableTopSize(binding.rbMain, R.drawable.ic_nav_select_home);
            setDrawableTopSize(binding.rbChart, R.drawable.ic_nav_select_report);
            setDrawableTopSize(binding.rbMine, R.drawable.ic_nav_select_mine);
            setDrawableTopSize(binding.rbSettings, R.drawable.ic_nav_select_settings);
        }

        showBasicSetting();

        // Captures the initially checked button before any click, so the very first rejected click
        // still has a valid id to restore.
        checkId = binding.clCl2.getCheckedRadioButtonId();
        binding.rbMain.setOnClickListener(v -> {
            if (ButtonUtils.isLongFastClick()) {
                binding.clCl2.check(checkId);
                return;
            }
            checkId = binding.rbMain.getId();
            clickMain();
        });
        // Unlike the other tabs, checkId is not updated here; clickChart sets it only after the
        // permission check passes, so a denied click restores the previous tab.
        binding.rbChart.setOnClickListener(v -> {
            if (ButtonUtils.isLongFastClick()) {
                binding.clCl2.check(checkId);
                return;
            }
            clickChart();
        });
        binding.rbMine.setOnClickListener(v -> {
            if (ButtonUtils.isLongFastClick()) {
                binding.clCl2.check(checkId);
                return;
            }
            checkId = binding.rbMine.getId();
            clickMine();
        });
        binding.rbSettings.setOnClickListener(v -> {
            if (ButtonUtils.isLongFastClick()) {
                binding.clCl2.check(checkId);
                return;
            }
            checkId = binding.rbSettings.getId();
            clickSettingCategoryFragment();
        });

        // The battery-optimization prompt is considered only when takeaway is enabled and the
        // order_xqwm preference is true.
        if (AppSettings.isEnableTakeaway()) {
            boolean isOpenOrderM = SpHelper.getInstance("").preferences.getBoolean("order_xqwm", false);
            if (isOpenOrderM) {
                ignoreBatteryOptimization(this);
            }
        }
        XddPayToolNew.getInstance().bindDomainCheckService();
        new PromoteSyncHelper().registerLifeCycle(this);
        new SQLServerDetect().registerLifeCycle(this);

        if (CartPrefs.screenOrientation) {
            binding.tvVersion.setText("V6.2.0");
            binding.tvStoreName.setText(AppHelper.getShopName());
            binding.tvStoreCode.setText(io.reactivex.exceptions.UserSession.getOperName());
        }
        // Handles a scroll_to_kind extra in the launch intent, replacing the default form fragment
        // with one targeted at that kind.
        handleScrollIntent();
    }

    /**
     * setCompoundDrawables draws the drawable with the bounds it already has, so setBounds must
     * run first; a 20dp square gives every tab icon the same size regardless of the resource's
     * intrinsic size.
     */
    private void setDrawableTopSize(RadioButton rt, int resId) {
        if (rt != null) {
            Drawable drawable = getDrawable(resId);
            if (drawable != null) {
                int size = ConvertKt.getDp(20);
                drawable.setBounds(0, 0, size, size);
                rt.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }

    private void updateLandscapeBackground(int resId) {
        if (CartPrefs.screenOrientation) {
            binding.getRoot().setBackgroundResource(resId);
        }
    }

    private void initBg() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        KeyboardUtils.hideSoftInput(this);
    }

    private void clickMain() {
        binding.rbMain.setChecked(true);
        showBasicSetting();
    }

    private void clickChart() {
        // Access to the report tab depends on the view grant for the report order kind; when it is
        // missing, a toast explains this and the previous tab is re-checked.
        if (!GrantUtils.getInstance().checkOrderView(OrderKind.BAO_BIAO.getOrderName())) {
            showToast("没有查看报表的权限");
            binding.clCl2.check(checkId);
        } else {
            binding.rbChart.setChecked(true);
            checkId = binding.rbChart.getId();
            showChart();
        }
    }

    private void clickMine() {
        binding.rbMine.setChecked(true);
        showMyFragment();
    }

    private void clickSettingCategoryFragment() {
        // Only these three ERP variants show settings inside fl_main; every other variant opens
        // SystemSettingActivity and leaves the current fragment in place.
        if (ErpVersionType.isYuShang() || ErpVersionType.isXiaoWaSaas() || ErpVersionType.isYunFan()) {
            binding.rbSettings.setChecked(true);
            // SYSTEM_SETTING.show() picks the full settings category list; otherwise only the
            // local settings host is shown.
            if (OrderKind.SYSTEM_SETTING.show()) {
                showSettingCategoryFragment();
            } else {
                showLocalSettingFragment();
            }
        } else {
            Intent intent = new Intent(MainActivity.this, SystemSettingActivity.class);
            startActivity(intent);
        }
    }

    private void showBasicSetting() {
        showBasicSetting(null);
    }

    /**
     * Lets other code hide the whole bottom navigation bar (GONE, so it takes no space) or show it
     * again.
     */
    public void setBottomViewVisible(boolean visible) {
        binding.clCl2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The targetKind comes from handleScrollIntent or is null for a plain home tab.
     * commitAllowingStateLoss avoids the IllegalStateException that commit throws when state is
     * already saved, as can happen when this runs from onNewIntent.
     */
    private void showBasicSetting(@Nullable OrderKind targetKind) {
        updateLandscapeBackground(R.drawable.land_backgroud);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_main, FormCategoryFragment.newInstance(targetKind), "formCategoryFragment");
        transaction.commitAllowingStateLoss();
    }

    /**
     * The tag passed to replace must match a case in syncRadioButtonWithFragment, or a resume
     * would highlight the home tab instead.
     */
    private void showChart() {
        updateLandscapeBackground(R.drawable.land_backgroud_other);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_main, ChartListFragment.newInstance(), "chartListFragment");
        transaction.commit();
    }

    private void showMyFragment() {
        updateLandscapeBackground(R.drawable.land_backgroud_other);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_main, MyFragment.newInstance(), "myFragment");
        transaction.commit();
    }

    private void showSettingCategoryFragment() {
        updateLandscapeBackground(R.drawable.land_backgroud_other);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_main, SettingCategoryFragment.newInstance(), "SettingCategoryFragment");
        transaction.commit();
    }

    private void showLocalSettingFragment() {
        updateLandscapeBackground(R.drawable.land_backgroud_other);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_main, LocalSettingHostFragment.newInstance(), "LocalSettingHostFragment");
        transaction.commit();
    }

    /**
     * Guards the startup work in onWindowFocusChanged; initData resets it to false.
     */
    private boolean once = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // onWindowFocusChanged fires on every gain and loss of focus, including after dialogs
        // close, so this flag limits the startup calls to one run.
        if (!once) {
            once = true;

            XddPayToolNew.shop_init(null, false);
            //获取设置的默认入仓库
            mPresenter.setDefaultWarehouse();

            // Every variant except YuYun loads settings and registers the cash register. On a
            // SUNMI N8HU device the equipment serial number is fetched first, and registration
            // runs from the callback.
            if (!ErpVersionType.isYuYun()) {
                mPresenter.loadSetting();
                if (SUNMiUtils.isSunMiN8Hu()) {
                    AliServiceUtil.INSTANCE.getN8HUEquipmentSN(this::registerCashAction);
                } else {
                    mPresenter.registerCash();
                }
                mPresenter.getPayAccount();
                mPresenter.initOCR();
            }

            // YunFan, YuYun and XiaoWaSaas skip backup, organization, IC card, print, grant and
            // server-time checks.
            if (!(ErpVersionType.isYunFan() || ErpVersionType.isYuYun() || ErpVersionType.isXiaoWaSaas())) {
                mPresenter.showDataBackupDialog();
                mPresenter.getOrganId();
                mPresenter.getICCardInfo();
                mPresenter.getSalePrintSetting();
                mPresenter.checkGrant();
                Observable<String> sqlServerTime = mPresenter.checkSqlServerTime();
                // The server-time observable is bound to this activity until ON_DESTROY; each
                // value it emits, whatever it holds, opens the time-mismatch warning dialog.
                LifecycleBinder.bind(sqlServerTime, CommonUtils.getScopeUntilEvent(this, Lifecycle.Event.ON_DESTROY), sqlServerTime)
                        .subscribe(new ProgressSubscriber<>(time -> startDateSettingActivity()));
            }

            // Runs for every ERP variant, after the variant-specific calls have been issued.
            mPresenter.getYsSetting();

            // Services start last, after the presenter requests above have been issued.
            startService();
        }
    }

    /**
     * DataSyncService starts only once DataFullDownloadOk is true. Print templates download only
     * if storage permission is granted. UpLoadOrderService always starts. WaiMaiLoopService starts
     * when takeaway is enabled with TakeawaySetValid, or whenever order_xqwm is true.
     */
    private void startService() {
        if (SpHelper.getInstance("").preferences.getBoolean("DataFullDownloadOk", false)) {
            startService(new Intent(this, DataSyncService.class));
        }
        KmPermissionUtils.externalStoragePermission(this, false, granted -> {
            if (granted) {
                DownloadPrintTemplateHelper.getInstance().download();
            }
            // The callback is a Kotlin function returning Unit; returning null from Java satisfies
            // that signature.
            return null;
        });
        startService(new Intent(this, UpLoadOrderService.class));

        if (
                (AppSettings.isEnableTakeaway() && SpHelper.getInstance("").preferences.getBoolean("TakeawaySetValid", false))
                        || SpHelper.getInstance("").preferences.getBoolean("order_xqwm", false)
        ) {
            startService(new Intent(this, WaiMaiLoopService.class));
        }
    }

    /**
     * Matches the Kotlin callback shape expected by getN8HUEquipmentSN, so it returns null in
     * place of Unit.
     */
    private Unit registerCashAction() {
        mPresenter.registerCash();
        return null;
    }

    private void startDateSettingActivity() {
        // The dialog cannot be dismissed by cancelling; only the confirm button leads to the
        // system date settings screen.
        PromptDialog promptDialog = new PromptDialog(this)
                .setTitle("警告")
                .setPromptText("本机时间与服务器时间不一致！\n请确保时间一致")
                .setBtn("忽略", "去设置")
                .setCancelable1(false)
                .setCallBack(new PromptDialog.OkCallBack() {
                    @Override
                    public void btnOk() {
                        //  直接跳转到系统的时间设置界面
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_DATE_SETTINGS);
                        startActivity(intent);
                    }
                });
        promptDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result, whatever its request code, reloads the default warehouse, since a
        // child screen may have changed it.
        if (resultCode == RESULT_OK) {
            mPresenter.setDefaultWarehouse();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from another screen, the highlighted tab is realigned with the fragment
        // actually sitting in fl_main.
        if (CartPrefs.screenOrientation) {
            syncRadioButtonWithFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing, so this activity is
        // not destroyed by the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Failures while unbinding or releasing the pay tool are logged and swallowed so onDestroy
        // always completes.
        try {
            XddPayToolNew.getInstance().unbindDomainCheckService();
            XddPayToolNew.getInstance().releaseService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleScrollIntent reads getIntent(), so the new intent must be stored first or the old
        // extras would be checked.
        setIntent(intent);
        handleScrollIntent();
    }

    private void handleScrollIntent() {
        // No extra means nothing changes.
        OrderKind targetKind = (OrderKind) getIntent().getSerializableExtra("scroll_to_kind");
        if (targetKind != null) {
            // The binding may not exist yet if this runs before initData has inflated the view.
            if (binding != null && binding.rbMain != null) {
                binding.rbMain.setChecked(true);
                showBasicSetting(targetKind);
            }
            // 清除 Intent 中的标记，防止重复跳转
            getIntent().removeExtra("scroll_to_kind");
        }
    }

    /**
     * Maps the current fragment's tag to its tab and updates checkId. Unknown tags fall back to
     * the home tab, and a missing fragment or tag leaves the selection untouched.
     */
    private void syncRadioButtonWithFragment() {
        if (binding == null) return;
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_main);
        if (currentFragment != null) {
            String tag = currentFragment.getTag();
            if (tag != null) {
                switch (tag) {
                    case "chartListFragment":
                        binding.rbChart.setChecked(true);
                        checkId = binding.rbChart.getId();
                        break;
                    case "myFragment":
                        binding.rbMine.setChecked(true);
                        checkId = binding.rbMine.getId();
                        break;
                    case "SettingCategoryFragment":
                    case "LocalSettingHostFragment":
                        binding.rbSettings.setChecked(true);
                        checkId = binding.rbSettings.getId();
                        break;
                    case "formCategoryFragment":
                    default:
                        binding.rbMain.setChecked(true);
                        checkId = binding.rbMain.getId();
                        break;
                }
            }
        }
    }

    /**
     * 提高外卖接单率，电量优化，白名单设置
     */
    private void ignoreBatteryOptimization(Activity activity) {
        // Battery-optimization whitelisting exists only from API 23 (Android M) on, so older
        // devices skip the whole prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
            //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
            if (!hasIgnored) {
                String isShowBattery = PrefStore.getInstance(this, "KMACachePDA").getAsString("isShowBattery");
                // The prompt appears only while the stored value is exactly "1". After "不再提示", the
                // stored value becomes a timestamp string, which no longer equals "1", so the
                // prompt stays hidden.
                if ("1".equals(isShowBattery)) {
                    PromptDialog promptDialog = new PromptDialog(this, "是否需要提高外卖接单效率？需要关闭电量优化", true)
                            .setTitle("权限申请提醒")
                            .setBtn("不再提示", "确定")
                            .setCallBack(new PromptDialog.CallBack() {
                                @Override
                                public void btnOk() {
                                    // The intent targets this app's own package through a package:
                                    // URI.
                                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                    // resolveActivity guards against devices with no screen for
                                    // this action, where startActivity would throw
                                    // ActivityNotFoundException.
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void btnCancel() {
                                    // 13 位时间戳，后接 604800 秒（7 天）与值 0
                                    String showTimeStamp = "" + System.currentTimeMillis();
                                    // Left-pads with zeros to 13 characters; for example "12345"
                                    // becomes "0000000012345".
                                    while (showTimeStamp.length() < 13) {
                                        showTimeStamp = "0" + showTimeStamp;
                                    }
                                    // With the example above, the stored value is
                                    // "0000000012345-604800 0".
                                    String showTimeStr = showTimeStamp + "-604800 " + "0";
                                    PrefStore.getInstance(MainActivity.this, "KMACachePDA").put("isShowBattery", showTimeStr);
                                }
                            });
                    promptDialog.show();
                }
            }

        }
    }
}
