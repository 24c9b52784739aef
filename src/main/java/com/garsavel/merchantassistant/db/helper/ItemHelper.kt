/*
 * Looks up items in the local database by item id, optionally together with barcode, and checks
 * whether an id appears in a list of detail beans. getFreshFlag builds on getItem, which returns
 * null when the id is blank or the query fails. queryItem wraps the combined id-and-barcode lookup
 * in an RxJava Observable that queries on the io scheduler and delivers on the Android main
 * thread.
 */
package com.garsavel.merchantassistant.db.helper

import android.text.TextUtils
import com.garsavel.merchantassistant.db.bean.Item
import com.garsavel.merchantassistant.db.bean.ItemDao
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.logFile
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ItemHelper {
    private val daoSession = GlobeUtil.dbManager.session

    /**
     * Returns an empty string when the item is missing or has no fresh flag, so callers never
     * receive null.
     */
    @JvmStatic
    fun getFreshFlag(itemId: String): String = getItem(itemId)?.freshFlag.orEmpty()

    @JvmStatic
    fun getItem(itemId: String): Item? {
        if (TextUtils.isEmpty(itemId).not()) {
            try {
                // uniqueOrThrow throws when no row matches, and the query also throws when more
                // than one does; both cases are caught below, logged, and turned into null.
                return daoSession.itemDao.queryBuilder().where(ItemDao.Properties.ItemId.eq(itemId.trim()))
                        .uniqueOrThrow()
            } catch (e: java.lang.Exception) {
                logFile(e)
            }

        }
        return null
    }


    @JvmStatic
    fun isItemInList(itemId: String, itemList: List<DetailBean>?): Boolean {
        if (itemList.isNullOrEmpty().not()) {
            itemList?.apply {
                this.forEach {
                    // The loop returns true at the first detail with an equal id; a null or empty
                    // list gives false.
                    if (it.itemId == itemId) {
                        return true
                    }
                }
            }
        }

        return false
    }

    @JvmStatic
    fun queryItem(
        itemId: String,
        barcode: String
    ): Observable<Item> {
        return Observable.create<Item> {
            // This emits one item and never calls onComplete; an exception thrown by uniqueOrThrow
            // escapes create and reaches the subscriber as onError.
            emitQueryItem(itemId, barcode, it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    private fun emitQueryItem(itemId: String, barcode: String, emitter: ObservableEmitter<Item>) {
        emitter.onNext(
            daoSession.itemDao.queryBuilder()
                .where(
                    ItemDao.Properties.ItemId.eq(itemId.erpTrim()),
                    ItemDao.Properties.Barcode.eq(barcode.erpTrim())
                ).uniqueOrThrow()
        )
    }

}
