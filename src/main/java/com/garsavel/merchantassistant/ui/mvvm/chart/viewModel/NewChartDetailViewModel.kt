/*
 * Builds the rows of a report-detail table: a fixed first column, a horizontally scrollable body,
 * and an optional totals row. It combines the model's condition flow and search-response flow and
 * exposes the results as LiveData. Each fresh page replaces private caches and each later page
 * appends to them, so client-side sorting and totals cover every page loaded so far. Drilling down
 * ("penetration") raises the level, adds the clicked row's query-condition values to the search
 * map, and keeps a breadcrumb list. Level 1 clears the level and breadcrumb state, and a sort
 * request is dropped while a drill-down job is still running.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel

import androidx.lifecycle.asLiveData
import com.google.gson.internal.LinkedTreeMap
import com.garsavel.merchantassistant.net.response.GetReportConditionResponse
import com.garsavel.merchantassistant.net.response.NewSearchReportListResponse
import com.garsavel.merchantassistant.net.response.RptTableCon
import com.garsavel.merchantassistant.net.response.RptTableTit
import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel
import com.garsavel.merchantassistant.ui.mvvm.chart.model.ContentAdapterData
import com.garsavel.merchantassistant.ui.mvvm.chart.model.ContentAdapterLoadMoreState
import com.garsavel.merchantassistant.ui.mvvm.chart.model.FirstColumnAdapterData
import com.garsavel.merchantassistant.ui.mvvm.chart.model.FirstColumnAdapterLoadMoreState
import com.garsavel.merchantassistant.ui.mvvm.chart.model.LoadMoreState
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.SearchDataBean
import com.garsavel.merchantassistant.util.ktExpand.logFile
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import app.util.CommonUtils

import calc.parseDoubleSafe

class NewChartDetailViewModel(private val model: ChartModel) : ChartDetailViewModel(model) {

    /**
     * Each job is kept so that a new request can cancel the one before it. sort() also checks
     * penetrateJob so that it does not sort while a drill-down is running.
     */
    private var sortJob: Job? = null
    private var penetrateJob: Job? = null

    /**
     * Compared with model.maxLevel to decide whether first-column cells and breadcrumb entries can
     * be clicked to drill further.
     */
    val curLevel: StateFlow<Int> //当前所处层级，初始值为1
        get() = _curLevel
    private val _curLevel = MutableStateFlow(1)

    /**
     * Holds each page's response, cleared on a fresh search and after a drill-down. The totals row
     * is computed from it rather than from the latest page.
     */
    private val searchResponseCache = NewSearchReportListResponse()
    /**
     * Both row caches are replaced on a fresh search, appended to on load-more, and reordered in
     * place by the sort callback. The two adapters therefore stay in step only if both are sorted
     * the same way.
     */
    private val orderListFirstColumnCache = ArrayList<FirstColumnAdapterData>()
    private val orderListCache = ArrayList<ContentAdapterData>()

    /**
     * Breadcrumb of drilled-into rows, one entry per level below the current one, maintained by
     * updatePenetrateData.
     */
    private val _penetrateAdapterData = MutableStateFlow(ArrayList<FirstColumnAdapterData>())

    /**
     * Recomputed whenever the breadcrumb or the conditions change. conflate means a slow observer
     * only sees the latest combination.
     */
    val penetrateData = combine(_penetrateAdapterData, model.conditionResponse) { penetrateAdapterData, conditionResponse ->
        convertPenetrateData(conditionResponse, penetrateAdapterData)
    }.conflate().asLiveData()

    //订单列表表头
    val orderListTitle =
        combine(_curLevel, model.conditionResponse, model.newSearchReportListResponse) { level, conditionResponse, searchResponse ->
            model.convertOrderListTitleData(level, conditionResponse, searchResponse)
        }.conflate().asLiveData()
    /**
     * The level is read from _curLevel.value when the flows emit, not combined as a flow. A level
     * change alone does not re-emit here; the next search response does.
     */
    val orderListFirstColumn =
        combine(model.conditionResponse, model.newSearchReportListResponse) { conditionResponse, searchResponse ->
            convertSearchResultFirstColumn(
                _curLevel.value.toString(),
                conditionResponse.rptTableTitSet, conditionResponse.rptTableConSet, searchResponse.DATA_1
            )
        }.conflate().asLiveData()
    val orderList =
        combine(model.conditionResponse, model.newSearchReportListResponse) { conditionResponse, searchResponse ->
            convertSearchResultForOrderList(
                _curLevel.value.toString(),
                conditionResponse.rptTableTitSet, conditionResponse.rptTableConSet, searchResponse
            )
        }.conflate().asLiveData()


    /**
     * Prepends a "back to home" entry when the first rptBaseSet item has isPenetration "1", then
     * copies the breadcrumb after it. A null or empty rptBaseSet yields only the breadcrumb.
     */
    private fun convertPenetrateData(
        conditions: GetReportConditionResponse,
        oldData: List<FirstColumnAdapterData>? = null
    ): List<FirstColumnAdapterData> {
        val list = ArrayList<FirstColumnAdapterData>()
        //是否可穿透点击。等于1时，表示可回到最外层
        conditions.rptBaseSet?.firstOrNull()?.let {
            if ("1" == it.isPenetration) {
                val data = FirstColumnAdapterData("回到首页", true)
                list.add(data)
            }
        }
        if (oldData != null) {
            list.addAll(oldData)
        }
        return list
    }

    /**
     * The row label is taken from the first visible column allowed at this level. Each row keeps
     * its whole map so that a drill-down can read its condition values later.
     */
    private suspend fun convertSearchResultFirstColumn(
        level: String,
        titles: List<RptTableTit>?,
        titleConditions: List<RptTableCon>?,
        searchResult: List<LinkedTreeMap<String, String>>?
    ): FirstColumnAdapterLoadMoreState {
        // Missing rows or conditions give an empty list with state COMPLETE.
        if (searchResult == null || titleConditions == null) {
            return FirstColumnAdapterLoadMoreState(LoadMoreState.COMPLETE, emptyList())
        }
        val list = ArrayList<FirstColumnAdapterData>()
        var loadMoreState: LoadMoreState = LoadMoreState.EMPTY

        // find returns the first match, so column order in rptTableConSet decides the label
        // column. When the report is not penetrable, the level check is skipped.
        val firstColumnTitle =
            titleConditions.find {
                val levelExist = if (model.isPenetration()) it.existInLevelList(
                    level
                ) else true
                it.visible() && levelExist
            }
        val firstColumnDataList = ArrayList<FirstColumnAdapterData>()
        // Cells are clickable on every level except model.maxLevel. A row without the label column
        // shows "".
        searchResult.forEach {
            firstColumnDataList.add(
                FirstColumnAdapterData(it[firstColumnTitle?.columnNo] ?: "",
                    _curLevel.value != model.maxLevel, it, firstColumnTitle)
            )
        }
        // A fresh page never yields COMPLETE. With a page size of 20, a 15-row fresh page gives
        // END and a full 20-row page leaves EMPTY. On load-more, 20 rows give COMPLETE and 7 give
        // END.
        if (isFresh) {
            orderListFirstColumnCache.clear()
            orderListFirstColumnCache.addAll(firstColumnDataList)
            if (firstColumnDataList.size < model.getPageSize(true)) {
                loadMoreState = LoadMoreState.END
            }
        } else {
            orderListFirstColumnCache.addAll(firstColumnDataList)
            loadMoreState =
                if (firstColumnDataList.size < model.getPageSize(true)) LoadMoreState.END else LoadMoreState.COMPLETE
        }
        // If model.sort invokes the callback, the whole accumulated cache is reordered. An empty
        // sort result leaves the cache untouched.
        model.sort(titles, titleConditions, level) { sortTitle, sortOrder, index ->
            val sortList = model.sortOrderListFirstColumn(
                sortTitle, sortOrder, index, orderListFirstColumnCache
            )
            if (sortList.isNotEmpty()) {
                orderListFirstColumnCache.clear()
                orderListFirstColumnCache.addAll(sortList)
            }
        }

        list.addAll(orderListFirstColumnCache)
        // The "合计" label row is added only when there is at least one row and the model shows
        // sums, matching the body's totals row.
        if (list.isNotEmpty() && model.showSum()) {
            val sumData = FirstColumnAdapterData("合计", isSummary = true)
            list.add(sumData)
        }
        return FirstColumnAdapterLoadMoreState(loadMoreState, list)
    }

    /**
     * Uses filter where the first-column builder uses find, so the body has one cell per visible
     * column, including the label column.
     */
    private suspend fun convertSearchResultForOrderList(
        level: String,
        titles: List<RptTableTit>?,
        titleConditions: List<RptTableCon>?,
        searchResponse: NewSearchReportListResponse
    ): ContentAdapterLoadMoreState {
        var loadMoreState: LoadMoreState = LoadMoreState.EMPTY
        if (searchResponse.DATA_1 == null || titleConditions == null) {
            // Unlike the first-column builder, missing data here reports EMPTY.
            return ContentAdapterLoadMoreState(LoadMoreState.EMPTY, emptyList())
        }
        val list = ArrayList<ContentAdapterData>()
        val filterList =
            titleConditions.filter {
                val levelExist = if (model.isPenetration()) it.existInLevelList(level
                ) else true
                it.visible() && levelExist
            }.toList()
        // listData is null only if DATA_1 is null, which the check above already rules out.
        val listData = createCenterDataForOrderList(searchResponse, filterList)
        listData?.let {
            // Same paging rule as the first column, so both adapters report the same state for the
            // same page.
            if (isFresh) {
                orderListCache.clear()
                orderListCache.addAll(it)
                searchResponseCache.clear()
                searchResponseCache.add(searchResponse)
                if (it.size < model.getPageSize(true)) {
                    loadMoreState = LoadMoreState.END
                }
            } else {
                orderListCache.addAll(it)
                searchResponseCache.add(searchResponse)
                loadMoreState =
                    if (it.size < model.getPageSize(true)) LoadMoreState.END else LoadMoreState.COMPLETE
            }
        }
        model.sort(titles, titleConditions, _curLevel.value.toString()) { sortTitle, sortOrder, index ->
            val sortList = model.sortOrderList(
                sortTitle, sortOrder, index, orderListCache
            )
            if (sortList.isNotEmpty()) {
                orderListCache.clear()
                orderListCache.addAll(sortList)
            }
        }

        //处理数据结果，缓存数据
        list.addAll(orderListCache)
        // Totals are summed over searchResponseCache, which covers all pages kept since the last
        // fresh search.
        val sum = createSumForOrderList(searchResponseCache, filterList, titles ?: emptyList())
        sum?.let {
            list.add(it)
        }
        return ContentAdapterLoadMoreState(loadMoreState, list)
    }

    /**
     * 创建除第一列外的数据，即中心部分的数据（横向可滑动部分）
     */
    private fun createCenterDataForOrderList(
        searchResponse: NewSearchReportListResponse,
        filterList: List<RptTableCon>
    ): List<ContentAdapterData>? {
        //处理data2数据，根据PayWay分组
        val data2Group = model.groupByPayWay(searchResponse.DATA_2)

        // The pay-way grouping is computed before this check. A null DATA_1 still ends with null.
        val data1List = searchResponse.DATA_1 ?: return null

        val listData= ArrayList<ContentAdapterData>()

        //取data1中的每条Map数据，即每个订单值
        for(map in data1List){
                // One cell per filtered column, in filter order. A missing value becomes "" so
                // every row has the same width.
                val data1MapList = filterList.map {
                    ContentAdapterData.Map(
                        it.columnNo, map[it.columnNo] ?: ""
                    )
                }
                val list = ArrayList<ContentAdapterData.Map>()
                list.addAll(data1MapList)

                // Pay-way cells follow the column cells, one per group, only when DATA_2 has
                // records.
                data2Group?.let {
                    if (searchResponse.DATA_2.isNullOrEmpty()) {
                        return@let
                    } else {
                        //如果有分组值，则每个PayWay分组添加一个字段
                        val data2List = createData2ForOrderList(data2Group, map)
                        list.addAll(data2List)
                    }
                }
                val data = ContentAdapterData(list, map)
                listData.add(data)
            }

        return listData
    }

    /**
     * 对每个PayWay分组，在data2中找到第一条除PayAmount外与data1当前行一致的数据，
     * 取其PayWay和PayAmount；找不到时金额为"0"
     */
    private fun createData2ForOrderList(
        payWayGroup: Map<String?, List<LinkedTreeMap<String, String>>>,
        data1ItemMap: LinkedTreeMap<String, String>
    ): List<ContentAdapterData.Map> {
        val payAmountList = ArrayList<ContentAdapterData.Map>()
        // For each group, exactly one cell is added, so every row has as many pay-way cells as
        // there are groups.
        payWayGroup.forEach {
            val list = it.value
            var data2Map: LinkedTreeMap<String, String>? = null
            list.forEach { varMap ->
                var result = true
                // Every data1 key except PayAmount must have an equal value in the data2 record,
                // and extra data2 keys are ignored. For example, data1 {Store: A, Day: 1,
                // PayAmount: 100} matches {Store: A, Day: 1, PayWay: Cash, PayAmount: 60}. A key
                // missing from data2 compares against null and fails.
                for (mutable in data1ItemMap) {
                    if (mutable.key == "PayAmount") {
                        continue
                    }
                    if (mutable.value != varMap[mutable.key]) {
                        result = false
                    }
                }
                // return@forEach only skips to the next record. The null check is what keeps the
                // first match.
                if (result && data2Map == null) {
                    data2Map = varMap
                    return@forEach
                }
            }

            //取出data2每一个数据中PayWay和PayAmount的值，封装为Map对象
            data2Map?.let { itMap ->
                val data2TwoMap = ContentAdapterData.Map(
                    itMap["PayWay"],
                    itMap["PayAmount"]
                )
                payAmountList.add(data2TwoMap)
            } ?: kotlin.run {
                val data2TwoMap = ContentAdapterData.Map(
                    null,
                    "0"
                )
                payAmountList.add(data2TwoMap)
            }
        }
        return payAmountList

    }

    /**
     * 根据列号获取该列的对齐方式
     */
    fun getAlignmentByColumnNo(columnNo: String?): String? {
        // Reads the current conditions. An unknown or null column number gives null.
        val set = model.conditionResponse.value.rptTableConSet
        return set?.firstOrNull { it.columnNo == columnNo }?.align
    }


    fun nSearch(isFresh: Boolean = true) {
        launch {
            newSearch(isFresh = isFresh)
        }
    }

    /**
     * firstColumnData表示从哪行点击进行穿透查询
     */
    fun penetrate(
        level: Int = (_curLevel.value + 1).apply { _curLevel.value = this },
        firstColumnData: FirstColumnAdapterData
    ) {
        // When level is omitted, its default expression has already raised _curLevel before the
        // earlier job is cancelled here.
        penetrateJob?.cancel(null)
        penetrateJob = launch {
            // Level 1 returns to the top: it clears the breadcrumb, calls defaultValue(false) and
            // searches again.
            if (level == 1) {
                _curLevel.value = level
                _penetrateAdapterData.value = ArrayList()
                defaultValue(false)
                newSearch()
            } else {
                _curLevel.value = level

                // Without any query-condition columns, the level is still set but no search runs
                // and the breadcrumb is unchanged.
                val searchCon = createPenetrateSearchData(firstColumnData)

                if (searchCon != null) {
                    // The clicked row's condition values are added to the search map before
                    // searching, so the next level is filtered by that row.
                    putMapToSearchMapCache(searchCon)
                    newSearch()
                    updatePenetrateData(level, firstColumnData)
                }
            }
            // Runs after either branch, so sorting and cached responses start fresh at the new
            // level.
            searchResponseCache.clear()
            model.clearSortOrder()
        }
    }

    /**
     * 用于更新穿透数据，将curLevel传入，表示当前穿透层级
     */
    private fun updatePenetrateData(
        curLevel: Int,
        firstColumnData: FirstColumnAdapterData
    ) {
        val oldList = _penetrateAdapterData.value
        val newList = ArrayList<FirstColumnAdapterData>()
        // Keeps at most curLevel - 1 leading entries. For example, with three entries and curLevel
        // 2, only the first entry is kept, which is how going back shortens the breadcrumb.
        for (i in 0 until minOf(oldList.size, curLevel - 1)) { //防止数组越界，最大可以是oldList.size
            newList.add(oldList[i]) //可以从newList下标从0开始填充值
        }
        // Adds the clicked row only when the breadcrumb is shorter than curLevel - 1. For example,
        // one entry and curLevel 3 appends it, while one entry and curLevel 2 appends nothing.
        if (curLevel - 1 > oldList.size) { //当前选择的层级大于当前可穿透层级，需向刷新数据内增加index层值
            val data = firstColumnData.copy()
            // A copy is changed so that the row object held by the first column keeps its own
            // flag.
            data.clickable = _curLevel.value < model.maxLevel
            newList.add(data)
        }
        _penetrateAdapterData.value = newList
    }

    /**
     * Only columns with queryConditon "1" are used. Each value comes from the clicked row's map,
     * and a row without a map gives null values.
     */
    private fun createPenetrateSearchData(firstColumnData: FirstColumnAdapterData): HashMap<String, SearchDataBean>? {
        val conditionList = model.conditionResponse.value.rptTableConSet?.filter {
            "1" == it.queryConditon
        } ?: return null
        val map = HashMap<String, SearchDataBean>()
        conditionList.forEach {
            // A null column number is stored under "".
            map[it.columnNo ?: ""] = SearchDataBean(firstColumnData.map?.get(it.columnNo), it.columnName)
        }

        return map
    }

    private fun createSumForOrderList(
        searchResponse: NewSearchReportListResponse,
        filterList: List<RptTableCon>,
        titles: List<RptTableTit>
    ): ContentAdapterData? {
        //  第一步：拿到data1的list
        val dataList = searchResponse.DATA_1
        // No totals row when this response holds no rows or when sums are hidden.
        if (dataList.isNullOrEmpty()) {
            return null
        }
        if (!model.showSum()) {
            return null
        }
        val sumList = ArrayList<ContentAdapterData.Map>()
        //  第二步：计算data1的每个filterList,累加
        val _titles = titles.filter { it.existInLevelList(_curLevel.value.toString()) }
        for (i in 0 until filterList.size) {
            val titleTemp = try {
                _titles[i].canCalSum()
            } catch (e: Exception) {
                e.logFile()
                false
            }
            if (!titleTemp) {
                sumList.add(
                    ContentAdapterData.Map(
                        null, ""
                    )
                )
                continue
            }

            // Non-summable columns get "" so the totals still line up with the body columns.
            var columnSum = 0.0
            for (j in dataList.indices) {
                val item = dataList[j]
                val value = item[filterList[i].columnNo]
                columnSum = CommonUtils.add2(columnSum, value.parseDoubleSafe())
            }
            sumList.add(
                ContentAdapterData.Map(
                    null, CommonUtils.formatFourDecimals(columnSum)
                )
            )
        }

        //  第三步：处理data2的数据
        searchResponse.DATA_2?.let { _list ->
            val payWayGroup = model.groupByPayWay(_list) //PayWay分组取出PayAmount，并累加
            // One total per pay-way group, appended after the column totals to match the pay-way
            // cells that each row adds.
            payWayGroup?.forEach { entry ->
                var payAmountColumnSum = 0.0
                val payWayList = entry.value //paytype为key，一个入账可能有多条
                payWayList.forEach { itMap ->
                    val value = itMap["PayAmount"].parseDoubleSafe()
                    payAmountColumnSum = CommonUtils.add2(payAmountColumnSum, value)
                }
                sumList.add(//将该PayWay的PayAmount之和加入sumList
                    ContentAdapterData.Map(
                        null, CommonUtils.formatFourDecimals(payAmountColumnSum)
                    )
                )
            }
        }

        return ContentAdapterData(maps = sumList, isSummary = true)
    }

    /**
     * Returns to level 1 with an empty breadcrumb without starting a search. The caller must
     * search afterwards.
     */
    fun resetAllButSaveRptQuery() {
        _curLevel.value = 1
        _penetrateAdapterData.value = ArrayList()
        defaultValue(false)
    }

    fun sort(tableTit: RptTableTit) {
        sortJob?.cancel(null)
        // The pending sort is already cancelled, so a click during a drill-down is dropped, not
        // queued.
        if (penetrateJob?.isCompleted == false) {
            return
        }
        sortJob = launch(showErrorToast = false) {
            // Toggles the order: 0 becomes 1, 1 becomes -1 and -1 becomes 1.
            val index = if (tableTit.sortOrder == 0) 1 else -tableTit.sortOrder
            model.updateSortOrder(titleName = tableTit.titleName, sortOrder = index)
        }
    }
}
