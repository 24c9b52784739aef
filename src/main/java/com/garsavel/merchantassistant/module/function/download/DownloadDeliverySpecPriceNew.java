/*
 * Downloads delivery special prices for one branch and merges them into the local table, keyed by
 * a per-branch sync stamp. download() loads the stamp, defaulting it to "-1", and requests rows
 * newer than it. A "-1" stamp first wipes that branch's rows. Non-empty results are written, then
 * the server row version is fetched and saved as the new stamp before success is reported. The
 * systemStamp field is shared between download() and the asynchronous callbacks, so its value at
 * callback time decides the wipe and the saved stamp.
 */
package com.garsavel.merchantassistant.module.function.download;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPrice;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPriceDao;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPriceSystemStamp;
import com.garsavel.merchantassistant.db.bean.DeliverySpecPriceSystemStampDao;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.request.GetDownStampNewReq;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载商品配送特价
 */

public class DownloadDeliverySpecPriceNew extends AbstractDownload {
    /**
     * Sent as the table name when asking the server for the current row version of this data.
     */
    public static final String paramCode = "deliveryspec";
    private final String mBranchId;
    /**
     * Loaded or created in download(), then read and updated by the response and row-version
     * callbacks, so one instance serves one run.
     */
    private DeliverySpecPriceSystemStamp systemStamp;

    public DownloadDeliverySpecPriceNew(String branchId, boolean clearAllData) {
        super(clearAllData);
        mBranchId = branchId;
    }

    /**
     * 根据 BranchId 删除数据
     *
     * @param branchId 对应商家
     */
    private void deleteByBranchId(String branchId) {
        // A blank branch id skips deletion entirely, so no rows are removed.
        if (CommonUtils.isNotBlank(branchId)) {
            // Matching rows are loaded into memory first because deleteInTx takes entities, and
            // all of them are removed in one transaction.
            List<DeliverySpecPrice> list = getDbManager()
                    .getSession()
                    .getDeliverySpecPriceDao()
                    .queryBuilder()
                    .where(DeliverySpecPriceDao.Properties.BranchId.eq(branchId))
                    .list();
            getDbManager()
                    .getSession()
                    .getDeliverySpecPriceDao()
                    .deleteInTx(list);
        }
    }

    /**
     * 获取远程版本号
     *
     * @param branchId        商家号
     * @param versionListener 有版本回调
     * @param errorListener   失败回调
     */
    private void getRowVersion(String branchId, OnVersionResultListener versionListener, OnErrorListener errorListener) {
        // The request identifies both the data set, via paramCode, and the branch whose version is
        // wanted.
        GetDownStampNewReq getSystemStampReq = GetDownStampNewReq.newBuilder()
                .TableName(paramCode)
                .BranchNo(branchId)
                .build();
        // The helper reports back through the listeners: versionListener receives the row version
        // string, errorListener an error message.
        SystemStampHelper.getRowVersionNew(getSystemStampReq, versionListener, errorListener);
    }

    /**
     * 保存同步时间戳
     */
    private void updateDeliverySpecPriceSystemStamp() {
        // Inserts the stamp row the first time and replaces it afterwards, so a stamp created in
        // download() is persisted here.
        getDbManager().getSession().getDeliverySpecPriceSystemStampDao().insertOrReplace(systemStamp);
    }

