/*
 * Downloads the branch list into the BranchInfo table and keeps the saved shop name in line with
 * it. download() sends the stored "branch" stamp, or "-1" for a full download. matchCurrentBranch
 * runs on each response before it is stored, the table is emptied when the stamp is "-1", and
 * resetRowVersion then stores the new version and reports the result to the chain.
 */
package com.garsavel.merchantassistant.module.function.download;

import android.text.TextUtils;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.util.ktExpand.StringsKt;

import java.util.List;

import app.defaults.AppHelper;
import app.util.CommonUtils;

public class DownloadBranchInfo extends AbstractDownload {

    private static final String paramCode = "branch"; // 机构下载

    public DownloadBranchInfo() {
        super();
    }

    public DownloadBranchInfo(boolean clearAllData) {
        super(clearAllData);
    }


    @Override
    public void download() {
        try {
            //获取机构信息最新同步id
            final SystemStamp systemStamp = SystemStampHelper.getVersionStamp(paramCode);
            // A missing or blank stamp counts as "-1", so a first run downloads everything, just
            // as clearAllData does.
            if (CommonUtils.isNullOrBlank(systemStamp.getParamValue())) {
                systemStamp.setParamValue("-1");
            }

            if (isClearAllData())
                systemStamp.setParamValue("-1"); // 全部下载

            //机构信息下载
            getApi().getBranchList(systemStamp.getParamValue())
                    .doOnSubscribe(this::setDisposable)
                    .doOnNext(DownloadBranchInfo::matchCurrentBranch)
                    .subscribe(
                    new ProgressSubscriber<>(new AbstractOnNextListener<List<BranchInfo>>() {

                        // Deletion comes first only on a full download; otherwise rows are merged
                        // by insertOrReplace. An empty list still reaches resetRowVersion, and
                        // hasFixHeader true makes it report the outcome.
                        @Override
                        public void onNext(List<BranchInfo> branchInfos) {
                            // 清空表 --> 插入网络返回的数据
                            if ("-1".equals(systemStamp.getParamValue())) {
                                getDbManager().getSession().getBranchInfoDao().deleteAll();
                            }
                            if (branchInfos != null && !branchInfos.isEmpty()) {
                                getDbManager().getSession().getBranchInfoDao().insertOrReplaceInTx(branchInfos);
                            }
                            resetRowVersion(paramCode, branchInfos, true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A null message is replaced by the default tip inside downloadFailed.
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
        return "机构信息表";
    }

    /**
     * 匹配更新本机店铺名称
     */
    public static void matchCurrentBranch(List<BranchInfo> list) {
        // Looks for the entry whose id after erpTrim equals the local shop code after erpTrim.
        // When that entry's name differs from the saved shop name, the name is saved and the loop
        // ends; a match with the same name lets the loop go on. Example: shop code "001", entry
        // "001" named "南店", saved name "北店" saves "南店".
        for (BranchInfo info : list) {
            String branchCode = StringsKt.erpTrim(info.getBranchId());
            String branchName = StringsKt.erpTrim(info.getBranchName());
            if (!TextUtils.isEmpty(branchCode) && branchCode.equals(StringsKt.erpTrim(AppHelper.getShopCode()))) {
                String shopName = StringsKt.erpTrim(AppHelper.getShopName());
                if (!branchName.equals(shopName)) {
                    AppHelper.saveShopName(branchName);
                    break;
                }
            }
        }
    }
}
