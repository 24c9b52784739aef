/*
 * Downloads fresh-grade rows page by page and applies them to the local ItemGrade table.
 * download() picks full mode (WAY_ALL) or stamp mode (WAY_STAMP). In full mode it also sets
 * firstFullDownload, so the first successful response clears the table. Each non-empty page goes
 * to handleData, which removes rows flagged as deleted and replaces rows by itemPackId in batches
 * of up to 500. The cursor taken from the page's last row then drives the next request, and paging
 * stops at an empty page or when isStop() reports true. way, firstFullDownload and downloadedCount
 * are shared between download() and the recursive callbacks, so download() must set them before
 * the first request.
 */
package com.garsavel.merchantassistant.module.function.download

import android.text.TextUtils
import app.defaults.AppHelper
import com.garsavel.merchantassistant.db.bean.ItemGrade
import com.garsavel.merchantassistant.db.bean.ItemGradeDao
import com.garsavel.merchantassistant.module.function.download.helper.SystemStampHelper
import com.garsavel.merchantassistant.net.request.GetItemGradeListReq
import com.garsavel.merchantassistant.net.service.ItemGradeService
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import app.util.CommonUtils.formatOptionalTwoDecimals
import app.util.CommonUtils.isNullOrBlank
import java.util.LinkedList

class DownloadItemGrade : AbstractDownload {
    private var downloadedCount: Long = 0
    /**
     * Chooses the base row version that later pages pass to getRowVersion.
     */
    private var way // 1 全量 2分页 3增量
            = 0
    /**
     * Set only by full mode and cleared after the first wipe, so the table is emptied once per
     * run.
     */
    private var firstFullDownload = false

    constructor() : super()

    constructor(clearAllData: Boolean) : super(clearAllData)

    override fun getTableName(): String {
        return "生鲜等级表"
    }

    private fun getItemGradeList(itemId: String, itemSubno: String, itemPackId: Long?, rowVersion: String) {
        // Checked before every page, so a stop request ends the chain at the next page boundary.
        if (isStop()) {
            return
        }
        // Each request carries the last row's itemId, itemSubno, itemPackId, a row version and the
        // current shop code.
        val observable = ItemGradeService.create().getItemGradeList(
            NetUrl.finalNetUrl() + "MerchantAssistant/GetFreshGradeItemList",
            GetItemGradeListReq(itemId, itemSubno, itemPackId, rowVersion, AppHelper.getShopCode())
        ).compose(RxNetUtils.ioToIoMap())
        observable.doOnSubscribe { setDisposable(it) }
            .subscribe(ProgressSubscriber(object : AbstractOnNextListener<List<ItemGrade>>() {
                override fun onNext(beans: List<ItemGrade>) {
                    // The wipe happens only once a response arrives, so a failed first request
                    // leaves the existing rows in place.
                    if (firstFullDownload) {
                        dbManager.session.itemGradeDao.deleteAll()
                        firstFullDownload = false
                    }
                    if (beans.isNotEmpty()) {
                        handleData(beans)
                        val last = beans.last()
                        // The next page is requested before the progress text is updated. Full and
                        // page modes pass "-1" to getRowVersion, and stamp mode passes this call's
                        // rowVersion.
                        getItemGradeList(
                            last.itemId,
                            last.itemSubno,
                            last.itemPackId,
                            getRowVersion(
                                if (way == WAY_ALL || way == WAY_PAGE) "-1"
                                else if (way == WAY_STAMP) rowVersion else "-1", beans
                            )
                        )
                        downloadedCount += beans.size.toLong()
                        onProgress("下载$tableName" + "中（已下载" + formatOptionalTwoDecimals((downloadedCount.toFloat() / 10000.0f).toDouble()) + "万）", 0)
                    }
                    // Called after every response, empty or not, with false as the last argument.
                    resetRowVersion(paramCode, beans, false)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    downloadFailed(e.message)
                }
            }))
    }

