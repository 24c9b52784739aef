/*
 * Downloads a branch's item prices into the local database, choosing a full or incremental run
 * from the row version stored for that branch. download() loads or creates the branch stamp, sets
 * way and pageIndex, and hands off to one of two paged endpoints. Each response goes to a page
 * listener that saves the rows and requests the next page through the static accessors at the end.
 * On an empty page the listeners store a new row version through updateRowVersion and report
 * success or failure. updateForAlreadyDownloaded queues such downloads for stored branches or for
 * a wiped full refresh.
 */
package com.garsavel.merchantassistant.module.function.download;

import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemBranchPrice;
import com.garsavel.merchantassistant.db.bean.ItemPriceSystemStamp;
import com.garsavel.merchantassistant.db.bean.ItemPriceSystemStampDao;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import java.util.List;

import app.defaults.AppHelper;
import app.util.CommonUtils;
import logging.AppLog;

public class DownloadItemPriceByBranch extends AbstractDownload {

    private final String branchId;
    private long downloadedCount;
    private static final String table = "itemprice";
    /**
     * This is the stamp for this branch, loaded or created in download(). Its paramValue is the
     * row version, and updateRowVersion writes it back.
     */
    private ItemPriceSystemStamp systemStamp;
    /**
     * Holds WAY_ALL or WAY_STAMP. It is set in download() and read by the page listeners to choose
     * how the next request's row version is built.
     */
    private int way;
    private final int WAY_ALL = 1;//分店传入-1，全量更新
    private final int WAY_STAMP = 3;//分店传入rowVersion，增量更新
    private int pageIndex = 1;//页码
    private boolean isLoginIn;

    public DownloadItemPriceByBranch(String branchId) {
        this(branchId, false, true,false);
    }

    public DownloadItemPriceByBranch(String branchId, boolean isDownloadAll, boolean isSyncData, boolean isLoginIn) {
        super(isDownloadAll);
        // Only a YuYun download that is not a data sync keeps the branch id as given. Every other
        // case maps it through getFinalBranchId, and stamps are keyed on the resulting value.
        this.branchId = ErpVersionType.isYuYun() && !isSyncData ? branchId : getFinalBranchId(branchId);
        this.isLoginIn=isLoginIn;
    }

    @Override
    public String getTableName() {
        return "商品门店价格表";
    }

    @Override
    public void download() {
        try {
            // Reset here so the progress count covers only this run.
            downloadedCount = 0;
            //为了使用 rowVersion
            try {
                systemStamp = getDbManager().getSession().getItemPriceSystemStampDao().queryBuilder().where(ItemPriceSystemStampDao.Properties.BranchId.eq(branchId)).unique();
            } catch (Exception e) {
                // A failed query is treated like a missing stamp and falls back to a fresh one
                // below.
                systemStamp = null;
            }
            if (systemStamp == null) {
                systemStamp = new ItemPriceSystemStamp();
                systemStamp.setBranchId(branchId);
                // New stamps start at "-1", so a branch that was never downloaded gets a full run.
                systemStamp.setParamValue("-1");
            }
            // Clearing all data forces a full run even when a row version is stored.
            if (isClearAllData()) {
                systemStamp.setParamValue("-1");
            }
            // Page numbers restart at 1 on each run; only the YunFan endpoint reads them.
            pageIndex = 1;
            // "-1", "0" or an empty value means no stored row version: download everything
            if ("-1".equals(systemStamp.getParamValue())
                    || "0".equals(systemStamp.getParamValue()) || TextUtils.isEmpty(systemStamp.getParamValue())) {
                way = WAY_ALL;
                // sourceFlag is "0" when logging in; otherwise it is "1" for full runs and "2" for
                // incremental ones.
                handleItemPriceDownload("-1", branchId, isLoginIn?"0":"1");
            } else {
                way = WAY_STAMP;
                handleItemPriceDownload(systemStamp.getParamValue(), branchId, isLoginIn?"0":"2");
            }
        } catch (Exception e) {
            ExceptionLogKt.logFile(e);

            downloadFailed(e.getMessage());
        }
    }

