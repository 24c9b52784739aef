/*
 * Downloads the full item catalogue page by page into the local item table and uploads items
 * flagged for takeaway. download() picks full mode for a "-1" or blank stamp, or when clearAllData
 * is set, and stamp mode otherwise. getItemList then chains itself: each non-empty page is stored
 * and requests the next page, using the page's last item id as the cursor. An empty page stops the
 * chain. The way, firstFullDownload and downloadedCount fields carry state across the recursive
 * page calls of one run.
 */
package com.garsavel.merchantassistant.module.function.download;

import android.text.TextUtils;

import app.util.CommonUtils;
import com.google.gson.Gson;
import com.garsavel.merchantassistant.db.bean.Item;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.db.bean.ItemClsDao;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.db.bean.XDDItemNewEntry;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.util.GlobeUtil;
import com.garsavel.merchantassistant.util.XddPayToolNew;
import com.jalsafen.pay.network.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

/**
 * 商品信息下载
 */

public class DownloadItem extends AbstractDownload {
    /**
     * Mode constants stored in way; they choose which base row version is passed to getRowVersion
     * when requesting the next page.
     */
    private final int WAY_ALL = 1;
    private final int WAY_PAGE = 2;
    private final int WAY_STAMP = 3;
    private int way;
    /**
     * Set only when a full download starts, and cleared on the first response so the table is
     * wiped exactly once per run.
     */
    private boolean firstFullDownload;
    /**
     * 已下载数量
     */
    private long downloadedCount;
    /**
     * Key used both to look up the stored sync stamp and when calling resetRowVersion after each
     * page.
     */
    private static final String paramCode = "item";

    public DownloadItem(boolean clearAllData) {
        super(clearAllData);
    }

    public DownloadItem() {
    }