    private fun handleData(beans: List<ItemGrade>) {
        val insertDatas: MutableList<ItemGrade> = LinkedList()
        val deleteDatas: MutableList<ItemGrade> = LinkedList()
        for (bean in beans) {
            // Only a deletedFlag of exactly "1" marks a row for deletion; a null, empty or other
            // value is stored.
            if (!TextUtils.isEmpty(bean.deletedFlag) && "1" == bean.deletedFlag) {
                deleteDatas.add(bean)
            } else {
                insertDatas.add(bean)
            }
        }
        if (deleteDatas.isNotEmpty()) {
            // The pack ids of deleted rows are collected, nulls included, and matching local rows
            // are removed by pack id.
            val deleteItemPackIds: MutableList<Long?> = ArrayList(deleteDatas.size)
            for (deleteData in deleteDatas) {
                deleteItemPackIds.add(deleteData.itemPackId)
            }
            useItemPackIdDeleteItemGrade(deleteItemPackIds)
        }
        if (insertDatas.isNotEmpty()) {
            insertData(insertDatas)
        }
    }

    /**
     * Before writing, every local row that shares an itemPackId with the incoming rows is removed,
     * so a pack's grades are replaced as a set. Rows with a null itemPackId skip the delete and
     * only go through insert-or-replace.
     */
    private fun insertData(beans: List<ItemGrade>) {
        val hasItemPackId: MutableList<ItemGrade> = ArrayList()
        for (bean in beans) {
            if (bean.itemPackId != null) {
                hasItemPackId.add(bean)
            }
        }
        val deleteItemPackIds: MutableList<Long?> = ArrayList(hasItemPackId.size)
        for (itemGrade in hasItemPackId) {
            deleteItemPackIds.add(itemGrade.itemPackId)
        }
        if (deleteItemPackIds.isNotEmpty()) {
            useItemPackIdDeleteItemGrade(deleteItemPackIds)
        }
        itemGradeDao.insertOrReplaceInTx(beans)
    }

    private fun useItemPackIdDeleteItemGrade(deleteItemPackIds: List<Long?>) {
        var start = 0
        while (start < deleteItemPackIds.size) {
            // Each batch takes up to 500 ids. For example, 1200 ids give batches of 500, 500 and
            // 200; at start 1000, 1200 − 1500 is negative, so the size is 1200 − 1000.
            val floor = if ((deleteItemPackIds.size - (start + 500)) >= 0) 500 else deleteItemPackIds.size - start
            val toIndex = floor + start
            // 分批删除生鲜等级，每批最多500条
            val delete = itemGradeDao.queryBuilder()
                .where(ItemGradeDao.Properties.ItemPackId.`in`(deleteItemPackIds.subList(start, toIndex)))
                .buildDelete()
            // This greenDAO call deletes the rows in the database without detaching matching
            // entities from the session's identity scope.
            delete.executeDeleteWithoutDetachingEntities()
            start = toIndex
        }
    }

    /**
     * Re-read from the session on every access instead of being cached.
     */
    private val itemGradeDao: ItemGradeDao
        get() = dbManager.session.itemGradeDao

    override fun download() {
        try {
            downloadedCount = 0
            val systemStamp = SystemStampHelper.getVersionStamp(paramCode)
            if (isNullOrBlank(systemStamp.paramValue)) {
                systemStamp.paramValue = "-1"
            }
            if (isClearAllData) {
                systemStamp.paramValue = "-1"
            }
            if ("-1" == systemStamp.paramValue || TextUtils.isEmpty(systemStamp.paramValue)) {
                way = WAY_ALL
                firstFullDownload = true
                // "-1" ids with a null pack id form the starting cursor for the first page.
                getItemGradeList("-1", "-1", null, "-1")
            } else { // 增量下载
                way = WAY_STAMP
                getItemGradeList("-1", "-1", null, systemStamp.paramValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            downloadFailed(e.message)
        }
    }

    companion object {
        private const val paramCode = "itemgrade"
        private const val WAY_ALL = 1
        private const val WAY_PAGE = 2
        private const val WAY_STAMP = 3
    }
}