    private void handleItemPriceDownload(String rowVersion, String branchId, String sourceFlag) {
        // YunFan pages by page number and uses the second listener. Other versions page by item id
        // and barcode, starting from "-1", "-1", with the first listener.
        if (ErpVersionType.isYunFan()) {
            getWarehouseItemPriceListByFunFan(rowVersion, branchId, sourceFlag);
        } else {
            getWarehouseItemPriceList(rowVersion, branchId, "-1", "-1", sourceFlag);
        }
    }

    private void getWarehouseItemPriceListByFunFan(final String rowVersion, final String branchId, final String sourceFlag) {
        // A stopped download sends no request, and this halts paging mid-run because each page
        // issues the next call.
        if (isStop()) return;
        getApi().getWarehouseItemPriceListByFunFan(rowVersion, branchId, pageIndex, sourceFlag)
                .doOnSubscribe(this::addDisposable)
                .doOnNext(this::logFunFanList)
                .subscribe(new ProgressSubscriber<>(new DownloadItemPriceByBranch$2(this, branchId, sourceFlag, rowVersion)));
    }

    /**
     * With isDownloadAll, every stamp and price row is deleted and a single full download of the
     * shop code is queued. Otherwise one download is queued for each stored stamp whose branch id
     * and row version are both non-blank. Without a manager, each download starts at once.
     */
    public static void updateForAlreadyDownloaded(DownloadManager manager, boolean isDownloadAll, boolean isLoginIn) {
        if (isDownloadAll) {
            DBManager dbManager = GlobeUtil.dbManager;
            dbManager.getSession().getItemPriceSystemStampDao().deleteAll();
            dbManager.getSession().getItemBranchPriceDao().deleteAll();
            DownloadItemPriceByBranch downloadItemPriceByBranch = new DownloadItemPriceByBranch(AppHelper.getShopCode(), false, true,isLoginIn);
            if (manager == null) {
                downloadItemPriceByBranch.start();
            } else {
                manager.add(downloadItemPriceByBranch);
            }
        } else {
            List<ItemPriceSystemStamp> itemPriceSystemStampList = GlobeUtil.dbManager.getSession().getItemPriceSystemStampDao().queryBuilder().where(ItemPriceSystemStampDao.Properties.ParamValue.isNotNull(),
                    ItemPriceSystemStampDao.Properties.ParamValue.notEq("-1"),
                    ItemPriceSystemStampDao.Properties.ParamValue.notEq("")).list();

            if (itemPriceSystemStampList == null) return;
            for (ItemPriceSystemStamp systemStamp : itemPriceSystemStampList) {
                // The query already excludes null, "-1" and empty values. This check also skips
                // blank ones, such as whitespace, and blank branch ids.
                if (!CommonUtils.isNotBlank(systemStamp.getBranchId()) || !CommonUtils.isNotBlank(systemStamp.getParamValue())) continue;
                DownloadItemPriceByBranch downloadItemPriceByBranch = new DownloadItemPriceByBranch(systemStamp.getBranchId(), false, true,isLoginIn);
                if (manager == null) {
                    downloadItemPriceByBranch.start();
                } else {
                    manager.add(downloadItemPriceByBranch);
                }
            }
        }
    }

    /**
     * 是不是已经下载过
     */
    public boolean isAlreadyDownloaded(String branchId) {
        // Stamps are looked up by the mapped branch id, the same key the constructor stores for
        // synced downloads.
        List<ItemPriceSystemStamp> itemPriceSystemStampList = GlobeUtil.dbManager.getSession()
                .getItemPriceSystemStampDao()
                .queryBuilder()
                .where(ItemPriceSystemStampDao.Properties.BranchId.eq(getFinalBranchId(branchId)),
                        ItemPriceSystemStampDao.Properties.ParamValue.isNotNull(),
                        ItemPriceSystemStampDao.Properties.ParamValue.notEq("-1"),
                        ItemPriceSystemStampDao.Properties.ParamValue.notEq(""))
                .list();
        // A stored "0" counts as downloaded here, although download() would still take the full
        // way for it.
        return itemPriceSystemStampList != null
                && !itemPriceSystemStampList.isEmpty()
                && CommonUtils.isNotBlank(itemPriceSystemStampList.get(0).getParamValue())
                && !"-1".equals(itemPriceSystemStampList.get(0).getParamValue());
    }

