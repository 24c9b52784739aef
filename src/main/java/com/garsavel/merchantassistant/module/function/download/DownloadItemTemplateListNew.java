/*
 * Downloads the item operating template table page by page and mirrors it into the local database.
 * download picks the starting cursor and row version, then getItemTemplateList requests one page.
 * Each non-empty page is saved, and the next page is requested from the last row's template number
 * and item id, so the chain recurses until the server returns an empty page. That empty page ends
 * the run: the sync stamp is stored, the template numbers are recorded as downloaded and success
 * is reported. firstFullDownload and downloadedCount are shared by every page of one run.
 */
package com.garsavel.merchantassistant.module.function.download;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.AlreadyDownloadTemplate;
import com.garsavel.merchantassistant.db.bean.ItemTemplateList;
import com.garsavel.merchantassistant.db.bean.ItemTemplateListDao;
import com.garsavel.merchantassistant.module.function.download.helper.BranchSyncStampDbHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;

import java.util.List;

/**
 * @description: 商品经营模板下载
 */
public class DownloadItemTemplateListNew extends AbstractDownload {

    private final String mBranchId;
    /**
     * May hold several template numbers separated by commas; deleteByTemplateNo and
     * insertOrReplaceAlreadyDownloadTemplate split it.
     */
    private final String mTemplateNo;
    /**
     * Read only when the run starts; later pages carry their version in the rowVersion argument
     * instead.
     */
    private String mRowVersion;
    /**
     * Key under which the branch sync stamp is stored and the server stamp is requested.
     */
    public static final String paramCode = "TemplateItem";
    /**
     * Set by download only when the row version is "-1", and cleared after the first response, so
     * local rows are deleted once per run.
     */
    private boolean firstFullDownload;//首次全量下载
    /**
     * Adds up across all pages of the run for the progress text and is never reset.
     */
    private long downloadedCount;//已下载个数


    public DownloadItemTemplateListNew(String branchId, String templateNo, String rowVersion) {
        this.mBranchId = branchId;
        this.mTemplateNo = templateNo;
        this.mRowVersion = rowVersion;
    }

    //根据模板编号删除本地数据
    private void deleteByTemplateNo(String templateNos) {
        if (CommonUtils.isNotBlank(templateNos)) {
            // Each number is handled on its own: "A,B" runs two queries and two transactional
            // deletes, and a blank string does nothing.
            String[] strings = templateNos.split(",");
            for (String templateNo : strings) {
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = getDbManager().getSession().getItemTemplateListDao().queryBuilder();
                queryBuilder.where(ItemTemplateListDao.Properties.TemplateNo.eq(templateNo), new org.greenrobot.greendao.query.WhereCondition[0]);
                List<ItemTemplateList> itemTemplateLists = queryBuilder.build().list();
                getDbManager().getSession().getItemTemplateListDao().deleteInTx(itemTemplateLists);
            }
        }
    }

