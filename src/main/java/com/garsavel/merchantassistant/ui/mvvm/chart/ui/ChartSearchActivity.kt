/*
 * Builds a report search form from a list of RptQuery conditions and returns the user's choices to
 * the caller. The conditions and an earlier cache arrive as Serializable extras. The cache is
 * copied into searchMap before any view is built, so each row can prefill itself.
 * convertConditionToView picks a builder by conditionType. Each builder inflates a row and writes
 * to searchMap, either directly or from a picker activity, dialog or text watcher. Each searchMap
 * entry is keyed by conditionNo and holds a value to send and a text to show. The search button
 * checks the sales-quantity rule, then returns the whole map under SEARCH_CACHE, the same key used
 * for the incoming cache, so the caller can send it back next time.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityChartSearchBinding
import com.garsavel.merchantassistant.databinding.LayoutChartSearchCheckBinding
import com.garsavel.merchantassistant.databinding.LayoutChartSearchDateBinding
import com.garsavel.merchantassistant.databinding.LayoutChartSearchRadioGroupBinding
import com.garsavel.merchantassistant.databinding.LayoutChartSearchSalesqtyBinding
import com.garsavel.merchantassistant.databinding.LayoutChartSearchSingleEdittextBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.bean.PosCashier
import com.garsavel.merchantassistant.net.response.ClassifyLevelInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.ReportItemclsListResponse
import com.garsavel.merchantassistant.net.response.RptQuery
import com.garsavel.merchantassistant.net.response.ShopGuideResp
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchList2Activity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BusinessActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CashierActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CustomerActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleBranchActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleCustomerActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleOrderManActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShopGuideActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SingleItemClsLevelActivity
import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartSearchModel
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectClassifyActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectSupplierActivity
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.KMDateHelper
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.logFile
import dagger.hilt.android.AndroidEntryPoint
import util.StringUtil

/**
 * tilte:报表搜索界面
 *
 */
@AndroidEntryPoint
class ChartSearchActivity : Hilt_ChartSearchActivity() {

    /**
     * Supplies operateData, which decides whether the salesman picker may open, and
     * classifyLevelList, which fills the class-level row.
     */
    private val viewModel by viewModels<ChartSearchModel>()

    /**
     * Screen binding, set in initData; several row builders shadow it with a local binding, so
     * they use this.binding for screen-level views.
     */
    private lateinit var binding: ActivityChartSearchBinding

    /**
     * Current search state, keyed by conditionNo. Each SearchDataBean carries searchValue, the
     * value sent back, and tipsValue, the text shown in a row. Rows both read it to prefill and
     * write it on every change, and the whole map is returned on search.
     */
    val searchMap = HashMap<String, SearchDataBean>()

    /**
     * Intent extra keys. SEARCH_CONDITION_LIST carries the List<RptQuery> to render. SEARCH_CACHE
     * carries a HashMap<String, SearchDataBean>, both as input and as the result.
     */
    companion object {
        const val SEARCH_CONDITION_LIST = "searchConditionList"
        const val SEARCH_CACHE = "searchCache"
    }

    /**
     * Setup hook overridden from the base activity. It inflates the layout, wires back and title,
     * restores the cache, then renders the conditions.
     */
    override fun initData() {
        binding = ActivityChartSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutTitle.ivBack.click {
            finish()
        }
        binding.layoutTitle.tvTitle.text = "搜索"
        // Must run before loadView, because the row builders read searchMap for initial text,
        // selections and close-icon visibility. Without it every row would start empty.
        intent.getSerializableExtra(SEARCH_CACHE)?.let {
            @Suppress("UNCHECKED_CAST")
            val cacheMap = it as HashMap<String, SearchDataBean>
            // Cleared first so the map holds only cached entries before the rows add their own.
            searchMap.clear()
            searchMap.putAll(cacheMap)
        }
        // With no condition list extra, no rows are built and the search button is never wired.
        intent.getSerializableExtra(SEARCH_CONDITION_LIST)?.let {
            @Suppress("UNCHECKED_CAST")
            loadView(it as List<RptQuery>)
        }
    }