    private void logWarehouseList(List<ItemBranchPrice> list) {
        // Logs the stamp object and the page size before the page listener handles the page.
        AppLog.log("DownloadItemPrice-->"  + "表名=" + systemStamp + "|本次下载条数=" + list.size());
    }

    private void logFunFanList(List<ItemBranchPrice> list) {
        AppLog.log("DownloadItemPrice-->" + "表名=" + systemStamp + "|本次下载条数=" + list.size());
    }

    /**
     * 门店商品详情，分页时传入上一页最后一条的 itemId 和 barcode
     */
    private void getWarehouseItemPriceList(final String rowVersion, final String branchId, final String itemId, final String barcode, final String sourceFlag) {
        if (isStop()) return;
        getApi().getWarehouseItemPriceList(rowVersion, branchId, itemId, barcode, sourceFlag)
                .doOnSubscribe(this::addDisposable)
                .doOnNext(this::logWarehouseList)
                .subscribe(new ProgressSubscriber<>(new DownloadItemPriceByBranch$1(this, branchId, sourceFlag, rowVersion)));
    }

    /**
     * Does nothing until download() has set systemStamp. "-1" is stored as "0": a blank server
     * stamp becomes "-1" in getRowVersion and is saved as "0", and the next download() still takes
     * the full way.
     */
    private void updateRowVersion(String rowVersion) {
        if (systemStamp != null) {
            if ("-1".equals(rowVersion)) {
                rowVersion = "0";
            }
            systemStamp.setParamValue(rowVersion);
            getDbManager().getSession().getItemPriceSystemStampDao().insertOrReplace(systemStamp);
        }
    }

    /**
     * Asks the server for the current stamp of the itemprice table and passes a null or blank
     * reply on as "-1". Without a listener the reply is dropped; without an error listener,
     * failures go only to the subscriber's own handling.
     */
    private void getRowVersion(String branchId, OnVersionResultListener listener, OnErrorListener onErrorListener) {
        getApi()
                .getDownStampNew(table, branchId)
                .subscribe(new ProgressSubscriber<String>(MyApplication.getContext(), false, new AbstractOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        if (listener != null) {
                            if (CommonUtils.isNullOrBlank(s)) {
                                s = "-1";
                            }
                            listener.onResult(s);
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

    // Accessors used by the page listeners DownloadItemPriceByBranch$1 and DownloadItemPriceByBranch$2

    public static String getBranchId(DownloadItemPriceByBranch branch) {
        return branch.branchId;
    }

    public static long getDownloadedCount(DownloadItemPriceByBranch branch) {
        return branch.downloadedCount;
    }

    public static int getPageIndex(DownloadItemPriceByBranch branch) {
        return branch.pageIndex;
    }

    public static int getWay(DownloadItemPriceByBranch branch) {
        return branch.way;
    }

    public static void setDownloadedCount(DownloadItemPriceByBranch branch, long downloadedCount) {
        branch.downloadedCount = downloadedCount;
    }

    public static void setPageIndex(DownloadItemPriceByBranch branch, int pageIndex) {
        branch.pageIndex = pageIndex;
    }

    /**
     * These static bridges let the page listener classes reach the private state and methods of
     * the given downloader.
     */
    public static void requestRowVersion(DownloadItemPriceByBranch branch, String branchId, OnVersionResultListener listener, OnErrorListener onErrorListener) {
        branch.getRowVersion(branchId, listener, onErrorListener);
    }

    public static void requestWarehouseItemPriceList(DownloadItemPriceByBranch branch, String rowVersion, String branchId, String itemId, String barcode, String sourceFlag) {
        branch.getWarehouseItemPriceList(rowVersion, branchId, itemId, barcode, sourceFlag);
    }

    public static void requestWarehouseItemPriceListByFunFan(DownloadItemPriceByBranch branch, String rowVersion, String branchId, String sourceFlag) {
        branch.getWarehouseItemPriceListByFunFan(rowVersion, branchId, sourceFlag);
    }

    public static void saveRowVersion(DownloadItemPriceByBranch branch, String rowVersion) {
        branch.updateRowVersion(rowVersion);
    }

}
