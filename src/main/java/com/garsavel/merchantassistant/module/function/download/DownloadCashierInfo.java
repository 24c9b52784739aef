/*
 * Downloads the POS cashiers for the current shop code into the PosCashier table. The steps match
 * the branch download: send the stamp, clear the table on "-1", insertOrReplace the rows, then
 * call resetRowVersion.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.List;

import app.defaults.AppHelper;
import app.util.CommonUtils;

public class DownloadCashierInfo extends AbstractDownload {

    private static final String paramCode = "cashier";

    public DownloadCashierInfo() {
        super();
    }

    public DownloadCashierInfo(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        try {
            //获取收银员最新同步id
            final SystemStamp systemStamp = SystemStampHelper.getVersionStamp(paramCode);
            // A missing or blank stamp counts as "-1", and clearAllData forces it, so the whole
            // list is fetched.
            if (CommonUtils.isNullOrBlank(systemStamp.getParamValue())) {
                systemStamp.setParamValue("-1");
            }

            if (isClearAllData())
                systemStamp.setParamValue("-1"); // 全部下载

            //收银员信息下载
            getApi().getCashierList(systemStamp.getParamValue(), AppHelper.getShopCode())
                    .doOnSubscribe(this::setDisposable)
                    .subscribe(
                    new ProgressSubscriber<>(new AbstractOnNextListener<List<PosCashier>>() {
                        // On a full download the table is emptied before insertOrReplace, so
                        // cashiers absent from the response are removed. hasFixHeader true makes
                        // resetRowVersion report the outcome, even for an empty list.
                        @Override
                        public void onNext(List<PosCashier> cashiers) {
                            // 清空表 --> 插入网络返回的数据
                            if ("-1".equals(systemStamp.getParamValue())) {
                                getDbManager().getSession().getPosCashierDao().deleteAll();
                            }
                            if (cashiers != null && !cashiers.isEmpty()) {
                                getDbManager().getSession().getPosCashierDao().insertOrReplaceInTx(cashiers);
                            }
                            resetRowVersion(paramCode, cashiers, true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // downloadFailed replaces a null message with the default tip and
                            // still starts the next link.
                            downloadFailed(e.getMessage());
                        }
                    }));
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing the request fail this link instead
            // of escaping start().
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "收银员表";
    }
}
