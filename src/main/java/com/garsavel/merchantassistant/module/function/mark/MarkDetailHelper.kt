/*
 * Runs reads and writes on MarkDetail rows through the app's greenDAO session. Writes run on the
 * IO scheduler and report true or false to an optional callback on the main thread. The helper
 * registers itself with the given Lifecycle when it is built. Every write subscription goes into
 * one CompositeDisposable, and onDestroy disposes it so callbacks stop once the owner is
 * destroyed. Barcode lists join itemId and itemSubno for each row of a sheet, either blocking or
 * as an Observable.
 */
package com.garsavel.merchantassistant.module.function.mark

import android.text.TextUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.bean.MarkDetail
import com.garsavel.merchantassistant.db.bean.MarkDetailDao
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.logFile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.greendao.query.QueryBuilder
import java.util.ArrayList

class MarkDetailHelper(lifecycle: Lifecycle) : DefaultLifecycleObserver {

    private val dbManager: DBManager = GlobeUtil.dbManager
    /**
     * Holds only the write subscriptions. Once disposed, RxJava disposes any later addition at
     * once, so writes started after onDestroy deliver no callback.
     */
    private val mCompositeDisposable = CompositeDisposable()

    init {
        // Registering here means callers need no extra step to get cleanup in onDestroy.
        lifecycle.addObserver(this)
    }


    private fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /**
     *
     * 更新单号
     */
    fun updateSheetNo(oldSheetNo: String, newSheetNo: String, call: ((Boolean) -> Unit)?) {
        // Raw SQL renames SheetNo on every row matching oldSheetNo. Zero matching rows still
        // counts as success.
        addDisposable(
            Observable.create<Unit> { emitter ->
                dbManager.sqLiteDatabase.execSQL(
                    "UPDATE MarkDetail SET SheetNo=? WHERE SheetNo=?",
                    arrayOf<Any>(newSheetNo, oldSheetNo)
                )
                // Emits once without onComplete. The single onNext is what triggers the success
                // callback.
                emitter.onNext(Unit)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ call?.invoke(true) }, { throwable: Throwable ->
                    showShortToast("操作失败：" + throwable.message)
                    // Of the three write paths, only this one also writes to the log.
                    LogUtils.e("MarkDetailHelper`updateSheetNo failed:" + throwable.message)
                    call?.invoke(false)
                })
        )
    }


    /**
     *
     * 删除条码
     */
    fun deleteMarkByDetail(bean: MarkDetail, call: ((Boolean) -> Unit)?) {
        // Deletes every row whose SheetNo, ItemId and ItemSubno all equal the bean's. Deleting
        // "without detaching" leaves any cached entity objects in greenDAO's identity scope.
        addDisposable(
            Observable.create<Unit> { emitter ->
                dbManager.session.markDetailDao.queryBuilder()
                    .where(
                        MarkDetailDao.Properties.SheetNo.eq(bean.sheetNo),
                        MarkDetailDao.Properties.ItemId.eq(bean.itemId),
                        MarkDetailDao.Properties.ItemSubno.eq(bean.itemSubno)
                    )
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
                emitter.onNext(Unit)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ call?.invoke(true) }, { throwable: Throwable ->
                    showShortToast("操作失败：" + throwable.message)
                    call?.invoke(false)
                })
        )
    }

    /**
     *
     * 插入条码
     */
    fun insertMarkDetail(bean: MarkDetail, call: ((Boolean) -> Unit)?) {
        // insertOrReplace overwrites a row with the same key. The emitted row id is ignored; only
        // success or failure reaches the callback.
        addDisposable(
            Observable.create<Long> { emitter ->
                emitter.onNext(dbManager.session.markDetailDao.insertOrReplace(bean))
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ call?.invoke(true) }, { throwable: Throwable ->
                    throwable.printStackTrace()
                    showShortToast("操作失败：" + throwable.message)
                    call?.invoke(false)
                })
        )
    }


    /**
     *
     * 插入条码
     */
    fun insertMarkDetail(list: List<MarkDetail>, call: ((Boolean) -> Unit)?) {
        // The whole list is written in one transaction, so an exception rolls back the batch and
        // reports false.
        addDisposable(
            Observable.create<Unit> { emitter ->
                dbManager.session.markDetailDao.insertOrReplaceInTx(list)
                emitter.onNext(Unit)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ call?.invoke(true) }, { throwable: Throwable ->
                    throwable.printStackTrace()
                    showShortToast("操作失败：" + throwable.message)
                    call?.invoke(false)
                }))
    }


    /**
     *
     * 获取条码列表
     */
    fun getMarkListBySheetNo(sheetNo: String): List<String> {
        // An empty sheet number returns an empty list without touching the database.
        if (TextUtils.isEmpty(sheetNo)) {
            return ArrayList()
        }
        // The query runs on whichever thread calls this method.
        val queryBuilder: QueryBuilder<MarkDetail> = dbManager
            .session.markDetailDao
            .queryBuilder().where(
                MarkDetailDao.Properties.SheetNo.eq(sheetNo)
            )
        val markDetails = queryBuilder.list()
        if (ObjectUtils.isEmpty(markDetails)) {
            return ArrayList()
        }
        val markList: MutableList<String> = ArrayList()
        for (md: MarkDetail in markDetails) {
            // Each barcode is the two fields joined, e.g. itemId "A1" with itemSubno "01" gives
            // "A101".
            markList.add(md.itemId + md.itemSubno)
        }
        return markList
    }

    /**
     *
     * 异步获取条码列表
     */
    fun syncMarkListBySheetNo(sheetNo: String): Observable<List<String>> {
        // Empty input gives an immediate empty list. The subscribers must still subscribe to
        // receive it.
        if (TextUtils.isEmpty(sheetNo)) {
            return Observable.just(ArrayList())
        }
        return Observable.create<List<MarkDetail>> { t ->
            try {
                val queryBuilder: QueryBuilder<MarkDetail> = dbManager.session.markDetailDao.queryBuilder()
                queryBuilder.where(MarkDetailDao.Properties.SheetNo.eq(sheetNo))
                t.onNext(queryBuilder.list())
            } catch (e: Exception) {
                logFile(e)
                t.onNext(emptyList())
            }
            // Completes after the single list so downstream operators can finish.
            t.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).flatMap<List<String>>({
                // Empty or failed queries both come out as an empty barcode list.
                if (ObjectUtils.isEmpty(it)) {
                    return@flatMap Observable.just<List<String>>(ArrayList())
                }
                val markList: MutableList<String> = ArrayList()
                for (md: MarkDetail in it) {
                    markList.add(md.itemId + md.itemSubno)
                }
                Observable.just<List<String>>(markList)
            }, Int.MAX_VALUE)
    }

    /**
     * Only writes are cancelled here. The Observable from syncMarkListBySheetNo is never added to
     * the composite, so its subscriber must dispose it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }
}
