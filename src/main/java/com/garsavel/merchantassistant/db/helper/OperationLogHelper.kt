/*
 * Builds operation log records for the sorting flow, writes them through the DAO session and keeps
 * them in an in-memory cache used by the upload pipeline. Every new record starts from
 * getBaseOperateLogData, which stamps the customer, the logged-in operator, the current time and
 * the delivery center held in an AtomicReference. Callers then fill in item fields and store the
 * record through insertDetailOperationLog or insertLogData. Uploading runs through
 * UploadCoordinator and LogUploader, guarded by an AtomicBoolean so only one run is active until
 * stopUploadTasks clears it.
 */
package com.garsavel.merchantassistant.db.helper

import app.defaults.AppHelper
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.DaoSession
import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogData
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.service.YunShangApiService
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import io.reactivex.exceptions.UserSession
import logging.AppLog
import app.config.AppSettings
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object OperationLogHelper {
	/**
	 * Obtained once when the object is first accessed; every DAO call below reuses this session.
	 */
	private val daoSession: DaoSession = GlobeUtil.dbManager.getSession()
	
	private val services: YunShangApiService by lazy {
		YunShangApiService.Companion.create()
	}
	
	const val MAX_RETRY_TIMES = 3             // 最大上传重试次数
	const val UPLOAD_BATCH_SIZE = 100  // 每次最多上传100条
	const val INITIAL_RETRY_DELAY_MS = 1000L  // 初始重试延迟1秒
	const val MAX_RETRY_DELAY_MS = 10000L     // 上限10秒
	
	/**
	 * Seeded from AppSettings when the object initializes and replaced only through
	 * setDeliveryCenter. It is read for each new record, so a change affects later logs but not
	 * ones already built.
	 */
	private val settingDeliveryCenter = AtomicReference<GetFreashPrBillPsBranchResp>(AppSettings.getDeliveryCenter())
	
	/**
	 * One millisecond value feeds both batchNumber (millis, then cust id, then oper id) and
	 * spare_3, so spare_3 carries the creation time while spare_1 and spare_2 start empty. A
	 * missing delivery center leaves both center fields as empty strings rather than null, and
	 * operationStatus starts at 0.
	 */
	private fun getBaseOperateLogData(): OperateLogData {
		val time = System.currentTimeMillis()
		val mSettingDeliveryCenter = settingDeliveryCenter.get()
		val operateLogData = OperateLogData()
		operateLogData.custId = AppHelper.getCustId()
		operateLogData.batchNumber = "${time}${AppHelper.getCustId()}${UserSession.getOperId()}"
		operateLogData.centerBranch = mSettingDeliveryCenter?.branchName ?: ""
		operateLogData.centerBranchNo = mSettingDeliveryCenter?.branchNo ?: ""
		operateLogData.gatherOperNo = UserSession.getOperId()
		operateLogData.gatherOperName = UserSession.getOperName()
		//当前时间，格式：yyyy-MM-dd HH:mm:ss
		operateLogData.dateTime = DateUtil.getDateToTimeMillis("yyyy-MM-dd HH:mm:ss")
		operateLogData.operationStatus = 0
		operateLogData.spare_1 = ""
		operateLogData.spare_2 = ""
		operateLogData.spare_3 = "$time"
		return operateLogData
	}
	
	/**
	 * Failures are logged and swallowed, so the caller gets no signal that the row was not
	 * deleted.
	 */
	fun delete(operationLog: OperateLogData) {
		try {
			daoSession.operateLogDataDao.delete(operationLog)
		} catch (e: Exception) {
			AppLog.error("分拣日志删除数据时报错了:------$e")
		}
	}
	
	/**
	 * Object properties initialize in source order, so this is already set when
	 * uploadCoordinator's initializer passes it in below.
	 */
	private val cacheManager = OperationLogCacheManager()
	
	fun clearOperationLogCache() {
		cacheManager.clearCache()
	}
	
	//缓存中的数据是否全部已保存
	fun judgeCacheAllIsSave(): Boolean = cacheManager.isAllSaved()
	
	//移除小数末尾无用的0，只剩小数点时一并移除
	fun String.removeTrailingZeros(): String {
		// Only strings containing a dot are trimmed, so "100" stays "100" instead of becoming "1";
		// "12.500" becomes "12.5" and "3.00" becomes "3".
		var result = this
		if (result.contains('.')) {
			result = result.trimEnd('0')
			if (result.endsWith('.')) {
				result = result.dropLast(1)
			}
		}
		return result
	}
	
	fun setDeliveryCenter(mSettingDeliveryCenter: GetFreashPrBillPsBranchResp?) {
		// A null argument keeps the current center instead of clearing it.
		if (mSettingDeliveryCenter == null) return
		settingDeliveryCenter.set(mSettingDeliveryCenter)
	}
	
	fun setDeliveryCenter(mSettingDeliveryCenterNo: String) {
		if (mSettingDeliveryCenterNo.isNotEmpty()) {
			// Wraps the number in a new response, passing an empty string as the second
			// constructor argument; an empty number is ignored.
			setDeliveryCenter(GetFreashPrBillPsBranchResp(mSettingDeliveryCenterNo, ""))
		}
	}
	
	
	/**
	 * Builds a record without saving or caching it. spare_3 is replaced only when non-empty, so
	 * the default keeps the creation millis set by the base record.
	 */
	fun generateDetailOperationLog(
		branchName: String = "",
		itemName: String = "",
		itemId: String = "",
		operType: String = "",
		operMemo: String = "",
		operQty: String = "",
		spare_1: String = "",
		spare_2: String = "",
		spare_3: String = "",
	): OperateLogData {
		val operateLogData = getBaseOperateLogData()
		operateLogData.branchName = branchName
		operateLogData.itemName = itemName
		operateLogData.itemId = itemId
		operateLogData.operType = operType
		operateLogData.operMemo = operMemo
		operateLogData.operQty = operQty
		operateLogData.spare_1 = spare_1
		operateLogData.spare_2 = spare_2
		if (spare_3.isNotEmpty()) {
			operateLogData.spare_3 = spare_3
		}
		return operateLogData
	}
	
	//品种详情的操作
	fun insertDetailOperationLog(
		branchName: String = "",
		itemName: String = "",
		itemId: String = "",
		operType: String = "",
		operMemo: String = "",
		operQty: String = "",
		spare_1: String = "",
		spare_2: String = "",
		spare_3: String = "",
	): OperateLogData {
		val operateLogData = generateDetailOperationLog(branchName = branchName,
			itemName = itemName,
			itemId = itemId,
			operType = operType,
			operMemo = operMemo,
			operQty = operQty,
			spare_1 = spare_1,
			spare_2 = spare_2,
			spare_3 = spare_3)
		// Cache first, then database. A failed database write is only logged, so the record has
		// already been handed to the cache.
		cacheManager.addToCache(operateLogData)
		insertOrUpdate(operateLogData)
		return operateLogData
	}
	
	//写入数据库并加入缓存
	fun insertLogData(data: OperateLogData) {
		// Same two steps as insertDetailOperationLog but in the opposite order, database first.
		insertOrUpdate(data)
		cacheManager.addToCache(data)
	}
	
	//根据id从缓存中查找日志
	fun findLogById(id: String): OperateLogData? {
		return cacheManager.findById(id)
	}
	
	fun getCachedOperationLogs(): List<OperateLogData> {
		return cacheManager.getCacheSnapshot()
	}
	
	/**
	 * insertOrReplace either adds the row or overwrites the one with the same key, so an already
	 * stored record can be passed again; errors are only logged.
	 */
	fun insertOrUpdate(operationLog: OperateLogData) {
		try {
			daoSession.operateLogDataDao.insertOrReplace(operationLog)
		} catch (e: Exception) {
			AppLog.error("分拣日志插入数据时报错了:------$e")
		}
	}
	
	/**
	 * 拼接操作数量：规格为1时只显示配送数量和库存单位，
	 * 否则再显示件数和包装单位（云帆取双单位、配送单位或单位，其余为“件”）
	 */
	fun getOperQtyStr(data: UpdateFreashPrBillBranchDetailReq.PsDetail?): String {
		// A null detail yields an empty string. When psSpec is non-empty and getQty2 gives 1.0,
		// only the delivered quantity and stock unit are shown. An empty psSpec or any other value
		// falls through to the two-part form joined by a full-width comma.
		if (null == data) {
			return ""
		}
		var packingUnit = ""
		if (data.psSpec.isNotEmpty() && PriceNumberHelper.getQty2(data.psSpec) == 1.0) {
			return "${PriceNumberHelper.getQty(data.deliverQty).removeTrailingZeros()}${data.stockUnitNo}"
		} else {
			packingUnit = when {
				// Falls back from doubleUnit to psUnitNo to unitNo, and to an empty string when
				// all three are null.
				ErpVersionType.isYunFan() -> data.doubleUnit ?: data.psUnitNo ?: data.unitNo.orEmpty()
				else -> "件"
			}
		}
		// Example: if getQty gives "2.50" for deliverQty and "1.0" for Pcs, stockUnitNo is "kg"
		// and isYunFan() is false, the result is "2.5kg，1件".
		return "${PriceNumberHelper.getQty(data.deliverQty).removeTrailingZeros()}${data.stockUnitNo}，${PriceNumberHelper.getQty(data.Pcs).removeTrailingZeros()}$packingUnit"
	}
	
	fun startUploadCacheAndDeleteTask(upStatus: Boolean = false) {
		// getAndSet returns the previous flag, so only the call that flips it from false starts
		// the coordinator. Later calls do nothing until stopUploadTasks resets it.
		if (!isUploading.getAndSet(true)) {
			uploadCoordinator.start(upStatus)
		}
	}
	
	private val isUploading = AtomicBoolean(false)
	private val logUploader = LogUploader(services, daoSession)
	/**
	 * Whenever the coordinator invokes this callback it routes to stopUploadTasks, which clears
	 * isUploading so a later start call can run again.
	 */
	private val uploadCoordinator = UploadCoordinator(cacheManager, logUploader, daoSession) {
		stopUploadTasks()
	}
	
	fun stopUploadTasks() {
		isUploading.set(false)
		uploadCoordinator.stop()
	}
	
	/**
	 * Like delete, failures are logged only and not rethrown.
	 */
	fun update(operationLog: OperateLogData) {
		try {
			daoSession.operateLogDataDao.update(operationLog)
		} catch (e: Exception) {
			AppLog.error("分拣日志修改数据时报错了:------$e")
		}
	}
}
