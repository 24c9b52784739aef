/*
 * Keeps one draft order per sheet type in the local greenDAO database. The draft is made of header
 * rows (DraftMaster, matched on SheetType) that hold serialized header content, and item rows
 * (DetailBean) tagged with OrderKind. Item and header writes run as fire-and-forget GlobalScope
 * coroutines, so their order relative to each other is not fixed, and errors are only logged.
 * checkDraft asks whether to resume a draft, restoreDraft reads and removes it for the caller, and
 * deleteDraft or declining the prompt clears both tables for the sheet type.
 */
package com.garsavel.merchantassistant.module.function.momento

import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.DraftMaster
import com.garsavel.merchantassistant.db.bean.DraftMasterDao
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.DetailBeanDao
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.logFile
import logging.AppLog
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DraftUtil(val sheetType: String) {

	/**
	 * Holds the latest header-save coroutine so that a newer updateOrderHeader call can cancel one
	 * that is still pending.
	 */
	private var job: Job? = null

	/**
	 * 需要判断是否有草稿
	 */
	fun checkDraft(aty: AppCompatActivity, onDraft: () -> Unit = {}) {
		aty.lifecycleScope.launch() {
			try {
				// detachAll empties the DAO identity scopes, so the queries below build rows from
				// what is stored now instead of returning cached objects.
				GlobeUtil.dbManager.session.draftMasterDao.detachAll()
				GlobeUtil.dbManager.session.detailBeanDao.detachAll()
				val master = GlobeUtil.dbManager.session.draftMasterDao.queryBuilder()
						.where(DraftMasterDao.Properties.SheetType.eq(sheetType)).list()

				val detail = GlobeUtil.dbManager.session.detailBeanDao.queryBuilder().where(DetailBeanDao.Properties.OrderKind.eq(sheetType)).list()

				// The prompt appears only when both a header and at least one item exist; a lone
				// header or lone items are left in place.
				if (master.isNotEmpty() && detail.isNotEmpty()) {
					PromptDialog(aty, getKMString(R.string.order_memento_toast))
							.setCancelableOnTouchOutside(false)
							.setBtn("否", "是")
							.setCancelable1(false)
							.setCallBack(object : PromptDialog.CallBack {
								override fun btnOk() {
									// Resuming only calls onDraft; the stored rows stay until
									// restoreDraft consumes them.
									onDraft()
								}

								override fun btnCancel() {
									// Declining deletes the header rows by primary key and then
									// every item of this sheet type with raw SQL; the two deletes
									// are not in one transaction.
									GlobalScope.launch {
										val detailIds = master.map { it.id }
										GlobeUtil.dbManager.session.draftMasterDao.deleteByKeyInTx(detailIds)
										GlobeUtil.dbManager.sqLiteDatabase.execSQL("delete from DetailBean where OrderKind=?", arrayOf(sheetType))
									}
								}

							}).show()
				}
			} catch (e: Throwable) {
				AppLog.logError("草稿机制报错了-->DraftUtil-->checkDraft() ${e.message}")
			}
		}

	}


	/**
	 * 删除草稿
	 */
	fun deleteDraft() {
		GlobalScope.launch {
			try {
				GlobeUtil.dbManager.session.draftMasterDao.detachAll()
				GlobeUtil.dbManager.session.detailBeanDao.detachAll()
				val master = GlobeUtil.dbManager.session.draftMasterDao.queryBuilder().where(DraftMasterDao.Properties.SheetType.eq(sheetType)).list()
				val detail = GlobeUtil.dbManager.session.detailBeanDao.queryBuilder().where(DetailBeanDao.Properties.OrderKind.eq(sheetType)).list()
				// Each table is cleared only when its query found rows, so an empty draft causes
				// no writes.
				if (master.isNotEmpty()) {
					val detailId = master.map { it.id }
					GlobeUtil.dbManager.session.draftMasterDao.deleteByKeyInTx(detailId)
				}
				if (detail.isNotEmpty()) {
					GlobeUtil.dbManager.sqLiteDatabase.execSQL("delete from DetailBean where OrderKind=?", arrayOf(sheetType))
				}
			} catch (e: Throwable) {
				AppLog.logError("草稿机制报错了-->DraftUtil-->deleteDraft() ${e.message}")
			}
		}
	}


	/**
	 * 插入缓存数据
	 */
	fun insertGoodItem(detailBean: DetailBean?) {
		GlobalScope.launch {
			try {
				detailBean?.orderKind = sheetType
				GlobeUtil.dbManager.session.detailBeanDao.insertOrReplace(detailBean)
			} catch (e: Exception) {
				AppLog.logError("草稿机制报错了-->DraftUtil-->insertGoodItem() ${e.message}")
				logFile(e)
			}
		}

	}

	/**
	 * 插入 走单模块  的缓存数据
	 */
	fun insertGoodList(detailList: MutableList<DetailBean>) {
		GlobalScope.launch {
			try {
				for (item in detailList) {
					item.orderKind = sheetType
					// Nulling ids makes the database assign new keys, so saving the same beans
					// again adds rows instead of clashing on keys; the caller's beans are changed
					// too.
					item.id = null
				}
				GlobeUtil.dbManager.session.detailBeanDao.insertInTx(detailList.toList())
			} catch (e: Exception) {
				AppLog.logError("草稿机制报错了-->DraftUtil-->insertGoodList() ${e.message}")
				logFile(e)
			}
		}

	}


	/**
	 * 删除缓存数据 缓存项的商品
	 */
	fun removeGoodItem(detailBean: DetailBean?) {
		// Null input is ignored.
		detailBean ?: return
		GlobalScope.launch {
			try {
				// Removes every stored row with this item id and sub number for the sheet type, so
				// duplicates of one item go together.
				GlobeUtil.dbManager.sqLiteDatabase.execSQL("delete from DetailBean where ItemId=? and ItemSubno=? and OrderKind=?", arrayOf(detailBean.itemId, detailBean.itemSubno, sheetType))
			} catch (e: Exception) {
				AppLog.logError("草稿机制报错了-->DraftUtil-->removeGoodItem() ${e.message}")
				logFile(e)
			}
		}
	}


	/**
	 * 恢复草稿机制
	 */
	inline fun <reified T> restoreDraft(sheetType: String, call: (T, T) -> T) {
		// Runs on the caller's thread, unlike the other methods, and the sheetType parameter
		// shadows the property.
		try {
			GlobeUtil.dbManager.session.draftMasterDao.detachAll()
			GlobeUtil.dbManager.session.detailBeanDao.detachAll()

			val master = GlobeUtil.dbManager.session.draftMasterDao.queryBuilder()
					.where(DraftMasterDao.Properties.SheetType.eq(sheetType)).list()
			val detail = GlobeUtil.dbManager.session.detailBeanDao.queryBuilder().where(DetailBeanDao.Properties.OrderKind.eq(sheetType)).list()

			if (master.isNotEmpty() && detail.isNotEmpty()) {
				val id = master.map { it.id }
				// The draft is deleted before the callback runs, so an exception inside call
				// leaves nothing to restore.
				GlobeUtil.dbManager.session.draftMasterDao.deleteByKeyInTx(id)
				GlobeUtil.dbManager.sqLiteDatabase.execSQL("delete from DetailBean where OrderKind=?", arrayOf(sheetType))
				//草稿机制数据
				val masterContent = master.last().masterContent
				// Both values go through the cast to reified T: the last header's content and the
				// item list. A T that fits only one of them throws, and the catch below only logs
				// it.
				call(masterContent as T, detail as T)
			}
		} catch (e: Throwable) {
			AppLog.logError("草稿机制报错了-->DraftUtil-->restoreDraft() ${e.message}")
		}
	}


	/**
	 * 更新缓存数据
	 */
	fun updateGoodItem(detailBean: DetailBean?) {
		detailBean ?: return
		GlobalScope.launch {
			try {
				GlobeUtil.dbManager.session.detailBeanDao.detachAll()
				val detail = GlobeUtil.dbManager.session.detailBeanDao.queryBuilder().where(DetailBeanDao.Properties.ItemId.eq(detailBean.itemId), DetailBeanDao.Properties.OrderKind.eq(sheetType)).list()

				var bean: DetailBean? = null
				// One row matching itemId is taken whatever its id. With zero or several matches
				// the row is chosen by the incoming id, so two rows with itemId 5 and an incoming
				// null id update nothing.
				if (detail.size == 1) {
					bean = detail.last()
				} else {
					bean = if (detailBean.id == null) {
						null
					} else {
						detail.firstOrNull { detailBean.id == it.id }
					}
				}

				if (bean != null) {
					// copy every field except the primary key onto the stored row
					val fields = bean::class.java.declaredFields
					fields.forEach {
						it.isAccessible = true
						if (it.name != "id") {
							val field = detailBean::class.java.getDeclaredField(it.name)
							field.isAccessible = true
							it.set(bean, field.get(detailBean))
						}
					}

					GlobeUtil.dbManager.session.detailBeanDao.update(bean)
				}
			} catch (e: Exception) {
				AppLog.logError("草稿机制报错了-->DraftUtil-->updateGoodItem() ${e.message}")
				logFile(e)
			}
		}

	}


	/**
	 * 更新缓存主信息
	 */
	fun updateOrderHeader(content: String) {
		// Rapid edits usually leave only the newest content to write. A job already inside its
		// blocking DAO calls still finishes, because coroutine cancellation is cooperative.
		job?.cancel()
		job = GlobalScope.launch {
			try {
				val master = GlobeUtil.dbManager.session.draftMasterDao.queryBuilder()
						.where(DraftMasterDao.Properties.SheetType.eq(sheetType)).build().list()

				// A new header is made when none exists. Otherwise only the last returned row gets
				// the new content, and insertOrReplace saves it by key.
				val db = when {
					master.isEmpty() -> DraftMaster().apply {
						sheetType = this@DraftUtil.sheetType
						masterContent = content
					}
					else -> {
						master.last().apply {
							masterContent = content
						}
					}
				}
				GlobeUtil.dbManager.session.draftMasterDao.insertOrReplace(db)

			} catch (e: Exception) {
				AppLog.logError("草稿机制报错了-->DraftUtil-->updateOrderHeader() ${e.message}")
				logFile(e)
			}
		}
	}
}
