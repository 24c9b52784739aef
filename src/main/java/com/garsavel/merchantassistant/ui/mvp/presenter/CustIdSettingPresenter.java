/*
 * Switches the app to another customer from a ConfigInfoBean, then downloads base data and closes
 * the setting screen. sacanDeploy requests a config from the model. On success it stops two
 * background services, clears cached config, server address, port and version, and saves the new
 * customer, branch and shop. downloadBasicData then runs the model's data sync. Once progress
 * reaches 100, it restores address and port from the response, re-initializes config and finishes
 * the activity with RESULT_OK.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.app.Activity;
import com.blankj.utilcode.util.ToastUtils;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.config.AuthInfo;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util.CommonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.SystemConfigHelper;
import com.garsavel.merchantassistant.base.BaseViewModel;
import com.garsavel.merchantassistant.bean.ConfigInfoBean;
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService;
import com.garsavel.merchantassistant.module.function.download.AbstractDownload;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.net.response.PdaRestfulConfigRsp;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.service.DataSyncService;
import com.garsavel.merchantassistant.ui.mvp.model.CustIdSettingModel;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CustIdSettingActivity;

public class CustIdSettingPresenter extends BaseViewModel {
    /**
     * The activity serves both for UI calls and as the Context for services and the AutoDispose
     * scope.
     */
    private final CustIdSettingActivity mRootView;
    private final CustIdSettingModel mModel;

    /**
     * The cast means any Context that is not a CustIdSettingActivity throws ClassCastException
     * here.
     */
    public CustIdSettingPresenter(CustIdSettingModel model, Context rootView) {
        this.mModel = model;
        this.mRootView = (CustIdSettingActivity) rootView;
    }

    /**
     * A blank custId is ignored entirely. Otherwise the ID is stored only once the config request
     * succeeds, together with the new branch and shop, so a failed request keeps the old customer.
     */
    public void sacanDeploy(ConfigInfoBean info) {
        if (!TextUtils.isEmpty(info.getCustId())) {
            // The fourth argument joins custId and dbBranchNo with '#'; custId 1001 and branch
            // 0003 give 1001#0003.
            Observable<PdaRestfulConfigRsp> observable2 = mModel.pdaRestfulConfig("https://shopservice.cloud.example/api/MerchantAssistantApi/", info.getCustId(),
                    info.getDbBranchNo(), info.getCustId() + "#" + info.getDbBranchNo());

            // The subscription is tied to a scope that CommonUtils.getAutoDisposeScope derives
            // from this activity, and it is disposed when that scope ends.
            observable2.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView)))
                    .subscribe(new ProgressSubscriber<>(mRootView, new AbstractOnNextListener<PdaRestfulConfigRsp>() {
                        @Override
                        public void onNext(PdaRestfulConfigRsp o) {
                            //终止待务数据接口获取
                            mRootView.stopService(new Intent(mRootView, WaiMaiLoopService.class));
                            //切换客户停止自动下载数据
                            mRootView.stopService(new Intent(mRootView, DataSyncService.class));
                            // Every step below runs even when o is null; only the download depends
                            // on a response.
                            SystemConfigHelper.clear();
                            AppHelper.saveCustId(info.getCustId());
                            //先清空服务地址
                            SPUtils.getInstance("").put("service_address", "");
                            SPUtils.getInstance("").put("port_number", "");
                            ErpVersionType.setVersionType("");//清空版本号
                            //设置门店账号
                            String branchID = info.getDbBranchNo();//门店ID
                            // dbBranchNo is stored under BranchIdForDuplex, while branchNo below
                            // is saved as the shop code; the two are distinct values.
                            SPUtils.getInstance("").put("BranchIdForDuplex", branchID);
                            //设置门店编码
                            AppHelper.saveShopCode(info.getBranchNo());
                            //设置门店名称
                            AppHelper.saveShopName(info.getBranchName());
                            // With a null response the settings above are already changed, but no
                            // download starts, no dialog shows and the activity stays open.
                            if (o != null) {
                                downloadBasicData(o, info);
                            }
                        }
                    }));
        }
    }

    /**
     * Shows the dialog before starting sync; closing it and finishing the activity are left to the
     * listener at 100 percent.
     */
    private void downloadBasicData(PdaRestfulConfigRsp pdaRestfulConfigRsp, ConfigInfoBean info) {
        mRootView.showDownloadTipsDialog();
        mModel.dataSync(new DownloadManager.OnProgressListener() {
            @Override
            public void onStart(DownloadManager.OnProgressListener manager, AbstractDownload download, String id) {
            }

            @Override
            public void onProgress(DownloadManager.OnProgressListener manager, AbstractDownload download, String id, String error, int percent) {
                // An error does not stop the flow: showToast receives the download id, and later
                // progress is still handled.
                if (CommonUtils.isNotBlank(error)) {
                    showToast(id);
                }

                // Only an exact 100 completes setup, and each report of 100 runs these steps
                // again.
                if (percent == 100) {
                    // IP, port and version type are written only when both IP and port are
                    // non-blank; otherwise they stay blank, as sacanDeploy set them.
                    if (CommonUtils.isNotBlank(pdaRestfulConfigRsp.getIp()) && CommonUtils.isNotBlank(pdaRestfulConfigRsp.getPort())) {
                        String ip = pdaRestfulConfigRsp.getIp();
                        SPUtils.getInstance("").put("service_address", ip); //主ip
                        String port = pdaRestfulConfigRsp.getPort();
                        SPUtils.getInstance("").put("port_number", port);
                        ErpVersionType.setVersionType(pdaRestfulConfigRsp.getProductCodeForMerchantAssistant());
                    }
                    // firstInit runs whether or not the address was written.
                    SystemConfigHelper.firstInit();
                    //获取基础数据、初始配置完成
                    ToastUtils.showShort("配置成功，归属机构为：" + info.getBranchName());
                    // An exception from dismissing the dialog or finishing the activity is printed
                    // and swallowed, so it does not leave the progress callback.
                    try {
                        mRootView.dismissDownloadTipsDialog();
                        mRootView.setResult(Activity.RESULT_OK);
                        mRootView.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
