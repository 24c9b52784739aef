/*
 * Downloads suppliers into the local table, either in full or since the last stored stamp.
 * download reads the "supplier" stamp, forces "-1" when the stamp is blank or clearAllData is set,
 * and sends the stamp's value. onNext empties the table on a full load, upserts the rows and hands
 * them to resetRowVersion; errors report failure.
 */
package com.garsavel.merchantassistant.module.function.download;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.List;

/**
 * @description: 供应商表
 */
public class DownloadSupplier extends AbstractDownload {
    /**
     * Incremental supplier download, keyed by the stored "supplier" stamp.
     */
    private static final String paramCode = "supplier";

    public DownloadSupplier() {
    }

    public DownloadSupplier(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        try {
            // The stamp object is final because onNext reads its value again to decide whether
            // this was a full load.
            final SystemStamp stampBean = SystemStampHelper.getVersionStamp(paramCode);
            // "-1" requests every supplier. A blank stamp or clearAllData forces it.
            if (CommonUtils.isNullOrBlank(stampBean.getParamValue())) {
                stampBean.setParamValue("-1");
            }
            // Runs after the blank check, so clearAllData wins over any stored stamp; for example,
            // a stamp of "1024" with clearAllData set still requests "-1".
            if (isClearAllData())
                stampBean.setParamValue("-1");
            ProgressSubscriber<List<SupInfo>> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<SupInfo>>() {
                @Override
                public void onNext(List<SupInfo> result) {
                    // A full download empties the supplier table before inserting.
                    if ("-1".equals(stampBean.getParamValue())) {
                        getDbManager().getSession().getSupInfoDao().deleteAll();
                    }
                    // An incremental load with no rows writes nothing, but resetRowVersion still
                    // runs.
                    if (result != null && !result.isEmpty()) {
                        getDbManager().getSession().getSupInfoDao().insertOrReplaceInTx(result);
                    }
                    // resetRowVersion stores the new stamp and reports success.
                    resetRowVersion(paramCode, result, true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    downloadFailed(e.getMessage());
                }
            });
            // setDisposable stores the subscription so the download can cancel the request.
            getApi().getSupplierList(stampBean.getParamValue())
                    .doOnSubscribe(this::setDisposable)
                    .subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "供应商表";
    }
}
