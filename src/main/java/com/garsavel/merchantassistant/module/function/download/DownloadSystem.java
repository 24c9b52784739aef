/*
 * Downloads the shop's system parameters, replaces the local table with them and copies each
 * parameter into local settings as well. Success is reported after onNext whatever the result;
 * onError or an exception during setup reports failure.
 */
package com.garsavel.merchantassistant.module.function.download;

import app.defaults.AppHelper;
import com.garsavel.merchantassistant.db.bean.SysSetting;
import com.garsavel.merchantassistant.db.helper.SysSettingHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.List;

/**
 * @description: 系统参数表
 */
public class DownloadSystem extends AbstractDownload {

    /**
     * Always a full download of the shop's system parameters, as LoginModel.downloadSystemConfig.
     */
    public DownloadSystem() {
    }

    public DownloadSystem(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        try {
            ProgressSubscriber<List<SysSetting>> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<SysSetting>>() {
                @Override
                public void onNext(List<SysSetting> result) {
                    // A null result leaves the table as it is; a list replaces it and each value
                    // is also kept in the local settings.
                    if (result != null) {
                        // An empty list empties the table; because the table was just cleared,
                        // insertInTx can only clash on duplicate keys within the result itself.
                        getDbManager().getSession().getSysSettingDao().deleteAll();
                        getDbManager().getSession().getSysSettingDao().insertInTx(result);
                        for (SysSetting setting : result) {
                            // Each parameter is also saved locally under its sys var id, with one
                            // call per entry.
                            SysSettingHelper.saveSettingToLocal(setting.getSysVarId(), setting.getSysVarValue());
                        }
                    }
                    // Called for a null result too, so an absent list counts as a successful
                    // download that changed nothing.
                    downloadSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    downloadFailed(e.getMessage());
                }
            });
            // The request is tied to the current shop code, and setDisposable keeps the
            // subscription so it can be cancelled.
            getApi().getSystemList(AppHelper.getShopCode())
                    .doOnSubscribe(this::setDisposable)
                    .subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "系统参数表";
    }
}
