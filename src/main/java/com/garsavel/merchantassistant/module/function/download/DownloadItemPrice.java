/*
 * Downloads the branch item price table from the server page by page into the local
 * ItemBranchPrice table. download() reads the saved "itemprice" stamp, picks full or incremental
 * mode, resets the page counter and hands off to handleItemPriceDownload, which picks one of two
 * request chains by ERP type. Each response handler saves its page and then requests the next page
 * itself, using values from the last row, so the chain runs until a page comes back null or empty,
 * isStop() reports cancellation, or a request fails. The fields way, firstFullDownload,
 * downloadedCount and pageIndex are shared across these asynchronous callbacks.
 */
package com.garsavel.merchantassistant.module.function.download;

import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.ItemBranchPrice;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import app.util.CommonUtils;
import logging.AppLog;

import java.util.List;

/**
 * 下载商品门店价格表
 */
public class DownloadItemPrice extends AbstractDownload {
    /**
     * Key of the SystemStamp row that holds the last saved version; isAlreadyDownloaded reads it
     * too.
     */
    private static final String systemStamp = "itemprice";
    private final int WAY_ALL = 1;//全量更新
    private final int WAY_STAMP = 3;//以某个标识起增量更新

    /**
     * Set by download() before the first request and read by every response handler to choose how
     * the next version is derived.
     */
    private int way;
    /**
     * Running total of saved rows across pages, used only for the progress text.
     */
    private long downloadedCount;
    /**
     * True only until the first response of a full download arrives, so the table is cleared
     * exactly once.
     */
    private boolean firstFullDownload;
    /**
     * When true, every request sends sourceFlag "0" instead of "1" (full) or "2" (incremental).
     */
    private boolean isLoginIn;
    /**
     * Page number sent only on the YunFan path.
     */
    private int pageIndex = 1;

    public DownloadItemPrice() {
    }

    public DownloadItemPrice(boolean isFullImport, boolean isLoginIn) {
        super(isFullImport);
        this.isLoginIn = isLoginIn;
    }


    @Override
    public String getTableName() {
        // Also used as part of the progress message.
        return "商品门店价格表";
    }

    @Override
    public void download() {
        try {
            SystemStamp itemDetailStamp = SystemStampHelper.getVersionStamp(systemStamp);
            // A blank stored value is normalised to "-1", which the check below treats as a full
            // download.
            if (CommonUtils.isNullOrBlank(itemDetailStamp.getParamValue())) {
                itemDetailStamp.setParamValue("-1");
            }
            // A clear-all request forces full mode even when a stamp is stored.
            if (isClearAllData()) {
                itemDetailStamp.setParamValue("-1");
            }
            pageIndex = 1;
            //如果 systemStamp中什么都没存，或者存的是 -1 或 0，那么就调用WAY_ALL
            if ("-1".equals(itemDetailStamp.getParamValue()) || "0".equals(itemDetailStamp.getParamValue()) || TextUtils.isEmpty(itemDetailStamp.getParamValue())) {
                way = WAY_ALL;
                firstFullDownload = true;
                // The first full request sends "-1" for the version, branch, item and barcode.
                handleItemPriceDownload("-1",
                        "-1",
                        "-1", "-1", !isLoginIn ? "1" : "0");
            } else {//systemStamp已经保存了标识，那么按照标识进行增量更新
                way = WAY_STAMP;
                // Incremental mode starts from the stored stamp, with no row cursor.
                handleItemPriceDownload(itemDetailStamp.getParamValue(),
                        "-1",
                        "-1", "-1", !isLoginIn ? "2" : "0");

            }
        } catch (Exception e) {
            // Only failures raised while reading the stamp or setting up the first request reach
            // this catch; failures inside the request chain arrive through onError.
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }

    }

    private void handleItemPriceDownload(String version, String specificBranchId,
                                         String specificItemId, String barcode, String sourceFlag) {
        // The YunFan API pages by start time and page number and takes only a branch id; the other
        // API takes a version plus a branch, item and barcode taken from the last row.
        if (ErpVersionType.isYunFan()) {
            getWarehouseItemPriceListByFunFan(version, specificBranchId, sourceFlag);
        } else {
            getWarehouseItemPriceList(version, specificBranchId, specificItemId, barcode, sourceFlag);
        }
    }

