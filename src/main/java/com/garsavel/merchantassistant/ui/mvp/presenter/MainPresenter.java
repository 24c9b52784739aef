/*
 * Coordinates the main screen's start-up work. It fires server requests for system settings, IC
 * card sector data, pay accounts, payment-way lists, the organ grant and a version check, and the
 * handlers here write their results into preference stores and in-memory settings. Responses
 * arrive through ProgressSubscriber, either to lambdas in this class or to MainPresenterListener
 * and SwitchDispatcher objects chosen by an integer. The static dispatch methods let those
 * callback classes reach the private handlers. Several requests are delayed and observed on the
 * main thread so that handlers showing dialogs or toasts run on the UI thread. Requests passed
 * through LifecycleBinder are tied to the activity's auto-dispose scope.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.garsavel.device.devices.newland.ext.SnIdBean;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonApi;
import com.garsavel.merchantassistant.net.architecture.utils.ArchitectureUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult;
import com.garsavel.merchantassistant.net.request.GetPaymentListsPayReq;
import com.garsavel.merchantassistant.net.request.OrganResp;
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest;
import com.garsavel.merchantassistant.net.response.DataProtectionResBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillSystemSetResponseDATA1;
import com.garsavel.merchantassistant.net.response.GetPayAccountResp;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.GetPrintSettingResp;
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse;
import com.garsavel.merchantassistant.net.response.ICCardRes;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.net.youshu.utils.YouShuUtils;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.mvp.model.MainModel;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.AssistantSyncActivity;

import app.config.AppSettings;
import app.config.SettingsHolder;
import app.defaults.AppHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import dispatch.DispatcherFactory;
import kvstore.KeyValueWriter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import binder.LifecycleBinder;
import io.reactivex.schedulers.Schedulers;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import prefs.SpHelper;
import app.util.CommonUtils;
import app.util.PrefStore;
import viewtree.ViewTreeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainPresenter extends BaseViewModel {
    private final FragmentActivity mActivity;
    private final MainModel mModel;
    private final Api api;

    public MainPresenter(Context context, MainModel mainModel, Api api) {
        // The cast means the context must be a FragmentActivity, or construction fails with
        // ClassCastException. The activity is reused later for dialogs, lifecycle scopes, login
        // and starting AssistantSyncActivity.
        this.mActivity = (FragmentActivity) context;
        this.mModel = mainModel;
        this.api = api;
    }

    // Entry points used by the callback classes of this package.
    public static void dispatchStorePayAccount(MainPresenter presenter, GetPayAccountResp resp) {
        presenter.storePayAccount(resp);
    }

    public static void dispatchApplyDataProtection(MainPresenter presenter, DataProtectionResBean bean) {
        presenter.applyDataProtection(bean);
    }

    public static boolean dispatchIsNotToday(String time) {
        return isNotToday(time);
    }

    public static void dispatchSaveDisCodeReduceSetting(GetSystemSetResponse response) {
        saveDisCodeReduceSetting(response);
    }

    public static Unit dispatchShowBackupPromptDialog(MainPresenter presenter, Boolean isSucceed, String msg) {
        return presenter.showBackupPromptDialog(isSucceed, msg);
    }

    public static ObservableSource dispatchLoadSqlServerTime(MainPresenter presenter, Long tick) {
        return presenter.loadSqlServerTime(tick);
    }

    public static void dispatchCacheSalePrintSetting(GetPrintSettingResp resp) {
        cacheSalePrintSetting(resp);
    }

    public static void dispatchSaveSalePayWayList(List payWayList) {
        saveSalePayWayList(payWayList);
    }

    public static void dispatchCheckStockQtySetting(MainPresenter presenter, GetSystemSetResponse response) {
        presenter.checkStockQtySetting(response);
    }

    public static void dispatchStoreIcCardInfo(ICCardRes res) {
        storeIcCardInfo(res);
    }

    public static void dispatchSaveOrganNo(YunShangApiHttpResult result) {
        saveOrganNo(result);
    }

    /**
     * Gives callback classes outside this class access to the private activity field.
     */
    public static FragmentActivity activityOf(MainPresenter presenter) {
        return presenter.mActivity;
    }

    public void loadSetting() {
        // The settings response is delayed one second, delivered on the main thread and handed to
        // MainPresenterListener with selector 0. The price-tag discount settings request below
        // runs alongside it, only when isYuShang is true, and goes to SwitchDispatcher 29.
        api.getSystemSet().delay(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new MainPresenterListener(this, 0)));

        if (ErpVersionType.isYuShang()) {
            api.getPriceTagDiscountSystemSet().observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(new SwitchDispatcher(29)));
        }
    }

    public void getICCardInfo() {

        // Fetches the sector and password for the current customer id, waits 500 ms, then passes
        // the response to storeIcCardInfo.
        api.getSectorAndPwd(AppHelper.getCustId()).delay(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(res -> dispatchStoreIcCardInfo(res)));
    }

    public void getPayAccount() {
        // syncXdd reads as true when never written, so the pay-account request runs unless the
        // flag was set to false. With the flag false, the request is skipped and, if ERP support
        // is configured, the login runs at once; storePayAccount performs the same login after
        // saving an account.
        if (SpHelper.getInstance("").preferences.getBoolean("syncXdd", true)) {
            api.getPayAccount(AppHelper.getShopCode(), AppHelper.getCustId()).subscribe(new ProgressSubscriber<>(new MainPresenterListener(this, 1)));
        } else if (config.YouShuConfig.isErpSupported()) {
            YouShuUtils.loginYouShu(mActivity);
        }
        // The payment-way list is only fetched when promotions are enabled. The request is
        // bound to the activity lifecycle.
        if (DispatcherFactory.isPromoteEnabled()) {
            Observable<List<GetPaymentListsPayBean>> paymentListsPay = api.getPaymentListsPay(new GetPaymentListsPayReq());
            LifecycleBinder.bind(paymentListsPay, CommonUtils.getAutoDisposeScope(mActivity), paymentListsPay).subscribe(new ProgressSubscriber<>(list -> dispatchSaveSalePayWayList((List) list)));
        }
        // This request runs on every call, whichever branch above was taken, and its result goes
        // to MainPresenterListener with selector 2.
        api.getExtre().subscribe(new ProgressSubscriber<>(new MainPresenterListener(this, 2)));
    }

    /**
     * Persists branch and headquarters merchant data; a null response stores nothing and skips the
     * login. For example, MchId A with a blank HQMchId writes A to both xddBranchNo and
     * HeadquartersXddBranchNo. A blank MchId with HQMchId B writes only the headquarters key and
     * leaves xddBranchNo as it was. If both are blank, neither key is written.
     */
    private void storePayAccount(GetPayAccountResp getPayAccountResp) {
        if (getPayAccountResp != null) {
            if (CommonUtils.isNotBlank(getPayAccountResp.getMchId())) {
                SpHelper.getInstance("").putString("xddBranchNo", getPayAccountResp.getMchId());
                if (CommonUtils.isNullOrBlank(getPayAccountResp.getHQMchId())) {
                    SpHelper.getInstance("").putString("HeadquartersXddBranchNo", getPayAccountResp.getMchId());
                } else {
                    SpHelper.getInstance("").putString("HeadquartersXddBranchNo", getPayAccountResp.getHQMchId());
                }
            } else if (CommonUtils.isNotBlank(getPayAccountResp.getHQMchId())) {
                SpHelper.getInstance("").putString("HeadquartersXddBranchNo", getPayAccountResp.getHQMchId());
            }
            // A blank refund password leaves any previously stored one in place.
            if (CommonUtils.isNotBlank(getPayAccountResp.getRefundPwd())) {
                SpHelper.getInstance("").putString("refundPwd", getPayAccountResp.getRefundPwd());
            }

            //判断二次密码和提交的KEY是总部还是分部的

            String hqXddPaySecret = getPayAccountResp.getHQXddPaySecret();
            String xddPaySecret = getPayAccountResp.getXddPaySecret();
            // Unlike the branch-number keys above, the secret, store-code and merchant-code pairs
            // are written on every call. A blank branch value therefore overwrites the stored one,
            // and it is also copied into the headquarters key when that value is blank too.
            hqXddPaySecret = !CommonUtils.isNotBlank(hqXddPaySecret) ? xddPaySecret : hqXddPaySecret;
            SpHelper.getInstance("").putString("HQXddPaysecre", hqXddPaySecret);
            SpHelper.getInstance("").putString("XddPaysecre", xddPaySecret);

            String hqXddStoreCode = getPayAccountResp.getHQXddStoreCode();
            String xddStoreCode = getPayAccountResp.getXddStoreCode();
            hqXddStoreCode = !CommonUtils.isNotBlank(hqXddStoreCode) ? xddStoreCode : hqXddStoreCode;
            SpHelper.getInstance("").putString("HQXddStoreId", hqXddStoreCode);
            SpHelper.getInstance("").putString("XddStoreId", xddStoreCode);

            String hqMchCode = getPayAccountResp.getHQMchCode();
            String mchCode = getPayAccountResp.getMchCode();
            hqMchCode = !CommonUtils.isNotBlank(hqMchCode) ? mchCode : hqMchCode;
            SpHelper.getInstance("").putString("HQXddMchCode", hqMchCode);
            SpHelper.getInstance("").putString("XddMchCode", mchCode);

            // The login runs only after every key above has been written.
            if (config.YouShuConfig.isErpSupported()) {
                YouShuUtils.loginYouShu(mActivity);
            }
        }
    }

    public void getYsSetting() {
        // The model observable is subscribed with no listener, so its result is not used here.
        mModel.getYsSetting().subscribe(new ProgressSubscriber<>(null, false));
    }

    public void setDefaultWarehouse() {
        mModel.setDefaultWarehouse();
    }

    public void registerCash() {
        mModel.regeditCash();
    }

    public void initOCR() {
        ArchitectureUtils.INSTANCE.authorize();
    }

    public void checkGrant() {
        // Sends the fixed client version 6.2.0 and binds the call to the activity's auto-dispose
        // scope, so it is disposed when that scope ends.
        Observable<HttpResult<String>> request = api.checkVersion("6.2.0");
        LifecycleBinder.bind(request, CommonUtils.getAutoDisposeScope(mActivity), request).subscribe(new ProgressSubscriber<>(new AbstractOnNextListener<HttpResult<String>>() {
            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // Any stream error shows the throwable's message in a dialog without a cancel
                // button.
                new PromptDialog(mActivity, th.getMessage()).hideCancel().show();
            }

            @Override
            public void onNext(HttpResult<String> result) {
                // A success needs no action. Among failures, only status -20 (fixed upgrade advice
                // with a 知道了 button) and -9 (the server's own message) show a dialog; every other
                // status is ignored.
                if (ApiResultUtils.isSucceeded(result)) {

                } else {
                    if ("-20".equals(result.getStatusNo())) {
                        new PromptDialog(mActivity, "当前服务器助手版本过低，为规避版本过低导致程序运行不正常，建议您尽快升级。").setOkBtn("知道了").hideCancel().show();
                    } else if ("-9".equals(result.getStatusNo())) {
                        new PromptDialog(mActivity, result.getMessage()).hideCancel().show();
                    }
                }
            }
        }));
    }

    public void getOrganId() {
        // Queries the customer's organ grant at a fixed endpoint with the current customer id. The
        // scheduler helper sets the threads and SwitchDispatcher 28 receives the response.
        api.getAssistantService().getOrganId("https://shopservice.cloud.example/api/base/ClientSync/GetCustOrganGrant", AppHelper.getCustId()).compose(RxNetUtils.rxSchedulerHelper()).subscribe(new ProgressSubscriber<>(new SwitchDispatcher(28)));
    }

    public void showDataBackupDialog() {
        // Requests the assistant sync status and routes the callback's success flag and message to
        // showBackupPromptDialog.
        CommonApi.getAssistantSyncStatus(mActivity, (isSucceed, msg) -> dispatchShowBackupPromptDialog(this, isSucceed, msg));
    }

    public Observable<String> checkSqlServerTime() {
        // The timer's single tick is flat-mapped through MainPresenterListener with selector 3.
        // The Integer.MAX_VALUE argument removes the concurrency limit on inner streams, though
        // one tick yields only one.
        Observable serverTime = Observable.timer(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .flatMap(new MainPresenterListener(this, 3), Integer.MAX_VALUE);
        io.reactivex.functions.Predicate<Object> notTodayFilter = time -> dispatchIsNotToday((String) time);
        // Only a server time on a different calendar day from the device clock passes the filter,
        // so subscribers get either one string or an empty completion, delivered on the main
        // thread.
        return serverTime.filter(notTodayFilter)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The tick value is ignored; each call asks the model for a fresh server-time observable.
     */
    private ObservableSource loadSqlServerTime(Long tick) {
        return mModel.getSqlServerTime();
    }

    public void getSalePrintSetting() {
        // Print settings for the current shop and customer arrive after a one-second delay on the
        // main thread and go to cacheSalePrintSetting.
        api.getPrintSetting(AppHelper.getShopCode(), AppHelper.getCustId()).delay(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<>(resp -> dispatchCacheSalePrintSetting(resp)));
    }

    private static void cacheSalePrintSetting(GetPrintSettingResp settingResp) {
        // The in-memory cache is replaced on every call, so a null response clears it. The
        // persisted copy in KMACachePDA is written only for a non-null response; otherwise it
        // keeps the last stored settings.
        SettingsHolder.settings.printSettingCache = settingResp;
        if (settingResp != null) {
            Context context = MyApplication.getContext();
            PrefStore instance = PrefStore.getInstance(context, "KMACachePDA");
            instance.putObject("PrintSettingResp", settingResp);
        }
    }

    private static boolean isNotToday(String time) {
        // Parses a yyyy-MM-dd HH:mm:ss string and compares it with the device's current time. A
        // string that fails to parse gives a null date, and isDifferentDay then throws
        // IllegalArgumentException, which inside checkSqlServerTime's filter becomes a stream
        // error.
        Date expectedDate = TimeUtils.string2Date(time, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
        Date now = new Date();
        return isDifferentDay(expectedDate, now);
    }

    private void applyDataProtection(DataProtectionResBean resBean) {
        // Only response code 0 is stored, as the JSON of its data under dataProtection. Any other
        // code, or a null bean, shows the message as a toast instead, using an empty string when
        // the bean is null.
        if (resBean != null && resBean.getCode() == 0) {
            Gson gson = new Gson();
            SpHelper.getInstance("").putString("dataProtection", gson.toJson(resBean.getData()));
        } else {
            showToast(resBean != null ? resBean.getMsg() : "");
        }
    }

    /**
     * Ensures the server holds a non-blank PdSheetShowStockQty setting. When the support check
     * passes and DATA_1 is present, the loop looks for that id with a non-blank value; if none is
     * found, the server is asked to set it to 1. An entry with a blank value counts as missing,
     * and a null response or list skips both the search and the update.
     */
    private void checkStockQtySetting(GetSystemSetResponse response) {
        if (response != null && response.getDATA_1() != null && ViewTreeUtils.isSupported()) {
            boolean hasStockQty = false;
            for (GetFreashPrBillSystemSetResponseDATA1 setting : response.getDATA_1()) {
                if (TextUtils.equals(setting.getSysVarId(), "PdSheetShowStockQty")) {
                    if (CommonUtils.isNotBlank(setting.getSysVarValue())) {
                        hasStockQty = true;
                        break;
                    }
                }
            }
            if (!hasStockQty) {
                UpdateSystemSetRequest request = new UpdateSystemSetRequest("PdSheetShowStockQty", "1");
                // The update's outcome is ignored, and nothing local changes either way.
                api.updateSystemSet(request).subscribe(new ProgressSubscriber<>(new AbstractOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {

                    }
                }));
            }
        }
    }

    /**
     * Compares era, year and day of year (Calendar fields 0, 1 and 6) in the default time zone. So
     * 23:59 on one day and 00:01 the next count as different days, while 00:30 and 12:30 on the
     * same day do not.
     */
    private static boolean isDifferentDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        } else {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            boolean sameDay = cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
            return !sameDay;
        }
    }

    /**
     * Updates the shared SnIdBean in place with the sector number as block and the client
     * password, then mirrors them into preferences and the KMACachePDA cache under SNID. A null
     * sector code gives block 0 and a null password an empty string; a code such as "3" becomes
     * block 3. A non-numeric code throws before any field or store is touched, so the exception is
     * only logged and all stored values stay as they were.
     */
    private static void storeIcCardInfo(ICCardRes resp) {
        if (resp != null) {
            try {
                SnIdBean snIdBean = AppSettings.getSnIdBean();
                int blockCode = 0;
                if (resp.getSectorCode() != null) {
                    blockCode = Integer.parseInt(resp.getSectorCode());
                }

                String pass = "";
                if (resp.getClientPass() != null) {
                    pass = resp.getClientPass();
                }
                snIdBean.block = blockCode;
                snIdBean.pass = pass;
                SpHelper.getInstance("YouShuSP").putInt(blockCode, "IC_BLOCK_NO");
                config.YouShuConfig.setIcPassword(pass);
                PrefStore.getInstance(MyApplication.getContext(), "KMACachePDA").putObject("SNID", snIdBean);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the prompt only when the status call succeeded, PREF_IS_ASSISTANT_SYNC is false or
     * unset, and is_show_sync_prompt in KMACachePDA is exactly "1". The method returns null
     * because the Kotlin callback expects Unit.
     */
    private Unit showBackupPromptDialog(Boolean isSucceed, String msg) {
        if (isSucceed) {
            if (!SpHelper.getInstance("").preferences.getBoolean("PREF_IS_ASSISTANT_SYNC", false)) {
                PrefStore instance = PrefStore.getInstance(mActivity, "KMACachePDA");
                if ("1".equals(instance.getString("is_show_sync_prompt"))) {
                    PromptDialog dialog = new PromptDialog(mActivity,
                            "因最近勒索病毒猖狂，很多客户的数据库遭到攻击，所以店务通提供了对erp基础数据进行备份的功能。为了您的数据安全，建议开启数据备份。");
                    dialog.setTitle("数据备份");
                    dialog.setBtn("不再提示", "去开启");
                    dialog.setCallBack(new PromptDialog.CallBack() {
                        @Override
                        public void btnCancel() {
                            PrefStore store = PrefStore.getInstance(MyApplication.getApplication(), "KMACachePDA");
                            // timestamp left-padded with zeros to 13 digits
                            String time = "" + System.currentTimeMillis();
                            while (time.length() < 13) {
                                time = "0" + time;
                            }
                            // Replacing the flag with this timestamp string makes the "1" check
                            // above fail from then on, so choosing 不再提示 stops this method from
                            // showing the prompt again.
                            store.putString("is_show_sync_prompt", time + "-604800 " + "0");
                        }

                        @Override
                        public void btnOk() {
                            // 去开启 opens AssistantSyncActivity without touching the flag, so the
                            // prompt can show again on a later call if sync is still off.
                            mActivity.startActivity(new Intent(mActivity, AssistantSyncActivity.class));
                        }
                    });
                    dialog.show();
                }
            }
        }
        return null;
    }

    public static void saveOrganNo(YunShangApiHttpResult result) {
        // Only a successful result with data is used. The data must be an OrganResp or the cast
        // throws, and its organ number is passed to KeyValueWriter together with the OrganNo key.
        if (result.success() && result.getData() != null) {
            OrganResp resp = (OrganResp) result.getData();
            String organNo = resp.getOrganNo();
            KeyValueWriter.write(organNo, "value", "", "OrganNo", organNo);
        }
    }

    /**
     * The filtered list is written to KMACachePDA under SALE_PAY_WAY_LIST on every call. An empty
     * or fully filtered input therefore stores an empty list, replacing the previous one.
     */
    private static void saveSalePayWayList(List<GetPaymentListsPayBean> payWayList) {
        List<GetPaymentListsPayBean> filtered = new ArrayList<>();

        for (GetPaymentListsPayBean bean : payWayList) {
            //过滤掉 积分支付和 会员卡
            if (!"积分支付".equals(bean.getPayName()) && !"会员卡".equals(bean.getPayName())) {
                filtered.add(bean);
            }
        }
        PrefStore.getInstance(Utils.getApp(), "KMACachePDA").putObject("SALE_PAY_WAY_LIST", filtered);
    }

    /**
     * Takes the value of the first DATA_1 entry only, without checking its id, and saves it as
     * cpos_dis_code_reduce. A null response or empty list leaves the local setting unchanged.
     */
    public static void saveDisCodeReduceSetting(GetSystemSetResponse getSystemSetResponse) {
        if (getSystemSetResponse != null && getSystemSetResponse.getDATA_1() != null && !getSystemSetResponse.getDATA_1().isEmpty()) {
            GetFreashPrBillSystemSetResponseDATA1 data = getSystemSetResponse.getDATA_1().get(0);
            SysSettingHelper.saveSettingToLocal("cpos_dis_code_reduce", data.getSysVarValue());
        }
    }
}
