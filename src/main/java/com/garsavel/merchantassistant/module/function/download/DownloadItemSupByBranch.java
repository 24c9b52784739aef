/*
 * Downloads one branch's item-supplier price rows from the server into the local ItemSup table,
 * one page at a time. download() reads the branch's saved row version from ItemSupSystemStamp. It
 * runs a full reload when that value is "-1" or empty, and an incremental update otherwise.
 * getItemSupListNew then chains requests, each keyed by the last row of the previous page, until a
 * page comes back empty. The fields way, the two first-run flags, downloadedCount and totalCount
 * carry state across those callbacks, and updateRowVersion writes the stamp back.
 */
package com.garsavel.merchantassistant.module.function.download;

import android.text.TextUtils;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.db.bean.ItemSup;
import com.garsavel.merchantassistant.db.bean.ItemSupDao;
import com.garsavel.merchantassistant.db.bean.ItemSupSystemStamp;
import com.garsavel.merchantassistant.db.bean.ItemSupSystemStampDao;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.CommonUtils;

/**
 * 一品多商基础资料下载
 * （按门店下载）
 */

public class DownloadItemSupByBranch extends AbstractDownload {

  public static final String table = "itemsupprice";

  private final String branchId; // 门店ID
  /**
   * The paging modes stored in way; the mode decides which row version each follow-up page request
   * carries.
   */
  private final int WAY_ALL = 1;          // 首次完全下载
  private final int WAY_STAMP = 3;        // 根据时间戳更新
  private int way;
  /**
   * Set from responses in convertItemSupResult and used as the divisor of the progress percentage.
   */
  private float totalCount;               // 本次下载的总个数
  /**
   * Reset to 0 at the start of every download() and increased by the size of each inserted page.
   */
  private float downloadedCount = -1;     // 已下载的个数
  /**
   * Makes the first page callback of a full reload delete this branch's existing rows once, before
   * any insert.
   */
  private boolean firstFullDownload;      // 是否是首次完全下载
  private boolean firstUpdateDownload;    // 是否是首次更新下载
  private ItemSupSystemStamp systemStamp; // 一品多商时间戳实体类
  /**
   * Read each time a request is built, so it must be set before download() to affect the chain.
   */
  private boolean observeOnMainThread;    // 是否需要 observeOnMainThread()

  public DownloadItemSupByBranch(String shopId) {
    this(shopId, false, true);
  }

  /**
   * @param clearAllData 传给父类的清空数据标记
   * @param editShopId   是否要替换门店
   */
  public DownloadItemSupByBranch(String shopId, boolean clearAllData, boolean editShopId) {
    super(clearAllData);
    // Only a YuYun build with editShopId false keeps shopId as given; every other case maps it
    // through getFinalBranchId.
    this.branchId = (!ErpVersionType.isYuYun() || editShopId) ? getFinalBranchId(shopId) : shopId; // 最终门店ID
  }

