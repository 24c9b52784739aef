/*
 * Downloads item templates for a shop in two stages: first the shop's branch template list, then
 * the templates that list names. Success of the first stage, seen through a DownloadManager
 * progress listener or a download listener, detaches cached BranchTemplateList entities and calls
 * downloadItemTemplate. That method splits the listed templates against the
 * AlreadyDownloadTemplate records. Templates already held are fetched incrementally from the
 * branch's "TemplateItem" stamp and new ones with "-1", each group as one comma-joined request on
 * a fresh DownloadManager. Versions outside canDownloadByBranch instead queue a list download and
 * a whole-template download on the caller's manager.
 */
package com.garsavel.merchantassistant.module.function.download.helper;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.product.type.yunfan.YunFanFactory;
import com.garsavel.merchantassistant.base.product.type.yuyun.YuYunFactory;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.db.bean.AlreadyDownloadTemplate;
import com.garsavel.merchantassistant.db.bean.BranchTemplateList;
import com.garsavel.merchantassistant.db.bean.BranchTemplateListDao;
import com.garsavel.merchantassistant.module.function.download.AbstractDownload;
import com.garsavel.merchantassistant.module.function.download.DownloadBranchTemplateList;
import com.garsavel.merchantassistant.module.function.download.DownloadItemTemplateListForWaXiao;
import com.garsavel.merchantassistant.module.function.download.DownloadItemTemplateListNew;
import com.garsavel.merchantassistant.module.function.download.DownloadManager;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import app.defaults.AppHelper;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DownloadTemplateHelper {

    private final DBManager dbManager = GlobeUtil.dbManager;

    /**
     * Returns a new helper on each call rather than a shared one; an instance holds only the
     * global DBManager.
     */
    public static DownloadTemplateHelper getInstance() {
        return new DownloadTemplateHelper();
    }

    /**
     * Wipes the downloaded templates along with the record of which were downloaded, so every
     * template then counts as new.
     */
    private void clear() {
        dbManager.getSession().getItemTemplateListDao().deleteAll();
        dbManager.getSession().getAlreadyDownloadTemplateDao().deleteAll();
    }

    private void downloadItemTemplate(final String shopCode) {
        QueryBuilder queryBuilder = dbManager.getSession().getBranchTemplateListDao().queryBuilder();
        // A null shop code is matched as an empty branch number.
        queryBuilder.where(BranchTemplateListDao.Properties.BranchNo.eq(shopCode == null ? "" : shopCode), new WhereCondition[0]);
        List<BranchTemplateList> branchTemplateLists = queryBuilder.build().list();

        List<AlreadyDownloadTemplate> alreadyList = dbManager.getSession().getAlreadyDownloadTemplateDao().queryBuilder()
                .list();

        // When no templates are listed for the branch, nothing is downloaded and no manager is
        // created.
        if (branchTemplateLists == null || branchTemplateLists.isEmpty())
            return;
        List<String> newTemplate = new ArrayList<>();
        List<String> alreadyTemplate = new ArrayList<>();
        // With no download history, every listed template goes to the new set.
        if (alreadyList == null || alreadyList.isEmpty()) {
            for (BranchTemplateList templateList : branchTemplateLists) {
                newTemplate.add(templateList.getTemplateNo());
            }
        } else {
            // Moves each template whose number appears in the history out of branchTemplateLists
            // and into alreadyTemplate; whatever is left is new. For example, listed T1, T2, T3
            // with history T2 gives already [T2] and new [T1, T3].
            ListIterator<BranchTemplateList> templateListListIterator = branchTemplateLists.listIterator();
            while (templateListListIterator.hasNext()) {
                BranchTemplateList templateList = templateListListIterator.next();
                for (AlreadyDownloadTemplate template : alreadyList) {
                    // A null template number is compared as empty, so equals cannot throw.
                    String templateNo = templateList.getTemplateNo() == null ? "" : templateList.getTemplateNo();
                    if (templateNo.equals(template.getTemplateNo())) {
                        alreadyTemplate.add(templateList.getTemplateNo());
                        templateListListIterator.remove();
                    }
                }
            }
            if (!branchTemplateLists.isEmpty()) {
                for (BranchTemplateList templateList : branchTemplateLists) {
                    newTemplate.add(templateList.getTemplateNo());
                }
            }
        }

        // This manager is separate from the caller's; it runs both requests and is started at the
        // end of this method.
        DownloadManager downloadManager = new DownloadManager();
        // 已下载过的模板按已存的时间戳下载
        if (!alreadyTemplate.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String templateNo : alreadyTemplate) {
                if (builder.length() > 0)
                    builder.append(",");
                builder.append(templateNoOf(templateNo));
            }
            String alreadyTemplateNos = builder.toString();
            // One branch-level stamp covers every already-downloaded template in the request.
            String stamp = BranchSyncStampDbHelper.getStamp(shopCode, "TemplateItem");
            DownloadItemTemplateListNew start = new DownloadItemTemplateListNew(shopCode, alreadyTemplateNos,
                    stamp);
            downloadManager.add(start);
        }
        // 未下载过的模板以 "-1" 时间戳下载
        if (!newTemplate.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String templateNo : newTemplate) {
                if (builder.length() > 0)
                    builder.append(",");
                builder.append(templateNoOf(templateNo));
            }
            String newTemplateNos = builder.toString();
            DownloadItemTemplateListNew start = new DownloadItemTemplateListNew(shopCode, newTemplateNos, "-1");
            downloadManager.add(start);
        }
        downloadManager.start();
    }

    /**
     * Returns the template number unchanged for the joined request list.
     */
    private static String templateNoOf(String templateNo) {
        return templateNo;
    }

    /**
     * True for the ERP versions that fetch templates per branch; this set differs from the
     * supplier helper's canUpdateByBranch.
     */
    public static boolean canDownloadByBranch() {
        return ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYunDing() || ErpVersionType.isYunFan() || ErpVersionType.isYuYun();
    }

    public void download(DownloadManager downloadManager, final boolean clearAllData) {
        if (canDownloadByBranch()) {
            // Read once here, so the listener uses the shop code from the time of this call.
            final String shopCode = AppHelper.getShopCode();
            downloadManager.add(new DownloadBranchTemplateList(clearAllData));
            downloadManager.addProgressListener(new DownloadManager.OnProgressListener() {
                @Override
                public void onProgress(DownloadManager.OnProgressListener listener, AbstractDownload abstractDownload, String info, String errorInfo, int progress) {
                    // The listener sees progress for every download on the manager, so it acts
                    // only on the branch template list and only when that download succeeded.
                    if (abstractDownload instanceof DownloadBranchTemplateList) {
                        if (abstractDownload.isSucceed()) {
                            if (clearAllData) {
                                // Clearing happens only after the new list has downloaded, so the
                                // history is kept if the list download fails.
                                clear();
                            }
                            // Detaching the cached BranchTemplateList entities makes the next
                            // query read the rows just written rather than stale cached objects.
                            dbManager.getSession().getBranchTemplateListDao().detachAll();
                            downloadItemTemplate(shopCode);
                        }
                    }
                }

                @Override
                public void onStart(DownloadManager.OnProgressListener listener, AbstractDownload abstractDownload, String info) {
                }
            });
        } else {
            // A null manager does nothing in this path.
            if (downloadManager != null) {
                downloadManager.add(new DownloadBranchTemplateList(clearAllData));
                downloadManager.add(new DownloadItemTemplateListForWaXiao(clearAllData));
            }
        }
    }

    public void download(String shopCode) {
        download(shopCode, null);
    }

    public void download(String shopCode, DownloadManager downloadManager) {
        // An empty shop code does nothing.
        if (!TextUtils.isEmpty(shopCode)) {
            String branchIdTrim;
            // The branch id used for the template query is derived from the shop code by the
            // version's factory; for non-YuYun versions a null shop code is first trimmed to
            // empty.
            if (ErpVersionType.isYuYun()) {
                branchIdTrim = YuYunFactory.getShopId(shopCode);
            } else {
                branchIdTrim = YunFanFactory.getRealBranchId(CommonUtils.trimNullToEmpty(shopCode));
            }
            // Outside branch mode this overload only computes the branch id and downloads nothing.
            if (canDownloadByBranch()) {
                AbstractDownload abstractDownload = new DownloadBranchTemplateList(false);
                abstractDownload.setOnDownloadListener(new AbstractDownload.OnDownloadListener() {
                    @Override
                    public void onStart(AbstractDownload download, String msg) {
                    }

                    @Override
                    public void onSuccess(AbstractDownload download, String json) {
                        dbManager.getSession().getBranchTemplateListDao().detachAll();
                        // Runs only on success; a failed list download leaves the templates
                        // untouched.
                        downloadItemTemplate(branchIdTrim);
                    }

                    @Override
                    public void onFailed(AbstractDownload download, String error) {
                    }

                    @Override
                    public void onProgress(AbstractDownload abstractDownload, String msg, int progress) {
                    }
                });
                // Queued when a manager is given, otherwise started at once.
                if (downloadManager != null) {
                    downloadManager.add(abstractDownload);
                } else {
                    abstractDownload.start();
                }
            }
        }
    }

}
