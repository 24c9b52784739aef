/*
 * Downloads the franchise delivery price table page by page into the local greenDAO table. It
 * either reloads the table in full or syncs it incrementally from a stored row version. download
 * reads the stamp for paramCode, stores the chosen mode in way and sends the first request.
 * getItemDeliveryPriceList then calls itself from each response, using the last row's ItemId and
 * BranchId as the cursor for the next page. The chain stops when the server returns an empty or
 * null list.
 */
package com.garsavel.merchantassistant.module.function.download;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPrice;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPriceDao;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.util.DisposableObserver1;
import io.reactivex.Observable;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DownloadItemDeliveryPrice extends AbstractDownload {

    /**
     * Key of the stored version stamp, read in download and passed to resetRowVersion after every
     * page.
     */
    public static final String paramCode = "deliveryprice";

    private final int WAY_ALL = 1;
    private final int WAY_PAGE = 2;
    private final int WAY_STAMP = 3;
    private int way;         //[1:全量下载/2:分页下载/3:增量下载]
    /**
     * True only from the start of a full download until its first response, so the table is wiped
     * exactly once, and only after the server has answered; a failed first request leaves the old
     * rows in place.
     */
    private boolean firstFullDownload;

    public DownloadItemDeliveryPrice(boolean isClearAllData) {
        super(isClearAllData);
    }

    @Override
    public String getTableName() {
        return "加盟店配送价格表";
    }

    @Override
    public void download() {
        try {
            SystemStamp systemStamp = SystemStampHelper.getVersionStamp(paramCode);
            // A blank stored value and a forced clear both lead to the "-1" sentinel, and so to a
            // full download.
            if (CommonUtils.isNullOrBlank(systemStamp.getParamValue())) {
                systemStamp.setParamValue("-1");
            }
            if (isClearAllData()) {
                systemStamp.setParamValue("-1");
            }
            // In full mode all three arguments are "-1", so the first page has no row version and
            // no cursor; otherwise the stored version is sent.
            if ("-1".equals(systemStamp.getParamValue())) {
                way = WAY_ALL;
                firstFullDownload = true;
                getItemDeliveryPriceList("-1", "-1", "-1");
            } else {
                way = WAY_STAMP;
                getItemDeliveryPriceList(systemStamp.getParamValue(), "-1", "-1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    public void getItemDeliveryPriceList(final String RowVersion, final String itemId, final String branchId) {
        try {
            // Checked before every page, so a stop takes effect at the next page request rather
            // than partway through a page.
            if (isStop()) return;
            Observable<List<ItemDeliveryPrice>> apiObservable =
                    getApi().getItemDeliveryPriceList(RowVersion, itemId, branchId, "-1");
            DownloadSubscribeConsumer subscribeHandler = new DownloadSubscribeConsumer(this, 15);
            ProgressSubscriber<List<ItemDeliveryPrice>> progressSubscriber =
                    new ProgressSubscriber<>(new AbstractOnNextListener<List<ItemDeliveryPrice>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            downloadFailed(e.getMessage());
                        }

                        @Override
                        public void onNext(List<ItemDeliveryPrice> itemDeliveryPriceList) {
                            if (firstFullDownload) {
                                getDbManager().getSession().getItemDeliveryPriceDao().deleteAll();
                                firstFullDownload = false;
                            }
                            if (itemDeliveryPriceList != null && itemDeliveryPriceList.size() > 0) {
                                // An empty table, such as the one left by the wipe above, takes a
                                // plain bulk insert with no lookups.
                                if (getDbManager().getSession().getItemDeliveryPriceDao().count() == 0) {
                                    getDbManager().getSession().getItemDeliveryPriceDao().insertInTx(itemDeliveryPriceList);
                                } else if (way == WAY_STAMP) {
                                    final List<ItemDeliveryPrice> delList = new ArrayList<>();
                                    Observable.fromIterable(itemDeliveryPriceList).subscribe(new DisposableObserver1<ItemDeliveryPrice>() {
                                        @Override
                                        public void onNext(ItemDeliveryPrice itemDeliveryPrice) {
                                            QueryBuilder<ItemDeliveryPrice> queryBuilder;
                                            queryBuilder = getDbManager().getSession().getItemDeliveryPriceDao().queryBuilder();
                                            queryBuilder.where(ItemDeliveryPriceDao.Properties.ItemId.eq(itemDeliveryPrice.getItemId()),
                                                    ItemDeliveryPriceDao.Properties.BranchId.eq(itemDeliveryPrice.getBranchId()));
                                            List<ItemDeliveryPrice> list = queryBuilder.build().list();
                                            if (list != null && list.size() > 0) {
                                                delList.addAll(list);
                                            }
                                        }
                                    });
                                    getDbManager().getSession().getItemDeliveryPriceDao().deleteInTx(delList);
                                    getDbManager().getSession().getItemDeliveryPriceDao().insertOrReplaceInTx(itemDeliveryPriceList);
                                } else {
                                    getDbManager().getSession().getItemDeliveryPriceDao().insertOrReplaceInTx(itemDeliveryPriceList);
                                }

                                // A non-empty page triggers the next request. Full mode derives
                                // the version from "-1", while incremental mode derives it from
                                // the version this request was sent with.
                                if (way == WAY_ALL || way == WAY_PAGE) {
                                    getItemDeliveryPriceList(getRowVersion("-1", itemDeliveryPriceList),
                                            AdapterHelpers.getFromEnd(1, itemDeliveryPriceList).getItemId(),
                                            AdapterHelpers.getFromEnd(1, itemDeliveryPriceList).getBranchId());
                                } else if (way == WAY_STAMP) {
                                    getItemDeliveryPriceList(getRowVersion(RowVersion, itemDeliveryPriceList),
                                            AdapterHelpers.getFromEnd(1, itemDeliveryPriceList).getItemId(),
                                            AdapterHelpers.getFromEnd(1, itemDeliveryPriceList).getBranchId());
                                }
                            }
                            // Runs for every page, including the final empty one, followed by
                            // detachAll so the DAO's identity scope does not keep each downloaded
                            // row.
                            resetRowVersion(paramCode, itemDeliveryPriceList, false);
                            getDbManager().getSession().getItemDeliveryPriceDao().detachAll();
                        }
                    });
            // subscribeHandler receives the Disposable when the subscription starts, and nothing
            // extra runs on dispose.
            apiObservable.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(progressSubscriber, subscribeHandler, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

}
