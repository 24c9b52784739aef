/*
 * Brings the local promotion tables in line with the server through the DAO session. download()
 * first either wipes every promotion table and resets the saved version triple to "-1", or prunes
 * expired promotions. It then sends the version triple saved under
 * "PromoteConfig"/"PromoteRowVersion" to get a new triple from the server. Master data is then
 * pulled page by page from the old local rowVersion. The new triple is written back only after the
 * last page arrives, so an interrupted sync repeats from the previous versions next time.
 */
package com.garsavel.merchantassistant.module.function.download.promote

import android.annotation.SuppressLint
import com.garsavel.merchantassistant.base.promotion.PromoteType
import com.garsavel.merchantassistant.db.bean.DaoSession
import com.garsavel.merchantassistant.db.promotion.PromoteDetailDao
import com.garsavel.merchantassistant.db.promotion.PromoteDetailExcludeDao
import com.garsavel.merchantassistant.db.promotion.PromoteDetailItemDao
import com.garsavel.merchantassistant.db.promotion.PromoteItemClsNoDao
import com.garsavel.merchantassistant.db.promotion.PromoteMasterDao
import com.garsavel.merchantassistant.db.promotion.PromoteReduceAmountDao
import com.garsavel.merchantassistant.db.promotion.PromoteVipDao
import com.garsavel.merchantassistant.module.function.download.AbstractDownload
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.promote.PromoteService
import com.garsavel.merchantassistant.net.promote.entity.PromoteMasterReq
import com.garsavel.merchantassistant.net.promote.entity.PromoteMasterResp
import com.garsavel.merchantassistant.net.promote.entity.SyncPromoteEntity
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.logFile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.config.AppSettings
import logging.AppLog
import utils.ByteArrayUtil
import prefs.SpHelper
import java.util.ArrayList

/**
 * 促销同步
 */
class DownloadPromoteMaster : AbstractDownload {

    /**
     * The no-argument form runs an incremental sync: expired promotions are pruned and existing
     * rows are kept.
     */
    constructor() : this(false)

    /**
     * @param clearAllData true 全量下载, 先清空所有数据
     */
    constructor(clearAllData: Boolean) : super(clearAllData)

    override fun getTableName(): String = "促销表"

    /**
     * 删除失效、过期促销数据
     */
    private fun deleteExpiredPromote() {
        // region 删除失效和过期的促销
        val allType = arrayListOf<Any>(
                PromoteType.SPECIAL_PRICE_NORMAL.code,
                PromoteType.SPECIAL_PRICE_QTY.code,
                PromoteType.SPECIAL_PRICE_DOUBLE.code,
                PromoteType.DISCOUNT_PRICE_NORMAL.code
        )
        // Sheet numbers gathered across all three passes below are deleted together in one
        // deletePromote call at the end.
        val deleteSheetNo = ArrayList<String>() // 失效的促销sheetNo

        // outEndDate values are compared as strings against this date, which matches date order
        // only when they use the same zero-padded "yyyy-MM-dd" form.
        val nowDate = DateUtil.getCurDateStr("yyyy-MM-dd")

        // 明细全部过期的促销
        val masterInvalidExpired = GlobeUtil.dbManager.session.promoteMasterDao.queryBuilder()
                .where(PromoteMasterDao.Properties.PromoteType.`in`(*allType.toTypedArray())).list()
        // For each special-price or normal-discount promotion, detail rows whose outEndDate is
        // before today are removed one by one; a detail ending today is kept because the test is
        // strict.
        masterInvalidExpired.forEach { masterMap ->
            val detailsTemp = GlobeUtil.dbManager.session.promoteDetailDao.queryBuilder()
                    .where(PromoteDetailDao.Properties.SheetNo.eq(masterMap.sheetNo)).list()
            // The whole sheet is marked for removal when every detail row is expired. For example,
            // 3 of 3 expired gives 3 == 3. A master with no detail rows also matches, since 0 ==
            // 0.
            val details = detailsTemp.filter {
                it.outEndDate < nowDate
            }
            if (details.isNotEmpty()) {
                GlobeUtil.dbManager.session.promoteDetailDao.deleteInTx(details) // 删除detail表
            }
            // 全部促销商品已经失效
            if (details.size == detailsTemp.size) deleteSheetNo.add(masterMap.sheetNo)
        }

        // 清理过期的满减、满折扣促销
        allType.clear()
        // Full-amount or full-quantity reductions and full-amount discounts expire by the master's
        // own OutEndDate; their child rows are not checked individually.
        allType.addAll(listOf(PromoteType.REDUCTION_FULL_AMT.code, PromoteType.REDUCTION_FULL_QTY.code, PromoteType.DISCOUNT_PRICE_FULL_AMT.code))
        val masterExpireds = GlobeUtil.dbManager.session.promoteMasterDao.queryBuilder().where(PromoteMasterDao.Properties.PromoteType.`in`(*allType.toTypedArray()))
                .where(PromoteMasterDao.Properties.OutEndDate.lt(nowDate)).list()
        deleteSheetNo.addAll(masterExpireds.map { it.sheetNo })

        // 商品类别的折扣促销
        allType.clear()
        allType.add(PromoteType.DISCOUNT_PRICE_CATEGORY.code)
        val masterMaps = GlobeUtil.dbManager.session.promoteMasterDao.queryBuilder()
                .where(PromoteMasterDao.Properties.PromoteType.`in`(*allType.toTypedArray())).list()

        // Category discounts are checked the same way as the first pass, but against their
        // PromoteItemClsNo rows instead of detail rows.
        masterMaps.forEach { masterMap ->
            val detailsTemp = GlobeUtil.dbManager.session.promoteItemClsNoDao.queryBuilder()
                    .where(PromoteItemClsNoDao.Properties.SheetNo.eq(masterMap.sheetNo)).list()
            val details = detailsTemp.filter {
                it.outEndDate < nowDate
            }
            if (details.isNotEmpty()) {
                GlobeUtil.dbManager.session.promoteItemClsNoDao.deleteInTx(details) // 删除PromoteItemClsNo表
            }
            // 全部促销商品已经失效
            if (details.size == detailsTemp.size) deleteSheetNo.add(masterMap.sheetNo)
        }

        // endregion
        AppLog.log("已过期的促销单：$deleteSheetNo")
        // Removes each marked master together with its rows in all six child tables.
        deletePromote(deleteSheetNo)
    }

