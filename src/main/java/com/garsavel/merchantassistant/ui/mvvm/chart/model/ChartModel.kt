/*
 * ChartModel fetches a report's condition set, its row data and goods or order detail through
 * GrantReportService, and builds column titles and sorted row lists for display. Condition and
 * list responses are published through read-only StateFlows backed by private mutable ones. The
 * sorting, paging, summing and level helpers all read conditionResponse.value, so they reflect the
 * last getReportCondition or updateSortOrder result and otherwise see the default-constructed
 * response. Column sorting runs in a loop: updateSortOrder marks one title, sort resolves that
 * title to a column number, and sortOrderList or sortOrderListFirstColumn reorders the rows.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model

import app.util.CommonUtils
import com.google.gson.internal.LinkedTreeMap
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.GetGrantReportRequest
import com.garsavel.merchantassistant.net.request.GetReportConditionRequest
import com.garsavel.merchantassistant.net.response.GetGrantReportResponse
import com.garsavel.merchantassistant.net.response.GetReportConditionResponse
import com.garsavel.merchantassistant.net.response.GoodsDetailOut
import com.garsavel.merchantassistant.net.response.NewSearchReportListResponse
import com.garsavel.merchantassistant.net.response.OrderDetailResponse
import com.garsavel.merchantassistant.net.response.RptTableCon
import com.garsavel.merchantassistant.net.response.RptTableTit
import com.garsavel.merchantassistant.net.response.SearchReportListResponse
import com.garsavel.merchantassistant.net.service.GrantReportService
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.SearchDataBean
import com.garsavel.merchantassistant.util.ktExpand.logFile
import com.library.base.base.IModel
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.Observable

class ChartModel : IModel {

    lateinit var api: Api

    private val _conditionResponse = MutableStateFlow(GetReportConditionResponse())
    val conditionResponse: StateFlow<GetReportConditionResponse> = _conditionResponse
    private val _searchReportListResponse = MutableStateFlow(SearchReportListResponse())
    val searchReportListResponse: StateFlow<SearchReportListResponse> = _searchReportListResponse
    private val _newSearchReportListResponse = MutableStateFlow(NewSearchReportListResponse())
    val newSearchReportListResponse: StateFlow<NewSearchReportListResponse> = _newSearchReportListResponse

    companion object {
        const val defaultLevel = 1
        const val defaultLevelName = "回到首页"
    }

    /**
     * The new chart pages 50 rows when the first base entry asks for page size and otherwise
     * 10000; the old chart always pages 20.
     */
    fun getPageSize(newChart: Boolean): Int {
        return if (newChart) {
            if (showPageSize()) 50 else 10000
        } else {
            20
        }
    }

    fun clearSortOrder() {
        updateSortOrder(true)
    }

    /**
     * Publishes the unwrapped response before returning it, so isPenetration, showSum, maxLevel
     * and the sorting helpers pick up the new conditions.
     */
    suspend fun getReportCondition(rptCode: String?, rptProCode: String?): GetReportConditionResponse {
        val searchRequest = CommonRequest(
            "ma_pr_get_report_condition", GetReportConditionRequest(rptCode, rptProCode)
        )
        val searchResponse = GrantReportService.create().getReportConditionCoroutine(
            searchRequest.realUrl(), searchRequest
        ).handlerResultValue()
        _conditionResponse.value = searchResponse
        return searchResponse
    }

    /**
     * Keeps only the titles belonging to this level. When DATA_2 has rows, one extra title per
     * distinct PayWay is appended after them.
     */
    fun convertOrderListTitleData(level: Int, conditions: GetReportConditionResponse, searchResponse: NewSearchReportListResponse): List<RptTableTit> {
        val titles = conditions.rptTableTitSet ?: return emptyList()
        val titleList = titles.filter {
            it.existInLevelList(level.toString())
        }
        if (searchResponse.DATA_2.isNullOrEmpty()) {
            return titleList
        }
        val data2 = createData2TitleList(searchResponse.DATA_2, level)
        val result = ArrayList<RptTableTit>()
        result.addAll(titleList)
        result.addAll(data2)
        return result
    }

    suspend fun getGrantReport(): GetGrantReportResponse {
        val mRequest = CommonRequest(
            "ma_pr_get_grant_report", GetGrantReportRequest(UserSession.getOperId())
        )
        return GrantReportService.create().getGrantReport(mRequest.realUrl(), mRequest).handlerResultValue()
    }

    /**
     * A sortOrder of 1 puts larger values first. For example, p1=5, p2=3, sortOrder 1 gives -1, so
     * 5 sorts before 3; any other sortOrder flips the sign.
     */
    private fun compareNum(p1: Double, p2: Double, sortOrder: Int): Int {
        if (p1 == p2) {
            return 0
        }
        var v = if (p1 > p2) -1 else 1
        if (1 != sortOrder) {
            v = -v
        }
        return v
    }

    private fun compareNumStr(p1: String?, p2: String?, sortOrder: Int): Int {
        // Percent signs are stripped so that values such as "12.5%" compare as numbers.
        val pp1 = CommonUtils.parseDoubleSafe(p1?.replace("%", ""))
        val pp2 = CommonUtils.parseDoubleSafe(p2?.replace("%", ""))
        return compareNum(pp1, pp2, sortOrder)
    }

    /**
     * This is a case-insensitive comparison, negated for sortOrder 1, so 1 means descending here
     * as it does in compareNum.
     */
    private fun compareStr(s1: String, s2: String, sortOrder: Int): Int {
        var v: Int = s1.compareTo(s2, true)
        if (1 == sortOrder) {
            v = -v
        }
        return v
    }

    /**
     * Keys are copied to a list first so that entries can be removed while looping. If rptQuerySet
     * is null, nothing is removed; otherwise every cached key that is not a condition number is
     * dropped.
     */
    fun removeNotRptQuery(searchMapCache: HashMap<String, SearchDataBean>) {
        val rptQuery = conditionResponse.value.rptQuerySet
        val queryConditionNoList = rptQuery?.map { it.conditionNo }
        val keys = searchMapCache.keys.toList()
        keys.forEach {
            if (queryConditionNoList != null && !queryConditionNoList.contains(it)) {
                searchMapCache.remove(it)
            }
        }
    }

    /**
     * A null reqPro becomes an empty procedure name. The result is only published to the flow, not
     * returned.
     */
    suspend fun newOrderListCoroutine(reqMap: HashMap<String, String>, reqPro: String?) {
        val mRequest = CommonRequest(reqPro.orEmpty(), reqMap)
        val response = GrantReportService.create().newReportListCoroutine(
            mRequest.realUrl(), mRequest
        ).handlerResultValue()
        _newSearchReportListResponse.value = response
    }

    suspend fun orderListCoroutine(reqMap: HashMap<String, String>, reqPro: String?): SearchReportListResponse {
        val mRequest = CommonRequest(reqPro.orEmpty(), reqMap)
        val response = GrantReportService.create().reportListCoroutine(
            mRequest.realUrl(), mRequest
        ).handlerResultValue()
        // Profit columns are masked in DATA_1 and DATA_3 only. Each write replaces the value of a
        // key already in the map, so the map gains no entries while its entries are being
        // iterated.
        response.DATA_1?.forEach { map -> map.entries.forEach { filterPurchasePriceGrant(it, map) } }
        response.DATA_3?.forEach { map -> map.entries.forEach { filterPurchasePriceGrant(it, map) } }
        _searchReportListResponse.value = response
        return response
    }

    fun goodsDetail(reqMap: HashMap<String, String>, reqPro: String): Observable<GoodsDetailOut> {
        val mRequest = CommonRequest(reqPro, reqMap)

        val mService = GrantReportService.create()
        // The Rx stream is composed with RxNetUtils.ioMainMap() before it is returned, and nothing
        // is sent until a caller subscribes.
        return mService.goodsDetail(mRequest.realUrl(), mRequest).compose(RxNetUtils.ioMainMap())
    }

    fun orderDetail(reqMap: HashMap<String, String>, reqPro: String): Observable<OrderDetailResponse> {
        val mRequest = CommonRequest(reqPro, reqMap)

        val mService = GrantReportService.create()
        return mService.orderDetail(mRequest.realUrl(), mRequest).compose(RxNetUtils.ioMainMap())
    }

    /**
     * When the purchasing-price grant check fails, ProfitAmount and ProfitRate are overwritten
     * with "--"; other keys are left unchanged.
     */
    private fun filterPurchasePriceGrant(it: Map.Entry<String, String>, mapAdapterData: LinkedTreeMap<String, String>) {
        if (it.key == "ProfitAmount" || it.key == "ProfitRate") {
            if (!GrantUtils.getInstance().checkPurchasingPriceGrant()) mapAdapterData[it.key] = "--"
        }
    }

    /**
     * This is true only when the first rptBaseSet entry's flag equals "1". A missing set or flag
     * gives false.
     */
    fun isPenetration(): Boolean {
        val rptBaseSet = conditionResponse.value.rptBaseSet
        val isPenetration = rptBaseSet?.firstOrNull()?.isPenetration
        return "1" == isPenetration
    }

    /**
     * Only the first row is checked. The column counts as a first-column sort when it is absent
     * from that row's maps (or matches more than one entry there) and present in rowData. The
     * answer then applies to every row.
     */
    private fun isFirstColumnSort(sortData: ContentAdapterData?, sortColumnNo: String): Boolean {
        val map = sortData?.maps?.singleOrNull { sortColumnNo == it.key }
        val item = sortData?.rowData?.get(sortColumnNo)
        return map == null && item != null
    }

    /**
     * A sortType of "0" compares text, with null treated as empty; any other sortType compares
     * numbers. sortedWith is stable and returns a new list, so rows with equal keys keep their
     * order.
     */
    fun sortOrderList(sortType: String, sortOrder: Int, sortColumnNo: String, orderList: List<ContentAdapterData>): List<ContentAdapterData> {
        val firstColumnSort = isFirstColumnSort(orderList.firstOrNull(), sortColumnNo)
        val comparator = { o1: ContentAdapterData, o2: ContentAdapterData ->
            val value1: String?
            val value2: String?
            if (!firstColumnSort) {
                value1 = o1.maps.singleOrNull { sortColumnNo == it.key }?.value
                value2 = o2.maps.singleOrNull { sortColumnNo == it.key }?.value
            } else {
                value1 = o1.rowData?.get(sortColumnNo)
                value2 = o2.rowData?.get(sortColumnNo)
            }
            if ("0" == sortType) {
                compareStr(value1 ?: "", value2 ?: "", sortOrder)
            } else {
                compareNumStr(value1, value2, sortOrder)
            }
        }
        return orderList.sortedWith(Comparator(comparator))
    }

    fun sortOrderListFirstColumn(sortType: String, sortOrder: Int, sortColumnNo: String, orderList: List<FirstColumnAdapterData>): List<FirstColumnAdapterData> {
        val comparator = { o1: FirstColumnAdapterData, o2: FirstColumnAdapterData ->
            val value1 = o1.map?.get(sortColumnNo)
            val value2 = o2.map?.get(sortColumnNo)
            if ("0" == sortType) {
                compareStr(value1 ?: "", value2 ?: "", sortOrder)
            } else {
                compareNumStr(value1, value2, sortOrder)
            }
        }
        return orderList.sortedWith(Comparator(comparator))
    }

    /**
     * Each PayWay group yields one title named after its first row's PayName, tagged with the
     * level and isData2.
     */
    private fun createData2TitleList(data2: List<LinkedTreeMap<String, String>>?, level: Int): List<RptTableTit> {
        val groupedByPayWay = groupByPayWay(data2)

        val list = mutableListOf<RptTableTit>()
        groupedByPayWay?.forEach { entry ->
            val firstItem = entry.value.firstOrNull()
            val titleName = firstItem?.get("PayName")
            list.add(RptTableTit(
                titleName,
                "2",
                null,
                "1",
                levelNo = "$level",
                isData2 = true
            ))
        }

        return list
    }

    /**
     * Rows are sorted by trimmed PayWay before grouping, and groupBy keeps that order. For
     * example, PayWay values "B ", "A", "B" give groups A then B, with both B rows together.
     */
    fun groupByPayWay(data2: List<LinkedTreeMap<String, String>>?): Map<String?, List<LinkedTreeMap<String, String>>>? {
        val source = data2?.sortedBy { it["PayWay"]?.trim() }
        return source?.groupBy { it["PayWay"]?.trim() }
    }

    fun showSum(): Boolean {
        val rptBaseSet = conditionResponse.value.rptBaseSet
        val sum = rptBaseSet?.firstOrNull()?.showSum
        return "1" == sum
    }

    private fun showPageSize(): Boolean {
        val rptBaseSet = conditionResponse.value.rptBaseSet
        return rptBaseSet?.firstOrNull()?.showPageSize() ?: false
    }

    /**
     * This takes the largest maxLevel() across the column conditions, falling back to 1 when the
     * set is null or empty.
     */
    val maxLevel: Int
        get() {
            val rptTableConSet = conditionResponse.value.rptTableConSet
            return rptTableConSet?.map { it.maxLevel() }?.maxOrNull() ?: 1
        }

    /**
     * The callback runs only if exactly one title at this level has a non-zero sortOrder. If none
     * or several do, singleOrNull returns null and sort returns early.
     */
    suspend fun sort(titles: List<RptTableTit>?, titleConditions: List<RptTableCon>?, level: String?, sortCallback: suspend (String, Int, String) -> Unit) {
        val levelTitles = titles?.filter {
            it.existInLevelList(level)
        } ?: return
        val sortTitle = levelTitles.singleOrNull { it.sortOrder != 0 } ?: return
        val titleIndex = levelTitles.indexOf(sortTitle)
        if (titleIndex == -1) return
        val sortOrder = sortTitle.sortOrder
        val sortType = sortTitle.sortType
        var sortColumnNo: String? = null
        if (titleConditions != null) {
            try {
                // 排序标题的下标对应同层级可见列条件的下标
                val levelConditions = titleConditions.filter {
                    it.visible() && it.existInLevelList(level)
                }
                // The title's position is reused as an index into the visible conditions of the
                // same level. For example, if the sorted title is the second at level "1", the
                // second visible level-1 condition gives the columnNo. A shorter condition list is
                // logged and no sort runs.
                val titleCondition = levelConditions[titleIndex]
                sortColumnNo = titleCondition?.columnNo
            } catch (e: IndexOutOfBoundsException) {
                logFile(e)
            }
        }
        if (sortColumnNo != null && sortType != null) sortCallback.invoke(sortType, sortOrder, sortColumnNo)
    }

    fun updateSortOrder(clear: Boolean = false, titleName: String? = null, sortOrder: Int = 0) {
        // The response and every title are copied and the copies are changed, rather than the
        // objects the flow currently holds. With clear set, every sortOrder becomes 0. Otherwise
        // titles named titleName get sortOrder and all others 0; for example, titleName "Sales"
        // with sortOrder 1 leaves only Sales marked, which is what sort expects.
        val copy = conditionResponse.value.copy()
        val tableTitles = copy.rptTableTitSet ?: emptyList()
        copy.rptTableTitSet = tableTitles.map {
            val copy = it.copy()
            if (clear) copy.sortOrder = 0
            else copy.sortOrder = if (titleName == copy.titleName) sortOrder else 0
            copy
        }
        _conditionResponse.value = copy
    }

}
