/*
 * Downloads the kitchen print settings table page by page for the ERP types that download checks,
 * and reports success at once for all others. download picks a mode from the version stamp:
 * WAY_STAMP sends the stored stamp, and WAY_ALL sends "-1" for every argument and sets
 * firstFullDownload. getCookPrint requests one page. Its onNext stores the page, uses the last
 * row's print name, item id and item sub number as the cursor for the next request, and calls
 * getCookPrint again. Paging ends on an empty page or when isStop is true. The way,
 * downloadedCount and firstFullDownload fields carry state across those nested calls.
 */
package com.garsavel.merchantassistant.module.function.download;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.CookPrint;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.List;

import io.reactivex.internal.observers.DisposableLambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;

/**
 *   下载 厨打设置 表格
 */
public class DownloadCookPrint extends AbstractDownload {

    /**
     * Public key for this table's version stamp, also passed to resetRowVersion after every page.
     */
    public static final String paramCode = "cookPrint";

    /**
     * Paging modes stored in way; onNext handles WAY_PAGE like WAY_ALL.
     */
    private final int WAY_ALL = 1;
    private final int WAY_PAGE = 2;
    private final int WAY_STAMP = 3;
    private int way;
    /**
     * Running total of rows received across pages, reset by download; the progress text divides it
     * by 10000, so 25000 rows become 2.5 before formatting.
     */
    private double downloadedCount;
    /**
     * Set only for a full run and cleared by the first onNext, so the table is wiped once, before
     * the first page is stored, and never between pages.
     */
    private boolean firstFullDownload;

    public DownloadCookPrint() {
        super();
    }
    public DownloadCookPrint(boolean clearAllData) {
        super(clearAllData);
    }

    /**
     * The first three arguments are the cursor, taken from the last row of the previous page or
     * "-1" on the first request; rowVersion is the version value sent with the request.
     */
    private void getCookPrint(String printName, String itemId, String itemSubNo, String rowVersion) {
        // Checked before each page request, so a stop takes effect between pages.
        if (isStop()) {
            return;
        }
        Observable<List<CookPrint>> cookPrintObservable = getApi().getCookPrint(printName, itemId, itemSubNo, rowVersion);
        DownloadSubscribeConsumer subscribeHook = new DownloadSubscribeConsumer(this, 6);
        ProgressSubscriber<List<CookPrint>> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<CookPrint>>() {
                    @Override
                    public void onNext(List<CookPrint> cookPrintList) {
                        if (firstFullDownload) {
                            getDbManager().getSession().getCookPrintDao().deleteAll();
                            firstFullDownload = false;
                        }
                        if (cookPrintList != null && !cookPrintList.isEmpty()) {
                            getDbManager().getSession().getCookPrintDao().insertOrReplaceInTx(cookPrintList);

                            // The cursor for the next request is the print name, item id and item
                            // sub number of the page's final row.
                            CookPrint cookPrint = cookPrintList.get(cookPrintList.size() - 1);
                            String nextPrintName = cookPrint.getPrintName();
                            String nextItemId = cookPrint.getItemId();
                            String nextItemSubNo = cookPrint.getItemSubNo();

                            //下载进度
                            downloadedCount += cookPrintList.size();
                            if (way == WAY_PAGE || way == WAY_ALL) {
                                String rowVersion1 = "-1";
                                // In full mode the next version argument is built from "-1" and
                                // this page; in stamp mode it is built from this call's
                                // rowVersion, so the value is carried forward from one request to
                                // the next.
                                getCookPrint(nextPrintName, nextItemId, nextItemSubNo, getRowVersion(rowVersion1, cookPrintList));
                            } else if (way == WAY_STAMP) {
                                getCookPrint(nextPrintName, nextItemId, nextItemSubNo, getRowVersion(rowVersion, cookPrintList));
                            }
                            // Built after the next page has already been requested; the percentage
                            // passed is always 0.
                            String progressMsg = "下载" + getTableName() + "中（已下载"
                                    + CommonUtils.formatOptionalTwoDecimals(downloadedCount / 10000f)
                                    + "万）";
                            onProgress(progressMsg, 0);
                        }
                        // Called for every page, including the empty page that ends the paging;
                        // the false flag is forwarded unchanged.
                        resetRowVersion(paramCode, cookPrintList, false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        super.onError(e);
                        downloadFailed(e.getMessage());
                    }
                });
        try {
            // Hook and empty dispose action as in the other downloads; a NullPointerException
            // passes through unchanged.
            cookPrintObservable.subscribe(new DisposableLambdaObserver<>(subscriber, subscribeHook, Functions.EMPTY_ACTION));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Any other failure is turned into the exception that
            // errors.ToStringBuilderHelper.toNullPointerException returns, and that exception is
            // thrown.
            throw errors.ToStringBuilderHelper.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
    }

    @Override
    public void download() {
        // Only these ERP types use the paged download; all others end through downloadSuccess
        // without any request.
        if (ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isWaXiaoV10()) {
            try {
                downloadedCount = 0;
                SystemStamp stampBean = SystemStampHelper.getVersionStamp(paramCode);
                // A blank stamp or a requested clear forces a full run.
                if (CommonUtils.isNullOrBlank(stampBean.getParamValue()) || isClearAllData()) {
                    stampBean.setParamValue("-1");
                }
                // Any other stamp starts an incremental run: all cursor arguments are "-1" and the
                // stored stamp is sent as the row version.
                if (!"-1".equals(stampBean.getParamValue()) && !TextUtils.isEmpty(stampBean.getParamValue())) {
                    way = WAY_STAMP;
                    String rowVersion = "-1";
                    getCookPrint(rowVersion, rowVersion, rowVersion, stampBean.getParamValue());
                } else {
                    way = WAY_ALL;
                    firstFullDownload = true;
                    String rowVersion = "-1";
                    // Full run: all four arguments are "-1", so paging starts from the beginning.
                    getCookPrint(rowVersion, rowVersion, rowVersion, rowVersion);
                }

            } catch (Exception e) {
                // Covers failures from reading the stamp or starting the first request; failures
                // in later pages surface through onError.
                e.printStackTrace();
                downloadFailed(e.getMessage());
            }
        } else {
        //其他ERP 暂不处理这个接口下载
            downloadSuccess();
        }
    }

    /**
     * 获取表格的名称
     */
    @Override
    public String getTableName() {
        return "厨打设置";
    }
}
