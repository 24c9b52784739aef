/*
 * Downloads delivery-class prices for one branch and a comma-separated list of price classes into
 * the local greenDAO store, one page at a time. The constructor fixes the branch, the classes and
 * the starting version. download() picks a full run ("-1") or an incremental run, and
 * getItemDeliveryClassPriceList requests a page whose onNext writes it and requests the next. A
 * null or empty page ends the chain: the branch sync stamp is stored, the classes are marked as
 * downloaded, and downloadSuccess() is called. For YuYun the stamp comes from each page; otherwise
 * it is fetched from the server. way, firstFullDownload and downloadedCount are shared across all
 * the callbacks.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.db.bean.AlreadyDownloadDeliveryPriceClass;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryClassPrice;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryClassPriceDao;
import com.garsavel.merchantassistant.module.function.download.helper.BranchSyncStampDbHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.Exceptions;

public class DownloadItemDeliveryClassPriceNew extends AbstractDownload {
    public final static String paramCode = "deliveryclassprice";
    private final int WAY_ALL = 1;
    private final int WAY_PAGE = 2;
    private final int WAY_STAMP = 3;
    private int way;
    private long downloadedCount;
    private boolean firstFullDownload;

    private final String mBranchId;
    /**
     * May hold several classes separated by commas. It is sent with every page and limits both the
     * deletes and the downloaded marks to these classes.
     */
    private final String mPriceClass;
    /**
     * Starting version, which download() sets to "-1" when it is blank or when all data is to be
     * cleared.
     */
    private String mRowVersion;

    public DownloadItemDeliveryClassPriceNew(String branchId, String priceClass, String rowVersion) {
        super();
        mBranchId = branchId;
        mPriceClass = priceClass;
        mRowVersion = rowVersion;
    }

    /**
     * Runs one query and one deleteInTx per comma-separated class, so "A,B" takes two rounds. A
     * blank argument deletes nothing.
     */
    private void deleteByPriceClass(String priceClass) {
        if (CommonUtils.isNotBlank(priceClass)) {
            String[] array = priceClass.split(",");
            for (String p : array) {
                org.greenrobot.greendao.query.QueryBuilder builder = getDbManager().getSession().getItemDeliveryClassPriceDao().queryBuilder();
                org.greenrobot.greendao.query.WhereCondition priceClassCondition = ItemDeliveryClassPriceDao.Properties.PriceClass.eq(p);
                org.greenrobot.greendao.query.WhereCondition[] moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
                builder.where(priceClassCondition, moreConditions);
                List<ItemDeliveryClassPrice> local = builder.build().list();
                getDbManager().getSession().getItemDeliveryClassPriceDao().deleteInTx(local);
            }
        }
    }

    /**
     * 获取时间戳
     */
    private void getRowVersion(String priceClass, final OnVersionResultListener listener, final OnErrorListener onErrorListener) {
        // Asks the server for the current stamp of paramCode for these classes and passes a blank
        // answer on as "-1". With a null listener the value is dropped, and an error reaches
        // onErrorListener as its message only.
        getApi().getItemDeliveryClassStamp(paramCode, priceClass)
                .subscribe(new ProgressSubscriber<String>(MyApplication.getContext(), false, new AbstractOnNextListener<String>() {
                    @Override
                    public void onNext(String version) {
                        if (listener != null) {
                            version = CommonUtils.isNullOrBlank(version) ? "-1" : version;
                            listener.onResult(version);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (onErrorListener != null) {
                            onErrorListener.onError(e.getMessage());
                        }
                    }
                }));
    }

    /**
     * Marks each listed class as downloaded. It is reached from handleStampSuccess, after the
     * branch stamp is stored, and for YuYun from the final empty page.
     */
    private void insertOrReplaceAlreadyDownloadPriceClass(String priceClass) {
        if (CommonUtils.isNotBlank(priceClass)) {
            String[] array = priceClass.split(",");
            // Each class gets its own row. insertOrReplace overwrites a row that has the same key
            // instead of failing on it.
            for (String p : array) {
                AlreadyDownloadDeliveryPriceClass o = new AlreadyDownloadDeliveryPriceClass();
                o.setPriceClass(p);
                getDbManager().getSession().getAlreadyDownloadDeliveryPriceClassDao().insertOrReplace(o);
            }
        }
    }

    @Override
    public void download() {
        try {
            downloadedCount = 0;
            if (CommonUtils.isNullOrBlank(mRowVersion)) {
                mRowVersion = "-1";
            }
            if (isClearAllData()) {
                mRowVersion = "-1";
            }
            // "-1" means there is no usable version, so this run is a full one.
            if ("-1".equals(mRowVersion)) {
                way = WAY_ALL;
                firstFullDownload = true;
            } else {
                way = WAY_STAMP;
            }
            // Both kinds of run start with the same request; only the version differs.
            getItemDeliveryClassPriceList(mRowVersion, mPriceClass, "-1", "-1", "-1");
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    /**
     * priceClass stays the requested class list for the whole chain. itemPriceClass, itemId and
     * sysClass are the paging keys taken from the previous page.
     */
    public void getItemDeliveryClassPriceList(final String rowVersion, String priceClass, String itemPriceClass, String itemId, String sysClass) {
        try {
            if (isStop()) {
                return;
            }
            io.reactivex.Observable<List<ItemDeliveryClassPrice>> observable = getApi()
                    .getItemDeliveryClassPriceList(rowVersion, priceClass, itemPriceClass, itemId, sysClass);
            DownloadSubscribeConsumer callback = new DownloadSubscribeConsumer(this, 14);
            ProgressSubscriber<List<ItemDeliveryClassPrice>> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<ItemDeliveryClassPrice>>() {
                    // Ends a successful run: the branch stamp is written before the classes are
                    // marked and success is reported.
                    private void handleStampSuccess(String stamp) {
                        BranchSyncStampDbHelper.setStamp(mBranchId, paramCode, stamp);
                        insertOrReplaceAlreadyDownloadPriceClass(mPriceClass);
                        downloadSuccess();
                    }

                    private void handleStampFailure(String msg) {
                        downloadFailed(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        downloadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(final List<ItemDeliveryClassPrice> data) {

                        // Deletes only the rows of the requested classes, so rows of other classes
                        // stay. The table is then often not empty, and the first page goes through
                        // insertOrReplaceInTx rather than the bulk insert.
                        if (firstFullDownload) {
                            deleteByPriceClass(mPriceClass);
                            firstFullDownload = false;
                        }

                        if (data != null && !data.isEmpty()) {
                            if (getDbManager().getSession().getItemDeliveryClassPriceDao().count() == 0L) {//本地表为空，批量插入所有数据
                                getDbManager().getSession().getItemDeliveryClassPriceDao().insertInTx(data);
                            } else {
                                if (way == WAY_STAMP) {
                                    List<ItemDeliveryClassPrice> list = new ArrayList<>();//需要删除的本地数据
                                    // fromIterable emits synchronously, so list holds every local
                                    // row sharing an incoming row's itemId and priceClass before
                                    // deleteInTx runs. This removes rows with the same pair that
                                    // insertOrReplaceInTx would not touch because their key
                                    // differs.
                                    io.reactivex.Observable.fromIterable(data).subscribe(new DisposableObserver1<ItemDeliveryClassPrice>() {
                                        @Override
                                        public void onNext(ItemDeliveryClassPrice price) {
                                            org.greenrobot.greendao.query.QueryBuilder builder = getDbManager().getSession().getItemDeliveryClassPriceDao().queryBuilder();
                                            org.greenrobot.greendao.query.WhereCondition itemIdCondition = ItemDeliveryClassPriceDao.Properties.ItemId.eq(price.getItemId());
                                            org.greenrobot.greendao.query.WhereCondition[] moreConditions = {ItemDeliveryClassPriceDao.Properties.PriceClass.eq(price.getPriceClass())};
                                            builder.where(itemIdCondition, moreConditions);
                                            List<ItemDeliveryClassPrice> prices = builder.build().list();
                                            if (prices != null && !prices.isEmpty()) {
                                                list.addAll(prices);
                                            }
                                        }
                                    });
                                    getDbManager().getSession().getItemDeliveryClassPriceDao().deleteInTx(list);
                                }
                                // Both a full run and a stamp run (after its deletes) write
                                // through insertOrReplaceInTx, which overwrites rows with matching
                                // keys.
                                getDbManager().getSession().getItemDeliveryClassPriceDao().insertOrReplaceInTx(data);
                            }
                            downloadedCount += data.size();

                            if (way == WAY_ALL || way == WAY_PAGE) {//全量下载,分页下载
                                // A full run always sends "-1" as the version and moves forward
                                // only by the paging keys of the item that
                                // AdapterHelpers.getItem(1, data) picks.
                                getItemDeliveryClassPriceList("-1", mPriceClass,
                                        AdapterHelpers.getItem(1, data).getPriceClass(),
                                        AdapterHelpers.getItem(1, data).getItemId(),
                                        AdapterHelpers.getItem(1, data).getSysClass());
                            } else if (way == WAY_STAMP) {
                                // A stamp run keeps sending its starting version unchanged; the
                                // new stamp is fetched separately once the chain ends.
                                getItemDeliveryClassPriceList(rowVersion, mPriceClass,
                                        AdapterHelpers.getItem(1, data).getPriceClass(),
                                        AdapterHelpers.getItem(1, data).getItemId(),
                                        AdapterHelpers.getItem(1, data).getSysClass());
                            }

                            // Rows so far in units of 10,000: 25,000 rows gives 2.5 before
                            // formatting.
                            String msg = "下载" + getTableName() + "中（已下载" + CommonUtils.formatOptionalTwoDecimals((float) downloadedCount / 10000) + "万）";
                            onProgress(msg, 0);

                            if (ErpVersionType.isYuYun()){
                                // For YuYun the branch stamp advances after every written page, so
                                // it follows the last stored page rather than being set once at
                                // the end.
                                BranchSyncStampDbHelper.setStamp(mBranchId, paramCode, getYuYunRowVersion(data));
                            }
                        } else {
                            // A null or empty page ends the chain. Outside YuYun, success is
                            // reported only after getRowVersion answers, and a failure there fails
                            // the whole download.
                            if (!ErpVersionType.isYuYun()) {
                                //成功
                                getRowVersion(mPriceClass, new OnVersionResultListener() {
                                    @Override
                                    public void onResult(String result) {
                                        handleStampSuccess(result);
                                    }
                                }, new OnErrorListener() {
                                    @Override
                                    public void onError(String msg) {
                                        handleStampFailure(msg);
                                    }
                                });
                            } else {
                                // YuYun already stored its stamp page by page, so only the marks
                                // and the success call remain.
                                insertOrReplaceAlreadyDownloadPriceClass(mPriceClass);
                                downloadSuccess();
                            }
                            // Runs right after getRowVersion is issued, not after its answer.
                            // detachAll drops this DAO's entities from greenDAO's identity scope.
                            getDbManager().getSession().getItemDeliveryClassPriceDao().detachAll();
                        }
                    }
                });
            //订阅；非致命异常上报后包装为NullPointerException抛出
            try {
                // callback gets the subscription; page results and errors go to subscriber.
                observable.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(subscriber, callback, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Fatal errors propagate here. Others are reported to RxJavaPlugins and rethrown
                // inside a NullPointerException that keeps them as cause.
                Exceptions.throwIfFatal(e);
                io.reactivex.plugins.RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Such a wrapper ends here as downloadFailed with its own message, not the cause's.
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "配送等级价格表";
    }
}
