/*
 * Runs a data sync that queues four downloads and reports their progress, and it also fetches a
 * configuration response from the Api. The Api, the DownloadManager and the DBManager all come in
 * through the constructor. dataSync registers a relay listener that passes progress on to the
 * caller and clears the DBManager's session when a report reaches 100.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.module.function.download.AbstractDownload;
import com.garsavel.merchantassistant.module.function.download.DownloadBranchInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadCashierInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.module.function.download.DownloadOperateInfo;
import com.garsavel.merchantassistant.module.function.download.DownloadSystem;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.response.PdaRestfulConfigRsp;

public class CustIdSettingModel extends app.util3.BaseModel {

    private final Api api;
    private final DBManager dbManager;
    private final DownloadManager downloadManager;

    public CustIdSettingModel(Api api, DBManager dbManager, DownloadManager downloadManager) {
        this.api = api;
        this.dbManager = dbManager;
        this.downloadManager = downloadManager;
    }

    /**
     * The listener is final so that the anonymous relay below can capture it. It may be null;
     * progress is then not reported, but the session clear still runs.
     */
    public void dataSync(final DownloadManager.OnProgressListener listener) {
        //系统资料
        downloadManager.add(new DownloadSystem());
        //营业部门
        downloadManager.add(new DownloadBranchInfo());
        //经营方式
        downloadManager.add(new DownloadOperateInfo());
        //收银机
        downloadManager.add(new DownloadCashierInfo());
        //进度监听器
        downloadManager.addProgressListener(new DownloadManager.OnProgressListener() {
            @Override
            public void onStart(DownloadManager.OnProgressListener listener, AbstractDownload abstractDownload, String type) {

            }

            @Override
            public void onProgress(DownloadManager.OnProgressListener progressListener, AbstractDownload download, String type, String status, int progress) {
                // Here listener means the captured caller listener, because this method's own
                // parameter is named progressListener.
                if (listener != null) {
                    listener.onProgress(progressListener, download, type, status, progress);
                }
                // Exact match: a report of 99 leaves the session alone. Any report that carries
                // 100 clears it, which happens more than once if several tasks each report 100.
                if (progress == 100) {
                    // Uses the static accessor to reach the private dbManager field from inside
                    // the anonymous class.
                    getDbManager(CustIdSettingModel.this).getSession().clear();
                }
            }
        });
        downloadManager.start();
    }

    public io.reactivex.Observable<PdaRestfulConfigRsp> pdaRestfulConfig(String ver, String module, String erpVer, String flag) {
        return api.pdaRestfulConfig(ver, module, erpVer, flag);
    }

    public static DBManager getDbManager(CustIdSettingModel model) {
        return model.dbManager;
    }
}
