/*
 * Downloads the multi-unit branch price table into the local ItemUnitBranchPrice table page by
 * page. download() reads the stored stamp for paramCode, chooses a full or an incremental run and
 * starts the first request. Each response handler saves its page and calls getUnitPriceList again
 * with the keys of that page's last row, so the pages form a chain of asynchronous calls. The
 * firstFullDownload flag and downloadedCount are shared by these callbacks for the whole run, and
 * an empty page ends the chain.
 */
package com.garsavel.merchantassistant.module.function.download;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.db.bean.ItemUnitBranchPrice;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.response.GetWarehouseItemUnitPriceListResponse;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;

import java.util.Collections;
import java.util.List;

/**
 * 多单位分店价格表下载
 */
public class DownloadUnitItemPrice extends AbstractDownload {
    /**
     * Key of the stamp record read in download() and handed to resetRowVersion when the chain
     * ends.
     */
    private static final String paramCode = "itemunitprice";
    /**
     * Rows written in this run, shown in the progress text in units of 10,000.
     */
    private long downloadedCount;
    /**
     * Set in download() and cleared after the first page, so a full run deletes the old rows
     * exactly once.
     */
    private boolean firstFullDownload;

    public DownloadUnitItemPrice() {
    }

    public DownloadUnitItemPrice(boolean clearAllData) {
        super(clearAllData);
    }

    @Override
    public void download() {
        try {
            // Reset so the progress text counts only the rows of this run.
            downloadedCount = 0;
            SystemStamp stampBean = SystemStampHelper.getVersionStamp(paramCode);
            // "-1" asks for every row; a blank stamp or clearAllData forces it.
            if (CommonUtils.isNullOrBlank(stampBean.getParamValue()) || isClearAllData()) {
                stampBean.setParamValue("-1");
            }
            firstFullDownload = "-1".equals(stampBean.getParamValue());
            // The first page starts from "-1" for branch, item and barcode; rowVersion then stays
            // the same for every later page.
            getUnitPriceList(stampBean.getParamValue(), "-1", "-1", "-1");
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "多单位价格表";
    }

    /**
     * Pages by the branch, item and barcode of the last row of the previous page until a page comes
     * back empty; then the stamp is stored and the download reports success.
     */
    private void getUnitPriceList(String rowVersion, String branchNo, String itemNo, String itemSubNo) {
        // Checked before every page, so a stop takes effect between pages rather than during one.
        if (isStop()) {
            return;
        }
        ProgressSubscriber<GetWarehouseItemUnitPriceListResponse> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<GetWarehouseItemUnitPriceListResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                downloadFailed(e.getMessage());
            }

            @Override
            public void onNext(GetWarehouseItemUnitPriceListResponse response) {
                // Clear the table only on the first page of a full download.
                if (firstFullDownload) {
                    getDbManager().getSession().getItemUnitBranchPriceDao().deleteAll();
                    firstFullDownload = false;
                }
                // A null response counts as an empty page and ends the run.
                List<ItemUnitBranchPrice> list = response == null ? null : response.getDATA_1();
                if (list == null || list.isEmpty()) {
                    resetRowVersion(paramCode, Collections.<ItemUnitBranchPrice>emptyList(), true);
                    return;
                }
                getDbManager().getSession().getItemUnitBranchPriceDao().insertOrReplaceInTx(list);
                downloadedCount += list.size();
                // For example, 25,000 rows give 2.5 before formatting.
                onProgress("下载" + getTableName() + "中（已下载" + CommonUtils.formatOptionalTwoDecimals(downloadedCount / 10000f) + "万）", 0);
                ItemUnitBranchPrice last = AdapterHelpers.getFromEnd(1, list);
                // A blank key in the last row is sent as "-1", the same value the first page uses.
                getUnitPriceList(rowVersion, emptyToDefault(last.getBranchId()), emptyToDefault(last.getItemId()),
                        emptyToDefault(last.getBarcode()));
            }
        });
        // The subscription is handed to setDisposable, so the request in flight can be disposed.
        getApi().getWarehouseItemUnitPriceList(rowVersion, branchNo, itemNo, itemSubNo)
                .doOnSubscribe(this::setDisposable)
                .subscribe(subscriber);
    }

    private static String emptyToDefault(String value) {
        return TextUtils.isEmpty(value) ? "-1" : value;
    }
}