    private void getWarehouseItemPriceList(final String version, final String specificBranchId,
                                           final String specificItemId, final String barcode, final String sourceFlag) {
        // Checked before every page, so a cancelled task stops the recursion at the next request.
        if (isStop()) return;//判断任务是否取消
        // The subscription is registered through addDisposable.
        getApi().getWarehouseItemPriceList(version, specificBranchId, specificItemId, barcode, sourceFlag)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .doOnNext(listProductSpec -> {
                    AppLog.info("DownloadItemPrice-->"
                            + "表名=" + systemStamp + "|本次下载条数=" + listProductSpec.size());
                })
                .subscribe(new ProgressSubscriber<List<ItemBranchPrice>>(new AbstractOnNextListener<List<ItemBranchPrice>>() {
                    @Override
                    public void onNext(List<ItemBranchPrice> itemPriceList) {
                        // The old rows are deleted only once the server's first page has arrived,
                        // and never again in the same run.
                        if (firstFullDownload) {
                            getDbManager().getSession().getItemBranchPriceDao().deleteAll();
                            firstFullDownload = false;
                        }
                        if (itemPriceList != null && !itemPriceList.isEmpty()) {
                            // An empty table gets a plain insert; otherwise rows with an existing
                            // key are replaced.
                            if (getDbManager().getSession().getItemBranchPriceDao().count() == 0L) {
                                getDbManager().getSession().getItemBranchPriceDao().insertInTx(itemPriceList);
                            } else {
                                getDbManager().getSession().getItemBranchPriceDao().insertOrReplaceInTx(itemPriceList);
                            }
                            // The next page is requested only for a non-empty page, so a null or
                            // empty response ends the chain.
                            downloadedCount += itemPriceList.size();
                            // Full mode derives each next version from "-1", while incremental
                            // mode derives it from the version this page was requested with.
                            if (way == WAY_ALL) {
                                //说明是全量下载
                                String rowVersion = getRowVersion("-1", itemPriceList);
                                ItemBranchPrice lastItemPrice = itemPriceList.get(itemPriceList.size() - 1);
                                // The last row's branch, item and barcode act as the cursor for
                                // the next request.
                                getWarehouseItemPriceList(rowVersion, lastItemPrice.getBranchId(), lastItemPrice.getItemId(),
                                        lastItemPrice.getBarcode(), sourceFlag);
                            } else if (way == WAY_STAMP) {//说明是增量下载,循环获取列版本 并且下载数据
                                String rowVersion = getRowVersion(version, itemPriceList);
                                ItemBranchPrice lastItemPrice = itemPriceList.get(itemPriceList.size() - 1);
                                getWarehouseItemPriceList(rowVersion, lastItemPrice.getBranchId(), lastItemPrice.getItemId(),
                                        lastItemPrice.getBarcode(), sourceFlag);
                            }

                            // The count is shown in units of ten thousand, e.g. 25,000 rows gives
                            // 2.5 to format.
                            String showWords = "下载" + getTableName() + "中（已下载"
                                    + CommonUtils.formatOptionalTwoDecimals((float) downloadedCount / 10000) + "万）";
                            // The next page has already been requested by this point, so progress
                            // and the stamp update below run after that request is issued.
                            onProgress(showWords,0);

                        }
                        // Runs for every response, including null or empty pages that end the
                        // chain.
                        resetRowVersion(systemStamp, itemPriceList, false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failure is also reported to the download task, ending this table's
                        // download.
                        downloadFailed(e.getMessage());
                    }
                }));
    }

    /**
     * 获取某个时间后的所有商品门店价格
     */
    private void getWarehouseItemPriceListByFunFan(String startTime, final String specificBranchId,
                                           final String sourceFlag) {
        // Same cancellation check as the other path, made before each page.
        if (isStop()) return;//判断任务是否取消
        // pageIndex is the shared field, so it must be set to 1 by download() before the first
        // request.
        getApi().getWarehouseItemPriceListByFunFan(startTime, specificBranchId, pageIndex, sourceFlag)
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .doOnNext(listProductSpec -> {
                    AppLog.info("DownloadItemPrice-->"
                            + "表名=" + systemStamp + "|本次下载条数=" + listProductSpec.size());
                })
                .subscribe(new ProgressSubscriber<List<ItemBranchPrice>>(new AbstractOnNextListener<List<ItemBranchPrice>>() {
                    @Override
                    public void onNext(List<ItemBranchPrice> itemPriceList) {
                        // pageIndex is incremented after every response, including an empty one,
                        // before the next page is requested.
                        pageIndex = pageIndex + 1;
                        // Same one-time clear as the other path.
                        if (firstFullDownload) {
                            getDbManager().getSession().getItemBranchPriceDao().deleteAll();
                            firstFullDownload = false;
                        }
                        if (itemPriceList != null && !itemPriceList.isEmpty()) {
                            if (getDbManager().getSession().getItemBranchPriceDao().count() == 0L) {
                                getDbManager().getSession().getItemBranchPriceDao().insertInTx(itemPriceList);
                            } else {
                                getDbManager().getSession().getItemBranchPriceDao().insertOrReplaceInTx(itemPriceList);
                            }
                            downloadedCount += itemPriceList.size();
                            if (way == WAY_ALL) {
                                //说明是全量下载
                                String rowVersion = getRowVersion("-1", itemPriceList);
                                ItemBranchPrice lastItemPrice = itemPriceList.get(itemPriceList.size() - 1);
                                // Only the new version and the last row's branch id are carried
                                // forward; the page number comes from pageIndex.
                                getWarehouseItemPriceListByFunFan(rowVersion, lastItemPrice.getBranchId(), sourceFlag);
                            } else if (way == WAY_STAMP) {//说明是增量下载,循环获取列版本 并且下载数据
                                // In incremental mode the startTime this page was requested with
                                // is the base for the next version.
                                String rowVersion = getRowVersion(startTime, itemPriceList);
                                ItemBranchPrice lastItemPrice = itemPriceList.get(itemPriceList.size() - 1);
                                getWarehouseItemPriceListByFunFan(rowVersion, lastItemPrice.getBranchId(), sourceFlag);
                            }

                            // Progress text uses the same ten-thousand units as the other path.
                            String showWords = "下载" + getTableName() + "中（已下载"
                                    + CommonUtils.formatOptionalTwoDecimals((float) downloadedCount / 10000) + "万）";
                            onProgress(showWords,0);
                        }
                        // Called after every response, including the empty final page.
                        resetRowVersion(systemStamp, itemPriceList, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any request failure ends this path through downloadFailed.
                        downloadFailed(e.getMessage());
                    }
                }));
    }

    /**
     * 判断是否已经下载过商品门店价格
     */
    public static boolean isAlreadyDownloaded() {
        // Reads the same stamp key that download() uses to choose its mode.
        SystemStamp orderStamp = SystemStampHelper.getVersionStamp(systemStamp);

        // Only an empty value or "-1" counts as not downloaded, so a stored "0" returns true here.
        if (TextUtils.isEmpty(orderStamp.getParamValue())
                || "-1".equals(orderStamp.getParamValue())) {
            return false;
        }
        return true;
    }
}
