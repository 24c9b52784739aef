/*
 * Downloads the item-supplier table (ItemSup) page by page and stores it in the local greenDAO
 * table. download() chooses a full download when the item stamp is blank, "-1" or clearAllData is
 * set, and otherwise an incremental one using the stored item and price stamps. getItemSupList
 * requests one page. Its response handler requests the next page, using the last row's branch,
 * item, barcode and supplier as the cursor, so pages run strictly one after another. An empty page
 * ends the run: the item stamp and then the price stamp are synced, and both are saved before
 * downloadSuccess.
 */
package com.garsavel.merchantassistant.module.function.download;

import android.text.TextUtils;

import com.garsavel.merchantassistant.db.bean.ItemSup;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;

import java.util.List;

import io.reactivex.Observable;
import app.util.CommonUtils;

/**
 * 一品多商表下载
 */
public class DownloadItemSup extends AbstractDownload {
    private static final String itemsupParamCode = "itemsup";
    private static final String itemsupPriceParamCode = "itemsupprice";
    /**
     * Rows stored so far in this run; reset in download() and used only for the progress text.
     */
    private long downloadedCount;
    private final int WAY_ALL = 1;
    private final int WAY_STAMP = 3;
    /**
     * Mode chosen in download(): WAY_ALL sends "-1" stamps on every page, while WAY_STAMP sends
     * the stored stamps.
     */
    private int way;
    /**
     * Set for a full download so the table is wiped once, at the first page response, rather than
     * before each page.
     */
    private boolean firstFullDownload;

    public DownloadItemSup() {

    }

    public DownloadItemSup(boolean clearAllData) {
        super(clearAllData);
    }

    /**
     * True only when the item stamp holds a value other than empty or "-1".
     */
    public static boolean isAlreadyDownloaded() {
        SystemStamp itemsup = SystemStampHelper.getVersionStamp(itemsupParamCode);
        return !TextUtils.isEmpty(itemsup.getParamValue()) && !"-1".equals(itemsup.getParamValue());
    }

    @Override
    public void download() {
        try {
            downloadedCount = 0;
            SystemStamp itemSup = SystemStampHelper.getVersionStamp(itemsupParamCode);
            SystemStamp itemSupPrice = SystemStampHelper.getVersionStamp(itemsupPriceParamCode);

            if (CommonUtils.isNullOrBlank(itemSup.getParamValue())) {
                itemSup.setParamValue("-1");
            }
            if (CommonUtils.isNullOrBlank(itemSupPrice.getParamValue())) {
                itemSupPrice.setParamValue("-1");
            }
            // One value per run, sent unchanged with every page request of that run.
            String flag = System.currentTimeMillis() + "";
            // Only the item stamp is reset here; the price stamp does not matter in full mode,
            // which sends "-1" for it anyway.
            if (isClearAllData()) {
                itemSup.setParamValue("-1");
            }
            if ("-1".equals(itemSup.getParamValue()) || TextUtils.isEmpty(itemSup.getParamValue())) {
                way = WAY_ALL;
                firstFullDownload = true;
                // The first page starts with "-1" for every cursor field.
                getItemSupList("-1", "-1", "-1", "-1", "-1", flag, "-1");
            } else {
                way = WAY_STAMP;
                getItemSupList(itemSup.getParamValue(), "-1", "-1", "-1", "-1", flag, itemSupPrice.getParamValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "一品多商表";
    }

    private void getItemSupList(String timeStamp, String branchId, String itemId, String itemCode, String
            supId, final String flag, final String priceStamp) {
        // Stopping ends the page chain here without reporting success or failure.
        if (isStop()) {
            return;
        }
        Observable<List<ItemSup>> observable = getApi()
                .getItemSupList(timeStamp, branchId, itemId, itemCode, supId, flag, priceStamp);
        ProgressSubscriber<List<ItemSup>> listener = new ProgressSubscriber<>(new AbstractOnNextListener<List<ItemSup>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                downloadFailed(e.getMessage());
            }

            @Override
            public void onNext(List<ItemSup> list) {
                if (firstFullDownload) {
                    getDbManager().getSession().getItemSupDao().deleteAll();
                    firstFullDownload = false;
                }
                if (list == null || list.isEmpty()) {
                    // Stamp sync is chained: the item stamp's callback syncs the price stamp, and
                    // both are saved only when both succeed.
                    syncItemStamp2(itemsupParamCode, this::syncPriceStamp, this::failOnItemStampSync);
                    return;
                }
                getDbManager().getSession().getItemSupDao().insertOrReplaceInTx(list);
                // Counts only rows received in this run, not the total in the table.
                downloadedCount += list.size();
                if (way == WAY_ALL) {
                    getItemSupList("-1", AdapterHelpers.getFromEnd(1, list).getBranchId(), AdapterHelpers.getFromEnd(1, list).getItemId(),
                            AdapterHelpers.getFromEnd(1, list).getBarcode(), AdapterHelpers.getFromEnd(1, list).getSupId(), flag, "-1");
                } else if (way == WAY_STAMP) {
                    // Stamp mode sends the stamps this run started from with the next page's
                    // cursor. Fresh stamps are fetched and stored locally only at the empty last
                    // page.
                    requestItemSupPage(timeStamp, list, flag, priceStamp);
                }
                // Count shown in units of 10,000; e.g. 25000 rows gives 2.5, which is passed to
                // the formatter.
                String progressText = "下载" + getTableName() + "中（已下载" + CommonUtils.formatOptionalTwoDecimals(downloadedCount / 10000f) + "万）";
                onProgress(progressText, 0);
            }

            private void syncPriceStamp(String itemStamp) {
                syncItemStamp2(itemsupPriceParamCode, newPriceStamp -> saveStampsAndFinish(itemStamp, newPriceStamp), this::failOnSyncRequest);
            }

            private void saveStampsAndFinish(String itemStamp, String itemPriceStamp) {
                // Item and price stamps are written together only here, so a failed or stopped run
                // keeps the old stamps and the next run restarts from them.
                insertOrReplaceLocalSystemStamp(itemsupParamCode, itemStamp);
                insertOrReplaceLocalSystemStamp(itemsupPriceParamCode, itemPriceStamp);
                downloadSuccess();
            }

            private void requestItemSupPage(String itemStamp, List<ItemSup> list, String flag, String priceStamp) {
                // The page's last row supplies branch, item, barcode and supplier as the next
                // page's cursor, sent with the stamps this run started from.
                getItemSupList(itemStamp, AdapterHelpers.getFromEnd(1, list).getBranchId(), AdapterHelpers.getFromEnd(1, list).getItemId(),
                        AdapterHelpers.getFromEnd(1, list).getBarcode(), AdapterHelpers.getFromEnd(1, list).getSupId(), flag, priceStamp);
            }

            private void failOnSyncRequest(String msg) {
                downloadFailed(msg);
            }

            private void failOnItemStampSync(String msg) {
                downloadFailed(msg);
            }
        });
        // If stop was requested by the time of subscription, this page request is disposed and the
        // chain ends silently.
        observable.doOnSubscribe(disposable -> {
            // drop the request if the download was stopped meanwhile
            if (isStop()) {
                disposable.dispose();
            }
        }).subscribe(listener);
    }

}