    /**
     * 迭代下载商品
     *
     * @param lastItemId 上一页最后一项的商品ID
     * @param rowVersion 数据库RowVersion
     */
    private void getItemList(final String lastItemId, final String rowVersion) {
        // Checked before every page request, so a stop takes effect at the next page boundary
        // rather than mid-page.
        if (isStop()) {
            return;
        }
        getApi().GetItemList(lastItemId, rowVersion)
                .doOnSubscribe(new DownloadSubscribeConsumer(this, 10))
                .subscribe(
                        new ProgressSubscriber<>(
                                new AbstractOnNextListener<List<Item>>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        downloadFailed(e.getMessage());
                                    }

                                    @Override
                                    public void onNext(List<Item> list) {
                                        // The wipe happens on the first response even if that page
                                        // is empty, so an empty full result leaves the item table
                                        // empty.
                                        if (firstFullDownload) {
                                            getDbManager()
                                                    .getSession()
                                                    .getItemDao()
                                                    .deleteAll();
                                            firstFullDownload = false;
                                        }
                                        if (list != null && !list.isEmpty()) {
                                            // 上传标记为外卖的商品
                                            handleXddFlag(list);
                                            getDbManager()
                                                    .getSession()
                                                    .getItemDao()
                                                    .insertOrReplaceInTx(list);

                                            // 记录已下载数量
                                            downloadedCount = downloadedCount + list.size();
                                            // Full mode always derives the next row version from
                                            // "-1", while stamp mode keeps building on the version
                                            // passed into this call.
                                            if (way == WAY_ALL || way == WAY_PAGE) {
                                                // The last item of the current page becomes the
                                                // cursor for the next request.
                                                getItemList(
                                                        AdapterHelpers.getFromEnd(1, list)
                                                                .getItemId(),
                                                        getRowVersion("-1", list));
                                            } else if (way == WAY_STAMP) {
                                                getItemList(
                                                        AdapterHelpers.getFromEnd(1, list)
                                                                .getItemId(),
                                                        getRowVersion(rowVersion, list));
                                            }

                                            // 更新进度
                                            String text = "下载" + getTableName() + "中（已下载" + CommonUtils.formatOptionalTwoDecimals((float) downloadedCount / 10000) + "万）";
                                            // Progress is shown in units of ten thousand: for
                                            // example 25000 downloaded items gives 2.5 before
                                            // formatting.
                                            onProgress(text, 0);
                                        }
                                        // Runs for every response, including the empty or null one
                                        // that ends the chain.
                                        resetRowVersion(paramCode, list, false);
                                    }
                                }));
    }

    @Override
    public void download() {
        try {
            // Reset per run so the progress count restarts at zero.
            this.downloadedCount = 0;
            SystemStamp systemStamp = SystemStampHelper.getVersionStamp(paramCode);
            if (CommonUtils.isNullOrBlank(systemStamp.getParamValue())) {
                systemStamp.setParamValue("-1");
            }
            // clearAllData forces the "-1" stamp and so the full-download path, even when a valid
            // stamp exists.
            if (isClearAllData()) {
                systemStamp.setParamValue("-1");
            }

            // 如果时间戳为空，全量下载
            if ("-1".equals(systemStamp.getParamValue()) || TextUtils.isEmpty(systemStamp.getParamValue())) {
                // 更新下载策略（全量下载）
                way = WAY_ALL;
                // 标记全量下载，收到第一页数据时先清空本地商品
                firstFullDownload = true;
                // The first request uses "-1" for both the cursor and the row version.
                getItemList("-1", "-1");
            } else {
                way = WAY_STAMP;
                // Stamp mode starts from the first page but filters by the stored version.
                getItemList("-1", systemStamp.getParamValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(e.getMessage());
        }
    }

    @Override
    public String getTableName() {
        return "商品信息表";
    }

    /**
     * 处理外卖商品上传
     *
     * @param list 商品列表
     */
    private void handleXddFlag(List<Item> list) {
        // 遍历所有商品，找到外卖的商品
        List<XDDItemNewEntry> itemList = new ArrayList<>();
        for (Item item : list) {
            if (CommonUtils.isNotBlank(item.getXDDFlag()) && "1".equals(item.getXDDFlag())) {
                // The item's category id is matched against the category number. Items whose
                // category is not stored locally are skipped, so the category table must already
                // hold it for the item to be uploaded.
                ItemCls itemCls = GlobeUtil.dbManager.getSession().getItemClsDao().queryBuilder()
                        .where(ItemClsDao.Properties.ItemClsNo.eq(item.getItemClsId()))
                        .unique();
                if (itemCls != null) {
                    XDDItemNewEntry itemNew = new XDDItemNewEntry();
                    itemNew.setName(item.getName());
                    itemNew.setApp_food_code(item.getItemId());
                    itemNew.setMin_order_count("1");// 默认起卖数量是 1
                    itemNew.setIs_sold_out("0");// 默认不是售罄  0
                    itemNew.setUnit(item.getUnitNo());
                    itemNew.setCategory_name(itemCls.getItemClsName());
                    // The retail price string is converted with parseDoubleSafe.
                    itemNew.setPrice(CommonUtils.parseDoubleSafe(item.getRetailPrice()));
                    itemList.add(itemNew);
                }
            }
        }
        uploadXddItem(itemList);
    }

    /**
     * 上传外卖商品
     */
    private void uploadXddItem(List<XDDItemNewEntry> list) {
        // The count is logged before the empty check, so empty pages log a zero-record upload.
        AppLog.logAction("--动作--上传外卖商品开始:本地数据库" + list.size() + "条记录");
        if (list.isEmpty()) {
            return;
        }

        // If serialization throws, foodlist stays empty and the upload below is skipped.
        String foodlist = "";
        try {
            Gson gson = new Gson();
            foodlist = gson.toJson(list);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (CommonUtils.isNotBlank(foodlist)) {
            // Both callbacks only log the outcome; nothing is retried and the download's success
            // or failure is unaffected.
            XddPayToolNew.getInstance().upload("2", foodlist, new HttpCallback() {
                @Override
                public void onSuccess(Object o) {
                    try {
                        AppLog.logInfo("上传外卖商品到享多多成功： " + o.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Object o) {
                    AppLog.logInfo("上传外卖商品到享多多失败： " + o.toString());
                }
            });
        }
    }
}
