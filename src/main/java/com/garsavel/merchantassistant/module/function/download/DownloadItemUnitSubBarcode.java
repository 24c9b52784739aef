/*
 * Downloads the multi-package sub-barcode table in one request and merges it into the local
 * database, only on the YunFan version; every other version reports success without sending a
 * request. The stored sync stamp for paramCode chooses between a full and an incremental download,
 * and "-1" makes the local table be cleared before saving. Incoming rows replace any local rows
 * with the same item id, barcode and unit number. The result is then passed to the inherited
 * resetRowVersion together with paramCode.
 */
package com.garsavel.merchantassistant.module.function.download;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.ItemUnitSubBarcode;
import com.garsavel.merchantassistant.db.bean.ItemUnitSubBarcodeDao;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.util.DisposableObserver1;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 多包装副条码表，仅云帆版下载
 */
public class DownloadItemUnitSubBarcode extends AbstractDownload {


    /**
     * Key of the version stamp read through SystemStampHelper and passed to resetRowVersion.
     */
    private static final String paramCode = "itemUnitSubBarcode";

    public DownloadItemUnitSubBarcode() {
    }

    public DownloadItemUnitSubBarcode(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        if (!ErpVersionType.isYunFan()) {//云帆
            downloadSuccess();
            return;
        }
        try {
            SystemStamp stampBean = SystemStampHelper.getVersionStamp(paramCode);
            // A blank stamp and a clear-all request both become "-1", the value that makes onNext
            // delete every local row before saving.
            if (CommonUtils.isNullOrBlank(stampBean.getParamValue())) {
                stampBean.setParamValue("-1");
            }
            if (isClearAllData()) {
                stampBean.setParamValue("-1");
            }
            io.reactivex.Observable<List<ItemUnitSubBarcode>> itemUnitSubBarcodeObservable = getApi().getItemUnitSubBarcodeList(stampBean.getParamValue());
            DownloadSubscribeConsumer subscribeAction = new DownloadSubscribeConsumer(this, 25);
            ProgressSubscriber<List<ItemUnitSubBarcode>> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<ItemUnitSubBarcode>>() {
                @Override
                public void onNext(List<ItemUnitSubBarcode> result) {
                    // Runs even when the result is empty, so a full download that returns nothing
                    // leaves the table empty.
                    if ("-1".equals(stampBean.getParamValue())) {
                        getDbManager().getSession().getItemUnitSubBarcodeDao().deleteAll();
                    }
                    if (result != null && !result.isEmpty()) {

                        ItemUnitSubBarcodeDao unitSubBarcodeDao = getDbManager().getSession().getItemUnitSubBarcodeDao();
                        // When the table is empty there is nothing to match, so the rows are
                        // inserted without per-row lookups.
                        if (unitSubBarcodeDao.count() == 0) {
                            unitSubBarcodeDao.insertInTx(result);
                        } else {
                            List<ItemUnitSubBarcode> deleteList = new ArrayList<>();
                            // fromIterable over a list with no scheduler emits on this thread
                            // during subscribe, so deleteList is complete before deleteInTx runs.
                            io.reactivex.Observable.fromIterable(result).subscribe(new DisposableObserver1<ItemUnitSubBarcode>() {
                                @Override
                                public void onNext(ItemUnitSubBarcode itemUnitSubBarcode) {
                                    org.greenrobot.greendao.query.QueryBuilder itemUnitSubBarcodeQueryBuilder = unitSubBarcodeDao.queryBuilder();
                                    // A local row matches only when item id, barcode and unit
                                    // number all equal the incoming row's, and every match is
                                    // collected, so several local duplicates collapse into the one
                                    // incoming row.
                                    itemUnitSubBarcodeQueryBuilder.where(ItemUnitSubBarcodeDao.Properties.ItemId.eq(itemUnitSubBarcode.getItemId())
                                            , new org.greenrobot.greendao.query.WhereCondition[]{ItemUnitSubBarcodeDao.Properties.Barcode.eq(itemUnitSubBarcode.getBarcode())
                                                    , ItemUnitSubBarcodeDao.Properties.UnitNo.eq(itemUnitSubBarcode.getUnitNo())});
                                    List<ItemUnitSubBarcode> itemUnitSubBarcodeList = itemUnitSubBarcodeQueryBuilder.build().list();
                                    if (itemUnitSubBarcodeList != null && !itemUnitSubBarcodeList.isEmpty()) {
                                        deleteList.addAll(itemUnitSubBarcodeList);
                                    }
                                }
                            });
                            unitSubBarcodeDao.deleteInTx(deleteList);
                            // insertOrReplace rather than insert, so a key conflict with a row
                            // left in the table replaces it instead of failing.
                            unitSubBarcodeDao.insertOrReplaceInTx(result);//增加
                        }
                    }
                    // Called for null and empty results too, not only after rows were saved.
                    resetRowVersion(paramCode, result, true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    downloadFailed(e.getMessage());
                }
            });
            // 订阅失败时包装为 NullPointerException 抛出
            try {
                itemUnitSubBarcodeObservable.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(subscriber, subscribeAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Fatal JVM errors are rethrown unchanged; any other throwable is reported to the
                // global RxJava error handler and then thrown as a NullPointerException with the
                // original as its cause.
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                io.reactivex.plugins.RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }

        } catch (Exception e) {
            // Any exception, including that NullPointerException, is reported through
            // downloadFailed with its message.
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "多包装副条码表";
    }
}
