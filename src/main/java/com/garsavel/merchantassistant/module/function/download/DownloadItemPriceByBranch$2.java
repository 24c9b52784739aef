/*
 * Handles one page of branch item prices from the page-number endpoint used for YunFan. A
 * non-empty page is saved in one transaction and counted, then followed by a request for the next
 * page number. An empty or null page fetches the server stamp, saves it and reports success. The
 * page number lives on the outer downloader and is advanced here before the next request reads it.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.db.bean.ItemBranchPrice;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.List;

import app.util.CommonUtils;

class DownloadItemPriceByBranch$2 extends AbstractOnNextListener<List<ItemBranchPrice>> {
    final DownloadItemPriceByBranch this$0;

    final String val$branchId;

    final String val$sourceFlag;

    final String val$rowVersion;

    public DownloadItemPriceByBranch$2(DownloadItemPriceByBranch branch, String branchId, String sourceFlag, String rowVersion) {
        this.this$0 = branch;
        this.val$branchId = branchId;
        this.val$sourceFlag = sourceFlag;
        this.val$rowVersion = rowVersion;
    }

    @Override
    public void onNext(List<ItemBranchPrice> list) {
        if (list != null && !list.isEmpty()) {
            this.this$0.getDbManager().getSession().getItemBranchPriceDao().insertOrReplaceInTx(list);
            DownloadItemPriceByBranch.setDownloadedCount(this.this$0, DownloadItemPriceByBranch.getDownloadedCount(this.this$0) + (long)list.size());
            // This must run before the request below, which reads pageIndex when it builds the
            // call: after page 1 is saved, page 2 is asked for.
            DownloadItemPriceByBranch.setPageIndex(this.this$0, DownloadItemPriceByBranch.getPageIndex(this.this$0) + 1);
            if (DownloadItemPriceByBranch.getWay(this.this$0) == 1) {
                // A full run passes the inherited getRowVersion result for "-1" and this page.
                // Incremental runs keep the starting row version and move on only by page number.
                DownloadItemPriceByBranch.requestWarehouseItemPriceListByFunFan(this.this$0, this.this$0.getRowVersion("-1", list), this.val$branchId, this.val$sourceFlag);
            } else if (DownloadItemPriceByBranch.getWay(this.this$0) == 3) {
                DownloadItemPriceByBranch.requestWarehouseItemPriceListByFunFan(this.this$0, this.val$rowVersion, this.val$branchId, this.val$sourceFlag);
            }

            // This is the same ten-thousand-unit progress text as in the keyset listener.
            String msg = "下载" + this.this$0.getTableName() + "中（已下载" + CommonUtils.formatOptionalTwoDecimals((float)DownloadItemPriceByBranch.getDownloadedCount(this.this$0) / 10000.0F) + "万）";
            this.this$0.onProgress(msg, 0);
        } else {
            // Unlike the keyset listener, every end of paging here asks the server for the stamp,
            // whatever the ERP version.
            DownloadItemPriceByBranch.requestRowVersion(this.this$0, DownloadItemPriceByBranch.getBranchId(this.this$0), this::completeWithRowVersion, this::failWithMessage);
            GlobeUtil.dbManager.getSession().getItemBranchPriceDao().detachAll();
        }

    }

    private void failWithMessage(String errMsg) {
        this.this$0.downloadFailed(errMsg);
    }

    private void completeWithRowVersion(String newRowVersion) {
        DownloadItemPriceByBranch.saveRowVersion(this.this$0, newRowVersion);
        this.this$0.downloadSuccess();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Any error fails the download with the throwable's message.
        this.this$0.downloadFailed(e.getMessage());
    }
}
