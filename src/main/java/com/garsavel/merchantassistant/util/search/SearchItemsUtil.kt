/*
 * Runs a product item search and reports the outcome through SearchCallback. A blank key ends the
 * search before any request is made. Otherwise SearchParams is copied into a SearchBean and handed
 * to the item search from ProductFactory. A non-empty result then takes one of two paths. On the
 * YunFan path, a second request asks which items belong to the supplier and only those are kept.
 * On the other path, items are filtered locally, either against orderList or by the franchise
 * procurement rule. Errors from either request are forwarded to onSearchError.
 */
package com.garsavel.merchantassistant.util.search

import io.reactivex.internal.functions.Functions
import android.annotation.SuppressLint
import android.content.Context
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.GlobeUtil
import app.config.AppSettings

object SearchItemsUtil {

    /**
     * Only searchItems calls this. onEmptyKey fires before any request, and onEmptyResult fires
     * when the search returns an empty list. hasMoreData is always false on the YunFan path.
     */
    interface SearchCallback {
        fun onEmptyKey()
        fun onEmptyResult()
        fun onSearchError(throwable: Throwable)
        fun onSearchSuccess(items: List<DetailBean>?, hasMoreData: Boolean)
    }

    /**
     * Defaults ask for the first page of 20 items (limit 20, offset 0). equals and hashCode are
     * written by hand because lifeCycles is an array and orderList is left out of both.
     */
    data class SearchParams(
        var key: String? = null,
        var branchNo: String? = null,
        var lifeCycles: Array<String> = OrderKindGoodsLifeCycleHelper.DEFAULT_FILTER_LIFE_CYCLE_FLAG,
        var deptNo: String? = null,
        var checkSup: Boolean = false,
        var matchFreshGrade: Boolean = false,
        var orderKind: OrderKind? = null,
        var supNo: String? = null,
        var supControl: Boolean = false,
        var deliveryCenterIds: String? = null,
        var orderList: List<DetailBean>? = null,
        var limit: Int = 20,
        var offset: Int = 0
    ) {
        /**
         * Returning true makes filterItems check each item against orderList instead of applying
         * the self-delivery rule.
         */
        fun isDeliveryInDetail(): Boolean = orderKind != null && 
            (orderKind == OrderKind.PEISONGSHOUHUO || orderKind == OrderKind.PEITUISHOUHUO)

        // orderList 不參與比較
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SearchParams

            if (key != other.key) return false
            if (branchNo != other.branchNo) return false
            // contentEquals compares the array elements, so two params holding separate but equal
            // arrays still count as equal.
            if (!lifeCycles.contentEquals(other.lifeCycles)) return false
            if (deptNo != other.deptNo) return false
            if (checkSup != other.checkSup) return false
            if (matchFreshGrade != other.matchFreshGrade) return false
            if (orderKind != other.orderKind) return false
            if (supNo != other.supNo) return false
            if (supControl != other.supControl) return false
            if (deliveryCenterIds != other.deliveryCenterIds) return false
            if (limit != other.limit) return false
            if (offset != other.offset) return false

            return true
        }