  @Override
  public void download() {
    try {
      downloadedCount = 0;

      // 查询时间戳
      systemStamp = (ItemSupSystemStamp) getDbManager().getSession().getItemSupSystemStampDao()
          .queryBuilder()
          .where(ItemSupSystemStampDao.Properties.BranchId.eq(branchId))
          .build()
          .unique();

      // 如果时间戳为null，先建立
      if (systemStamp == null) {
        // A new stamp starts at "-1", which forces a full reload; it reaches the database only
        // later, through updateRowVersion.
        systemStamp = new ItemSupSystemStamp();
        systemStamp.setBranchId(branchId);
        systemStamp.setParamValue("-1");
      }

      // 清空所有数据的情况
      if (isClearAllData()) {
        // Clearing all data works by forcing the full-reload path, whose first page deletes this
        // branch's rows.
        systemStamp.setParamValue("-1");
      }

      // 若时间戳为-1或空，则完全下载，否则按照时间戳更新下载
      if ("-1".equals(systemStamp.getParamValue()) || TextUtils.isEmpty(systemStamp.getParamValue())) {
        way = WAY_ALL;
        firstFullDownload = true;
        // The item, barcode and supplier cursor values start at "-1" so the first page is
        // requested.
        getItemSupListNew("-1", branchId, "-1", "-1", "-1");
      } else {
        firstUpdateDownload = true;
        way = WAY_STAMP;
        getItemSupListNew(systemStamp.getParamValue(), branchId, "-1", "-1", "-1");
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      downloadFailed(ex.getMessage());
    }
  }

  @Override
  public String getTableName() {
    return "一品多商表";
  }

  /**
   * True only when a stamp for the mapped branch id holds a value that is non-null, non-empty and
   * not "-1", meaning an earlier run saved a row version.
   */
  public boolean isAlreadyDownloaded(String shopId) {
    // 查询时间戳
    ItemSupSystemStampDao spDao = getDbManager().getSession().getItemSupSystemStampDao();
    List<ItemSupSystemStamp> systemStampList = spDao.queryBuilder()
        .where(ItemSupSystemStampDao.Properties.BranchId.eq(getFinalBranchId(shopId)),
            ItemSupSystemStampDao.Properties.ParamValue.isNotNull(),
            ItemSupSystemStampDao.Properties.ParamValue.notEq("-1"),
            ItemSupSystemStampDao.Properties.ParamValue.notEq(""))
        .list();
    // The query already filters these values; the first row is checked again with
    // CommonUtils.isNotBlank.
    return !(systemStampList == null || systemStampList.isEmpty() ||
        !CommonUtils.isNotBlank(systemStampList.get(0).getParamValue()) ||
        "-1".equals(systemStampList.get(0).getParamValue()));
  }

  /**
   * 下载一品多商表数据（门店ID）
   */
  private void getItemSupListNew(String rowVersion, final String branchId, String itemId,
                                 String barCode, final String supId) {
    // Checked before each page request, so stopping ends the chain at the next page boundary.
    if (isStop()) {
      return; // 中断操作
    }
    Observable<List<ItemSup>> observable = getApi()
        .getItemSupListNew(rowVersion, branchId, itemId, barCode, supId)
        .map(this::convertItemSupResult);

    if (observeOnMainThread) {
      observable = observable.observeOn(AndroidSchedulers.mainThread());
    }

    // The subscription is handed to the parent's addDisposable before the request runs.
    observable
        .doOnSubscribe(this::addDisposable)
        .subscribe(
            new ProgressSubscriber<>(
                new AbstractOnNextListener<List<ItemSup>>() {
                  @Override
                  public void onNext(List objResult) {
                    // 首次全更新则清空所有此门店数据
                    if (firstFullDownload) {
                      // Runs on the first callback even when that page is empty, so a full reload
                      // that returns nothing leaves the branch with no rows.
                      deleteBranchItemSup();
                      firstFullDownload = false;
                    }

                    List<ItemSup> itemSupList = objResult;
                    if (itemSupList != null && !itemSupList.isEmpty()) {

                      // 重置首次更新下载标记
                      if (firstUpdateDownload) {
                        firstUpdateDownload = false;
                      }

                      // 逐条插入到表中
                      getDbManager().getSession().getItemSupDao().insertOrReplaceInTx(itemSupList);

                      // With totalCount 50000 and 25000 rows so far, the text shows 25000 / 10000
                      // = 2.5 (ten-thousands) and the percentage is 25000 / 50000 * 100 = 50.
                      downloadedCount += itemSupList.size();    // 已下载数量递加

                      // 继续下载下一批
                      if (way == WAY_ALL) {
                        // The next page is keyed by the last row's branch, item, barcode and
                        // supplier ids, with a row version derived from this page.
                        getItemSupListNew(getRowVersion("-1", itemSupList),
                            AdapterHelpers.getFromEnd(1, itemSupList).getBranchId(),
                            AdapterHelpers.getFromEnd(1, itemSupList).getItemId(),
                            AdapterHelpers.getFromEnd(1, itemSupList).getBarcode(),
                            AdapterHelpers.getFromEnd(1, itemSupList).getSupId());
                      } else if (way == WAY_STAMP) {
                        // YuYun works out the next row version locally. Other builds send the row
                        // version this run started from.
                        if (ErpVersionType.isYuYun()) {
                          getItemSupListNew(getRowVersion(rowVersion, itemSupList),
                              AdapterHelpers.getFromEnd(1, itemSupList).getBranchId(),
                              AdapterHelpers.getFromEnd(1, itemSupList).getItemId(),
                              AdapterHelpers.getFromEnd(1, itemSupList).getBarcode(),
                              AdapterHelpers.getFromEnd(1, itemSupList).getSupId());
                        } else {
                          getItemSupListNew(rowVersion,
                              AdapterHelpers.getFromEnd(1, itemSupList).getBranchId(),
                              AdapterHelpers.getFromEnd(1, itemSupList).getItemId(),
                              AdapterHelpers.getFromEnd(1, itemSupList).getBarcode(),
                              AdapterHelpers.getFromEnd(1, itemSupList).getSupId());
                        }
                      }

                      // 进度反馈
                      onProgress("下载" + getTableName() + "中（已下载" + CommonUtils.formatOptionalTwoDecimals(downloadedCount / 10000.0f) + "万）", (int) (downloadedCount / totalCount * 100));

                      // 成功则更新时间戳
                      if (ErpVersionType.isYuYun()) {
                        // For YuYun, the stamp is saved after every non-empty page, so the next
                        // download() starts from the last saved page.
                        updateRowVersion(getYuYunRowVersion(itemSupList));
                      }
                    } else {
                      // 非宇云需要从接口中获取时间戳
                      if (!ErpVersionType.isYuYun()) {
                        // An empty page ends the chain. Non-YuYun builds ask the server for the
                        // current stamp and report success only after saving it.
                        getRowVersion(DownloadItemSupByBranch.this.branchId,
                            new OnVersionResultListener() {
                              @Override
                              public void onResult(String result) {
                                updateRowVersion(result);
                                downloadSuccess();
                              }
                            },
                            new OnErrorListener() {
                              @Override
                              public void onError(String error) {
                                downloadFailed(error);
                              }
                            });
                      } else { // 宇云
                        downloadSuccess();
                      }
                      // Runs right after the stamp request starts, without waiting for its result.
                      GlobeUtil.dbManager.getSession().getItemSupDao().detachAll();
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    super.onError(e);
                    downloadFailed(e.getMessage());
                  }
                }
            ));
  }

  /**
   * 解析api返回的数据结构
   */
  private List<ItemSup> convertItemSupResult(HttpResult result) {
    List<ItemSup> itemSupList = (List<ItemSup>) result.getData();

    // 保存totalCount
    if (ErpVersionType.isYunFan() && totalCount == -1) {   // 云帆取recordCount
      // YunFan takes recordCount only while totalCount equals -1. Otherwise a non-empty page sets
      // totalCount from its first row.
      totalCount = result.getRecordCount();
    } else if (itemSupList != null && !itemSupList.isEmpty()) { // 否则取第一条的totalCount
      totalCount = itemSupList.get(0).getTotalCount();
    }

    // 为空时返回空集合
    List itemSupList2 = itemSupList == null ? new ArrayList() : itemSupList;

    return itemSupList2;
  }

  /**
   * 删除该门店下的所有一品多商数据
   */
  private void deleteBranchItemSup() {
    // Skipped for a blank branch id, so no rows are deleted in that case.
    if (CommonUtils.isNotBlank(branchId)) {
      List<ItemSup> itemSupList = getDbManager().getSession().getItemSupDao()
          .queryBuilder()
          .where(ItemSupDao.Properties.BranchId.eq(branchId))
          .build()
          .list();
      // Loads every row of the branch and then deletes them in one transaction.
      getDbManager().getSession().getItemSupDao().deleteInTx(itemSupList);
    }
  }


  /**
   * 一品多商时间戳
   */
  private void updateRowVersion(String newRowVersion) {
    // 成功后更新时间戳
    if (systemStamp != null) {
      // insertOrReplace also creates the row when download() built the stamp new.
      systemStamp.setParamValue(newRowVersion);
      getDbManager().getSession().getItemSupSystemStampDao().insertOrReplace(systemStamp);
    }
  }

  /**
   * 获取一品多商的时间戳
   */
  private void getRowVersion(String branchId, final OnVersionResultListener versionResultListener, final OnErrorListener errorListener) {
    getApi().getDownStampNew("itemsupprice", branchId)
        .subscribe(new ProgressSubscriber<>(MyApplication.getContext(), false, new AbstractOnNextListener<String>() {
          @Override
          public void onNext(String result) {
            if (versionResultListener != null) {
              // A blank server stamp is stored as "-1", which makes the next download() a full
              // reload.
              result = CommonUtils.isNullOrBlank(result) ? "-1" : result;
              versionResultListener.onResult(result);
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (errorListener != null) {
              errorListener.onError(e.getMessage());
            }
          }
        }));
  }

  /**
   * 是否需要observeOnMainThread
   */
  public void setObserveOnMainThread(boolean observeOnMainThread) {
    // Must be called before download() to affect its requests.
    this.observeOnMainThread = observeOnMainThread;
  }
}
