/*
 * Downloads the item template list with a single request and stores it in the ItemTemplateList
 * table. The request carries the saved version stamp, or "-1" when the stamp is blank or
 * clearAllData is set. A "-1" request wipes the table before the result is inserted, and
 * resetRowVersion then records the new version from the returned list.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.db.bean.ItemTemplateList;
import com.garsavel.merchantassistant.db.bean.SystemStamp;
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;

import java.util.List;

import app.util.CommonUtils;

/**
 * 商品经营
 * 模板
 */

public class DownloadItemTemplateListForWaXiao extends AbstractDownload {

  /**
   * Loaded in download() and read again in the callback to decide whether to wipe the table.
   */
  private SystemStamp stampBean; // 版本号

  public DownloadItemTemplateListForWaXiao() {
    this(false);
  }

  public DownloadItemTemplateListForWaXiao(boolean clearAllData) {
    super(clearAllData);
  }

  @Override
  public void download() {

    try {

      stampBean = SystemStampHelper.getVersionStamp("");

      // A blank stamp is treated as "-1", the full-reload value.
      if (CommonUtils.isNullOrBlank(stampBean.getParamValue())) {
        stampBean.setParamValue("-1");
      }

      if (isClearAllData()) {
        stampBean.setParamValue("-1");
      }

      // No paging: the single response is the whole result for this stamp.
      getApi()
          .getItemTemplateList("-1", null, "-1", stampBean.getParamValue())
          .doOnSubscribe(this::addDisposable)
          .subscribe(
              new ProgressSubscriber<>(
                  new AbstractOnNextListener<List<ItemTemplateList>>() {
                    @Override
                    public void onNext(List<ItemTemplateList> itemTemplateLists) {

                      if ("-1".equals(stampBean.getParamValue())) {
                        // Runs even when the response is empty, so a full reload with no rows
                        // leaves the table empty.
                        getDbManager().getSession().getItemTemplateListDao().deleteAll(); // 清空所有数据
                      }
                      // 逐条插入到表中
                      if (itemTemplateLists != null && !itemTemplateLists.isEmpty()) {
                        getDbManager().getSession().getItemTemplateListDao().insertOrReplaceInTx(itemTemplateLists);
                      }

                      // 更新版本号
                      resetRowVersion("", itemTemplateLists, true);
                    }

                    // 服务器请求错误
                    @Override
                    public void onError(Throwable e) {
                      super.onError(e);
                      downloadFailed(e.getMessage());
                    }
                  }
              ));

    } catch (Exception ex) {
      ex.printStackTrace();
      // Exceptions thrown while the stamp is loaded or the request is built are reported the same
      // way as request errors.
      downloadFailed(ex.getMessage());
    }
  }

  @Override
  public String getTableName() {
    return "商品经营模板表";
  }
}