    /**
     * Turns every condition into a row, appending rows in list order, and wires the search button.
     */
    private fun loadView(searchConditions: List<RptQuery>) {
        // map runs over all conditions before forEach adds anything. If any builder throws, no row
        // at all is added; a toast shows the message and the error is logged. The search button is
        // still wired afterwards.
        try {
            searchConditions.map {
                convertConditionToView(it)
            }.forEach {
                // Null results are dropped. These come from condition types with no view, such as
                // type 0, or from unsupported conditionNo values.
                it?.let { view -> binding.llContent.addView(view) }
            }
        } catch (e: Exception) {
            showToast(e.message)
            e.logFile()
        }
        // On search, the map is checked and returned with RESULT_OK; finish follows, so the caller
        // gets the map in its result callback.
        binding.tvSearch.click {
            // 销售数量为必填项
            if (searchMap.containsKey("SaleQty")) {
                if (searchMap["SaleQty"]?.searchValue.isNullOrEmpty()) {
                    // The toast names the field by the conditionName of the SaleQty condition; if
                    // that condition cannot be found, the name text is null.
                    showToast("请输入${searchConditions.find { condition -> condition.conditionNo == "SaleQty" }?.conditionName}")
                    return@click
                }
            }
            setResult(RESULT_OK, Intent().putExtra(SEARCH_CACHE, searchMap))
            finish()
        }
    }

    /**
     * Dispatches on conditionType. Types 0, 1, 2 and 4 to 8 have builders. Any other type,
     * including 3 and null, gives no row.
     */
    private fun convertConditionToView(condition: RptQuery): View? {
        return when (condition.conditionType) {
            "0" -> initConditionType0View(condition)
            "1" -> initConditionType1View(condition)
            "2" -> initConditionType2View(condition)
            "4" -> initConditionType4View(condition)
            "5" -> initConditionType5View(condition)
            "6" -> initConditionType6View(condition)
            "7" -> initConditionType7View(condition)
            "8" -> initConditionType8View(condition)
            else -> null
        }
    }

    /**
     * Type 0 conditions are hidden: they only seed searchMap and return null, so no row is shown.
     * OperId is always overwritten with the session's operator id. QueryType keeps a cached entry
     * if present. Any other key is reset to an empty bean, so a cached value for it is dropped.
     */
    private fun initConditionType0View(condition: RptQuery): View? {
        condition.conditionNo?.let { key ->
            val searchDataBean = when (key) {
                "OperId" -> SearchDataBean(io.reactivex.exceptions.UserSession.getOperId())
                "QueryType" -> searchMap[key] ?: SearchDataBean()
                else -> SearchDataBean()
            }
            searchMap[key] = searchDataBean
        }
        return null
    }

    /**
     * 条件搜索
     */
    private fun initConditionType1View(condition: RptQuery): View {
        // Single-choice row. The click handler routes by conditionNo to one picker, and
        // conditionNo values with no branch do nothing when tapped.
        val binding = LayoutChartSearchCheckBinding.inflate(layoutInflater)
        // Prefills from the cache. The close icon shows only when the cached display text is
        // non-empty.
        condition.conditionNo?.let { key ->
            searchMap[key]?.let { map ->
                binding.tvResultValue.text = map.tipsValue ?: ""
                binding.ivClose.isVisible = !map.tipsValue.isNullOrEmpty()
            }
        }
        binding.tvSearchTitle.text = condition.conditionName ?: ""
        binding.consl.click {
            when (condition.conditionNo) {
                "ItemNo" -> {
                    // Goods, class and class-level pickers receive ivClose and show it on
                    // selection. The salesman, branch and client pickers do not, so the icon stays
                    // as it was.
                    searchSingleGoods(condition, binding.tvResultValue, binding.ivClose)
                }

                "SaleNo" -> {
                    searchSingleSalesMan(condition, binding.tvResultValue)
                }

                "ItemClsNo" -> {
                    searchSingleItemCls(condition, binding.tvResultValue, binding.ivClose)
                }

                "BranchNo" -> {
                    searchSingleBranch(condition, binding.tvResultValue)
                }

                "ItemClsLevel" -> {
                    searchSingleItemClsLevel(condition, binding.tvResultValue, binding.ivClose)
                }

                "CustNo" -> {
                    searchSingleClient(condition, binding.tvResultValue)
                }
            }
        }
        // Clearing stores SearchDataBean("", "") instead of removing the key. The entry stays in
        // the returned map with empty values, and an empty searchValue later reopens multi-select
        // pickers with nothing preselected.
        binding.ivClose.click {
            it.visibility = View.GONE
            binding.tvResultValue.text = ""
            condition.conditionNo?.let { key ->
                searchMap[key] = SearchDataBean("", "")
            }
        }
        return binding.root
    }