    /**
     * Deletes the master by primary key and each child table by SheetNo. Each table is its own
     * transaction, so a failure part-way leaves earlier tables already cleared. An empty list
     * returns early, before any IN query is built.
     */
    private fun deletePromote(sheetNoList: List<String>) {
        if (sheetNoList.isEmpty()) return
        GlobeUtil.dbManager.session.apply {
            promoteMasterDao.deleteByKeyInTx(sheetNoList)
            // Each child table is queried first and deleteInTx runs only when rows were found.
            val detailItems = promoteDetailItemDao.queryBuilder()
                    .where(PromoteDetailItemDao.Properties.SheetNo.`in`(*sheetNoList.toTypedArray()))
                    .list()
            detailItems.ifNotEmpty { promoteDetailItemDao.deleteInTx(detailItems) }
            val vips = promoteVipDao.queryBuilder()
                    .where(PromoteVipDao.Properties.SheetNo.`in`(*sheetNoList.toTypedArray()))
                    .list()
            vips.ifNotEmpty { promoteVipDao.deleteInTx(vips) }
            val details = promoteDetailDao.queryBuilder()
                    .where(PromoteDetailDao.Properties.SheetNo.`in`(*sheetNoList.toTypedArray()))
                    .list()
            details.ifNotEmpty { promoteDetailDao.deleteInTx(details) }
            val detailExcludes = promoteDetailExcludeDao.queryBuilder()
                    .where(PromoteDetailExcludeDao.Properties.SheetNo.`in`(*sheetNoList.toTypedArray()))
                    .list()
            detailExcludes.ifNotEmpty { promoteDetailExcludeDao.deleteInTx(detailExcludes) }
            val itemClsNos = promoteItemClsNoDao.queryBuilder()
                    .where(PromoteItemClsNoDao.Properties.SheetNo.`in`(*sheetNoList.toTypedArray()))
                    .list()
            itemClsNos.ifNotEmpty { promoteItemClsNoDao.deleteInTx(itemClsNos) }
            val reduceAmounts = promoteReduceAmountDao.queryBuilder()
                    .where(PromoteReduceAmountDao.Properties.SheetNo.`in`(*sheetNoList.toTypedArray()))
                    .list()
            reduceAmounts.ifNotEmpty { promoteReduceAmountDao.deleteInTx(reduceAmounts) }
        }
    }

