/*
 * Branch-setting model that runs the base-data sync and fetches branch and device configuration.
 * dataSync resets the DownloadManager queue, enqueues four download tasks, wraps the caller's
 * listener and starts the run. The two query methods forward their arguments to Api unchanged. All
 * three collaborators arrive through the constructor and are final.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.util3.BaseModel;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.module.function.download.AbstractDownload;
import com.garsavel.merchantassistant.module.function.download.DownloadBranchInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadCashierInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.module.function.download.DownloadOperateInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadSystem;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.response.GetBranchListForSettingBean;
import com.garsavel.merchantassistant.net.response.PdaRestfulConfigRsp;

import java.util.List;

public class BranchSettingModel extends BaseModel {

    private final Api api;
    private final DBManager dbManager;
    private final DownloadManager downloadManager;

    public BranchSettingModel(Api api, DBManager dbManager, DownloadManager downloadManager) {
        this.api = api;
        this.dbManager = dbManager;
        this.downloadManager = downloadManager;
    }


    public void dataSync(final DownloadManager.OnProgressListener listener) {
        downloadManager.removeAll();
        // The tasks are queued in this order: system, branch info, operate info, cashier info.
        downloadManager.add(new DownloadSystem());
        downloadManager.add(new DownloadBranchInfo());
        downloadManager.add(new DownloadOperateInfo());
        downloadManager.add(new DownloadCashierInfo());
        //结果回调
        downloadManager.addProgressListener(new DownloadManager.OnProgressListener() {
            // onStart is left empty and is not forwarded, so the caller's listener receives only
            // onProgress from this sync.
            @Override
            public void onStart(DownloadManager.OnProgressListener callbackListener, AbstractDownload activeDownload, String detailMsg) {
            }
            @Override
            public void onProgress(DownloadManager.OnProgressListener callbackListener, AbstractDownload activeDownload, String headMsg, String detailMsg, int taskPercent) {
                // The listener may be null; in that case progress is used only for the cache clear
                // below.
                if (listener != null) {
                    listener.onProgress(callbackListener, activeDownload, headMsg, detailMsg, taskPercent);
                }
                // all downloads finished: drop the session cache
                if (taskPercent == 100) {
                    // This runs after the caller is notified, so the caller's onProgress for 100
                    // returns before the session is cleared. For example, a value of 99 is only
                    // forwarded, while 100 is forwarded and then clears the session.
                    dbManager.getSession().clear();
                }
            }
        });
        // Started only after the wrapper is registered, so the wrapper is in place before any task
        // begins.
        downloadManager.start();
    }

    public io.reactivex.Observable<List<GetBranchListForSettingBean>> getBranchListForSetting(String tenantCode, String userCode) {
        return api.getBranchListForSetting(tenantCode, userCode);
    }

    public io.reactivex.Observable<PdaRestfulConfigRsp> pdaRestfulConfig(String userNo, String productType, String custId, String shopCode) {
        return api.pdaRestfulConfig(userNo, productType, custId, shopCode);
    }
}