    @Override
    public void download() {
        try {
            // A null branch id is queried as "" so the equality condition always has a value to
            // compare.
            systemStamp = getDbManager()
                    .getSession()
                    .getDeliverySpecPriceSystemStampDao()
                    .queryBuilder()
                    .where(DeliverySpecPriceSystemStampDao.Properties.BranchId.eq(mBranchId != null ? mBranchId : ""))
                    .unique();

            // No stored stamp means no earlier sync for this branch, so "-1" marks the run as a
            // full download.
            if (systemStamp == null) {
                systemStamp = new DeliverySpecPriceSystemStamp();
                systemStamp.setBranchId(mBranchId);
                systemStamp.setParamValue("-1");
            }
            // A stored but blank value is also treated as "-1", giving the same full-download path
            // as a missing stamp.
            if (CommonUtils.isNullOrBlank(systemStamp.getParamValue())) {
                systemStamp.setParamValue("-1");
            }
            // The branch id and current stamp value go to the server, and the returned list is
            // handled in onNext below.
            getApi().getDeliverySpecPrice(mBranchId, systemStamp.getParamValue())
                    .doOnSubscribe(new DownloadSubscribeConsumer(this, 9))
                    .subscribe(
                            new ProgressSubscriber<>(
                                    new AbstractOnNextListener<List<DeliverySpecPrice>>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // Network or parse failures end the run with the
                                            // exception message and leave the stamp unchanged.
                                            downloadFailed(e.getMessage());
                                        }

                                        @Override
                                        public void onNext(List<DeliverySpecPrice> list) {
                                            // On a full download the branch's existing rows are
                                            // removed first, so rows no longer sent by the server
                                            // do not survive locally.
                                            if ("-1".equals(systemStamp.getParamValue())) {
                                                deleteByBranchId(mBranchId);
                                            }
                                            // With no rows returned, the stamp is saved as is and
                                            // success is reported without asking for a row
                                            // version. For example, a new branch with an empty
                                            // result stores "-1", so the next run is full again.
                                            if (list == null || list.isEmpty()) {
                                                updateDeliverySpecPriceSystemStamp();
                                                downloadSuccess();
                                            } else {
                                                // The check counts the whole table, not just this
                                                // branch. Only when it is completely empty are rows
                                                // inserted directly, without per-row lookups.
                                                if (getDbManager()
                                                        .getSession()
                                                        .getDeliverySpecPriceDao()
                                                        .count() == 0) {
                                                    getDbManager()
                                                            .getSession()
                                                            .getDeliverySpecPriceDao()
                                                            .insertInTx(list);
                                                } else {
                                                    // Otherwise every local row with the same item id
                                                    // and branch id as an incoming row is collected. For
                                                    // example, two stored rows for item A in branch B
                                                    // are both deleted, and the one incoming A/B row is
                                                    // inserted.
                                                    List<DeliverySpecPrice> deleteIds = new ArrayList<>();
                                                    for (DeliverySpecPrice specPrice : list) {
                                                        List<DeliverySpecPrice> deliverySpecPrices = getDbManager()
                                                                .getSession()
                                                                .getDeliverySpecPriceDao()
                                                                .queryBuilder()
                                                                .where(DeliverySpecPriceDao.Properties.ItemId.eq(specPrice.getItemId()),
                                                                        DeliverySpecPriceDao.Properties.BranchId.eq(specPrice.getBranchId()))
                                                                .list();
                                                        if (deliverySpecPrices != null && !deliverySpecPrices.isEmpty()) {
                                                            deleteIds.addAll(deliverySpecPrices);
                                                        }
                                                    }
                                                    getDbManager()
                                                            .getSession()
                                                            .getDeliverySpecPriceDao()
                                                            .deleteInTx(deleteIds);
                                                    getDbManager()
                                                            .getSession()
                                                            .getDeliverySpecPriceDao()
                                                            .insertOrReplaceInTx(list);
                                                }
                                                // 取得服务端版本号后保存为本地时间戳
                                                getRowVersion(mBranchId,
                                                        rowVersion -> {
                                                            // The stamp advances only after the rows are
                                                            // written. If the version request fails, the old
                                                            // stamp stays and the next run fetches the same data
                                                            // again.
                                                            systemStamp.setParamValue(rowVersion);
                                                            updateDeliverySpecPriceSystemStamp();
                                                            downloadSuccess();
                                                        },
                                                        errorMessage -> downloadFailed(errorMessage));
                                                // detachAll clears the DAO's cached entities. It
                                                // runs as soon as the version request is issued, not
                                                // after its callback.
                                                getDbManager()
                                                        .getSession()
                                                        .getDeliverySpecPriceDao()
                                                        .detachAll();
                                            }
                                        }
                                    }));
        } catch (Exception e) {
            // Failures thrown while reading the stamp or starting the request are reported the
            // same way as network errors.
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "配送特价表";
    }
}