    /**
     * 多条件搜索
     */
    private fun initConditionType2View(condition: RptQuery): View {
        // Multi-condition row, with the same layout as type 1. SaleNo, BranchNo and CustNo open
        // multi-select pickers here, where type 1 uses single pickers.
        val binding = LayoutChartSearchCheckBinding.inflate(layoutInflater)
        condition.conditionNo?.let { key ->
            searchMap[key]?.let { map ->
                binding.tvResultValue.text = map.tipsValue ?: ""
                // Unlike type 1, the close icon is decided by searchValue, and only for the five
                // listed keys. For SaleNo, BranchNo and CustNo it never appears from the cache.
                when (condition.conditionNo) {
                    "ItemNo",
                    "CashierId",
                    "ItemClsNo",
                    "SupNo",
                    "ClerNo",
                    -> {
                        if (!TextUtils.isEmpty(map.searchValue)) {
                            binding.ivClose.visibility = View.VISIBLE
                        }
                    }

                    else -> {
                    }
                }
            }
        }
        binding.tvSearchTitle.text = condition.conditionName ?: ""
        binding.consl.click {
            when (condition.conditionNo) {
                "ItemNo" -> {
                    searchSingleGoods(condition, binding.tvResultValue, binding.ivClose)
                }

                "SaleNo" -> {
                    searchMultipleOrderMan(condition, binding.tvResultValue)
                }

                "CashierId" -> {
                    searchSingleCashier(condition, binding.tvResultValue, binding.ivClose)
                }

                "ItemClsNo" -> {
                    searchSingleItemCls(condition, binding.tvResultValue, binding.ivClose)
                }

                "BranchNo" -> {
                    searchMultipleBranch(condition, binding.tvResultValue)
                }

                "SupNo" -> {
                    searchSupplier(condition, binding.tvResultValue, binding.ivClose)
                }

                "ClerNo" -> {
                    searchSingleCler(condition, binding.tvResultValue, binding.ivClose)
                }

                "CustNo" -> {
                    searchMultipleCustomer(condition, binding.tvResultValue)
                }
            }
        }
        // Same clearing rule as type 1: the key remains, with empty value and text.
        binding.ivClose.click {
            it.visibility = View.GONE
            binding.tvResultValue.text = ""
            condition.conditionNo?.let { key ->
                searchMap[key] = SearchDataBean("", "")
            }
        }
        return binding.root
    }

    /**
     * 日期搜索
     */
    private fun initConditionType4View(condition: RptQuery): View? {
        // Only a StartDate condition produces a row. That row also writes EndDate, so an EndDate
        // condition itself needs no view and gets null.
        return when (condition.conditionNo) {
            //日期选择框
            "StartDate" -> {
                val binding = LayoutChartSearchDateBinding.inflate(layoutInflater)
                binding.apply {
                    tvDate.text = condition.conditionName ?: "日期"
                    clDate.click {
                        showDateDialog(tvDateStart, tvDateEnd)
                    }
                    // Cached values hold a date plus time, for example "D 00:00:00". split(" ")[0]
                    // shows only the "D" part. With no cache the text is null, so the field is
                    // blank.
                    tvDateStart.text = searchMap["StartDate"]?.searchValue?.split(" ")?.get(0)
                }
                binding.tvDateEnd.text = searchMap["EndDate"]?.searchValue?.split(" ")?.get(0)
                // Quick-pick labels from the screen layout, kept in this order because switchDate
                // highlights by position: 0 today, 1 week, 2 month, 3 thirty days.
                val textViewList = listOf<TextView>(
                    this.binding.tvToday,
                    this.binding.tvCurWeek,
                    this.binding.tvCurMonth,
                    this.binding.tvThirtyDays
                )
                // The quick-pick row belongs to the screen, not the inflated date row, and becomes
                // visible only when a StartDate condition is rendered.
                this.binding.rlDates.isVisible = true
                this.binding.tvToday.click {
                    // The first argument is the row's own date binding, not the screen binding.
                    // The second is the label position to highlight, and the third is the code
                    // passed to KMDateHelper.getDate.
                    this.switchDate(binding, 0, 0, textViewList)
                }
                this.binding.tvCurWeek.click {
                    this.switchDate(binding, 1, 5, textViewList)
                }
                this.binding.tvCurMonth.click {
                    this.switchDate(binding, 2, 4, textViewList)
                }
                this.binding.tvThirtyDays.click {
                    this.switchDate(binding, 3, 3, textViewList)
                }
                binding.root
            }

            else -> {
                null
            }
        }

    }

