/*
 * Supplies the data behind the storehouse settings screens: the warehouse list, warehouse creation
 * and deletion, and reading and saving the items stocked in one warehouse. queryBranchInfoList
 * chooses the source by edition. YunFan takes the list from FreshPurchaseService; every other
 * edition runs a local database query filtered by the current operator's granted branches. The
 * list and item calls return Rx Observables that run only when subscribed. Creating and deleting a
 * warehouse are suspend functions instead.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.BranchInfoDao
import com.garsavel.merchantassistant.db.bean.OperatorDao
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult2
import com.garsavel.merchantassistant.net.request.CreateFreshPurchaseWarehouseRequest
import com.garsavel.merchantassistant.net.request.GetItemStockInfoRequest
import com.garsavel.merchantassistant.net.request.InsertItemStockRequest
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.model.WarehouseItem
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UserSession
import io.reactivex.schedulers.Schedulers
import app.util3.BaseModel

/**
 * The DBManager session is used only by the local branch query. Every other member goes to
 * FreshPurchaseService.
 */
class StorehouseGoodsSetModel constructor(
    private val dbManager: DBManager
) : BaseModel() {

    /**
     * Observable.create defers the database work until subscription. Each subscriber reruns the
     * query on the io scheduler and gets the list on the Android main thread.
     */
    private fun loadBranchListFromLocal(): Observable<List<BranchInfo>> {
        return Observable.create<List<BranchInfo>> {
            emitBranchListFromLocal(it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Emits exactly one list and then completes. If the query throws inside Observable.create,
     * RxJava delivers the exception through onError instead.
     */
    private fun emitBranchListFromLocal(emitter: ObservableEmitter<List<BranchInfo>>) {
        // Looks up the operator whose OperId matches the session. When no row matches, operator is
        // null, and the null test below treats that as having no grant list.
        val operator = dbManager.session.operatorDao.queryBuilder()
            .where(OperatorDao.Properties.OperId.eq(UserSession.getOperId()))
            .unique()
        var branchInfoList: MutableList<BranchInfo>
        // A null or empty grantBranch puts no per-operator limit on the list. Every branch with
        // Property "8" qualifies, plus a Dispatching "1" condition in all editions except
        // ZhiHaiJing and YunJing.
        if (operator?.grantBranch.isNullOrEmpty()) {
            branchInfoList = if (ErpVersionType.isZhiHaiJingOrYunJing()) {
                // ZhiHaiJing / YunJing 版本不按 Dispatching 过滤
                dbManager.session.branchInfoDao.queryBuilder()
                    .where(BranchInfoDao.Properties.Property.eq("8"))
                    .list()
            } else {
                dbManager.session.branchInfoDao.queryBuilder()
                    .where(BranchInfoDao.Properties.Dispatching.eq("1"),BranchInfoDao.Properties.Property.eq("8"))
                    .list()
            }
        } else {
            // grantBranch holds branch ids separated by semicolons, and empty pieces are dropped.
            // For example, "01;02;" becomes ["01", "02"], and the query keeps only those ids that
            // also pass the Dispatching and Property filters.
            val list =
                operator?.grantBranch?.split(";")?.filter { it.isNotEmpty() }.orEmpty()
            // 在本地查询出可以显示的仓库
            branchInfoList = dbManager.session.branchInfoDao.queryBuilder()
                .where(
                    BranchInfoDao.Properties.Dispatching.eq("1"),
                    BranchInfoDao.Properties.Property.eq("8"),
                    BranchInfoDao.Properties.BranchId.`in`(
                        *list.toTypedArray()
                    )
                )
                .list()
        }
        emitter.onNext(branchInfoList)
        emitter.onComplete()
    }

    /**
     * 从网络加载仓库列表
     */
    private fun loadBranchListFromRemote(): Observable<List<BranchInfo>> {
        // The request body is Unit, so the server gets no parameters from this side.
        return FreshPurchaseService.create().getFreashPurchaseWarehouse(req = Unit).compose(RxNetUtils.ioMainMap())
    }

    /**
     * Suspends until the service call and handlerNoResult2 return. WarehouseManagementActivity
     * depends on this: it shows success and finishes only after this returns normally.
     */
    suspend fun createFreshPurchaseWarehouse(request: CreateFreshPurchaseWarehouseRequest) {
        FreshPurchaseService.create().createFreshPurchaseWarehouse(request = request).handlerNoResult2()
    }

    /**
     * Sends the whole BranchInfo object as the request body.
     */
    suspend fun deleteFreshPurchaseWarehouse(branchInfo: BranchInfo) {
        FreshPurchaseService.create().deleteFreshPurchaseWarehouse(request = branchInfo).handlerNoResult2()
    }

    fun loadWareHouseItemList(branchId: String): Observable<List<WarehouseItem>> {
        // The common request carries its own endpoint, and realUrl() passes that endpoint to the
        // service call.
        val request = GetItemStockInfoRequest(branchId).toCommonRequest()
        return FreshPurchaseService.create().getItemStockInfo(
            request, request.realUrl()
        ).compose(RxNetUtils.ioData1ListMap())
    }

    /**
     * YunFan always reads from the network, and every other edition reads from the local database.
     */
    fun queryBranchInfoList(): Observable<List<BranchInfo>> {
        return if (ErpVersionType.isYunFan()) {
            this.loadBranchListFromRemote()
        } else {
            this.loadBranchListFromLocal()
        }
    }

    /**
     * branchId goes into BranchNo and the item ids into Details. The Observable carries no useful
     * payload, so callers only react to completion or error.
     */
    fun saveItemList(branchId: String, itemIds: List<String>): Observable<Any> {
        return FreshPurchaseService.create().insertItemStock(
            InsertItemStockRequest(
                BranchNo = branchId,
                Details = itemIds
            )
        ).compose(RxNetUtils.ioMainMap())
    }
}