        /**
         * Hashes the same fields that equals compares, with contentHashCode for the array and
         * orderList skipped, so equal params give equal hashes.
         */
        override fun hashCode(): Int {
            var result = key?.hashCode() ?: 0
            result = 31 * result + (branchNo?.hashCode() ?: 0)
            result = 31 * result + lifeCycles.contentHashCode()
            result = 31 * result + (deptNo?.hashCode() ?: 0)
            result = 31 * result + checkSup.hashCode()
            result = 31 * result + matchFreshGrade.hashCode()
            result = 31 * result + (orderKind?.hashCode() ?: 0)
            result = 31 * result + (supNo?.hashCode() ?: 0)
            result = 31 * result + supControl.hashCode()
            result = 31 * result + (deliveryCenterIds?.hashCode() ?: 0)
            result = 31 * result + limit
            result = 31 * result + offset
            return result
        }
    }

    /**
     * 搜尋入口
     */
    @SuppressLint("CheckResult")
    fun searchItems(context: Context, searchParams: SearchParams, callback: SearchCallback) {
        val key = searchParams.key
        // A null, empty or whitespace-only key returns here, and no search request is sent.
        if (key.isNullOrBlank()) {
            callback.onEmptyKey()
            return
        }

        val searchBean = buildSearchBean(searchParams)
        // No scheduler is set here, so the callbacks run on whatever thread the search stream
        // emits on. Each emitted value is cast without a check to List<DetailBean> and passed to
        // searchItemsResult.
        ProductFactory.instance(context)
            .createItemSearch()
            .search(searchBean)
            .subscribe(
                { list -> acceptSearchResult({ searchItemsResult(callback, searchParams, context, searchBean, it as List<DetailBean>) }, list) },
                { throwable -> acceptSearchItem({ handleSearchError(callback, throwable) }, throwable) }, Functions.EMPTY_ACTION
            )
    }

    /**
     * 是否需要校驗供應商
     */
    fun isCheckSupNeeded(orderKind: OrderKind?, sheetType: String?): Boolean {
        // The two price-adjustment kinds need a supplier check whatever the sheetType is. Any
        // other kind needs procurement supControl on plus a procurement sheetType; for example, a
        // null orderKind with sheetType "CAIGOU_IN" and supControl on gives true.
        return orderKind == OrderKind.ZONG_HE_TIAO_JIA ||
                orderKind == OrderKind.SHENGXIAN_TIAO_JIA ||
                (ProductFactory.instance(MyApplication.getContext()).createProcurementModel().supControl() && isProcurementSheet(sheetType))
    }

    private fun buildSearchBean(params: SearchParams): SearchBean = SearchBean().apply {
        limit = params.limit
        branchId = params.branchNo
        lifecycle = params.lifeCycles
        isCheckSup = params.checkSup
        deptNo = params.deptNo
        offset = params.offset
        key = params.key
        matchFreshGrade = params.matchFreshGrade
        setShowSaleCode(params.orderKind) // showSaleCode 同樣傳入 orderKind
        supNo = params.supNo
        orderKind = params.orderKind
        supController = params.supControl
        // deliveryCenterIds is set only when it is non-blank and template filtering is enabled.
        // Otherwise the SearchBean keeps its own value.
        if (!params.deliveryCenterIds.isNullOrBlank() && AppSettings.isRequestFilterByTemplate()) {
            deliveryCenterIds = params.deliveryCenterIds ?: ""
        }
    }

    /**
     * 處理雲梵環境的供應商檢測特殊邏輯
     *
     * 通過 getMaPrGetItemBySupNo 取得該供應商的 itemId 列表，只保留在列表內的商品。
     */
    @SuppressLint("CheckResult")
    private fun handleYunFanSpecialSearch(
        context: Context,
        params: SearchParams,
        items: List<DetailBean>,
        callback: SearchCallback
    ) {
        // Joins the ids of every returned item with commas, for example "A1,B2", so one request
        // covers the whole page.
        val itemIdsStr = items.joinToString(",") { it.itemId }
        val orderDetailReq = OrderDetaiReq().apply {
            BranchNo = params.branchNo
            SupNo = params.supNo
            ItemId = itemIdsStr
        }
        GlobeUtil.api.getMaPrGetItemBySupNo(orderDetailReq)
            .subscribe(
                { supItemIds ->
                    acceptYunFanDetail({ 
                        // The safe cast turns a response that is not a List into null.
                        // filterYunFanItems treats null as no matches and reports an empty list.
                        filterYunFanItems(items, callback, params, supItemIds as? List<String>) 
                    }, supItemIds)
                },
                { throwable -> acceptYunFanItem({ handleYunFanSearchError(callback, throwable) }, throwable) }, Functions.EMPTY_ACTION
            )
    }

    private fun filterYunFanItems(list: List<DetailBean>, callback: SearchCallback, params: SearchParams, supItemIds: List<String>?) {
        // An item is kept only when its trimmed itemId is in the supplier list. For CAIGOUDINGDAN
        // it must also pass filterSelfDelivery.
        val newData = list.filter { item ->
            supItemIds?.contains(item.itemId.trim()) == true &&
                    (params.orderKind != OrderKind.CAIGOUDINGDAN || filterSelfDelivery(item, params))
        }
        callback.onSearchSuccess(newData, false)
    }

    /**
     * 過濾自配送商品
     */
    private fun filterSelfDelivery(item: DetailBean, params: SearchParams): Boolean {
        // Order kinds other than CAIGOUJIHUA and CAIGOUDINGDAN keep every item. For those two,
        // DetailBeanHelper decides based on the branch.
        val isPurchase = params.orderKind == OrderKind.CAIGOUJIHUA || params.orderKind == OrderKind.CAIGOUDINGDAN
        return !isPurchase || DetailBeanHelper.isAllowFranchiseProcurement(params.branchNo, item)
    }

    /**
     * This is a case-sensitive substring match. A null sheetType gives false.
     */
    private fun isProcurementSheet(sheetType: String?): Boolean =
        sheetType?.contains("PROCUREMENT") == true || sheetType?.contains("CAIGOU") == true

    private fun isPurchaseOrder(orderKind: OrderKind?): Boolean =
        orderKind == OrderKind.CAIGOUDINGDAN || orderKind == OrderKind.CAIGOURUKU || orderKind == OrderKind.CAIGOUTUIHUO

    /**
     * All five conditions must hold. A blank supNo, for instance, sends the result down the local
     * filter path instead.
     */
    private fun needYunFanSpecialHandling(params: SearchParams): Boolean =
        ErpVersionType.isYunFan() && isPurchaseOrder(params.orderKind) && params.supControl && SysSettingHelper.popiCheckItem && !params.supNo.isNullOrBlank()

    /**
     * 處理搜索結果：空結果、雲梵特殊處理，或過濾後直接回調。
     */
    private fun searchItemsResult(callback: SearchCallback, params: SearchParams, context: Context, searchBean: SearchBean, list: List<DetailBean>) {
        // Only an empty raw result reaches onEmptyResult. A list that becomes empty after
        // filtering is still delivered through onSearchSuccess.
        if (list.isEmpty()) {
            callback.onEmptyResult()
            return
        }
        if (needYunFanSpecialHandling(params)) {
            handleYunFanSpecialSearch(context, params, list, callback)
        } else {
            val newList = filterItems(list, params)
            // haveData is read from the same SearchBean that was passed to search, after the
            // result has been emitted.
            callback.onSearchSuccess(newList, searchBean.haveData)
        }
    }

    /**
     * isDeliveryInDetail is re-evaluated for each item, but it depends only on params, so every
     * item goes through the same filter.
     */
    private fun filterItems(items: List<DetailBean>, params: SearchParams): List<DetailBean> =
        items.filter { item ->
            if (params.isDeliveryInDetail()) filterDeliveryInDetail(item, params.orderList) 
            else filterSelfDelivery(item, params)
        }

    private fun filterDeliveryInDetail(item: DetailBean, orderList: List<DetailBean>?): Boolean {
        // A null or empty orderList keeps every item. Otherwise the item's itemId must exactly
        // equal some order line's itemId, without the trimming used on the YunFan path.
        return orderList.isNullOrEmpty() || orderList.any { it.itemId == item.itemId }
    }

    /**
     * This is a pass-through that calls block with the value. The three helpers below behave the
     * same way.
     */
    private fun acceptYunFanDetail(block: (Any?) -> Unit, it: Any?) = block(it)

    private fun acceptSearchItem(block: (Any?) -> Unit, it: Any?) = block(it)

    private fun acceptYunFanItem(block: (Any?) -> Unit, it: Any?) = block(it)

    private fun acceptSearchResult(block: (Any?) -> Unit, it: Any?) = block(it)

    /**
     * Errors from the supplier-item request reach the caller unchanged, the same way search errors
     * do below.
     */
    private fun handleYunFanSearchError(callback: SearchCallback, e: Throwable) {
        callback.onSearchError(e)
    }

    private fun handleSearchError(callback: SearchCallback, e: Throwable) {
        callback.onSearchError(e)
    }
}
