/*
 * Loads a report's configuration through ChartModel, fills the condition LiveData fields from it,
 * seeds default search values and then runs a search whose results fill the summary, picture and
 * list LiveData. searchMapCache is the shared state: defaultValue and the put methods fill it,
 * convertSearchMap turns it into the request map with paging, and setDateAndBranch reads it back
 * into display text. getGrantCondition has to run first, because search reads baseCondition for
 * masterpro. Paging depends on isFresh being set before convertSearchMap runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.defaults.AppHelper
import com.google.gson.internal.LinkedTreeMap
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.response.ClassifyLevelInfo
import com.garsavel.merchantassistant.net.response.PictureAreaData
import com.garsavel.merchantassistant.net.response.RptBase
import com.garsavel.merchantassistant.net.response.RptDetailMaster
import com.garsavel.merchantassistant.net.response.RptQuery
import com.garsavel.merchantassistant.net.response.RptSumArea
import com.garsavel.merchantassistant.net.response.RptTableCon
import com.garsavel.merchantassistant.net.response.RptTableTit
import com.garsavel.merchantassistant.net.service.GrantReportService
import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.SearchDataBean
import com.garsavel.merchantassistant.util.KMDateHelper
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat

open class ChartDetailViewModel(private val model: ChartModel) : BaseViewModel() {
    val baseCondition = MutableLiveData<RptBase>()
    val queryConditions = MutableLiveData<List<RptQuery>>()

    //总计区条件，第一条的TitleName作为QueryType
    val sumAreaConditions = MutableLiveData<List<RptSumArea>>()

    val orderListTitleConditions = MutableLiveData<List<RptTableTit>>()

    val orderListConditions = MutableLiveData<List<RptTableCon>>()

    val orderDetailConditions = MutableLiveData<List<RptDetailMaster>>()

    val sumAreaSearchResult = MutableLiveData<LinkedTreeMap<String, String>>()// DATA_1[0]
    val pictureAreaSearchResult = MutableLiveData<List<PictureAreaData>>()// DATA_2
    val orderListAreaSearchResult = MutableLiveData<List<LinkedTreeMap<String, String>>>()// DATA_3

    // 图表缓存的已选中的搜索条件
    val searchMapCache = HashMap<String, SearchDataBean>()
    //已选中得的查询条件：分店和日期
    val branch = MutableLiveData<String>()
    val date = MutableLiveData<String>()
    /**
     * -1 means no date option is selected; getDefaultDate sets 0 or 1 and clearDateCheck sets it
     * back to -1.
     */
    val dateCheckPosition = MutableLiveData<Int>(-1)

    val chartType = MutableLiveData<String>()// chart type
    val titleName = MutableLiveData<String>()// 当前查询类型 QueryType
    val salesQty = MutableLiveData<String>()// SaleQty

    //清除选中
    val clearSelect = MutableLiveData<Boolean>(true)

    //初始化默认值
    private fun getDefaultDate(): List<String> {
        // When the base title matches this string, the default range comes from
        // KMDateHelper.getDate(6) and option 1 is marked; otherwise it comes from getDate(0) and
        // option 0 is marked. The caller destructures the list, so it must hold at least two
        // items.
        return if ("负毛利" == baseCondition.value?.titleName) {
            dateCheckPosition.value = 1
            KMDateHelper.getDate(6)
        } else {
            dateCheckPosition.value = 0
            KMDateHelper.getDate(0)
        }
    }

    //设置查询相关的参数
    private fun setDateAndBranch() {
        // These searchValues carry the time suffix added by putStartDateToSearchMap and
        // putEndDateToSearchMap. convertDateShowType still parses them because its "yyyy-MM-dd"
        // pattern only reads the start of the text.
        val startDate = searchMapCache["StartDate"]?.searchValue ?: ""
        val endDate = searchMapCache["EndDate"]?.searchValue ?: ""
        val list = convertDateShowType(startDate, endDate)
        // If either date is missing, both sides are empty and the text shows only the separator.
        date.postValue("${list[0]} ～ ${list[1]}")

        // The display uses tipsValue, the readable name, while the request uses searchValue.
        branch.postValue(searchMapCache["BranchNo"]?.tipsValue ?: "")

        salesQty.postValue(searchMapCache["SaleQty"]?.tipsValue ?: "")

    }

    //重置选中为无
    fun clearDateCheck() {
        dateCheckPosition.value = -1
    }

    //处理时间显示
    fun convertDateShowType(start: String, end: String): List<String> {
        // Returns early so that an empty string is never parsed.
        if (start.isEmpty() || end.isEmpty()) return listOf("", "")
        val format = SimpleDateFormat("yyyy-MM-dd")
        val startTime = TimeUtils.string2Date(start, format)
        val endTime = TimeUtils.string2Date(end, format)
        return SimpleDateFormat("yyyy/MM/dd").run {
            listOf(this.format(startTime), this.format(endTime))
        }
    }

    //生成请求体
    private var pageIndex: Int = 1
    var isFresh = true
    /**
     * Copies every cached searchValue (null becomes "") and then adds paging. Each call changes
     * pageIndex: with isFresh true the page is 1; with isFresh false and pageIndex 2, the request
     * asks for page 3. search passes false for pageSizeFlag and newSearch passes true.
     */
    fun convertSearchMap(pageSizeFlag: Boolean = false): HashMap<String, String> {
        val map = HashMap<String, String>()
        searchMapCache.forEach {
            map[it.key] = it.value.searchValue ?: ""
        }
        pageIndex = if (isFresh) 1 else pageIndex.plus(1)
        map["PageIndex"] = pageIndex.toString()
        map["PageSize"] = model.getPageSize(pageSizeFlag).toString()
        return map
    }

    /**
     * With clearRptQuery true, the cache is rebuilt from model.conditionResponse's query set;
     * otherwise model.removeNotRptQuery trims the existing cache.
     */
    fun defaultValue(clearRptQuery: Boolean = true) {
        if (clearRptQuery) {
            searchMapCache.clear()
            model.conditionResponse.value.rptQuerySet?.map {
                // Blank condition numbers are skipped, and so are repeated ones, so the first
                // occurrence of a key wins.
                if (TextUtils.isEmpty(it.conditionNo) || it.conditionNo!! in searchMapCache.keys) {
                } else {
                    // getDefaultDate runs for every condition that is kept, not just the date
                    // ones, and each call resets dateCheckPosition.
                    val (start, end) = getDefaultDate()
                    when (it.conditionNo) {
                        "BranchNo" -> {
                            // When yunfanLoginHead() is true, BranchNo is left out of the cache.
                            // getGrantCondition also skips the automatic search in that case.
                            if (!BranchInfoHelper.yunfanLoginHead()) {
                                searchMapCache["BranchNo"] = SearchDataBean(
                                    AppHelper.getShopCode(),
                                    AppHelper.getShopName()
                                )
                            }
                        }
                        "ItemClsLevel" -> {
                            searchMapCache["ItemClsLevel"] =
                                SearchDataBean(it.initValue, it.initValue)
                        }
                        "SumType" -> {
                            // 只取第一项
                            for (entry in it.convertOtherDescWhenConditionType8()) {
                                // The entry's value is the search value and its key is the shown
                                // text.
                                searchMapCache["SumType"] = SearchDataBean(entry.value, entry.key)
                                break
                            }
                        }
                        "StartDate" -> {
                            putStartDateToSearchMap(start)
                        }
                        "EndDate" -> {
                            putEndDateToSearchMap(end)
                        }
                        "SaleQty" -> {
                            searchMapCache["SaleQty"] =
                                SearchDataBean(it.initValue, it.initValue)
                        }
                        "OperId" -> {
                            searchMapCache["OperId"] =
                                SearchDataBean(UserSession.getOperId())
                        }
                        else -> {
                            // Any other condition gets an empty bean, so its key is still sent by
                            // convertSearchMap.
                            searchMapCache[it.conditionNo!!] = SearchDataBean()
                        }
                    }
                }
            }
        } else {
            model.removeNotRptQuery(searchMapCache)
        }
    }

    //获取条件classify分类
    val classifyLevelList: LiveData<List<ClassifyLevelInfo>>
        get() {
            // Each read of this property creates a new LiveData and starts a new request, so
            // callers should keep and observe the instance they get.
            val result = MutableLiveData<List<ClassifyLevelInfo>>()
            launch {
                val request = CommonRequest("ma_pr_get_itemcls_level_list", Any())
                result.value =
                    GrantReportService.create().getClassifyLevelList(request.realUrl(), request).handlerResult()
            }
            return result
        }

    /**
     * The order of these steps matters. defaultValue clears the cache, so it must run before
     * QueryType is stored from the first summary-area entry; otherwise QueryType would be wiped.
     */
    fun getGrantCondition(reportGroupName: String, reportName: String, new: Boolean = false) {
        launch {
            val reportConditionResponse = model.getReportCondition(reportGroupName, reportName)

            reportConditionResponse.rptBaseSet?.run {
                if (this.isNotEmpty()) {
                    baseCondition.value = this[0]
                    chartType.value = this[0].pictureType ?: ""
                }
            }

            reportConditionResponse.rptQuerySet?.run {
                queryConditions.value = this
                defaultValue()
            }
            reportConditionResponse.rptSumAreaSet?.run {
                this.firstOrNull()?.run {
                    this@ChartDetailViewModel.titleName.postValue(this.titleName ?: "")
                    searchMapCache["QueryType"] = SearchDataBean(this.titleName ?: "")
                }
                sumAreaConditions.postValue(this)
            }
            reportConditionResponse.rptTableConSet?.run {
                orderListConditions.value = this
            }
            reportConditionResponse.rptTableTitSet?.run {
                orderListTitleConditions.value = this
            }
            reportConditionResponse.rptDetailMasterSet?.run {
                orderDetailConditions.value = this
            }
            // new picks newSearch, which uses the model's alternative page size, instead of
            // search.
            if (!BranchInfoHelper.yunfanLoginHead()) {
                if (!new) {
                    search()
                } else {
                    newSearch()
                }
            }
        }
    }

    /**
     * The isFresh argument is stored before convertSearchMap runs, so that the page index is reset
     * or advanced correctly. The display text is refreshed after the request.
     */
    suspend fun newSearch(reqMap: HashMap<String, String>? = null, isFresh: Boolean = true) {
        this.isFresh = isFresh
        model.newOrderListCoroutine(
            reqMap ?: convertSearchMap(true),
            baseCondition.value?.masterpro ?: ""
        )
        setDateAndBranch()
    }


    fun putEndDateToSearchMap(endDate: String) {
        // Adds an end-of-day time, and the start date gets a start-of-day time, so a one-day range
        // covers the whole day. Both methods expect a bare "yyyy-MM-dd" date.
        searchMapCache["EndDate"] = SearchDataBean(endDate + " 23:59:59")
    }

    fun putMapToSearchMapCache(map: HashMap<String, SearchDataBean>) {
        searchMapCache.putAll(map)
    }

    fun putStartDateToSearchMap(startDate: String) {
        searchMapCache["StartDate"] = SearchDataBean(startDate + " 00:00:00")
    }

    fun putToSearchMapCache(key: String, searchDataBean: SearchDataBean) {
        searchMapCache[key] = searchDataBean
    }

    fun putValueToSearchMapCache(
        key: String,
        searchValue: String? = null,
        tipsValue: String? = null
    ) {
        // An existing bean is updated in place, and both fields are overwritten even when the new
        // value is null.
        val bean = searchMapCache[key]
        if (bean == null) {
            searchMapCache[key] = SearchDataBean(searchValue, tipsValue)
        } else {
            bean.let {
                it.searchValue = searchValue
                it.tipsValue = tipsValue
            }
        }
    }

    private var searchJob: Job? = null
    fun search(reqMap: HashMap<String, String>? = null, isFresh: Boolean = true) {
        // Cancels the earlier search so that a slower, older response cannot overwrite newer
        // results.
        searchJob?.cancel()
        searchJob = launch {
            this@ChartDetailViewModel.isFresh = isFresh
            val queryMap = reqMap ?: convertSearchMap()

            // The shown query type comes from the request map itself, so a caller-supplied reqMap
            // decides it.
            titleName.postValue(queryMap["QueryType"] ?: "")

            model.orderListCoroutine(queryMap, baseCondition.value?.masterpro ?: "").run {
                //DATA_1
                this.DATA_1?.run {
                    // An empty DATA_1 posts an empty map, which clears the summary rather than
                    // keeping old totals.
                    if (this.isNotEmpty()) {
                        sumAreaSearchResult.postValue(this[0])
                    } else {
                        sumAreaSearchResult.postValue(LinkedTreeMap())
                    }
                }
                //DATA_2
                this.DATA_2?.run {
                    // A fresh search replaces the chart data. Otherwise the new page is appended
                    // to the current list object, which is then posted again; if there is no
                    // current list, only the new page is posted.
                    if (isFresh) {
                        pictureAreaSearchResult.postValue(this)
                    } else {
                        var list = this
                        pictureAreaSearchResult.value?.run {
                            list = this.apply {
                                (this as ArrayList<PictureAreaData>).addAll(list)
                            }
                        }
                        pictureAreaSearchResult.postValue(list)
                    }
                }
                //DATA_3
                this.DATA_3?.run { orderListAreaSearchResult.postValue(this) }
            }
            // The date, branch and quantity text is rebuilt from the cache after each search.
            setDateAndBranch()
        }
    }
}
