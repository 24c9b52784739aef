/*
 * Serves the data for the fresh purchase list screen. Most calls wrap a typed request in a
 * CommonRequest named after a server procedure, send it through FreshPurchaseService, Api or
 * FreshPurchaseModel, and pass the reply through an RxNetUtils transformer. The purchase bill
 * reply gets two in-place fix-ups before callers see it: branch areas are copied onto item
 * extension entries, and those entries are grouped onto their items. Local state lives outside the
 * class: two separate sets of collection filter values in SpHelper preferences, and MarkDetail
 * rows read by sheet number. Delivery and purchase status checks on ItemListBean are offered both
 * as methods and through an adapter callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.content.Context
import logging.AppLog
import prefs.SpHelper
import app.util3.BaseModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.bean.MarkDetail
import com.garsavel.merchantassistant.db.bean.MarkDetailDao
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.DelFreashPrBillPurchaseBillRequest
import com.garsavel.merchantassistant.net.request.FreshPrSupInfo
import com.garsavel.merchantassistant.net.request.FreshPurchaseAddItemRequest
import com.garsavel.merchantassistant.net.request.GetFreashPrBillItemCheckRequest
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPurchaseBillReq
import com.garsavel.merchantassistant.net.request.GetFreashPrBillReq
import com.garsavel.merchantassistant.net.request.GetFreashPrSupListReq
import com.garsavel.merchantassistant.net.request.GetfreashPrBillCheckNewRequestBillRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillSupItemReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillItemCheckResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp.ItemListBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.response.GetfreashPrBillAddNewRequestBillResponse
import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseListAdapter
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemPropertyInterceptor
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor
import com.garsavel.merchantassistant.util.ktExpand.logFile
import io.reactivex.Observable
import io.reactivex.exceptions.UserSession
import io.reactivex.schedulers.Schedulers
import app.util.CommonUtils

/**
 * Keeps no mutable fields. Each service-based call gets a new service from
 * FreshPurchaseService.create() instead of holding one.
 */
