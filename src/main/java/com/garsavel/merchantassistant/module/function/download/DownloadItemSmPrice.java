/*
 * Downloads the wholesale tier price table (ItemSmprice) for the current shop and merges it into
 * the local greenDAO table. download() reads the stored version stamp for paramCode. It sends "-1"
 * for a full sync when that stamp is blank or clearAllData is set, and passes it with the shop
 * code to the API. The response handler rewrites the local rows, then calls syncItemStamp2, whose
 * success callback stores the new stamp value and reports success. Failures at any step end in
 * downloadFailed.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.db.bean.ItemSmprice;
import com.garsavel.merchantassistant.db.bean.ItemSmpriceDao;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.util.DisposableObserver1;

import org.greenrobot.greendao.query.Query;

import java.util.ArrayList;
import java.util.List;

import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util.CommonUtils;

/**
 * 批发等级价表下载
 */
public class DownloadItemSmPrice extends AbstractDownload {
    /**
     * Stamp row read at the start of download(); the response callbacks read it to decide on a
     * full wipe and overwrite its value once a new stamp arrives, so it must be set before
     * subscribing.
     */
    private SystemStamp stampBean;

    public DownloadItemSmPrice() {

    }

    public DownloadItemSmPrice(boolean clearAllData) {
        super(clearAllData);
    }

    /**
     * Key of this table's version stamp row, used both to read it locally and when calling
     * syncItemStamp2.
     */
    public static final String paramCode = "itemsmprice";

    @Override
    public void download() {
        try {
            stampBean = SystemStampHelper.getVersionStamp(paramCode);
            // A blank stamp means nothing was synced yet, so it is treated like a full sync
            // request.
            if (CommonUtils.isNullOrBlank(stampBean.getParamValue())) {
                stampBean.setParamValue("-1");
            }
            //当更新方式为手动下载数据全新同步 ，此参数传-1
            if (isClearAllData()) {
                stampBean.setParamValue("-1");
            }

            Observable<List<ItemSmprice>> observable = getApi().getItemSmPriceList(stampBean.getParamValue(), AppHelper.getShopCode());
            ProgressSubscriber<List<ItemSmprice>> listener = new ProgressSubscriber<>(new AbstractOnNextListener<List<ItemSmprice>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    downloadFailed(e.getMessage());
                }

                @Override
                public void onNext(List<ItemSmprice> itemSmprices) {
                    // The "-1" stamp marks a full sync, so the whole local table is cleared before
                    // any new rows are written.
                    if ("-1".equals(stampBean.getParamValue())) {
                        getDbManager().getSession().getItemSmpriceDao().deleteAll();
                    }
                    // With no rows returned, the stamp is saved as it stands, so a full sync that
                    // returns nothing leaves the table empty and the stored value "-1".
                    if (itemSmprices == null || itemSmprices.isEmpty()) {
                        insertOrReplaceLocalSystemStamp(stampBean);
                        downloadSuccess();
                        return;
                    }
                    // An empty table, which is always the case after a full sync wipe, takes a
                    // plain bulk insert without per-row lookups.
                    if (getDbManager().getSession().getItemSmpriceDao().count() == 0) {
                        getDbManager().getSession().getItemSmpriceDao().insertInTx(itemSmprices);
                    } else {
                        final List<ItemSmprice> toDelete = new ArrayList<>();
                        // fromIterable emits synchronously here, so toDelete is complete before
                        // deleteInTx runs. Each incoming row marks every local row with the same
                        // ItemId and PriceClass; e.g. two local rows for item 5, class A are both
                        // deleted and replaced by the one incoming row.
                        Observable.fromIterable(itemSmprices).subscribe(new DisposableObserver1<ItemSmprice>() {
                            @Override
                            public void onNext(ItemSmprice smPrice) {
                                Query<ItemSmprice> build = getDbManager().getSession()
                                        .getItemSmpriceDao()
                                        .queryBuilder()
                                        .where(ItemSmpriceDao.Properties.ItemId.eq(smPrice.getItemId()),
                                                ItemSmpriceDao.Properties.PriceClass.eq(smPrice.getPriceClass()))
                                        .build();
                                List<ItemSmprice> bean = build.list();
                                if (bean != null && !bean.isEmpty()) {
                                    toDelete.addAll(bean);
                                }
                            }
                        });
                        getDbManager().getSession().getItemSmpriceDao().deleteInTx(toDelete);
                        getDbManager().getSession().getItemSmpriceDao().insertOrReplaceInTx(itemSmprices);
                    }
                    // The stamp only advances after the rows are written; the success callback
                    // stores the new value and finishes, and a failure reports downloadFailed.
                    syncItemStamp2(paramCode, this::saveStampAndFinish, this::failDownload);
                    // Clears greenDAO's identity cache for this table so later reads load rows
                    // from the database.
                    getDbManager().getSession().getItemSmpriceDao().detachAll();
                }

                private void saveStampAndFinish(String currentTimeMillis) {
                    stampBean.setParamValue(currentTimeMillis);
                    insertOrReplaceLocalSystemStamp(stampBean);
                    downloadSuccess();
                }

                private void failDownload(String msg) {
                    downloadFailed(msg);
                }
            });
            // If stop was requested by the time of subscription, the request is disposed and
            // neither success nor failure is reported.
            observable.doOnSubscribe(disposable -> {
                // drop the request if the download was stopped meanwhile
                if (isStop()) {
                    disposable.dispose();
                }
            }).subscribe(listener);
        } catch (Exception e) {
            // Errors thrown while setting up the request, such as while reading the stamp, end the
            // download as failed.
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "批发等级价表";
    }
}