    /**
     * Requests the page after the (lastTemplateNo, lastItemId) cursor; returning at once when the
     * task is stopped is what ends the recursion.
     */
    private void getItemTemplateList(String templateNo, String lastTemplateNo, String lastItemId, String rowVersion) {
        if (isStop()) {
            return;
        }
        io.reactivex.Observable<List<ItemTemplateList>> itemTemplateListObservable = getApi().getItemTemplateList(templateNo, lastTemplateNo, lastItemId, rowVersion);
        DownloadSubscribeConsumer subscribeAction = new DownloadSubscribeConsumer(this, 23);
        ProgressSubscriber<List<ItemTemplateList>> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<ItemTemplateList>>() {
                    @Override
                    public void onNext(List<ItemTemplateList> result) {
                        // The delete runs on the first response even when it is empty, so a full
                        // download with no rows still clears the template's local rows.
                        if (firstFullDownload) {
                            deleteByTemplateNo(mTemplateNo);
                            firstFullDownload = false;
                        }
                        if (result != null && !result.isEmpty()) {
                            // insertOrReplace lets a row seen again overwrite its local copy
                            // instead of failing.
                            getDbManager().getSession().getItemTemplateListDao().insertOrReplaceInTx(result);//增加

                            downloadedCount += result.size();
                            // YunFan and YuShang keep the requested template number and send the
                            // last row as a two-part cursor; other versions move templateNo itself
                            // to the last row's template number and send no lastTemplateNo.
                            if (ErpVersionType.isYunFan() || ErpVersionType.isYuShang()) {
                                // The next page is requested before this page's progress and stamp
                                // are written.
                                getItemTemplateList(templateNo, AdapterHelpers.getFromEnd(1, result).getTemplateNo(), AdapterHelpers.getFromEnd(1, result).getItemId(), getRowVersion(rowVersion, result));
                            } else {
                                getItemTemplateList(AdapterHelpers.getFromEnd(1, result).getTemplateNo(), null, AdapterHelpers.getFromEnd(1, result).getItemId(), getRowVersion(rowVersion, result));
                            }
                            // Shown in units of ten thousand: 25000 rows give 2.5, formatted to at
                            // most two decimals.
                            String progress = "下载" + getTableName() + "中（已下载" + CommonUtils.formatOptionalTwoDecimals(downloadedCount / 10000F) + "万）";
                            onProgress(progress, 0);

                            if (ErpVersionType.isYuYun()) {//  鱼云每页保存同步版本号
                                BranchSyncStampDbHelper.setStamp(mBranchId, paramCode, getYuYunRowVersion(result));
                            }
                        } else {
                            // Outside YuYun the stamp is fetched from the server only after the
                            // last page, and success waits for that reply; if the fetch fails,
                            // failure is reported and nothing is marked as downloaded.
                            if (!ErpVersionType.isYuYun()) {
                                getRowVersion(mTemplateNo, newRowVersion -> {
                                    BranchSyncStampDbHelper.setStamp(mBranchId, paramCode, newRowVersion);
                                    insertOrReplaceAlreadyDownloadTemplate(mTemplateNo);
                                    downloadSuccess();
                                }, errorInfo -> downloadFailed(errorInfo));
                            } else {
                                insertOrReplaceAlreadyDownloadTemplate(mTemplateNo);
                                downloadSuccess();
                            }
                            // Drops the DAO's cached entities once paging ends; this runs right
                            // after the stamp request is issued, not after its reply.
                            getDbManager().getSession().getItemTemplateListDao().detachAll();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed page ends the chain, because no next page is requested.
                        downloadFailed(e.getMessage());
                    }
                });
        // 订阅失败时包装为 NullPointerException 抛出
        try {
            // DisposableLambdaObserver forwards events to subscriber, runs subscribeAction on
            // subscription and does nothing extra on dispose.
            itemTemplateListObservable.subscribe(new io.reactivex.internal.observers.DisposableLambdaObserver<>(subscriber, subscribeAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw errors.ToStringBuilderHelper.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
    }


    /**
     * 获取最新行版本号
     */
    private void getRowVersion(String templateNo, OnVersionResultListener listener, OnErrorListener onErrorListener) {
        // Asks the server for the current stamp of paramCode for the given template numbers.
        getApi().getItemTemplateStamp(paramCode, templateNo)
                .subscribe(new ProgressSubscriber<>(new AbstractOnNextListener<String>() {
                    @Override
                    public void onNext(String result) {
                        if (listener != null) {
                            String rowVersion = result;
                            // A null or blank reply becomes "-1", the same value that marks a
                            // download with no prior sync.
                            if (CommonUtils.isNullOrBlank(rowVersion)) {
                                rowVersion = "-1";
                            }
                            listener.onResult(rowVersion);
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
     * 插入已下载数据
     */
    private void insertOrReplaceAlreadyDownloadTemplate(String templateNos) {
        if (CommonUtils.isNotBlank(templateNos)) {
            String templates[] = templateNos.split(",");
            // One record per comma-separated number; insertOrReplace overwrites a record with the
            // same key instead of failing.
            for (String templateNo : templates) {
                AlreadyDownloadTemplate template = new AlreadyDownloadTemplate();
                template.setTemplateNo(templateNo);
                getDbManager().getSession().getAlreadyDownloadTemplateDao().insertOrReplace(template);
            }
        }

    }

    @Override
    public void download() {
        try {
            // A null or blank version is treated as "-1", which also turns on firstFullDownload
            // below.
            if (CommonUtils.isNullOrBlank(mRowVersion)) {
                mRowVersion = "-1";
            }
            if ("-1".equals(mRowVersion)) {
                firstFullDownload = true;
            }
            // YunFan starts with "-1" as lastTemplateNo and the others with null; lastItemId
            // always starts at "-1".
            if (ErpVersionType.isYunFan()) {//云帆
                getItemTemplateList(mTemplateNo, "-1", "-1", mRowVersion);
            } else {
                getItemTemplateList(mTemplateNo, null, "-1", mRowVersion);
            }
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing the first request, including the
            // wrapped NullPointerException, end here and are reported as a failure.
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }


    @Override
    public String getTableName() {
        return "商品经营模板表";
    }

}
