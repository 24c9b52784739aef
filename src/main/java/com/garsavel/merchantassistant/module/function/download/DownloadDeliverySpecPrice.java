/*
 * Downloads the delivery special price table in one request and uses the stored version stamp to
 * choose between a full reload and an incremental update. download keeps the stamp in the
 * systemStamp field, and the onNext callback reads it to see whether "-1" was requested. onNext
 * empties the table on a full reload and inserts directly when the table is empty. Otherwise it
 * deletes the stored rows that share an item id and branch id with an incoming row, upserts the
 * page, and then stores the new stamp. Errors from the request or from subscribing reach
 * downloadFailed.
 */
package com.garsavel.merchantassistant.module.function.download;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPrice;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPriceDao;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.util.DisposableObserver1;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.observers.DisposableLambdaObserver;
import io.reactivex.internal.functions.Functions;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 配送特价 下载
 */
public class DownloadDeliverySpecPrice extends AbstractDownload {

    public static final String paramCode = "deliveryspec";

    /**
     * Stamp read by download and checked later by onNext; it is replaced on every download call.
     */
    private SystemStamp systemStamp;

    /**
     * This is the only constructor, so callers must state whether all data is to be cleared.
     */
    public DownloadDeliverySpecPrice(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        try {
            systemStamp = SystemStampHelper.getVersionStamp(paramCode);
            // A blank stamp and a requested clear both become "-1", which onNext treats as a full
            // reload.
            if (CommonUtils.isNullOrBlank(systemStamp.getParamValue())) {
                systemStamp.setParamValue("-1");
            }
            if (isClearAllData()) {
                systemStamp.setParamValue("-1");
            }
            // The first argument is passed as null; the stamp value is sent as the version.
            Observable<List<DeliverySpecPrice>> deliverySpecPrice = getApi().getDeliverySpecPrice(null, systemStamp.getParamValue());
            // Passed to the observer below as its subscription hook; the 8 is forwarded as is.
            DownloadSubscribeConsumer subscribeHook = new DownloadSubscribeConsumer(this, 8);
            ProgressSubscriber<List<DeliverySpecPrice>> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<DeliverySpecPrice>>() {

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        downloadFailed(e.getMessage());
                                                    }

                                                    @Override
                                                    public void onNext(List<DeliverySpecPrice> deliverySpecPrices) {

                                                        // After this delete the count check below sees zero,
                                                        // so a full reload always takes the plain insert.
                                                        if ("-1".equals(systemStamp.getParamValue())) {
                                                            getDbManager().getSession().getDeliverySpecPriceDao().deleteAll();
                                                        }

                                                        if (deliverySpecPrices != null && !deliverySpecPrices.isEmpty()) {
                                                            // 如果数据库中不存在，则直接插入
                                                            if (getDbManager().getSession().getDeliverySpecPriceDao().count() == 0) {
                                                                getDbManager().getSession().getDeliverySpecPriceDao().insertInTx(deliverySpecPrices);
                                                            } else {
                                                                // 进行数据更新，数据库中，不存在则进行 插入，存在的话就进行更新
                                                                final List<DeliverySpecPrice> deleteSpecPrices = new ArrayList<>();
                                                                // fromIterable with no scheduler emits on the
                                                                // calling thread, so deleteSpecPrices is complete
                                                                // before the deleteInTx call below runs.
                                                                Observable.fromIterable(deliverySpecPrices).subscribe(new DisposableObserver1<DeliverySpecPrice>() {

                                                                    @Override
                                                                    public void onNext(DeliverySpecPrice deliverySpecPrice) {
                                                                        QueryBuilder<DeliverySpecPrice> queryBuilder = getDbManager().getSession().getDeliverySpecPriceDao().queryBuilder();

                                                                        // The match uses only item id and branch id, so
                                                                        // every stored row for that pair is collected, even
                                                                        // when other columns differ from the incoming row.
                                                                        queryBuilder.where(DeliverySpecPriceDao.Properties.ItemId.eq(deliverySpecPrice.getItemId()),
                                                                                new WhereCondition[]{DeliverySpecPriceDao.Properties.BranchId.eq(deliverySpecPrice.getBranchId())
                                                                                });

                                                                        // Each incoming row costs one query; matches from
                                                                        // all rows are gathered into one list for a single
                                                                        // delete.
                                                                        List<DeliverySpecPrice> list = queryBuilder.build().list();

                                                                        if (list != null && !list.isEmpty()) {
                                                                            deleteSpecPrices.addAll(list);
                                                                        }
                                                                    }
                                                                });

                                                                // 删除数据
                                                                getDbManager().getSession().getDeliverySpecPriceDao().deleteInTx(deleteSpecPrices);

                                                                // After the delete, the page is written back through
                                                                // insertOrReplaceInTx.
                                                                getDbManager().getSession().getDeliverySpecPriceDao().insertOrReplaceInTx(deliverySpecPrices);
                                                            }
                                                            // Clears the DAO's cached entities, so later reads
                                                            // load rows from the database.
                                                            getDbManager().getSession().getDeliverySpecPriceDao().detachAll();
                                                        }

                                                        // Runs even when the list is null or empty, with the
                                                        // true flag forwarded unchanged.
                                                        resetRowVersion(paramCode, deliverySpecPrices, true);
                                                    }
                                                });
            try {
                deliverySpecPrice.subscribe(new DisposableLambdaObserver<>(subscriber, subscribeHook, Functions.EMPTY_ACTION));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Non-NPE failures get a chance to be rethrown by Exceptions first. Otherwise
                // they become a NullPointerException with the original as cause, which the outer
                // catch reports through downloadFailed.
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        } catch (Exception e) {
            // Also reached when reading the stamp or building the request fails, so every error
            // path ends in downloadFailed.
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "配送特价表";
    }
}