class FreshPurchaseListModel(private val api: Api, private val dbManager: DBManager,
                             private val freshPurchaseModel: FreshPurchaseModel) : BaseModel() {

    /**
     * Preference keys come in two sets. The by-goods methods use the plain keys and the by-branch
     * methods use the Branch-suffixed keys, so saving one filter never overwrites the other. Three
     * of the branch keys are public, so code outside this class can refer to them.
     */
    companion object {
        private const val COLLECT_CLS = "collectCls"
        private const val COLLECT_NAME = "collectName"
        private const val COLLECT_NO = "collectNo"
        private const val COLLECT_SUP_NO = "collectSupNo"

        const val COLLECT_CLS_BRANCH = "collectClsByBranch"
        private const val COLLECT_NAME_BRANCH = "collectNameByBranch"
        const val COLLECT_NO_BRANCH = "collectNoByBranch"
        const val COLLECT_SUP_NO_BRANCH = "collectSupNoByBranch"
    }
    /*
        生鲜标签
     */
    val labelProfile: Observable<LabelProfile>
        get() = Observable.create<LabelProfile> { emitter ->
            val freshTemplate = TemplateCacheUtil("4", false).getDefaultLabelTemplate()
            // With no default template cached, the stream completes without calling onNext, so
            // subscribers see onComplete and no value; the only trace is a log line.
            if (freshTemplate != null) {
                emitter.onNext(freshTemplate)
            } else {
                AppLog.log("FreshWeighRepository-->getLabelProfile()-->没有设置生鲜打印模板")
            }
            // onComplete is reached on both branches, so a subscriber is never left waiting.
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())

    /**
     * Registers three interceptors in the order the inline comments number them. The property and
     * lifecycle interceptors get the same context, scope string and flag.
     */
    fun getGoodsInterceptor(context: Context): IArrayInterceptor<DetailBean> {
        val bArrayInterceptor = ArrayInterceptor<DetailBean>()
        bArrayInterceptor.registerInterceptor(ItemClsInterceptor<DetailBean>(true)) // 1. 商品类别控制
        bArrayInterceptor.registerInterceptor(DefaultItemPropertyInterceptor<DetailBean>(context, "Fresh_Purchase", true)) // 2. 商品详细输入设置
        bArrayInterceptor.registerInterceptor(DefaultItemLifeCycleInterceptor<DetailBean>(context, "Fresh_Purchase", true))
        return bArrayInterceptor
    }

    /**
     * Sends the operator id from UserSession with the sheet number to the wave check procedure.
     * The reply goes through ioData1SingleMap, the same transformer loadSheetDetail uses for its
     * single MasterBean.
     */
    fun checkAddGoodsWave(sheetNo: String): Observable<CommonData.ItemNames> {
        val add = GetFreashPrBillReq
                .newBuilder()
                .OperId(UserSession.getOperId())
                .SheetNo(sheetNo)
                .build()
        val request = CommonRequest("ma_pr_get_freashPrBill_AddNewRequestBill_WaveCheck", add)
        // The service takes both the request and its realUrl(), so the URL is worked out from the
        // CommonRequest itself.
        return api.freshPurchaseService.checkGoodsWave(request, request.realUrl()).compose(RxNetUtils.ioData1SingleMap())
    }

    /**
     * Hands off to Api directly, with no CommonRequest wrapper, unlike the service-based calls in
     * this class.
     */
    fun getFreshPrBillItemCheck(sheetNo: String, itemId: String): Observable<GetFreashPrBillItemCheckResponse> {
        val request = GetFreashPrBillItemCheckRequest(sheetNo, itemId)
        return api.getFreshPrBillItemCheck(request)
    }

    //获取商品列表
    fun getFreashPrBillPurchaseBill(req: GetFreashPrBillPurchaseBillReq): Observable<GetFreashPrBillPurchaseBillResp> {
        val commonRequest = CommonRequest("ma_pr_get_freashPrBill_purchasebill", req)
        val service = FreshPurchaseService.create()

        // Both doOnNext steps change the response object in place after ioMainMap, so callers get
        // the enriched object and not a copy. The branch area step runs first.
        return service.getFreashPrBillPurchaseBill(commonRequest.realUrl(), commonRequest)
            .compose(RxNetUtils.ioMainMap<GetFreashPrBillPurchaseBillResp>())
            .doOnNext { data ->
                setBranchAreaForItemExtInfo(data)
            }
            .doOnNext { data ->
                setItemExtInfoToItemList(data)
            }
    }

    /**
     * Passes waveNo, which may be null, to FreshPurchaseModel unchanged.
     */
    fun getFreshPrBillStatus(branchNo: String, waveNo: String?): Observable<GetFreashPrBillStatusResp> =
        freshPurchaseModel.getFreashPrBillStatus(branchNo, waveNo)

    fun getFreshPrBillAddNewRequestBill(sheetNo: String, operId: String): Observable<List<GetfreashPrBillAddNewRequestBillResponse>>
        = api.getFreshPrBillAddNewRequestBill(sheetNo, operId)

    /**
     * The sheet number and optional wave number go to the check procedure, and ioData1ListMap
     * gives the reply as a list.
     */
    fun getFreshPrBillCheckNewRequestBill(sheetNo: String, waveNo: String?): Observable<List<GetfreashPrBillCheckNewRequestBillResponse>> {
        val getfreashPrBillCheckNewRequestBillRequest = GetfreashPrBillCheckNewRequestBillRequest(sheetNo, waveNo)
        val request = CommonRequest("ma_pr_get_freashPrBill_CheckNewRequestBill", getfreashPrBillCheckNewRequestBillRequest)
        return FreshPurchaseService.create()
            .getfreashPrBillCheckNewRequestBill(request.realUrl(), request)
            .compose(RxNetUtils.ioData1ListMap())
    }

    /*
        获取供应商列表
     */
    fun getFreshPrBillPurchasedSupList(req: GetFreashPrSupListReq): Observable<List<FreshPrSupInfo>> {
        // The reply uses the same list transformer as the check request call above.
        val commonRequest = CommonRequest("ma_pr_get_freshPrBill_suplist", req)
        val service = FreshPurchaseService.create()

        return service.getFreshPrBillPurchasedSupList(commonRequest.realUrl(), commonRequest)
                .compose(RxNetUtils.ioData1ListMap())
    }

    /*
        获取已采购的商品信息
     */
    fun getFreshPrBillPurchasedItem(req: FreshPurchaseBulkPurchaseRequest): Observable<List<FreshPurchaseBulkPurchaseBean>> {
        // The request and bean types come from this package. The reply is treated as a list, like
        // the supplier list call.
        val commonRequest = CommonRequest("ma_pr_get_freashprBill_purchaseditem", req)
        return FreshPurchaseService.create().getFreshPrBillPurchasedItem(commonRequest.realUrl(), commonRequest)
                .compose(RxNetUtils.ioData1ListMap())
    }

    /*
        添加供应商
     */
    fun insertFreashPrBillSupItem(req: InsertFreashPrBillSupItemReq): Observable<HttpResult<Unit>> {
        val commonRequest = CommonRequest("ma_pr_insert_freashPrBill_SupItem", req)
        val service = FreshPurchaseService.create()

        // The element type is the HttpResult<Unit> envelope itself, not an unwrapped payload, so
        // callers get the whole envelope after ioMainWithSucceedStatus.
        return service.insertFreashPrBillSupItem(commonRequest.realUrl(), commonRequest)
                .compose(RxNetUtils.ioMainWithSucceedStatus<HttpResult<Unit>>())
    }

    /**
     * Writes all four by-goods keys on every call, so the next read sees one set of values from a
     * single save.
     */
    fun saveCollectDataByGoods(collectCls: String?, collectName: String?, collectNo: String?, collectSupNo: String?) {
        SpHelper.getInstance("").put(COLLECT_CLS, collectCls)
        SpHelper.getInstance("").put(COLLECT_NAME, collectName)
        SpHelper.getInstance("").put(COLLECT_NO, collectNo)
        SpHelper.getInstance("").put(COLLECT_SUP_NO, collectSupNo)
    }

    fun saveCollectDataByBranch(collectCls: String?, collectName: String?, collectNo: String?, collectSupNo: String?) {
        SpHelper.getInstance("").put(COLLECT_CLS_BRANCH, collectCls)
        SpHelper.getInstance("").put(COLLECT_NAME_BRANCH, collectName)
        SpHelper.getInstance("").put(COLLECT_NO_BRANCH, collectNo)
        SpHelper.getInstance("").put(COLLECT_SUP_NO_BRANCH, collectSupNo)
    }

    /**
     * Returns cls, name, no and supNo in the order saveCollectDataByGoods takes them. Only the
     * name decides whether anything comes back: an empty saved name gives null even when the other
     * three keys hold values.
     */
    fun getCollectDataByGoods(): Array<String>? {
        val collectCls = SpHelper.getInstance("").preferences.getString(COLLECT_CLS, "")
        val collectName = SpHelper.getInstance("").preferences.getString(COLLECT_NAME, "")
        val collectNo = SpHelper.getInstance("").preferences.getString(COLLECT_NO, "")
        val collectSupNo = SpHelper.getInstance("").preferences.getString(COLLECT_SUP_NO, "")
        return if (!collectName.isNullOrEmpty()) {
            arrayOf(collectCls!!, collectName, collectNo!!, collectSupNo!!)
        } else null
    }

    /**
     * Same rule as getCollectDataByGoods, but reads the Branch-suffixed keys written by
     * saveCollectDataByBranch.
     */
    fun getCollectDataByBranch(): Array<String>? {
        val collectCls = SpHelper.getInstance("").preferences.getString(COLLECT_CLS_BRANCH, "")
        val collectName = SpHelper.getInstance("").preferences.getString(COLLECT_NAME_BRANCH, "")
        val collectNo = SpHelper.getInstance("").preferences.getString(COLLECT_NO_BRANCH, "")
        val collectSupNo = SpHelper.getInstance("").preferences.getString(COLLECT_SUP_NO_BRANCH, "")
        return if (!collectName.isNullOrEmpty()) {
            arrayOf(collectCls!!, collectName, collectNo!!, collectSupNo!!)
        } else null
    }

    /**
     * 快速标记.查询数据
     */
    fun queryMarkGoods(sheetNo: String): Observable<List<MarkDetail>> {
        // Runs the MarkDetail query for one sheet number on the io scheduler. If the query throws,
        // the exception is logged and an empty list is sent instead, so subscribers get a list and
        // then onComplete rather than onError.
        return Observable.create<List<MarkDetail>> { emitter ->
            try {
                val list = dbManager.session
                        .markDetailDao.queryBuilder()
                        .where(MarkDetailDao.Properties.SheetNo.eq(sheetNo))
                        .list()
                emitter.onNext(list)
            } catch (e: Exception) {
                logFile(e)
                emitter.onNext(ArrayList())
            }
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun loadSheetDetail(sheetNo: String): Observable<MasterBean> {
        val map: MutableMap<String, String> = HashMap()
        map["SheetNo"] = sheetNo
        // The only field in the body is the single SheetNo entry put into the map.
        val commonRequest = CommonRequest<Map<String, String>>("ma_pr_get_freashPrBill_CheckNewRequestBill_Detail", map)
        val service = FreshPurchaseService.create()

        return service.getfreashPrBillCheckNewRequestBillDetail(commonRequest.realUrl(), commonRequest)
                .compose(RxNetUtils.ioData1SingleMap<MasterBean>())
                .doOnNext { masterBean: MasterBean ->
                    // 要货单根据审核标志和发货状态设置单据状态
                    if ("YH" == masterBean.sheetType) {
                        // Only sheets whose sheetType equals "YH" are changed. The checks run in
                        // this order, so approveFlag wins over status: approveFlag "9" with status
                        // "1" gives SHIXIAO, not YIFAHUO. If neither field matches any literal,
                        // orderStatus stays as it was received.
                        if ("9" == masterBean.approveFlag) {
                            masterBean.orderStatus = MasterBean.OrderStatus.SHIXIAO
                        } else if ("0" == masterBean.approveFlag) {
                            masterBean.orderStatus = MasterBean.OrderStatus.WEISHENHE
                        } else if ("0" == masterBean.status) {
                            masterBean.orderStatus = MasterBean.OrderStatus.WEIFAHUO
                        } else if ("1" == masterBean.status) {
                            masterBean.orderStatus = MasterBean.OrderStatus.YIFAHUO
                        }
                        // For these sheets the title is overwritten with branchName, whichever
                        // status branch was taken.
                        masterBean.title = masterBean.branchName
                    }
                }
    }

    val isDeliveryAll: Boolean
        get() = true

    /*
        判断产品是否送货完成
     */
    fun isDeliveryDone(bean: ItemListBean): Boolean {
        // Always the exact opposite of isDeliveryWait, so an item in the delivery warning state
        // counts as waiting, not done.
        return !bean.isWaitDeliveryState() && !bean.isDeliveryWarningState()
    }

    /**
     * 判断是否待送货
     */
    fun isDeliveryWait(bean: ItemListBean): Boolean {
        return bean.isWaitDeliveryState() || bean.isDeliveryWarningState()
    }

    /**
     * Returns a new callback on every call, so no state is shared between adapters.
     */
    fun getAdapterCallback(): FreshPurchaseListAdapter.Callback = DefaultFreshPurchaseListCallback()

    fun isExigencyWait(bean: ItemListBean): Boolean {
        // Decided only by the Memo field, tested with CommonUtils.isNotBlank. No status flag takes
        // part.
        return CommonUtils.isNotBlank(bean.Memo)
    }

    /**
     * Open so subclasses can override single checks. Every method here forwards to the matching
     * ItemListBean check and adds no logic of its own.
     */
    open class DefaultFreshPurchaseListCallback : FreshPurchaseListAdapter.Callback {

        override fun isWaitReceivedState(bean: ItemListBean): Boolean {
            return bean.isWaitReceivedState()
        }

        override fun isReceivedWarningState(bean: ItemListBean): Boolean {
            return bean.isReceivedWarningState()
        }

        override fun isDeliveryWarningState(bean: ItemListBean): Boolean {
            return bean.isDeliveryWarningState()
        }

        override fun isWaitDeliveryState(bean: ItemListBean): Boolean {
            return bean.isWaitDeliveryState()
        }

        override fun isPurchaseWarningState(bean: ItemListBean): Boolean {
            // This is the one method whose bean call has a different name: the purchase warning
            // state is answered by isPartPurchaseState.
            return bean.isPartPurchaseState()
        }

        override fun isWaitPurchaseState(bean: ItemListBean): Boolean {
            return bean.isWaitPurchaseState()
        }

        /**
         * Sums over the branch rows that filterBranch returns, then formats the total. An item
         * with no rows gives a sum of 0.0.
         */
        override fun getWaitDeliveryQty(bean: ItemListBean): String {
            // 待送货数量 = 没送货并且可送货数量大于零的合计
            val qty = bean.filterBranch().asSequence()
                    .map {
                        val canDeliveryQty = it.waitDeliveryQty
                        val deliverQty = it.DeliverQty
                        // A row counts only if it has a positive waitDeliveryQty and its
                        // DeliverQty is 0.0. Example: rows (5, 0), (3, 2) and (0, 0) give 5 + 0 +
                        // 0 = 5.
                        if (canDeliveryQty > 0 && deliverQty == 0.0) {
                            canDeliveryQty
                        } else {
                            0.0
                        }
                    }
                    .sum()
            // The total is formatted by PriceNumberHelper.displayQty, so the adapter gets display
            // text, not a number.
            return PriceNumberHelper.displayQty(qty)
        }
    }

    /**
     * Checks the view grant for the order kind CAIGOUDINGDAN, using its orderName.
     */
    fun getCaiGouDingDanGrant(): Boolean {
        return GrantUtils.getInstance().checkOrderView(OrderKind.CAIGOUDINGDAN.orderName)
    }

    fun deleteGoods(sheetNo: String, itemId: String): Observable<Any> {
        // Sends the sheet number and item id in one request through Api, without a CommonRequest
        // wrapper.
        return api.delFreashPrBillPurchaseBill(DelFreashPrBillPurchaseBillRequest(sheetNo, itemId))
    }

    fun addItemForFreshPurchaseList(sheetNo: String, waveNo: String?, itemId: String): Observable<Unit> {
        // Adds the operator id from UserSession to the sheet, wave and item. waveNo may be null
        // and is passed on unchanged.
        val request = FreshPurchaseAddItemRequest(sheetNo, waveNo, itemId, UserSession.getOperId())
        val commonRequest = CommonRequest("ma_pr_get_freashPrBill_purchasebill_additem", request)
        return FreshPurchaseService.create().addItemForFreshPurchaseList(commonRequest.realUrl(), commonRequest)
                .compose(RxNetUtils.ioMainMap<Unit>())
    }

    /**
     * Matches branches to extension entries on a key made from BranchNo and CustFlag; for example,
     * BranchNo 01 with CustFlag 1 gives the key 01_1. If two branches share a key, associateBy
     * keeps the last one. Entries with no matching branch keep the BranchArea they already had.
     */
    private fun setBranchAreaForItemExtInfo(data: GetFreashPrBillPurchaseBillResp) {
        val itemExtInfoList = data.ItemExtInfoList
        val branchList = data.BranchList

        // If either list is null or empty, the method returns and nothing is changed.
        if (itemExtInfoList.isNullOrEmpty() || branchList.isNullOrEmpty()) {
            return
        }

        val queryMap = branchList.associateBy { "${it.BranchNo}_${it.CustFlag}" }

        itemExtInfoList.forEach {
            val queryKey = "${it.BranchNo}_${it.CustFlag}"
            queryMap[queryKey]?.let { branchBean ->
                it.BranchArea = branchBean.BranchArea
            }
        }
    }

    /**
     * Groups extension entries by ItemId, dropping those with no ItemId, and gives each item the
     * group for its id. An item whose id has no group gets an empty list, replacing any earlier
     * value. Items with a null itemId are skipped.
     */
    private fun setItemExtInfoToItemList(data: GetFreashPrBillPurchaseBillResp) {
        val itemList = data.ItemList

        val itemExtInfoList = data.ItemExtInfoList

        // If either list is null or empty, the method returns and every item keeps the ItemExtInfo
        // it came with.
        if (itemList.isNullOrEmpty() || itemExtInfoList.isNullOrEmpty()) {
            return
        }

        val tempList = itemExtInfoList.filter { it.ItemId != null }

        // The !! cannot fail here, because entries with a null ItemId were removed by the filter
        // just above.
        val tempMap = tempList.groupBy { it.ItemId!! }

        itemList.forEach {
            val itemId = it.itemId
            if (itemId != null) {
                (tempMap[itemId] ?: emptyList()).let { innerList ->
                    it.ItemExtInfo = innerList
                }
            }
        }
    }
}