    @SuppressLint("CheckResult")
    override fun download() {
        // Runs synchronously before any request, so pruning or wiping always finishes before new
        // rows are written.
        preProcess()

        // No scheduler is set, so syncPromoteTimeStamp is called right away on the calling thread.
        // Anything it throws synchronously is logged by the error handler instead of crashing.
        Observable.just(Unit)
                .subscribe({ syncPromoteTimeStamp() }, { AppLog.log("促销删除出错了：" + it.message) })
    }

    private fun preProcess() {
        if (isClearAllData) {
            // The saved versions are reset to "-1" so the version request asks for everything.
            // This is written before the tables are cleared.
            SpHelper.getInstance("PromoteConfig").put("PromoteRowVersion", ByteArrayUtil.toJson(SyncPromoteEntity("-1", "-1", "-1")))
            val daoSession: DaoSession = GlobeUtil.dbManager.session
            // If any deleteAll throws, the tables after it keep their rows and the error is only
            // logged to file.
            try {
                daoSession.promoteMasterDao.deleteAll()                    // 删除促销表主表
                daoSession.promoteDetailItemDao.deleteAll()                // 删除促销表子表
                daoSession.promoteVipDao.deleteAll()
                daoSession.promoteDetailDao.deleteAll()
                daoSession.promoteDetailExcludeDao.deleteAll()
                daoSession.promoteItemClsNoDao.deleteAll()
                daoSession.promoteReduceAmountDao.deleteAll()
            } catch (ex: Exception) {
                ex.logFile()
            }
        } else {
            deleteExpiredPromote()
        }
    }
    
    /**
     * Loads the saved version triple. A missing or unparsable value, or any null field, falls back
     * to "-1" for all three.
     */
    private fun syncPromoteTimeStamp() {
        var syncPromoteEntity: SyncPromoteEntity
        try {
            syncPromoteEntity = ByteArrayUtil.fromJson(SyncPromoteEntity::class.java,
                    SpHelper.getInstance("PromoteConfig").getString("PromoteRowVersion")) as SyncPromoteEntity
            if (null == syncPromoteEntity.rowVersion || null == syncPromoteEntity.rowVersionDetail || null == syncPromoteEntity.delRowVersion) {
                syncPromoteEntity = SyncPromoteEntity("-1", "-1", "-1")
            }
        } catch (t: Throwable) {
            syncPromoteEntity = SyncPromoteEntity("-1", "-1", "-1")
        }
        
        // The server answers with a new SyncPromoteEntity. That entity is saved only after master
        // paging completes.
        val req = CommonRequest("ma_pr_get_sync_promote", syncPromoteEntity)
        PromoteService.create()
                .downloadPromotion(req.realUrl(), req)
                .compose(RxNetUtils.ioData1SingleMap())
                .doOnSubscribe { setDisposable(it) }
                .subscribe(ProgressSubscriber(null, false, false, object : AbstractOnNextListener<SyncPromoteEntity>() {
                    // When the version request fails, master paging still runs. It uses the saved
                    // triple as both the cursor source and the value written back, so the stored
                    // versions stay unchanged.
                    override fun onError(e: Throwable?) {
                        var savedEntity: SyncPromoteEntity
                        try {
                            savedEntity = ByteArrayUtil.fromJson(SyncPromoteEntity::class.java,
                                    SpHelper.getInstance("PromoteConfig").getString("PromoteRowVersion")) as SyncPromoteEntity
                            if (null == savedEntity.rowVersion || null == savedEntity.rowVersionDetail || null == savedEntity.delRowVersion) {
                                savedEntity = SyncPromoteEntity("-1", "-1", "-1")
                            }
                        } catch (t: Throwable) {
                            savedEntity = SyncPromoteEntity("-1", "-1", "-1")
                        }
                        downloadMasterDetail(savedEntity, savedEntity.rowVersion ?: "-1")
                    }

                    // The master query uses the locally saved rowVersion rather than the
                    // response's, so it covers every change since the last completed sync. The
                    // response is saved only at the end.
                    override fun onNext(response: SyncPromoteEntity) {
                        var savedEntity: SyncPromoteEntity
                        try {
                            savedEntity = ByteArrayUtil.fromJson(SyncPromoteEntity::class.java,
                                    SpHelper.getInstance("PromoteConfig").getString("PromoteRowVersion")) as SyncPromoteEntity
                            if (null == savedEntity.rowVersion || null == savedEntity.rowVersionDetail || null == savedEntity.delRowVersion) {
                                savedEntity = SyncPromoteEntity("-1", "-1", "-1")
                            }
                        } catch (t: Throwable) {
                            savedEntity = SyncPromoteEntity("-1", "-1", "-1")
                        }
                        // 促销主表使用本地保存的版本号拉取
                        downloadMasterDetail(response, savedEntity.rowVersion ?: "-1")
                    }
                }))
    }

