/*
 * Downloads the multi-pack item unit table from the server into the local ItemUnitDao, one page
 * per request. download() reads the stored version stamp and picks a full download (row version
 * "-1") or an incremental one from the saved value. getItemUnitList then asks for a page, and its
 * onNext writes that page and asks for the next one, so the pages form a chain of nested
 * subscriptions. The chain ends at the first empty page, when a stop is flagged, or on an error.
 * The fields way, firstFullDownload and downloadedCount are shared across the chain and are reset
 * or set by download().
 */
package com.garsavel.merchantassistant.module.function.download

import android.text.TextUtils
import app.util.CommonUtils
import com.garsavel.merchantassistant.db.bean.ItemUnit
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import java.util.LinkedList

//一品多包装商品表
class DownloadItemUnit : AbstractDownload {

    companion object {
        private const val paramCode = "itemunit"
        private const val WAY_ALL = 1 //使用行版本全量下载
        private const val WAY_PAGE = 2 //使用分页全量下载
        private const val WAY_STAMP = 3 //使用时间戳增量下载
    }

    /**
     * Set only on a full download, then cleared by the first page that arrives, so the table is
     * wiped exactly once and before any page is written.
     */
    private var firstFullDownload = false  //是否为第一次全量更新,第一次时需删除表中数据
    /**
     * Chosen once per download() and read by every page callback; only WAY_ALL and WAY_STAMP are
     * ever assigned here.
     */
    private var way = 0
    /**
     * Running total of rows received, reset at the start of each download() and used only for the
     * progress text.
     */
    private var downloadedCount: Long = 0

    constructor() : super()

    constructor(clearAllData: Boolean) : super(clearAllData)

    private fun getItemUnitDao(): ItemUnitDao {
        return dbManager.session.itemUnitDao
    }

    private fun getItemUnitList(itemId: String, itemSubno: String, itemPackId: Long?, rowVersion: String) {
        // Checked before every page request, so a stop takes effect between pages rather than in
        // the middle of one.
        if (isStop()) { //如果标记取消下载，则停止下载
            return
        }

        api.getItemUnitList(itemId, itemSubno, itemPackId, rowVersion)
                .doOnSubscribe { disposable = it }
                .subscribe(ProgressSubscriber<List<ItemUnit>>(object : AbstractOnNextListener<List<ItemUnit>>() {

            override fun onError(e: Throwable) {
                super.onError(e)
                downloadFailed(e.message)
            }

            override fun onNext(items: List<ItemUnit>) {
                if (firstFullDownload) {
                    dbManager.session.itemUnitDao.deleteAll()
                    firstFullDownload = false
                }
                if (items.isNotEmpty()) {
                    handleData(items)  /*处理数据*/
                    val item = items.first()

                    // In full mode, nextRowVersion is reset to "-1" for paging. In stamp mode, it
                    // keeps the version this request was made with, and getRowVersion then derives
                    // the cursor for the next page from it and this page's rows.
                    val currentRowVersion = rowVersion
                    val nextRowVersion = when (way) {
                        WAY_ALL -> "-1"
                        WAY_PAGE -> "-1"
                        WAY_STAMP -> currentRowVersion
                        else -> "-1"
                    }
                    // The next page is keyed by the first row of this page, together with the row
                    // version from getRowVersion.
                    val nextItemId = item.itemId
                    val nextItemSubno = item.itemSubno
                    val nextItemPackId = item.itemPackId
                    val maxRowVersion = getRowVersion(nextRowVersion, items)  /*获取包含最大行版本对象的 行版本*/

                    // The next request is started before the count and progress are updated, so
                    // the progress text trails by one request.
                    getItemUnitList(nextItemId, nextItemSubno, nextItemPackId, maxRowVersion)

                    downloadedCount += items.size   /*下载完成件数*/
                    // Shows the count in units of ten thousand; for example, 12500 rows gives
                    // 1.25.
                    onProgress("下载${getTableName()}中（已下载${CommonUtils.formatOptionalTwoDecimals(downloadedCount / 10000.0)}万）", 0)
                }
                // Called for every page, including the final empty page that ends the chain.
                resetRowVersion(paramCode, items, false)
            }

        }))
    }


    /**
     * Splits a page into rows whose deletedFlag is exactly "1" and all other rows. Deleted rows
     * remove every local row that has the same itemPackId; the other rows are upserted.
     */
    private fun handleData(items: List<ItemUnit>) {
        val insertUsers = LinkedList<ItemUnit>()
        val deleteUsers = LinkedList<ItemUnit>()
        for (user in items) {
            if (!TextUtils.isEmpty(user.deletedFlag) && "1" == user.deletedFlag) {
                /*当作废标记设置为'1'时，删除该包装*/
                deleteUsers.add(user)
            } else {
                insertUsers.add(user)
            }
        }

        if (!deleteUsers.isEmpty()) {
            val deleteListItemPack = deleteUsers.map {
                it.itemPackId
            }
            useItemPackIdDeleteItemUnit(deleteListItemPack)
        }
        if (!insertUsers.isEmpty()) {
            insertData(insertUsers)
        }
    }


    private fun insertData(items: List<ItemUnit>) {

        // Existing rows with these pack ids are deleted first, so that rows of the same pack that
        // are no longer sent do not remain. Rows with a null itemPackId skip this step but are
        // still inserted.
        val deleteListItemPack = items.filter { it.itemPackId != null }.map {
            it.itemPackId
        }
        if (deleteListItemPack.isNotEmpty()) {
            useItemPackIdDeleteItemUnit(deleteListItemPack)
        }
        // 往数据库插入数据
        getItemUnitDao().insertOrReplaceInTx(items)
    }

    // 每次最多按500个包装id删除
    private fun useItemPackIdDeleteItemUnit(itemPackIds: List<Long?>) {

        // Deletes in slices of at most 500 ids to keep each IN clause bounded. For example, 1200
        // ids give the slices [0,500), [500,1000) and [1000,1200).
        val size = itemPackIds.size
        var fromIndex = 0
        var toIndex = 0
        var i = 0
        while (i < size) {
            toIndex += if ((size - (i + 500)) >= 0) 500 else size - i
            getItemUnitDao().queryBuilder()
                    .where(ItemUnitDao.Properties.ItemPackId.`in`(itemPackIds.subList(fromIndex, toIndex)))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            fromIndex = toIndex
            i += 500
        }
    }

    override fun download() {
        try {

            downloadedCount = 0

            val versionStamp = SystemStampHelper.getVersionStamp(paramCode)
            if (CommonUtils.isNullOrBlank(versionStamp.paramValue)) { /*行版本为空*/
                versionStamp.paramValue = "-1"
            }
            if (isClearAllData()) { /*清除所有数据，则行版本为-1*/
                versionStamp.paramValue = "-1"
            }

            // A blank or "-1" stamp, or a clear request, leads to a full download that starts from
            // "-1" ids; otherwise an incremental download starts from the stored row version.
            if ("-1" == versionStamp.paramValue || TextUtils.isEmpty(versionStamp.paramValue)) {
                this.way = WAY_ALL
                firstFullDownload = true
                getItemUnitList("-1", "-1", null, "-1")
            } else {
                this.way = WAY_STAMP
                getItemUnitList("-1", "-1", null, versionStamp.paramValue)
            }

        } catch (e: Exception) {
            // This catches only errors raised while setting up the first request; errors from the
            // network calls reach onError instead.
            e.printStackTrace()
            downloadFailed(e.message)
        }
    }

    override fun getTableName(): String {
        return "一品多包装表"
    }


}
