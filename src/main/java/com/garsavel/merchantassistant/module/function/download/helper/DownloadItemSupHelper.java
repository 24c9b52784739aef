/*
 * Keeps the local supplier tables in step with the server, either as one whole-table download or,
 * when canUpdateByBranch holds, branch by branch using the stamps stored in ItemSupSystemStamp. A
 * branch counts as already downloaded only when its stamp is set, meaning not null, blank or "-1",
 * and both the clearing path and the update path walk that same set of branches. Each download is
 * either queued on the caller's DownloadManager or, when none is given, started at once. The
 * DBManager comes from GlobeUtil, so it must be set before an instance is created.
 */
package com.garsavel.merchantassistant.module.function.download.helper;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.ItemSupDao;
import com.garsavel.merchantassistant.db.bean.ItemSupSystemStamp;
import com.garsavel.merchantassistant.db.bean.ItemSupSystemStampDao;
import com.garsavel.merchantassistant.module.function.download.AbstractDownload;
import com.garsavel.merchantassistant.module.function.download.DownloadItemSup;
import com.garsavel.merchantassistant.module.function.download.DownloadItemSupByBranch;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 供货商下载帮助类
 *
 */
public class DownloadItemSupHelper {

    private final DBManager dbManager = GlobeUtil.dbManager;

    /**
     * True for the ERP versions whose supplier data is kept per branch; every other version takes
     * the whole-table DownloadItemSup path instead.
     */
    public static boolean canUpdateByBranch() {
        return ErpVersionType.isYuShang() || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYunDing() ||
                ErpVersionType.isYunFan() || ErpVersionType.isYuYun();
    }

    public void clearAllBranchItemSup() {
        QueryBuilder queryBuilder = dbManager.getSession().getItemSupSystemStampDao().queryBuilder();
        // Selects only branch stamps that hold a real value; a stamp of "-1" or blank marks a
        // branch that was never downloaded, so it has nothing to clear.
        queryBuilder.where(ItemSupSystemStampDao.Properties.ParamValue.isNotNull(),
                new WhereCondition[]{ItemSupSystemStampDao.Properties.ParamValue.notEq("-1"),
                        ItemSupSystemStampDao.Properties.ParamValue.notEq("")});
        List<ItemSupSystemStamp> list = queryBuilder.list();
        if (list != null) {
            for (ItemSupSystemStamp stamp : list) {
                // Checks blankness again in memory, which also skips rows whose branch id is
                // blank.
                if (CommonUtils.isNotBlank(stamp.getBranchId()) && CommonUtils.isNotBlank(stamp.getParamValue())) {
                    clearItemSupByBranchId(stamp.getBranchId());
                }
            }
        }
    }

    public void clearItemSupByBranchId(String branchId) {
        if (CommonUtils.isNotBlank(branchId)) {
            // The stamp's key is the branch id, so this drops the branch's stamp; once it is gone,
            // updateForAlreadyDownloaded no longer lists the branch.
            dbManager.getSession().getItemSupSystemStampDao().deleteByKey(branchId);
            QueryBuilder queryBuilder = dbManager.getSession().getItemSupDao().queryBuilder();
            queryBuilder.where(ItemSupDao.Properties.BranchId.eq(branchId), new WhereCondition[0]);
            List itemSups = queryBuilder.build().list();
            // Deletes all of the branch's supplier rows in one transaction.
            dbManager.getSession().getItemSupDao().deleteInTx(itemSups);
        }
    }

    public void download(DownloadManager downloadManager, boolean clearAllData) {
        if (canUpdateByBranch()) {
            // In branch mode a full refresh only clears local supplier data and queues no download
            // here.
            if (clearAllData) {
                clearAllBranchItemSup();
            } else {
                updateForAlreadyDownloaded(downloadManager, false);
            }
        } else {
            // Other versions pass the clear flag to a single whole-table download.
            downloadManager.add(new DownloadItemSup(clearAllData));
        }
    }

    public void updateByBranchId(String branchId) {
        updateByBranchId(branchId, false);
    }

    public void updateForAlreadyDownloaded() {
        updateForAlreadyDownloaded(null, false);
    }

    public void updateByBranchId(String branchId, boolean fullDownload) {
        updateByBranchId(null, branchId, fullDownload);
    }

    /**
     * Queues one branch download for each branch that has a stamp. For example, stamps A="123",
     * B="-1" and C="" queue a branch download for A only.
     */
    public void updateForAlreadyDownloaded(DownloadManager downloadManager, boolean fullDownload) {
        QueryBuilder queryBuilder = dbManager.getSession().getItemSupSystemStampDao().queryBuilder();
        queryBuilder.where(ItemSupSystemStampDao.Properties.ParamValue.isNotNull(),
                new WhereCondition[]{ItemSupSystemStampDao.Properties.ParamValue.notEq("-1"),
                        ItemSupSystemStampDao.Properties.ParamValue.notEq("")});
        List<ItemSupSystemStamp> list = queryBuilder.list();
        if (list != null) {
            for (ItemSupSystemStamp stamp : list) {
                if (CommonUtils.isNotBlank(stamp.getBranchId()) && CommonUtils.isNotBlank(stamp.getParamValue())) {
                    updateByBranchId(downloadManager, stamp.getBranchId(), fullDownload);
                }
            }
        }
    }

    public void updateByBranchId(DownloadManager downloadManager, String branchId) {
        updateByBranchId(downloadManager, branchId, false);
    }

    public void updateByBranchId(DownloadManager downloadManager, String branchId, boolean fullDownload) {
        // Returns before the branch check, so the YunFan version queues nothing here even though
        // canUpdateByBranch holds for it.
        if (ErpVersionType.isYunFan())
            return;
        if (canUpdateByBranch()) {
            // In branch mode a null branch id does nothing; outside branch mode the id is ignored
            // and the whole table is downloaded.
            if (branchId != null) {
                AbstractDownload abstractDownload = new DownloadItemSupByBranch(branchId, fullDownload, true);
                // Without a manager the download starts at once instead of joining a queue.
                if (downloadManager == null) {
                    abstractDownload.start();
                } else {
                    downloadManager.add(abstractDownload);
                }
            }
        } else {
            AbstractDownload abstractDownload = new DownloadItemSup();
            if (downloadManager == null) {
                abstractDownload.start();
            } else {
                downloadManager.add(abstractDownload);
            }
        }
    }

}