    /**
     * Pages recursively: the first call sends an empty sheetNo, and each later call sends the last
     * sheetNo of the previous page as the cursor. isStop is checked before every page, so stopping
     * ends the chain without saving versions.
     */
    private fun downloadMasterDetail(entity: SyncPromoteEntity, rowVersion: String, sheetNo: String? = "") {
        if (isStop) return

        val req = CommonRequest("ma_pr_get_sync_promotemaster", PromoteMasterReq(
                branchId = AppSettings.getSaleOutBranchId(),
                rowVersion = rowVersion,
                sheetNo = sheetNo ?: ""
            )
        )
        PromoteService.create()
                .downloadPromotionMaster(req.realUrl(), req)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setDisposable(it) }
                .subscribe(BaseSubscriber<PromoteMasterResp>(null, { resp ->
                    GlobeUtil.dbManager.session.apply {
                        // Every returned sheet is first deleted with all its child rows. Only
                        // masters with validStatus "1" are inserted again, so a sheet the server
                        // reports as invalid disappears locally.
                        if (resp.promoteMaster.isNotEmpty()) {
                            val temp = ArrayList<String>()
                            // The filter both records every returned sheetNo in temp and keeps
                            // only the valid masters.
                            val validPromoteMaster = resp.promoteMaster.filter {
                                temp.add(it.sheetNo)
                                it.validStatus == "1"
                            }
                            AppLog.log("同步返回的所有促销信息：$temp")
                            deletePromote(temp)
                            AppLog.log("同步返回的有效促销信息：$temp")
                            promoteMasterDao.insertOrReplaceInTx(validPromoteMaster)
                        }
                        // Child rows in the response are inserted or replaced as returned, without
                        // filtering by master validity.
                        if (resp.promoteVip.isNotEmpty()) {
                            promoteVipDao.insertOrReplaceInTx(resp.promoteVip)
                        }
                        if (resp.promoteDetail.isNotEmpty()) {
                            promoteDetailDao.insertOrReplaceInTx(resp.promoteDetail)
                        }
                        if (resp.promoteDetailExclude.isNotEmpty()) {
                            promoteDetailExcludeDao.insertOrReplaceInTx(resp.promoteDetailExclude)
                        }
                        if (resp.promoteItemClsNo.isNotEmpty()) {
                            promoteItemClsNoDao.insertOrReplaceInTx(resp.promoteItemClsNo)
                        }
                        if (resp.promoteReduceAmount.isNotEmpty()) {
                            promoteReduceAmountDao.insertOrReplaceInTx(resp.promoteReduceAmount)
                        }
                        if (resp.promoteDetailItem.isNotEmpty()) {
                            promoteDetailItemDao.insertOrReplaceInTx(resp.promoteDetailItem)
                        }
                    }

                    // A page of exactly 20 masters means more may follow; anything else ends
                    // paging, saves the new versions and reports success. For example, 45 changed
                    // masters give pages of 20, 20 and 5, which is three requests. Exactly 40
                    // needs a third request that returns 0.
                    if (resp.promoteMaster.isNullOrEmpty() || resp.promoteMaster.size != 20) { //返回20条才继续循环
                        SpHelper.getInstance("PromoteConfig").put("PromoteRowVersion", ByteArrayUtil.toJson(entity))
                        this.downloadSuccess()
                    } else {
                        // The same entity and starting rowVersion are passed along; only the
                        // sheetNo cursor moves forward.
                        downloadMasterDetail(entity, rowVersion, resp.promoteMaster.last().sheetNo)
                    }
                }, false, false, { result ->
                    downloadFailed(result?.message ?: "下载失败！")
                }))
    }
    
    /**
     * Skips the call when the list is null or empty, so deleteInTx is never given an empty list.
     */
    private inline fun List<Any>?.ifNotEmpty(call: () -> Unit) {
        if (null != this && this.isNotEmpty()) {
            call()
        }
    }
}
