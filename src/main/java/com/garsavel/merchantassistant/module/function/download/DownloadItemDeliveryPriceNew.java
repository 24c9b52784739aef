/*
 * Downloads delivery prices for a single branch, mBranchId, and keeps its sync state in a
 * per-branch stamp row. download loads or creates that stamp, chooses full or incremental mode and
 * sends the first request. getItemDeliveryPriceList upserts each non-empty page and requests the
 * next one, using the last row's ItemId and BranchId as the cursor. When a page comes back empty
 * or null, the server's current row version for the branch is fetched and saved into the stamp,
 * and only then is downloadSuccess reported. Because the stamp is saved only at that point, an
 * interrupted run keeps the previously stored version.
 */
package com.garsavel.merchantassistant.module.function.download;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPrice;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPriceDao;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPriceSystemStamp;
import com.garsavel.merchantassistant.db.bean.ItemDeliveryPriceSystemStampDao;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.request.GetDownStampNewReq;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import io.reactivex.Observable;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class DownloadItemDeliveryPriceNew extends AbstractDownload {

    /**
     * Also sent as the table name when asking the server for the branch's current row version.
     */
    public static final String paramCode = "deliveryprice";
    private final int WAY_ALL = 1;
    private final int WAY_PAGE = 2;
    private final int WAY_STAMP = 3;
    /**
     * Scopes the stamp lookup, the wipe before a full download and the branch-number argument of
     * every request.
     */
    private final String mBranchId;
    private int way;         //[1:全量下载/2:分页下载/3:增量下载]
    private boolean firstFullDownload;
    /**
     * Loaded or created in download, and changed in storage only when the last page arrives.
     */
    private ItemDeliveryPriceSystemStamp systemStamp;

    public DownloadItemDeliveryPriceNew(String branchId, boolean isClearAllData) {
        super(isClearAllData);
        this.mBranchId = branchId;
    }

    @Override
    public String getTableName() {
        return "加盟店配送价格表";
    }

    /**
     * Deletes only rows of the given branch; a blank branchId deletes nothing, so a full download
     * then just upserts over what is stored.
     */
    private void deleteByBranchId(String branchId) {
        if (CommonUtils.isNotBlank(branchId)) {
            QueryBuilder<ItemDeliveryPrice> query = getDbManager().getSession()
                    .getItemDeliveryPriceDao().queryBuilder()
                    .where(ItemDeliveryPriceDao.Properties.BranchId.eq(branchId));

            List<ItemDeliveryPrice> list = query.build().list();

            getDbManager().getSession().getItemDeliveryPriceDao().deleteInTx(list);
        }
    }

    /**
     * The server's version, or its error, goes to the listeners instead of being returned.
     */
    private void getRowVersion(String branchNo,
                               AbstractDownload.OnVersionResultListener listener,
                               AbstractDownload.OnErrorListener onErrorListener) {
        GetDownStampNewReq req = GetDownStampNewReq.newBuilder().TableName(paramCode)
                .BranchNo(branchNo)
                .build();
        SystemStampHelper.getRowVersionNew(req, listener, onErrorListener);
    }

    @Override
    public void download() {
        try {
            QueryBuilder<ItemDeliveryPriceSystemStamp> queryBuilder = getDbManager().getSession()
                    .getItemDeliveryPriceSystemStampDao()
                    .queryBuilder()
                    .where(ItemDeliveryPriceSystemStampDao.Properties.BranchId.eq(mBranchId == null ? "" : mBranchId));

            // unique returns null when no stamp exists and throws when several match; the catch
            // below turns that into downloadFailed.
            systemStamp = queryBuilder.build().unique();
            // A branch with no stored stamp gets the "-1" sentinel, so its first run is a full
            // download.
            if (systemStamp == null) {
                systemStamp = new ItemDeliveryPriceSystemStamp();
                systemStamp.setBranchId(mBranchId);
                systemStamp.setParamValue("-1");
            }

            if (CommonUtils.isNullOrBlank(systemStamp.getParamValue())) {
                systemStamp.setParamValue("-1");
            }
            // A forced clear resets only the in-memory value; the stored stamp is rewritten only
            // after the final page.
            if (isClearAllData()) {
                systemStamp.setParamValue("-1");
            }
            if ("-1".equals(systemStamp.getParamValue())) {
                way = WAY_ALL;
                firstFullDownload = true;
                getItemDeliveryPriceList("-1", "-1", "-1", mBranchId);
            } else {
                way = WAY_STAMP;
                getItemDeliveryPriceList(systemStamp.getParamValue(), "-1", "-1", mBranchId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    public void getItemDeliveryPriceList(final String RowVersion, final String itemId, final String branchId, final String BranchNo) {
        try {
            if (isStop()) return;
            Observable<List<ItemDeliveryPrice>> apiObservable =
                    getApi().getItemDeliveryPriceList(RowVersion, itemId, branchId, BranchNo);
            DownloadSubscribeConsumer subscribeHandler = new DownloadSubscribeConsumer(this, 16);
            ProgressSubscriber<List<ItemDeliveryPrice>> progressSubscriber =
                    new ProgressSubscriber<>(new AbstractOnNextListener<List<ItemDeliveryPrice>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            downloadFailed(e.getMessage());
                        }

                        @Override
                        public void onNext(List<ItemDeliveryPrice> itemDeliveryPriceList) {
                            // 首次下载时
                            // 清除之前的保存的数据
                            if (firstFullDownload) {

                                // The wipe waits for the first response, so a failed first request
                                // keeps the branch's old rows.
                                deleteByBranchId(mBranchId);
                                firstFullDownload = false;
                            }

                            // 2. 保存到数据库
                            if (itemDeliveryPriceList != null && !itemDeliveryPriceList.isEmpty()) {

                                // Each page is upserted by primary key, with no prior delete by
                                // item and branch.
                                getDbManager().getSession().getItemDeliveryPriceDao().insertOrReplaceInTx(itemDeliveryPriceList);

                                // 3.当前是首次下载或者
                                // 分页数据
                                if (way == WAY_ALL || way == WAY_PAGE) {
                                    // In full mode every page sends "-1" as the version and only
                                    // the cursor moves.
                                    getItemDeliveryPriceList("-1", AdapterHelpers.getFromEnd(1, itemDeliveryPriceList).getItemId(),
                                            AdapterHelpers.getFromEnd(1, itemDeliveryPriceList).getBranchId(),
                                            mBranchId);
                                }
                                //增量数据
                                else if (way == WAY_STAMP) {
                                    // In incremental mode every page resends the version the chain
                                    // started with; only the cursor moves.
                                    getItemDeliveryPriceList(RowVersion,
                                            AdapterHelpers.getFromEnd(1, itemDeliveryPriceList).getItemId(),
                                            AdapterHelpers.getFromEnd(1, itemDeliveryPriceList).getBranchId(),
                                            mBranchId);
                                }
                            }
                            // 4.当前数据下载任务完成
                            else {
                                // The stamp takes the server's current version rather than one
                                // derived from the rows, and is saved before downloadSuccess. A
                                // failed version request therefore leaves the stored stamp
                                // unchanged.
                                getRowVersion(mBranchId, rowVersion -> {
                                    systemStamp.setParamValue(rowVersion);
                                    updateItemDeliveryPriceSystemStamp();
                                    downloadSuccess();
                                }, errorMessage -> downloadFailed(errorMessage));

                                // 释放引用
                                getDbManager().getSession().getItemDeliveryPriceDao().detachAll();
                            }
                        }
                    });
            apiObservable.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(progressSubscriber, subscribeHandler, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    private void updateItemDeliveryPriceSystemStamp() {
        // insertOrReplace also stores the stamp created in download when none existed.
        getDbManager().getSession().getItemDeliveryPriceSystemStampDao().insertOrReplace(systemStamp);
    }

}