    /**
     * 切换日期
     */
    private fun switchDate(
        binding: LayoutChartSearchDateBinding,
        index: Int,
        loginNo: Int,
        views: List<TextView>,
    ) {
        // Takes element 0 as start and element 1 as end. Both are shown as is and stored with the
        // day's first and last second added. For example, a start S and end E become "S 00:00:00"
        // and "E 23:59:59".
        KMDateHelper.getDate(loginNo).let {
            val startDate = it[0]
            val endDate = it[1]
            binding.tvDateStart.text = startDate
            binding.tvDateEnd.text = endDate
            searchMap["StartDate"] = SearchDataBean("$startDate 00:00:00")
            searchMap["EndDate"] = SearchDataBean("$endDate 23:59:59")
        }
        // The lambda's first parameter is the position and the second the view. Only the view at
        // index ends up selected, and all others are deselected.
        views.forEachIndexed { element, i ->
            i.isSelected = element == index
        }
    }

    /**
     * Free-text bill number row. Any conditionNo other than BillNo gives no view.
     */
    private fun initConditionType5View(condition: RptQuery): View? {
        return when (condition.conditionNo) {
            "BillNo" -> {
                LayoutChartSearchSingleEdittextBinding.inflate(layoutInflater).apply {
                    tvName.text = condition.conditionName
                    // The text is set before the watcher is attached, so the prefill does not
                    // write back to searchMap.
                    edContent.setText(searchMap["BillNo"]?.searchValue ?: "")
                    edContent.hint = "请输入${condition.conditionName}"
                    edContent.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {

                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Each edit replaces the entry with the typed text as searchValue and
                            // no display text. An empty field stores "".
                            searchMap["BillNo"] = SearchDataBean(searchValue = s.toString())
                        }
                    })
                }.root
            }

