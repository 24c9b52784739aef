/*
 * Downloads the customer item price table in pages keyed by item id, unit number and customer id,
 * and uses the version stamp to choose between a full run and an incremental run. download sets
 * way, and sets firstFullDownload for a full run, then getCustPrice requests a page. Its onNext
 * reports progress and writes the page. For the ERP types it checks, it takes the cursor for the
 * next request from the end of the page and keeps paging until an empty page arrives. For other
 * ERP types, one non-empty page ends the download. In incremental mode, batchDeleteCustPrices
 * first removes stored rows that share a full four-column key with an incoming row.
 */
package com.garsavel.merchantassistant.module.function.download;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.CustPrice;
import com.garsavel.merchantassistant.db.bean.CustPriceDao;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.internal.observers.DisposableLambdaObserver;
import io.reactivex.internal.functions.Functions;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import io.reactivex.Observable;

/**
 *   下载 客户商品价格 表格
 */
public class DownloadCustPrice extends AbstractDownload {

    /**
     * Public key for this table's version stamp in SystemStampHelper and resetRowVersion.
     */
    public static final String paramCode = "custprice";

    private final int WAY_ALL = 1;
    private final int WAY_PAGE = 2;
    private final int WAY_STAMP = 3;
    private int way;
    /**
     * Rows received before the current page; used for both the progress text and the percentage,
     * and reset by download.
     */
    private double downloadedCount;
    /**
     * Set only for a full run and cleared by the first onNext, so deleteAll runs once, before the
     * first page.
     */
    private boolean firstFullDownload;

    public DownloadCustPrice() {
        super();
    }
    public DownloadCustPrice(boolean clearAllData) {
        super(clearAllData);
    }


    /**
     * Deletes stored rows whose item id, branch id, customer id and unit number all equal one
     * incoming row's, querying in chunks of 150 so each IN list stays short; null or empty input
     * does nothing.
     */
    private void batchDeleteCustPrices(List<CustPrice> custPriceList) {
        if (custPriceList == null || custPriceList.isEmpty()) {
            return;
        }
        ArrayList<String> itemIdList = new ArrayList<>();
        ArrayList<String> branchIdList = new ArrayList<>();
        ArrayList<String> custIdList = new ArrayList<>();
        ArrayList<String> unitNoList = new ArrayList<>();
        // Keys are kept as four-element lists because List equality compares element by element,
        // which lets the loop below test a stored row's full key in one lookup.
        Set<List<String>> keySet = new HashSet<>();

        for (CustPrice custPrice : custPriceList) {
            keySet.add(Arrays.asList(custPrice.getItemId(), custPrice.getBranchId(),
                    custPrice.getCustId(), custPrice.getUnitNo()));
            itemIdList.add(custPrice.getItemId());
            branchIdList.add(custPrice.getBranchId());
            custIdList.add(custPrice.getCustId());
            unitNoList.add(custPrice.getUnitNo());
        }

        // With 320 rows the chunks are [0,150), [150,300) and [300,320); Math.min keeps the last
        // end at 320 instead of 450.
        int count = custPriceList.size();
        int sql_in_recommend = 150;

        // 删除数据
        for (int i = 0; i < custPriceList.size(); i = i + sql_in_recommend) {

            int loop = Math.min(i + sql_in_recommend, count);// i:不用超过 i+150，故取最小

            List<String> subItemIdList = itemIdList.subList(i, loop);
            List<String> subBrachIdList = branchIdList.subList(i, loop);
            List<String> subCustIdList = custIdList.subList(i, loop);
            List<String> subUnitNoList = unitNoList.subList(i, loop);

            // A new query per chunk, built over that chunk's four value lists.
            QueryBuilder<CustPrice> queryBuilder = getDbManager().getSession().getCustPriceDao().queryBuilder();

            // Each column is matched against its own list, so the query also finds stored rows
            // that mix values of different incoming rows. Only rows whose four values match one
            // incoming row are deleted.
            queryBuilder.where(
                    CustPriceDao.Properties.ItemId.in(subItemIdList),
                    new WhereCondition[]{
                            CustPriceDao.Properties.BranchId.in(subBrachIdList),
                            CustPriceDao.Properties.CustId.in(subCustIdList),
                            CustPriceDao.Properties.UnitNo.in(subUnitNoList),
                    });

            List<CustPrice> custPrices = new ArrayList<>();
            // Narrows the query result to exact key matches; keySet holds every incoming row's
            // key, not only this chunk's.
            for (CustPrice stored : queryBuilder.list()) {
                if (keySet.contains(Arrays.asList(stored.getItemId(), stored.getBranchId(),
                        stored.getCustId(), stored.getUnitNo()))) {
                    custPrices.add(stored);
                }
            }

            if (!custPrices.isEmpty()) {
                // Skipped when no stored row matched, so empty chunks make no delete call.
                getDbManager().getSession().getCustPriceDao().deleteInTx(custPrices);
            }
        }
    }

