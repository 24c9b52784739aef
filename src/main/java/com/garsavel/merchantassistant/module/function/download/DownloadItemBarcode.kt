/*
 * Downloads item barcode rows from the server by row version and writes them into the local
 * ItemBarcode table. download() reads the stored stamp for paramCode. A blank stamp or a clear-all
 * request becomes "-1", which wipes the table before the first request. getItemBarcodeList then
 * fetches a batch and writes it in one of two ways: a bulk insert into an empty table, or an
 * insert-or-replace after deleting the local rows that share an item key with the batch. In YunFan
 * mode it keeps requesting from the last row's version until an empty batch arrives.
 * downloadedCount is shared by these chained calls.
 */
package com.garsavel.merchantassistant.module.function.download

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.ItemBarcode
import com.garsavel.merchantassistant.db.bean.ItemBarcodeDao
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import app.util.CommonUtils.formatOptionalTwoDecimals
import app.util.CommonUtils.isNullOrBlank

class DownloadItemBarcode : AbstractDownload {

    constructor() : super()

    constructor(clearAllData: Boolean) : super(clearAllData)

    override fun getTableName(): String {
        return "一品多码表"
    }

    /**
     * Running total across every chained batch of one download() run, used only for the progress
     * text.
     */
    private var downloadedCount: Long = 0
    override fun download() {
        try {
            downloadedCount = 0
            val systemStamp = SystemStampHelper.getVersionStamp(paramCode)
            // A missing stamp and a clear-all request both fall back to "-1", so either one forces
            // a full reload.
            if (isNullOrBlank(systemStamp.paramValue)) {
                systemStamp.paramValue = "-1"
            }
            if (isClearAllData) {
                systemStamp.paramValue = "-1"
            }
            if ("-1" == systemStamp.paramValue) {
                // Emptying the table here lets the first batch take the cheap bulk-insert path in
                // onNext.
                dbManager.session.itemBarcodeDao.deleteAll()
            }
            val rowVersion = systemStamp.paramValue
            getItemBarcodeList(rowVersion)
        } catch (e: Exception) {
            e.printStackTrace()
            // Only failures raised before the request is subscribed land here; a null message is
            // reported as an empty string.
            downloadFailed(e.message ?: "")
        }
    }

    private fun getItemBarcodeList(rowVersion: String) {
        api.getItemBarcodeList(rowVersion)
            .doOnSubscribe { setDisposable(it) }
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<List<ItemBarcode>>() {
                override fun onNext(beans: List<ItemBarcode>) {
                    if (beans.isNotEmpty()) {
                        // With nothing stored, no per-row lookups are needed and the batch can be
                        // inserted directly.
                        if (dbManager.session.itemBarcodeDao.count() == 0L) {
                            dbManager.session.itemBarcodeDao.insertInTx(beans)
                        } else {
                            val beforeDeleteList: MutableList<ItemBarcode> = ArrayList()
                            for (barcode in beans) {
                                // One query per incoming row collects every local barcode that
                                // matches both itemNo and itemSubno.
                                val barcodes = dbManager.session
                                    .itemBarcodeDao.queryBuilder()
                                    .where(
                                        ItemBarcodeDao.Properties.ItemNo.eq(barcode.itemNo),
                                        ItemBarcodeDao.Properties.ItemSubno.eq(barcode.itemSubno)
                                    )
                                    .build().list()
                                if (barcodes.isNotEmpty()) {
                                    beforeDeleteList.addAll(barcodes)
                                }
                            }
                            // Deleting first removes barcodes the server no longer lists for that
                            // item. For example, if local item A has barcodes X and Y and the
                            // batch brings only X, then Y is dropped and X is rewritten.
                            dbManager.session.itemBarcodeDao.deleteInTx(beforeDeleteList)
                            dbManager.session.itemBarcodeDao.insertOrReplaceInTx(beans)
                        }
                        downloadedCount += beans.size.toLong()
                        // The count is shown in units of ten thousand: 25000 rows gives 2.5 before
                        // formatting.
                        onProgress("下载$tableName" + "中（已下载" + formatOptionalTwoDecimals((downloadedCount.toFloat() / 10000.0f).toDouble()) + "万）", 0)
                        if (ErpVersionType.isYunFan()) {
                            // The next request starts from the last row's rowVersion, and the
                            // return skips resetRowVersion. The chain ends only when an empty
                            // batch takes the else branch.
                            getItemBarcodeList(beans.last().rowVersion)
                            return
                        }
                        resetRowVersion(paramCode, beans, true)
                    } else {
                        // An empty batch still calls resetRowVersion, with an empty list.
                        resetRowVersion(paramCode, beans, true)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    downloadFailed(e.message ?: "")
                }
            }))
    }

    companion object {
        private const val paramCode = "itembarcode"
    }
}
