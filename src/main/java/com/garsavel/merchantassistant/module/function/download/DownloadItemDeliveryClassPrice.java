/*
 * Downloads the delivery-class price table into the local greenDAO store, one page at a time.
 * download() reads the stored version stamp for paramCode and chooses either a full run or an
 * incremental run from that stamp. A full run happens when the stamp is blank or "-1", or when
 * clearing all data is requested. getItemDeliveryClassPriceList requests one page, and its onNext
 * writes that page and requests the next. The chain ends when a page comes back empty or isStop()
 * is true, and the fields way, firstFullDownload and downloadedCount are shared across its
 * callbacks.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.db.bean.ItemDeliveryClassPrice;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryClassPriceDao;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.Exceptions;

/**
 * 配送等级价格
 */
public class DownloadItemDeliveryClassPrice extends AbstractDownload {
    public final static String paramCode = "deliveryclassprice";
    private final int WAY_ALL = 1;
    private final int WAY_PAGE = 2;
    private final int WAY_STAMP = 3;
    /**
     * Mode of the current run: WAY_ALL for a full run, WAY_STAMP for an incremental one. It
     * decides how each page is written and which version the next request carries.
     */
    private int way;
    /**
     * Rows written so far in this run. It is reset by download() and only feeds the progress
     * message.
     */
    private long downloadedCount;
    /**
     * Set by download() for a full run and cleared by the first page callback, so the table is
     * emptied once, before any page is written.
     */
    private boolean firstFullDownload;

    public DownloadItemDeliveryClassPrice() {
    }

    public DownloadItemDeliveryClassPrice(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        try {
            downloadedCount = 0;
            SystemStamp stamp = SystemStampHelper.getVersionStamp(paramCode);
            // A missing stamp and a clear request both fall back to "-1", which selects the full
            // run below.
            if (CommonUtils.isNullOrBlank(stamp.getParamValue())) {
                stamp.setParamValue("-1");
            }
            if (isClearAllData()) {
                stamp.setParamValue("-1");
            }
            if ("-1".equals(stamp.getParamValue())) {
                way = WAY_ALL;
                firstFullDownload = true;
                // The first request of a full run sends "-1" for the version and for all three
                // paging keys.
                getItemDeliveryClassPriceList("-1", "-1", "-1", "-1");
            } else {
                way = WAY_STAMP;
                getItemDeliveryClassPriceList(stamp.getParamValue(), "-1", "-1", "-1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    public void getItemDeliveryClassPriceList(final String rowVersion, String priceClass, String itemId, String sysClass) {
        try {
            // Checked before every page request, so a stop ends the chain at the next page
            // boundary.
            if (isStop()) {
                return;
            }
            // The second argument is null, so no class list is sent. priceClass, itemId and
            // sysClass are the paging keys taken from the previous page.
            io.reactivex.Observable<List<ItemDeliveryClassPrice>> observable = getApi()
                    .getItemDeliveryClassPriceList(rowVersion, null, priceClass, itemId, sysClass);
            DownloadSubscribeConsumer callback = new DownloadSubscribeConsumer(this, 13);
            ProgressSubscriber<List<ItemDeliveryClassPrice>> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<ItemDeliveryClassPrice>>() {
                    @Override
                    public void onNext(final List<ItemDeliveryClassPrice> data) {

                        // Runs on the first callback of a full run even if that page is empty, so
                        // a full run always starts from an emptied table.
                        if (firstFullDownload) {
                            getDbManager().getSession().getItemDeliveryClassPriceDao().deleteAll();
                            firstFullDownload = false;
                        }
                        if (data != null && !data.isEmpty()) {
                                // An empty table, for example right after the deleteAll above,
                                // gets a plain bulk insert. Later pages of a full run find rows
                                // and take the insertOrReplaceInTx branch.
                                if (getDbManager().getSession().getItemDeliveryClassPriceDao().count() == 0L) {//本地表为空，批量插入所有数据
                                    getDbManager().getSession().getItemDeliveryClassPriceDao().insertInTx(data);
                                } else if (way == WAY_STAMP) {
                                    List<ItemDeliveryClassPrice> list = new ArrayList<>();//需要删除的本地数据
                                    // fromIterable emits synchronously during subscribe, so list
                                    // holds every matching row before deleteInTx runs. Local rows
                                    // sharing an incoming row's itemId and priceClass are removed,
                                    // so a row with the same pair but a different key is not left
                                    // beside the new one.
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
                                        getDbManager().getSession().getItemDeliveryClassPriceDao().insertOrReplaceInTx(data);
                                } else {//分页下载
                                        getDbManager().getSession().getItemDeliveryClassPriceDao().insertOrReplaceInTx(data);
                                }
                                downloadedCount += data.size();

                                if (way == WAY_ALL || way == WAY_PAGE) {//全量下载,分页下载
                                    // The next page uses the version from getRowVersion and the
                                    // paging keys of the item that AdapterHelpers.getItem(1, data)
                                    // picks.
                                    getItemDeliveryClassPriceList(getRowVersion("-1", data),
                                            AdapterHelpers.getItem(1, data).getPriceClass(),
                                            AdapterHelpers.getItem(1, data).getItemId(),
                                            AdapterHelpers.getItem(1, data).getSysClass());
                                } else if (way == WAY_STAMP) {
                                    getItemDeliveryClassPriceList(getRowVersion(rowVersion, data),
                                            AdapterHelpers.getItem(1, data).getPriceClass(),
                                            AdapterHelpers.getItem(1, data).getItemId(),
                                            AdapterHelpers.getItem(1, data).getSysClass());
                                }

                                // Shown in units of 10,000 rows: 12,345 rows gives 1.2345 before
                                // formatting.
                                String msg = "下载"+ getTableName() +"中（已下载"+ CommonUtils.formatOptionalTwoDecimals((float) downloadedCount / 10000) +"万）";
                                onProgress(msg,0);
                        }
                        // Also reached by the final empty page, which writes nothing and requests
                        // no further page.
                        resetRowVersion(paramCode, data, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        downloadFailed(e.getMessage());
                    }
                });
            //订阅；非致命异常上报后包装为NullPointerException抛出
            try {
                // callback receives the subscription, and the observable's events go to
                // subscriber.
                observable.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(subscriber, callback, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Fatal errors are rethrown by throwIfFatal. Any other error is reported to
                // RxJavaPlugins, then thrown again wrapped in a NullPointerException with the
                // error as its cause.
                Exceptions.throwIfFatal(e);
                io.reactivex.plugins.RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A wrapped subscribe error lands here, so downloadFailed gets the wrapper's message
            // rather than the cause's.
            downloadFailed(e.getMessage());
        }
    }


    @Override
    public String getTableName() {
        return "配送等级价格表";
    }
}
