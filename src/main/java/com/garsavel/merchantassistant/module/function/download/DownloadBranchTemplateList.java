/*
 * Downloads BranchTemplateList rows, merging them with local rows by BranchNo and TemplateNo.
 * download() sends the stored "TemplateBranch" stamp, or "-1" for a full download. On the response
 * the table is emptied for "-1" and filled by a plain insert when it holds no rows. Otherwise
 * local rows that share BranchNo and TemplateNo with an incoming row are deleted before the
 * incoming list is inserted, and resetRowVersion then stores the new version and reports to the
 * chain.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.db.bean.BranchTemplateList;
import com.garsavel.merchantassistant.db.bean.BranchTemplateListDao;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import app.util.CommonUtils;

public class DownloadBranchTemplateList extends AbstractDownload {

    /**
     * Kept as a field so the response callback reads the same stamp value that was sent.
     */
    private SystemStamp systemStamp;
    private static final String paramCode = "TemplateBranch";

    public DownloadBranchTemplateList(boolean clearData) {
        super(clearData);
    }

    @Override
    public void download() {
        try {
            //获取门店经营模板最新同步id
            systemStamp = SystemStampHelper.getVersionStamp(paramCode);
            // A blank stamp and clearAllData both lead to "-1", a full download.
            if (CommonUtils.isNullOrBlank(systemStamp.getParamValue())) {
                systemStamp.setParamValue("-1");
            }

            if (isClearAllData())
                systemStamp.setParamValue("-1"); // 全部下载

            //门店经营模板下载
            getApi().getBranchTemplateList(systemStamp.getParamValue())
                    .doOnSubscribe(this::setDisposable)
                    .subscribe(
                    new ProgressSubscriber<>(new AbstractOnNextListener<List<BranchTemplateList>>() {

                        // A full download deletes everything before the merge below, which then
                        // takes the plain insert path.
                        @Override
                        public void onNext(List<BranchTemplateList> list) {
                            // 清空表 --> 插入网络返回的数据
                            if ("-1".equals(systemStamp.getParamValue()))
                                getDbManager().getSession().getBranchTemplateListDao().deleteAll();
                            if (list != null && !list.isEmpty()) {
                                // After a full download's deleteAll this count is 0, so the bulk
                                // insert is taken without any per-row queries.
                                if (getDbManager().getSession().getBranchTemplateListDao().count() == 0) { // 表里面无数据
                                    getDbManager().getSession().getBranchTemplateListDao().insertInTx(list);
                                } else { // 删除 重复的门店和菜谱，插入新增的数据
                                    // One query per incoming row finds local rows with the same
                                    // BranchNo and TemplateNo. Example: local (B1,T1) and (B1,T2)
                                    // with incoming (B1,T1) deletes the local (B1,T1) and inserts
                                    // the incoming one, while (B1,T2) stays.
                                    List<BranchTemplateList> templateLists = new ArrayList<>();
                                    for (BranchTemplateList bean : list) {
                                        QueryBuilder queryBuilder = getDbManager().getSession().getBranchTemplateListDao().queryBuilder();
                                        WhereCondition branchNoCondition = BranchTemplateListDao.Properties.BranchNo.eq(bean.getBranchNo());
                                        WhereCondition[] moreConditions = {BranchTemplateListDao.Properties.TemplateNo.eq(bean.getTemplateNo())};
                                        queryBuilder.where(branchNoCondition, moreConditions);
                                        List<BranchTemplateList> tl = queryBuilder.build().list();
                                        if (tl != null && !tl.isEmpty())
                                            templateLists.addAll(tl);
                                    }
                                    // Deleting first means a local row that matches on BranchNo
                                    // and TemplateNo but has a different key is not left beside
                                    // the new one. insertOrReplace then covers rows whose key
                                    // already exists.
                                    getDbManager().getSession().getBranchTemplateListDao().deleteInTx(templateLists);
                                    getDbManager().getSession().getBranchTemplateListDao().insertOrReplaceInTx(list);
                                }
                            }
                            // With hasFixHeader true, resetRowVersion reports an outcome even when
                            // the list is null or empty.
                            resetRowVersion(paramCode, list, true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            downloadFailed(e.getMessage());
                        }
                    }));
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing the request fail this link, which
            // still starts the next one.
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }

    }

    @Override
    public String getTableName() {
        return "门店经营模板表";
    }
}