    /**
     * itemId, unitNo and custId are the paging cursor, "-1" on the first request; rowVersion is
     * the version value sent to the server.
     */
    private void getCustPrice(String itemId, String unitNo, String custId, String rowVersion) {
        // Checked before each request, so a stop takes effect between pages.
        if (isStop()) {
            return;
        }
        Observable<List<CustPrice>> custPriceObservable = getApi().getCustpriceList(itemId, unitNo, custId, rowVersion);
        DownloadSubscribeConsumer subscribeHook = new DownloadSubscribeConsumer(this, 7);
        ProgressSubscriber<List<CustPrice>> subscriber = new ProgressSubscriber<>(new AbstractOnNextListener<List<CustPrice>>() {
                    @Override
                    public void onNext(List<CustPrice> o) {
                        if (firstFullDownload) {
                            getDbManager().getSession().getCustPriceDao().deleteAll();
                            firstFullDownload = false;
                        }
                        // The text uses the count before this page is added.
                        String progressMsg = "下载" + getTableName() + "中（已下载"
                                + CommonUtils.formatOptionalTwoDecimals(downloadedCount / 10000f)
                                + "万）";
                        // The percentage is the share of rows received before this page: with 300
                        // earlier rows and a page of 100, 300/400 gives 75; the first page always
                        // gives 0.
                        onProgress(progressMsg,
                                (int) (CommonUtils.divideSafe(downloadedCount, downloadedCount + o.size()) * 100));
                        downloadedCount += o.size();
                        if (!o.isEmpty()) {
                            // An empty table takes a plain insert; otherwise rows go through
                            // insertOrReplaceInTx.
                            if (getDbManager().getSession().getCustPriceDao().count() == 0) {
                                getDbManager().getSession().getCustPriceDao().insertInTx(o);
                            } else {
                                // Only incremental runs delete stored rows with matching keys
                                // before the upsert.
                                if (way == WAY_STAMP) {
                                    batchDeleteCustPrices(o);
                                }
                                //进行数据更新，数据库中，不存在则进行 插入，存在的话就进行更新
                                getDbManager().getSession().getCustPriceDao().insertOrReplaceInTx(o);
                            }
                            // For ERP types other than these three, the first non-empty page ends
                            // the download here, with no further request and no resetRowVersion
                            // call.
                            if (!ErpVersionType.isWaXiaoOrZhiHaiJing() && !ErpVersionType.isYuShangOrZhiYing()
                                    && !ErpVersionType.isYuYun()) {
                                downloadSuccess();
                                return;
                            }
                            // The row that AdapterHelpers.getFromEnd picks from the page supplies
                            // the item id, unit number and customer id for the next request.
                            CustPrice custPrice = AdapterHelpers.getFromEnd(1, o);
                            if (way == WAY_PAGE || way == WAY_ALL) {
                                String rowVersion1 = "-1";
                                // As in the cook print download, full mode builds the next version
                                // from "-1" and the page, and stamp mode builds it from this
                                // call's rowVersion.
                                getCustPrice(custPrice.getItemId(), custPrice.getUnitNo(), custPrice.getCustId(), getRowVersion(rowVersion1, o));
                            } else if (way == WAY_STAMP) {
                                getCustPrice(custPrice.getItemId(), custPrice.getUnitNo(), custPrice.getCustId(), getRowVersion(rowVersion, o));
                            }
                        } else {
                            // An empty page ends the paging; the paged ERP types store the stamp
                            // with false and then detach the DAO's cached entities, and the others
                            // pass true.
                            if (ErpVersionType.isWaXiaoOrZhiHaiJing() || ErpVersionType.isYuShangOrZhiYing() || ErpVersionType.isYuYun()) {
                                resetRowVersion(paramCode, o, false);
                                getDbManager().getSession().getCustPriceDao().detachAll();
                            } else {
                                resetRowVersion(paramCode, o, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        downloadFailed(e.getMessage());
                    }
                });
        try {
            // Hook and empty dispose action as in the other downloads; a NullPointerException
            // passes through unchanged.
            custPriceObservable.subscribe(new DisposableLambdaObserver<>(subscriber, subscribeHook, Functions.EMPTY_ACTION));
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
        try {
            downloadedCount = 0;
            //获取服务器表格版本号
            SystemStamp stampBean = SystemStampHelper.getVersionStamp(paramCode);
            // A blank stamp or a requested clear forces a full run.
            if (CommonUtils.isNullOrBlank(stampBean.getParamValue()) || isClearAllData()) {
                stampBean.setParamValue("-1");
            }
            // Any other stamp starts an incremental run with "-1" cursors and the stored stamp as
            // the row version.
            if (!"-1".equals(stampBean.getParamValue()) && !TextUtils.isEmpty(stampBean.getParamValue())) {
                way = WAY_STAMP;
                String rowVersion = "-1";
                getCustPrice(rowVersion, rowVersion, rowVersion, stampBean.getParamValue());
            } else {
                way = WAY_ALL;
                firstFullDownload = true;
                String rowVersion = "-1";
                // Full run: all four arguments are "-1", so paging starts from the beginning.
                getCustPrice(rowVersion, rowVersion, rowVersion, rowVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    /**
     * 获取表格的名称
     */
    @Override
    public String getTableName() {
        return "客户商品价格表";
    }
}