            else -> {
                null
            }
        }
    }

    /**
     * Sales quantity row: a number field between a compare symbol and a description, all taken
     * from the condition.
     */
    private fun initConditionType6View(condition: RptQuery): View? {
        return when (condition.conditionNo) {
            "SaleQty" -> {
                LayoutChartSearchSalesqtyBinding.inflate(layoutInflater).apply {
                    tvName.text = condition.conditionName
                    // The cached value wins; otherwise initValue is shown. Because setText runs
                    // before the watcher is attached, a prefilled initValue is not put into
                    // searchMap, and SaleQty appears there only after the first edit.
                    etDays.setText(searchMap["SaleQty"]?.searchValue ?: condition.initValue)
                    etDays.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int,
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int,
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // The typed text is stored as both value and display text. Clearing
                            // the field stores "", which the search button rejects.
                            searchMap["SaleQty"] = SearchDataBean(s.toString(), s.toString())
                        }

                    })
                    tvDayDesc.text = condition.otherDesc
                    tvDaysSymbol.text = condition.compareTypeStr
                }.root
            }

            else -> {
                null
            }
        }
    }

    /**
     * Class-level row filled from the view model. The close icon is hidden, so this row cannot be
     * cleared, only changed.
     */
    private fun initConditionType7View(condition: RptQuery): View? {
        return when (condition.conditionNo) {
            "ItemClsLevel" -> {
                val binding = LayoutChartSearchCheckBinding.inflate(layoutInflater)
                binding.ivClose.visibility = View.GONE
                binding.tvSearchTitle.text = condition.conditionName
                // Runs on every emission while the activity is active. Each emission reapplies the
                // shown name and replaces the click handler, so the dialog always lists the latest
                // list.
                viewModel.classifyLevelList.observe(this) { res ->
                    val select = searchMap["ItemClsLevel"]?.searchValue ?: condition.initValue
                    // The selection is the cached level, or initValue when nothing is cached. If
                    // no level in the list matches, the text becomes null.
                    binding.tvResultValue.text =
                        res!!.find { it.itemClsLevel == select }?.itemClsLevelName
                    binding.consl.click {
                        showItemClsSelectDialog(res!!, binding)
                    }
                }
                binding.root
            }

            else -> {
                null
            }
        }
    }

    /***
     * 单选
     */
    private fun initConditionType8View(condition: RptQuery): View {
        // Radio row built from condition.convertOtherDescWhenConditionType8. Each map entry gives
        // one button, with the key as label and the value as the value sent back.
        val binding = LayoutChartSearchRadioGroupBinding.inflate(layoutInflater)
        binding.clRadioGroup.visibility = View.VISIBLE
        binding.tvTitle.text = condition.conditionName
        // A null conditionNo gives the key "", so such a row still reads and writes one entry in
        // searchMap.
        val key = condition.conditionNo ?: ""
        val searchMapValue = searchMap[key]
        val otherDescMap = condition.convertOtherDescWhenConditionType8()
        otherDescMap.forEach { (t, u) ->
            val radioButton = createRadioButton(t)
            // Buttons are added in the map's iteration order, so that order is the on-screen
            // order.
            binding.rgSingle.addView(radioButton)
            // With a cache, the button whose label equals the cached display text is checked, and
            // a button whose value equals initValue is checked only when no label matches the
            // cached text. Without a cache, only initValue decides.
            searchMapValue?.let { map ->
                if (map.tipsValue == t) {
                    radioButton.isChecked = true
                    // The initial choice is written to searchMap here, not through the listener,
                    // because the listener is registered only after all buttons are added.
                    searchMap[key] = SearchDataBean(u, t)
                } else if (u == condition.initValue && otherDescMap.keys.none { it == map.tipsValue }) {
                    radioButton.isChecked = true
                    searchMap[key] = SearchDataBean(u, t)
                }
            } ?: kotlin.run {
                if (u == condition.initValue) {
                    radioButton.isChecked = true
                    searchMap[key] = SearchDataBean(u, t)
                }
            }
        }
        // Finds the checked button by id within this row and stores its mapped value with its
        // label as display text. The lookup is by label text, so two entries with the same label
        // cannot be told apart.
        binding.rgSingle.setOnCheckedChangeListener { _, checkId ->
            binding.root.findViewById<RadioButton>(checkId)?.let { radio ->
                searchMap[key] = SearchDataBean(
                    otherDescMap[radio.text],
                    radio.text.toString()
                )
            }
        }
        return binding.root
    }

    /**
     * Builds a wrap-content radio button with a fixed colour and size; a null label becomes "".
     */
    private fun createRadioButton(buttonText: String?): RadioButton {
        return RadioButton(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = buttonText ?: ""
            setTextColor(getKMColor(R.color.color_3))
            textSize = 17f
        }
    }

    /**
     * 条件搜索-单选业务员
     */
    private fun searchSingleSalesMan(
        condition: RptQuery,
        tvResultValue: TextView,
    ) {
        // The picker opens only when the view model already holds operator data; otherwise a toast
        // appears and nothing changes.
        if (viewModel.operateData.isNotEmpty()) {
            BusinessActivity.startActivityForBusiness(this) { operator ->
                condition.conditionNo?.let { key ->
                    searchMap[key] = SearchDataBean(operator.operId, operator.operName)
                }
                tvResultValue.text = operator.operName
            }
        } else {
            showToast("没有业务员数据")
        }
    }


    /**
     * 条件搜索-单选门店
     */
    private fun searchSingleBranch(condition: RptQuery, tvResultValue: TextView) {
        // Request code 0; the result code is ignored, so any returned data with a "branch" extra
        // is taken as the choice.
        ActivityResultUtil(this).startForResult(
            0,
            Intent(this, BranchList2Activity::class.java).putExtra("TITLE",
                condition.conditionName ?: "")
        ) { _, _, data ->
            if (data != null) {
                val branchInfo = data.getSerializableExtra("branch") as BranchInfo
                condition.conditionNo?.let { key ->
                    searchMap[key] = SearchDataBean(branchInfo.branchId, branchInfo.branchName)
                }
                tvResultValue.text = branchInfo.branchName
            }
        }
    }

    /**
     * 条件搜索-单选类别级数
     */
    private fun searchSingleItemClsLevel(
        condition: RptQuery,
        tvResultValue: TextView,
        ivClose: ImageView,
    ) {
        ActivityResultUtil(this).startForResult(
            0,
            SingleItemClsLevelActivity::class.java
        ) { _, _, data ->
            if (data != null) {
                // A safe cast, so a missing or wrong extra leaves the row untouched. The level
                // string is stored as both value and display text.
                val response =
                    data.getSerializableExtra("itemClsLevel") as? ReportItemclsListResponse
                if (response != null) {
                    condition.conditionNo?.let { key ->
                        searchMap[key] =
                            SearchDataBean(response.ItemClsLevel, response.ItemClsLevel)
                    }
                    tvResultValue.text = response.ItemClsLevel
                    ivClose.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 条件搜索-单选类别
     */
    private fun searchSingleItemCls(
        condition: RptQuery,
        tvResultValue: TextView,
        ivClose: ImageView,
    ) {
        // Single class picker. The callback stores class number as value and class name as display
        // text, then shows the close icon.
        SelectClassifyActivity.startClassifyForSingle(this, true, false) {
            condition.conditionNo?.let { key ->
                searchMap[key] = SearchDataBean(it.itemClsNo, it.itemClsName)
            }
            tvResultValue.text = it.itemClsName
            ivClose.visibility = View.VISIBLE
        }
    }

    /**
     * 条件搜索-单选客户
     */
    private fun searchSingleClient(condition: RptQuery, tvResultValue: TextView) {
        // Like the branch picker: request code 0, result code ignored, and the client comes from
        // the "customer" extra.
        ActivityResultUtil(this).startForResult(
            0,
            Intent(this, CustomerActivity::class.java).putExtra("TITLE",
                condition.conditionName ?: "")
        ) { _, _, data ->
            if (data != null) {
                val clientInfo = data.getSerializableExtra("customer") as ClientInfo
                condition.conditionNo?.let { key ->
                    searchMap[key] = SearchDataBean(clientInfo.custId, clientInfo.custName)
                }
                tvResultValue.text = clientInfo.custName
            }
        }
    }

    /**
     * 条件搜索-单选商品
     */
    private fun searchSingleGoods(
        condition: RptQuery,
        tvResultValue: TextView,
        ivClose: ImageView,
    ) {
        // The lazy delay means the interceptor is created only when a goods item comes back, and
        // only once per picker launch.
        val goodModule = lazy {
            ItemClsInterceptor<DetailBean>(true)
        }
        SearchItemAty.startActivityForSearchGoods(
            this,
            SearchItemAty.Params()
        ) { bean ->
            if (!goodModule.value.strategy(bean)) {
                condition.conditionNo?.let { key ->
                    searchMap[key] = SearchDataBean(bean.itemId, bean.itemName)
                }
                tvResultValue.text = bean.itemName
                ivClose.visibility = View.VISIBLE
            }
        }
    }


    /****
     *
     * 批量选择门店
     */
    private fun searchMultipleBranch(condition: RptQuery, tvResultValue: TextView) {
        // The current selection is passed in so the picker opens preselected. The stored comma
        // list becomes BranchInfo objects with empty names; for example, "A1,B2" becomes two
        // branches, A1 and B2.
        val intent = Intent(this, MultipleBranchActivity::class.java)
        condition.conditionNo?.let { key ->
            searchMap[key]?.let { map ->
                if (!TextUtils.isEmpty(map.searchValue)) {
                    val list = mutableListOf<BranchInfo>()
                    map.searchValue!!.split(",").mapTo(list) {
                        BranchInfo(it, "")
                    }
                    intent.putExtra("inMultipleBranchData",
                        MultipleBranchActivity.MultipleBranchDataBean(
                            branchList = list))
                }
            }
        }
        ActivityResultUtil(this).startForResult(
            0,
            intent
        ) { _, _, data ->
            if (data != null) {
                val bean = data.getSerializableExtra("outMultipleBranchData")
                    as? MultipleBranchActivity.MultipleBranchDataBean
                if (bean != null) {
                    // The ids are joined with a trailing comma, and the last character is then
                    // cut. For example, branches A1 and B2 give "A1,B2," and then "A1,B2". An
                    // empty list gives "".
                    val branchIds = if (bean.branchList.isNotEmpty()) {
                        var ids = ""
                        for (branch in bean.branchList) {
                            ids = "$ids${branch.branchId},"
                        }
                        ids.substring(0, ids.length - 1)
                    } else {
                        ""
                    }
                    // The display text follows this order of checks: the all-selected flag first,
                    // then more than one branch, then the single branch's name. An empty list with
                    // no all flag gives "".
                    var tips: String? = ""
                    if (bean.allCheck) {
                        tips = "全部门店"
                    } else if (bean.branchList.size > 1) {
                        tips = "多个门店"
                    } else if (bean.branchList.size == 1) {
                        tips = bean.branchList[0].branchName
                    }
                    condition.conditionNo?.let { key ->
                        searchMap[key] = SearchDataBean(branchIds, tips)
                    }
                    tvResultValue.text = tips
                }
            }
        }
    }

    /****
     *
     * 批量选择客户
     */
    private fun searchMultipleCustomer(condition: RptQuery, tvResultValue: TextView) {
        // Same round trip as the branch picker: the stored ids become ClientInfo objects carrying
        // only custId.
        val intent = Intent(this, MultipleCustomerActivity::class.java)
        condition.conditionNo?.let { key ->
            searchMap[key]?.let { map ->
                if (!TextUtils.isEmpty(map.searchValue)) {
                    val list = mutableListOf<ClientInfo>()
                    map.searchValue!!.split(",").mapTo(list) {
                        ClientInfo().apply {
                            custId = it
                        }
                    }
                    intent.putExtra("inMultipleCustomerData",
                        MultipleCustomerActivity.MultipleCustomerDataBean(list))
                }
            }
        }
        ActivityResultUtil(this).startForResult(
            0,
            intent
        ) { _, _, data ->
            if (data != null) {
                val bean = data.getSerializableExtra("outMultipleCustomerData")
                    as? MultipleCustomerActivity.MultipleCustomerDataBean
                if (bean != null) {
                    val clientInfoList = bean.clientInfoList
                    val allCheck = bean.allCheck
                    // The ids are joined in the same way as branch ids, and the display text
                    // follows the same all, many, one order, with customer wording.
                    val custIds = if (clientInfoList!!.isNotEmpty()) {
                        var ids = ""
                        for (clientInfo in clientInfoList) {
                            ids = "$ids${clientInfo.custId},"
                        }
                        ids.substring(0, ids.length - 1)
                    } else {
                        ""
                    }
                    var tips: String? = ""
                    if (allCheck) {
                        tips = "全部客户"
                    } else if (clientInfoList.size > 1) {
                        tips = "多个客户"
                    } else if (clientInfoList.size == 1) {
                        tips = clientInfoList[0].custName
                    }
                    tvResultValue.text = tips
                    condition.conditionNo?.let { key ->
                        searchMap[key] = SearchDataBean(custIds, tips)
                    }
                }
            }
        }
    }

    /**
     *单选导购
     */
    private fun searchSingleCler(condition: RptQuery, tvResultValue: TextView, ivClose: ImageView) {
        // Request code 100 with showAll set to "1". Only a RESULT_OK result whose extras hold a
        // ShopGuideResp is accepted.
        ActivityResultUtil(this).startForResult(
            100,
            Intent(this, ShopGuideActivity::class.java).putExtra("showAll", "1")
        ) { _, resultCode, data ->
            if (resultCode == RESULT_OK && data != null) {
                val extras = data.extras
                if (extras != null) {
                    val shopGuide = extras.get("ShopGuideResp") as? ShopGuideResp
                    if (shopGuide != null) {
                        condition.conditionNo?.let { key ->
                            searchMap[key] = SearchDataBean(shopGuide.clerNo, shopGuide.clerName)
                        }
                        tvResultValue.text = shopGuide.clerName
                        ivClose.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /****
     *
     * 收银员单选
     */
    private fun searchSingleCashier(condition: RptQuery, tvResultValue: TextView, ivClose: ImageView) {
        // Same shape as the shop guide picker: RESULT_OK only, and the cashier is read from the
        // "Cashier" extra.
        ActivityResultUtil(this)
            .startForResult(
                100,
                Intent(this, CashierActivity::class.java).putExtra("title", "收银员")
                    .putExtra("showAll", "1")
            ) { _, resultCode, data ->
                if (resultCode == RESULT_OK && data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val cashier = extras.get("Cashier") as? PosCashier
                        if (cashier != null) {
                            condition.conditionNo?.let { key ->
                                searchMap[key] =
                                    SearchDataBean(cashier.cashierId, cashier.cashierName)
                            }
                            tvResultValue.text = cashier.cashierName
                            ivClose.visibility = View.VISIBLE
                        }
                    }
                }
            }
    }

    /***
     * 选择供货商
     */
    private fun searchSupplier(condition: RptQuery, tvResultValue: TextView, ivClose: ImageView) {
        // Single supplier picker. It stores supplier id and name and shows the close icon.
        SelectSupplierActivity.startSupplierForSingle(this, true) {
            condition.conditionNo?.let { key ->
                searchMap[key] = SearchDataBean(it.supId, it.supName)
            }
            tvResultValue.text = it.supName
            ivClose.visibility = View.VISIBLE
        }
    }

    /****
     *
     * 批量选择业务员
     */
    private fun searchMultipleOrderMan(condition: RptQuery, tvResultValue: TextView) {
        // Multi salesman picker. Stored ids become Operator objects with only operId set and go in
        // as the preselection.
        val intent = Intent(this, MultipleOrderManActivity::class.java)
        condition.conditionNo?.let { key ->
            searchMap[key]?.let { map ->
                if (!TextUtils.isEmpty(map.searchValue)) {
                    val list = mutableListOf<Operator>()
                    map.searchValue!!.split(",").mapTo(list) {
                        Operator().apply {
                            operId = it
                        }
                    }
                    intent.putExtra("inMultipleOrderManData",
                        MultipleOrderManActivity.MultipleOrderManDataBean(orderMainList = list))
                }
            }
        }
        ActivityResultUtil(this).startForResult(
            0,
            intent
        ) { _, _, data ->
            if (data != null) {
                val bean = data.getSerializableExtra("outMultipleOrderManData")
                    as? MultipleOrderManActivity.MultipleOrderManDataBean
                if (bean != null) {
                    val orderMainList = bean.orderMainList
                    val allCheck = bean.allCheck
                    // The operator ids are joined and trimmed in the same way as branch ids, and
                    // the display text follows the same all, many, one order.
                    val operIds = if (orderMainList.isNotEmpty()) {
                        var ids = ""
                        for (operator in orderMainList) {
                            ids = "$ids${operator.operId},"
                        }
                        ids.substring(0, ids.length - 1)
                    } else {
                        ""
                    }
                    var tips: String? = ""
                    if (allCheck) {
                        tips = "全部业务员"
                    } else if (orderMainList.size > 1) {
                        tips = "多个业务员"
                    } else if (orderMainList.size == 1) {
                        tips = orderMainList[0].operName
                    }
                    condition.conditionNo?.let { key ->
                        searchMap[key] = SearchDataBean(operIds, tips)
                    }
                    tvResultValue.text = tips
                }
            }
        }
    }

    /**
     * 选择日期
     */
    private fun showDateDialog(startDate: TextView, endDate: TextView) {
        // The callback writes both dates. An empty end means a single day: with start S, both
        // fields show S, and the map gets "S 00:00:00" and "S 23:59:59".
        val dateDialog = DateDialog(this, false, false, false)
        dateDialog.setCallBack { start, end ->
            if (StringUtil.isEmpty(start) && StringUtil.isEmpty(end)) {
                return@setCallBack
            }
            startDate.text = start
            // The value is read back from the TextView just set, so what is stored matches what is
            // displayed.
            searchMap["StartDate"] = SearchDataBean("${startDate.text} 00:00:00")
            if (TextUtils.isEmpty(end)) {
                endDate.text = start
            } else {
                endDate.text = end
            }
            searchMap["EndDate"] = SearchDataBean("${endDate.text} 23:59:59")
        }
        // Window settings are applied before show(): the dialog sits at the bottom, full width,
        // with wrap-content height and no decor padding.
        val window = dateDialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_anim) //添加动画
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes

            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setAttributes(lp)
        }
        dateDialog.show()
    }

    //显示类别级数选择框
    private fun showItemClsSelectDialog(
        list: List<ClassifyLevelInfo>,
        binding: LayoutChartSearchCheckBinding,
    ) {
        // Keyed by display name, so levels that share a name collapse into the last one in the
        // list.
        val map = list.associateBy {
            it.itemClsLevelName
        }
        ItemSelectDialog(
            getActivity(),
            "选择类别级数",
            map,
            object : ItemSelectDialog.OnItemSelectCall<ClassifyLevelInfo> {
                // Stores the level code as value and its name as display text, matching how the
                // class-level row looks up the selection on the next visit.
                override fun onItemSelected(item: ClassifyLevelInfo) {
                    binding.tvResultValue.text = item.itemClsLevelName
                    searchMap["ItemClsLevel"] = SearchDataBean(item.itemClsLevel,
                        item.itemClsLevelName)
                }
            })
            .setCancelableOnTouchOutside(true)
            .setEnableCancel(true)
            .show()
    }

}
