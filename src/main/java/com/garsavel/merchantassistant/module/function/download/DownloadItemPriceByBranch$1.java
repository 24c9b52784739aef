/*
 * Handles one page of branch item prices from the endpoint that pages by item id and barcode, and
 * decides what to request next. A non-empty page is saved in one transaction and counted, then
 * followed by a request keyed on an item from the end of the page. An empty or null page ends the
 * run. The download's way, count and row version are read and written on the outer downloader
 * through its static accessors, and each request gets its own new listener.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.ItemBranchPrice;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers;
import com.garsavel.merchantassistant.util.GlobeUtil;

import java.util.List;

import app.util.CommonUtils;

class DownloadItemPriceByBranch$1 extends AbstractOnNextListener<List<ItemBranchPrice>> {
    final DownloadItemPriceByBranch this$0;
    final String val$branchId;
    final String val$rowVersion;
    final String val$sourceFlag;

    public DownloadItemPriceByBranch$1(DownloadItemPriceByBranch branch, String branchId, String sourceFlag, String rowVersion) {
        this.this$0 = branch;
        this.val$branchId = branchId;
        this.val$sourceFlag = sourceFlag;
        this.val$rowVersion = rowVersion;
    }

    @Override
    public void onNext(List<ItemBranchPrice> list) {
        if (list != null && !list.isEmpty()) {
            this.this$0.getDbManager().getSession().getItemBranchPriceDao().insertOrReplaceInTx(list);
            // The running total feeds the progress text below and is reset only when download()
            // starts.
            DownloadItemPriceByBranch.setDownloadedCount(this.this$0, DownloadItemPriceByBranch.getDownloadedCount(this.this$0) + (long)list.size());
            if (DownloadItemPriceByBranch.getWay(this.this$0) == 1) {
                // Full run: the next row version comes from the inherited getRowVersion applied to
                // "-1" and this page, and the paging keys come from the item getFromEnd(1, list)
                // returns.
                DownloadItemPriceByBranch.requestWarehouseItemPriceList(this.this$0, this.this$0.getRowVersion("-1", list), this.val$branchId, AdapterHelpers.getFromEnd(1, list).getItemId(), AdapterHelpers.getFromEnd(1, list).getBarcode(), this.val$sourceFlag);
            } else if (DownloadItemPriceByBranch.getWay(this.this$0) == 3) {
                if (ErpVersionType.isYuYun()) {
                    // Under YuYun, the next row version is derived from this run's starting value
                    // and the page, not kept fixed.
                    DownloadItemPriceByBranch.requestWarehouseItemPriceList(this.this$0, this.this$0.getRowVersion(this.val$rowVersion, list), this.val$branchId, AdapterHelpers.getFromEnd(1, list).getItemId(), AdapterHelpers.getFromEnd(1, list).getBarcode(), this.val$sourceFlag);
                } else {
                    // For incremental runs outside YuYun, every page sends the rowVersion this run
                    // started from. Only the paging keys move on.
                    requestNextPage(this.val$rowVersion, list, this.val$branchId, this.val$sourceFlag);
                }
            }

            // The count is shown in units of ten thousand: 23456 rows give 2.3456 before
            // two-decimal formatting.
            String msg = "下载" + this.this$0.getTableName() + "中（已下载" + CommonUtils.formatOptionalTwoDecimals((float)DownloadItemPriceByBranch.getDownloadedCount(this.this$0) / 10000.0F) + "万）";
            this.this$0.onProgress(msg, 0);
            if (ErpVersionType.isYuYun()) {
                // YuYun stores a row version after each saved page rather than asking the server
                // once paging ends.
                DownloadItemPriceByBranch.saveRowVersion(this.this$0, this.this$0.getYuYunRowVersion(list));
            }
        } else {
            // An empty or null page ends paging. Outside YuYun, the server stamp for the branch is
            // fetched and saved before success is reported, and a failed fetch reports failure
            // instead.
            if (!ErpVersionType.isYuYun()) {
                DownloadItemPriceByBranch.requestRowVersion(this.this$0, DownloadItemPriceByBranch.getBranchId(this.this$0), this::completeWithRowVersion, this::failRowVersion);
            } else {
                this.this$0.downloadSuccess();
            }

            // Detaches cached price entities from the DAO once paging stops, on either branch.
            GlobeUtil.dbManager.getSession().getItemBranchPriceDao().detachAll();
        }

    }

    /**
     * Writes through updateRowVersion, where a blank server reply, passed on as "-1", is saved as
     * "0".
     */
    private void completeWithRowVersion(String newRowVersion) {
        DownloadItemPriceByBranch.saveRowVersion(this.this$0, newRowVersion);
        this.this$0.downloadSuccess();
    }

    private void requestNextPage(String rowVersion, List<ItemBranchPrice> list, String branchId, String sourceFlag) {
        DownloadItemPriceByBranch.requestWarehouseItemPriceList(this.this$0, rowVersion, branchId, AdapterHelpers.getFromEnd(1, list).getItemId(), AdapterHelpers.getFromEnd(1, list).getBarcode(), sourceFlag);
    }

    private void failRowVersion(String errMsg) {
        this.this$0.downloadFailed(errMsg);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Any error ends the whole download, and no further page is requested.
        this.this$0.downloadFailed(e.getMessage());
    }
}
