/*
 * Runs a report screen that holds search controls, a swappable chart fragment, a grid of summary
 * cards and a paged order list, all fed by ChartDetailViewModel LiveData. initData wires every
 * area first and then asks the view model for the query conditions granted to the menu pair passed
 * in the intent. Those conditions drive the tablet filter panel and the phone search launchers.
 * Each choice from the search screen, the branch pickers, the date shortcuts, the date dialog or
 * the tablet panel is written into viewModel.searchMapCache, which is the shared state that every
 * query is built from. Summary-card taps and list paging reuse the same search path, and list rows
 * open an order detail screen built from the row's own values.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.databinding.ActivityChartDetailBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.response.ClassifyLevelInfo
import com.garsavel.merchantassistant.net.response.PictureAreaData
import com.garsavel.merchantassistant.net.response.RptBase
import com.garsavel.merchantassistant.net.response.RptQuery
import com.garsavel.merchantassistant.net.response.RptTableTit
import com.garsavel.merchantassistant.ui.adapter.SumAreaAdapter
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchList2Activity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.chart.adapter.ChartDetailOrderListAdapter
import com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel
import com.garsavel.merchantassistant.ui.view.itemDecoration.GridDividerItemDecoration
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.KMDateHelper
import com.garsavel.merchantassistant.util.drawable.WaterMarkUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.dp
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.px
import app.defaults.AppHelper
import com.github.mikephil.charting.utils.MPPointF
import app.config.CartPrefs
import util.StringUtil
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import java.util.ArrayList
import java.util.HashMap

/**
 * 图表详情
 */
class ChartDetailActivity : Hilt_ChartDetailActivity(), TabletChartSearchView.OnChartSearchListener {
    /**
     * Assigned at the start of initData; every init method below reads it, so nothing may touch it
     * before inflation.
     */
    private lateinit var binding: ActivityChartDetailBinding
    /**
     * Scoped to this activity, so its LiveData and search cache survive configuration changes.
     */
    private val viewModel: ChartDetailViewModel by viewModels()
    /**
     * Starts empty and is filled only by convertAndSetData when sumAreaSearchResult emits.
     */
    private val sumAreaAdapter = SumAreaAdapter(mutableListOf())
    /**
     * Starts empty; the orderListAreaSearchResult observer either replaces its data or appends to
     * it, depending on viewModel.isFresh.
     */
    private val orderListAdapter = ChartDetailOrderListAdapter(listOf())
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { it ->
        if (it.resultCode == Activity.RESULT_OK) {
            // ChartSearchActivity returns the edited cache under "searchCache". A cancelled
            // result, or one without that extra, leaves the current filters untouched.
            val sMap = it.data?.getSerializableExtra("searchCache")
            if (sMap != null) {
                // The cast expects the same map shape that initSearchArea sent out under the same
                // key.
                viewModel.putMapToSearchMapCache(sMap as HashMap<String, SearchDataBean>)
                viewModel.search()
                viewModel.clearDateCheck()
            }
        }
    }
    /**
     * Both menu texts fall back to "" when the extra is missing. They are lazy, so the intent is
     * read on first use, which happens in initData.
     */
    private val PmenuText by lazy { intent.getStringExtra(KEY_PmenuText) ?: "" }
    private val CmenuText by lazy { intent.getStringExtra(KEY_CmenuText) ?: "" }
    /**
     * Unlike the branch pickers further down, this callback only updates the cache and
     * clearDateCheck. It never calls search, so the query has to be started separately, for
     * example through onSearch.
     */
    private val searchHelper by lazy {
        ChartSearchHelper(this, object : ChartSearchHelper.SearchCallback {
            override fun onSearchResult(conditionNo: String, value: String?, displayValue: String?) {
                // A null value is ignored. A null displayValue falls back to the raw value.
                value?.let {
                    viewModel.putValueToSearchMapCache(conditionNo, it, displayValue ?: it)
                    viewModel.clearDateCheck()
                }
            }
        })
    }

    companion object {
        private const val KEY_CmenuText = "KEY_CmenuText"
        private const val KEY_PmenuText = "KEY_PmenuText"
        /**
         * Both values are computed once when the companion initializes, so a later change to
         * CartPrefs.screenOrientation does not change textSize.
         */
        val textColor = R.color.color_6D.getKMColor()
        val textSize = if (CartPrefs.screenOrientation) 10f else 14f
        /**
         * Both strings end up in getGrantCondition, which loads the conditions this screen is
         * built around.
         */
        fun startActivity(from: Context, PmenuText: String, CmenuText: String) {
            val intent = Intent(from, ChartDetailActivity::class.java)
            intent.putExtra(KEY_PmenuText, PmenuText)
            intent.putExtra(KEY_CmenuText, CmenuText)
            from.startActivity(intent)
        }
    }

    /**
     * Inflation and setContentView must come first, because findViewById for the compose view and
     * the tablet panel depends on the content being set.
     */
    override fun initData() {
        binding = ActivityChartDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The watermark text is the current operator id and name, separated by a space.
        WaterMarkUtils.instance
            .showWatermark(this, "${io.reactivex.exceptions.UserSession.getOperId()} ${io.reactivex.exceptions.UserSession.getOperName()}", -25f, 14, 0, Color.parseColor("#00FFFFFF"))

        // Ties the loading dialog to showDialog; setLoadingDialogDelayTime below returns 0, so no
        // delay is requested.
        subscribeShowLoading(viewModel.showDialog)

        // Every area attaches its observers here, before getGrantCondition starts loading, so the
        // first results already have listeners.
        initBaseArea()
        initSearchArea()
        initChartArea()
        initSumArea()
        initOrderListArea()
        // 初始化右侧筛选（平板模式）
        findViewById<TabletChartSearchView>(R.id.gl_search_container)?.setListener(this)
        viewModel.getGrantCondition(PmenuText, CmenuText) // 加载查询条件

        // Replaces the default shop name set in initSearchArea whenever the view model publishes a
        // branch text.
        viewModel.branch.observe(this) {
            binding.layoutChartDetailSearch.tvBranch.text = it
        }
        viewModel.salesQty.observe(this) {
            binding.layoutChartDetailSearch.tvDays.text = it
        }
        // On each emission in tablet orientation, BranchNo is written into the cache as the
        // current shop before the cache is handed to the panel. The panel therefore opens with
        // that shop filled in.
        viewModel.queryConditions.observe(this) { condition ->
            if (CartPrefs.screenOrientation) {
                viewModel.putValueToSearchMapCache("BranchNo", AppHelper.getShopCode(), AppHelper.getShopName())
            }
            // 渲染右侧平板筛选区
            findViewById<TabletChartSearchView>(R.id.gl_search_container)?.apply {
                setCmenuText(CmenuText)
                setData(condition, viewModel.searchMapCache)
            }
        }
    }

    // ---- TabletChartSearchView.OnChartSearchListener ----
    override fun onDateChanged(startDate: String, endDate: String) {
        viewModel.putStartDateToSearchMap(startDate)
        viewModel.putEndDateToSearchMap(endDate)
    }

    /**
     * The callback receives the current classify levels and every later emission for as long as
     * this activity's lifecycle keeps the observer active.
     */
    override fun onRequestClassifyLevels(callback: (List<ClassifyLevelInfo>) -> Unit) {
        val liveData = viewModel.classifyLevelList
        liveData.observe(this@ChartDetailActivity) { levels ->
            callback(levels)
        }
    }

    /**
     * Dispatches on conditionNo. A conditionType of "2" picks the multi-select helper and anything
     * else the single-select one. Helpers that need ivClose do nothing when it is null, and an
     * unknown conditionNo is ignored.
     */
    override fun onRequestSearch(condition: RptQuery, tvResultValue: TextView, ivClose: ImageView?) {
        val conditionNo = condition.conditionNo
        val conditionType = condition.conditionType
        // The existing cached value is handed to the multi-select pickers so they can start from
        // the current selection.
        val searchCache = viewModel.searchMapCache[conditionNo]
        val searchValue = searchCache?.searchValue
        when (conditionNo) {
            "BranchNo" -> {
                if (conditionType == "2") {
                    searchHelper.searchMultipleBranch(condition, tvResultValue, searchValue)
                } else {
                    ivClose?.let {
                        searchHelper.searchSingleBranchForTablet(condition, tvResultValue, it)
                    }
                }
            }
            "ClerNo" -> {
                ivClose?.let {
                    searchHelper.searchSingleCler(condition, tvResultValue, it)
                }
            }
            "SaleNo" -> {
                if (conditionType == "2") {
                    searchHelper.searchMultipleOrderMan(condition, tvResultValue, searchValue)
                } else {
                    // The single salesman picker is the one single-select branch here that runs
                    // without ivClose.
                    searchHelper.searchSingleSalesMan(condition, tvResultValue)
                }
            }
            "CustNo" -> {
                if (conditionType == "2") {
                    searchHelper.searchMultipleCustomer(condition, tvResultValue, searchValue)
                } else {
                    ivClose?.let {
                        searchHelper.searchSingleClient(condition, tvResultValue, it)
                    }
                }
            }
            "CashierId" -> {
                ivClose?.let {
                    searchHelper.searchSingleCashier(condition, tvResultValue, it)
                }
            }
            "ItemNo" -> {
                ivClose?.let {
                    searchHelper.searchSingleGoods(condition, tvResultValue, it)
                }
            }
            "ItemClsNo" -> {
                ivClose?.let {
                    searchHelper.searchSingleItemCls(condition, tvResultValue, it)
                }
            }
            "ItemClsLevel" -> {
                ivClose?.let {
                    searchHelper.searchSingleItemClsLevel(condition, tvResultValue, it)
                }
            }
            "SupNo" -> {
                ivClose?.let {
                    searchHelper.searchSupplier(condition, tvResultValue, it)
                }
            }
            else -> { }
        }
    }

    /**
     * A null value leaves the cache unchanged; a null displayValue falls back to value.
     */
    override fun onUpdateValue(conditionNo: String, conditionType: String?, value: String?, displayValue: String?) {
        value?.let { viewModel.putValueToSearchMapCache(conditionNo, it, displayValue ?: it) }
    }

    override fun onSearch() {
        viewModel.search()
    }

    /**
     * Makes the loading dialog bound in initData request no delay.
     */
    override fun setLoadingDialogDelayTime(): Long {
        return 0L
    }


    /**
     * The search button does nothing until queryConditions has loaded.
     */
    private fun initSearchArea() {
        binding.layoutChartDetailSearch.ivSearch.click {
            val conditionList = viewModel.queryConditions.value
            if (conditionList != null) {
                val intent = Intent(this, ChartSearchActivity::class.java)
                // The ArrayList cast selects the Serializable overload of putExtra.
                intent.putExtra("searchConditionList", conditionList as ArrayList<RptQuery>)
                // The search screen starts from the current cache, and its edited copy comes back
                // through launcher.
                intent.putExtra("searchCache", viewModel.searchMapCache)
                launcher.launch(intent)
            }
        }

        // The lambdas are, in order: the custom date dialog, then three shortcuts that pass
        // getDate indices 0, 6 and 4 and mark positions 0, 1 and 2 as checked.
        val view: ComposeView = findViewById(R.id.compose_view)
        view.setContent {
            //最近日期选择
            DateSelectView(true, viewModel, {
                showDateDialog() //自定义日期筛选
            }, {
                switchDate(0)
                viewModel.dateCheckPosition.value = 0
            }, {
                switchDate(6)
                viewModel.dateCheckPosition.value = 1
            }, {
                switchDate(4)
                viewModel.dateCheckPosition.value = 2
            })
        }

        // Shows the logged-in shop name until the branch LiveData emits.
        binding.layoutChartDetailSearch.tvBranch.text = AppHelper.getShopName()
        // Which picker opens depends on the BranchNo condition's type; see startToSearchBranch.
        binding.layoutChartDetailSearch.tvBranch.click {
            startToSearchBranch(binding.layoutChartDetailSearch.tvBranch)
        }
    }

    private fun initBaseArea() {
        binding.titleBar.ivBack.click {
            finish()
        }
        // A null base condition blanks both titles rather than keeping the old text.
        viewModel.baseCondition.observe(this) {
            binding.titleBar.tvTitle.text = it?.titleName ?: ""
            binding.tvChartName.text = it?.pictureTitleName ?: ""
        }
    }

    private fun initChartArea() {
        // Each new chart type replaces the fragment; see switchChart for the accepted values.
        viewModel.chartType.observe(this) {
            switchChart(it)
        }
    }

    private fun initSumArea() {
        binding.rvSumaryArea.adapter = sumAreaAdapter
        // Cards are laid out three per row.
        binding.rvSumaryArea.layoutManager = GridLayoutManager(this, 3)
        R.drawable.transparent_background.getKMDrawable()?.let {
            val itemDecoration = GridDividerItemDecoration()
            itemDecoration.setHorizontalDividerDrawable(it)
            // The divider is 12dp in the CartPrefs.screenOrientation layout and 5dp otherwise. It
            // is skipped entirely if the drawable cannot be loaded.
            itemDecoration.setHorizontalDividerWidth((if (CartPrefs.screenOrientation) 12 else 5).dp)
            binding.rvSumaryArea.addItemDecoration(itemDecoration)
        }

        sumAreaAdapter.setOnItemClickListener { adapter, view, position ->
            if (ButtonUtils.isShortFastClick()) {
                return@setOnItemClickListener
            }
            // Setting isFresh to true makes the order list observer replace the list instead of
            // appending to it.
            viewModel.isFresh = true
            // The map is built from the cache before QueryType is cached, which is why QueryType
            // is also put into the map directly.
            val searchMap = viewModel.convertSearchMap()
            val card: SumAreaAdapter.Card = sumAreaAdapter.data[position] as SumAreaAdapter.Card

            // 获取点击卡片显示的名称（配置名称）
            var titleName = ""
            // The card's title comes from the first column of its first row. With no rows or
            // columns, QueryType is sent as "" and viewModel.titleName keeps its previous value.
            if (card.cardCondition.rowsConditions.isNotEmpty()) {
                val sumAreaList = card.cardCondition.rowsConditions[0].columns
                if (sumAreaList.isNotEmpty()) {
                    titleName = sumAreaList[0].titleName ?: ""
                    viewModel.titleName.value = titleName
                }
            }
            searchMap["QueryType"] = titleName

            // 更新 SumAreaAdapter 的选中状态
            sumAreaAdapter.setSelected(position)

            // 将 QueryType 添加到 searchMapCache，titleName 同时作为查询值和显示值
            viewModel.putToSearchMapCache("QueryType", SearchDataBean(titleName, titleName))

            viewModel.search(searchMap)
        }
        // If sumAreaConditions has not loaded yet, the adapter converts the result against an
        // empty condition list.
        viewModel.sumAreaSearchResult.observe(this) {
            val conditionList = viewModel.sumAreaConditions.value ?: listOf()
            sumAreaAdapter.convertAndSetData(conditionList.toMutableList(), it)
        }
        // Any clearSelect emission moves the highlight back to the first card.
        viewModel.clearSelect.observe(this) {
            sumAreaAdapter.setSelected(0)
        }
    }

    private fun initOrderListArea() {
        // Row taps open details only when the report's base condition has detail equal to "1";
        // otherwise they are ignored.
        orderListAdapter.setOnItemClickListener { adapter, view, position ->
            val base = viewModel.baseCondition.value as RptBase?
            if (base == null || base.detail != "1") {
                return@setOnItemClickListener
            }
            val orderDetailConditions = (viewModel.orderDetailConditions.value ?: listOf())
            //list条目动态构建请求HashMap
            val searchMap = createOrderDetailRequestMap(position)
            ChartOrderDetailActivity.startActivity(this, base, orderDetailConditions, searchMap)
        }
        // Load-more passes isFresh = false, so the observer below appends the next page.
        orderListAdapter.setEnableLoadMore(true)
        orderListAdapter.setOnLoadMoreListener(
            {
                viewModel.search(isFresh = false)
            }, binding.rvOrderList
        )
        binding.rvOrderList.adapter = orderListAdapter
        R.drawable.divider_d9.getKMDrawable()?.let {
            binding.rvOrderList.addItemDecoration(LinearDividerItemDecoration(1, it))
        }
        // Each emission adds another header view to llTableTitle.
        viewModel.orderListTitleConditions.observe(this) {
            binding.llTableTitle.addView(createTableHeader(it))
        }
        // One observer handles both a fresh first page and an appended page. A page of fewer than
        // 20 rows counts as the last one.
        viewModel.orderListAreaSearchResult.observe(this) { list ->
            val convertList: List<ChartDetailOrderListAdapter.Card> =
                orderListAdapter.covertConditionAndSetData(
                    viewModel.orderListConditions.value ?: listOf(),
                    viewModel.baseCondition.value as RptBase?,
                    list
                )
            if (viewModel.isFresh) {
                orderListAdapter.setNewData(convertList)
                // For example, a fresh result of 12 rows ends paging at once, while 20 rows leaves
                // load-more active.
                if (convertList.size < 20) {
                    //数据不够20条，末尾显示没有更多
                    orderListAdapter.loadMoreEnd()
                }
            } else {
                orderListAdapter.addData(convertList)
                // This branch checks the raw result size rather than the converted card count.
                if (list.size < 20) {
                    //数据不够20条，末尾显示没有更多
                    orderListAdapter.loadMoreEnd()
                } else { //末尾显示正在加载
                    orderListAdapter.loadMoreComplete()
                }
            }
        }
    }

    /**
     * 构建列表标题
     */
    private fun createTableHeader(headerData: List<RptTableTit>): View {
        // The header mirrors the row columns: each title becomes one weighted TextView, plus an
        // optional spacer at the end.
        val headerLayout = LinearLayout(this)
        headerLayout.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        headerLayout.setPadding(10.px, 6.px, 10.px, 6.px)
        headerLayout.setBackgroundColor(R.color.default_page_bg.getKMColor())

        // 遍历TableHeader列表，并动态添加TextView
        for (rptTableTit in headerData) {
            val textView = TextView(this)
            val layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1f

            textView.text = rptTableTit.titleName
            textView.setTextColor(R.color.secondary_text.getKMColor())
            textView.textSize = 14f
            textView.gravity =
                when (rptTableTit.align) {
                    "0" -> Gravity.LEFT
                    "1" -> Gravity.CENTER
                    "2" -> Gravity.RIGHT
                    else -> Gravity.LEFT
                }
            // widthRate is a percentage turned into a weight, so "25" becomes 0.25. Titles without
            // it get 1, and columns share space in proportion to their weights.
            layoutParams.weight = if (!TextUtils.isEmpty(rptTableTit.widthRate)) {
                rptTableTit.widthRate!!.toInt() / 100f
            } else 1f
            textView.layoutParams = layoutParams
            headerLayout.addView(textView)
        }

        //有单据明细时，为右侧箭头空出位置
        val isOrderDetail: Boolean = (viewModel.baseCondition.value as RptBase?)?.detail == "1"
        if (isOrderDetail) {
            val imageView = ImageView(this)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.leftMargin = 5.dp
            params.rightMargin = 5.dp
            imageView.layoutParams = params
            imageView.setImageResource(R.drawable.right_jiantou)
            imageView.visibility = View.INVISIBLE
            headerLayout.addView(imageView)
        }
        return headerLayout
    }

    /**
     * getDate returns the start and end values at positions 0 and 1, and the search runs
     * immediately.
     */
    private fun switchDate(index: Int) {
        KMDateHelper.getDate(index).let {
            viewModel.putStartDateToSearchMap(it[0])
            viewModel.putEndDateToSearchMap(it[1])
            viewModel.search()
        }
    }

    private fun showDateDialog() {
        val dialog = DateDialog(this, false, false, false)
        dialog.setCallBack { startDate: String?, endDate: String? ->
            //如果日期都为空直接return
            if (StringUtil.isEmpty(startDate) && StringUtil.isEmpty(endDate)) {
                return@setCallBack
            }
            //转换日期显示格式
            val finalEndDate =
                if (StringUtil.isEmpty(endDate)) startDate else endDate
            // Converted strings are only shown to the user. The raw dates go into the search map
            // below.
            val showDates =
                viewModel.convertDateShowType(startDate ?: "", finalEndDate ?: "")
            val showStartDate = showDates[0]
            val showEndDate = showDates[1]
            viewModel.date.value = "$showStartDate ～ $showEndDate"

            //用于条件查询接口的真实值
            viewModel.putStartDateToSearchMap(startDate ?: "")
            viewModel.putEndDateToSearchMap(finalEndDate ?: "")
            viewModel.search()
            viewModel.clearDateCheck()
        }
        // Shapes the dialog as a full-width sheet at the bottom with no decor padding.
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_anim)
            window.decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        dialog.show()
    }


    /**
     * Only the first BranchNo condition is used, and return stops the loop there. Any other type,
     * or no BranchNo condition at all, opens nothing.
     */
    private fun startToSearchBranch(tvResultValue: TextView) {
        //conditionType=1->单选 conditionType=2->多选
        viewModel.queryConditions.value?.forEach {
            if (it.conditionNo == "BranchNo") {
                when (it.conditionType) {
                    "1" -> searchSingleBranch(tvResultValue)
                    "2" -> searchMultipleBranch(tvResultValue)
                }
                return
            }
        }
    }

    /**
     * 根据接口的查询条件筛选接口次字段并构造请求
     */
    private fun createOrderDetailRequestMap(position: Int): HashMap<String, String> =
        //原构造请求
        viewModel.convertSearchMap().apply {
            /**
             * 将列表QueryConditon=1的表头的点击条目的值对应的key值放入请求Map
             * 如 String("ItemNo","商品编号")->String("ItemNo","1559769833")
             */
            viewModel.orderListConditions.value?.forEach {
                // Columns without a columnNo are skipped, and a missing row value is sent as "".
                if ("1" == it.queryConditon && !TextUtils.isEmpty(it.columnNo)) {
                    //列表点击项dategory中即0/1/2等item对应的数据
                    this[it.columnNo!!] =
                        (orderListAdapter.data[position] as ChartDetailOrderListAdapter.Card).data?.get(it.columnNo) as String? ?: ""
                }
            }
        }

    /**
     * fragment切换
     */
    private fun switchChart(chartType: String?) {
        // Any other chart type gives null, so no transaction runs and the current fragment stays.
        val fragment: BaseFragment? = when (chartType) {
            "1" -> LineChartFragment() //自定义折线图
            "2" -> BarChartFragment() //自定义柱状图
            "3" -> HorizontalBarChartFragment() //自定义条形图
            "4" -> PieChartFragment() //自定义饼图
            else -> null
        }

        fragment?.let {
            supportFragmentManager.commit {
                // Replace removes whichever chart fragment was in the container before.
                replace(binding.fragment.id, it)
            }
        }
    }

    /**
     * 选择单一的机构
     */
    private fun searchSingleBranch(tvResultValue: TextView) {
        // The request code is 0; the result arrives in the callback below.
        val startForResult = ActivityResultUtil(this@ChartDetailActivity)
        startForResult.startForResult(
            0,
            Intent(
                this@ChartDetailActivity,
                BranchList2Activity::class.java
            ).apply { putExtra("TITLE", "选择机构") },
            object : ActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
                    // The result is handled whenever a data intent comes back; resultCode is not
                    // checked.
                    if (resultIntent != null) {
                        //门店回调
                        val branch = resultIntent.getSerializableExtra("branch") as BranchInfo

                        tvResultValue.text = branch.branchName
                        viewModel.putValueToSearchMapCache(
                            "BranchNo",
                            branch.branchId,
                            branch.branchName
                        )
                        // Unlike the tablet path, picking a branch here runs the query
                        // immediately.
                        viewModel.search()
                        viewModel.clearDateCheck()
                    }
                }
            }
        )
    }

    /**
     * 选择多个机构
     */
    private fun searchMultipleBranch(tvResultValue: TextView) {
        val startForResult = ActivityResultUtil(this)
        val intent = Intent(this, MultipleBranchActivity::class.java)
        // A cached comma-separated id list is sent to the picker as its preselection, with blank
        // branch names.
        val searchData = viewModel.searchMapCache["BranchNo"]
        if (searchData != null) {
            val searchValue = searchData.searchValue
            if (!TextUtils.isEmpty(searchValue)) {
                val parseList: MutableList<BranchInfo> = mutableListOf()
                // For example, "A,B" becomes BranchInfo("A", "") and BranchInfo("B", "").
                val split = searchValue!!.split(",")
                split.map {
                    parseList.add(BranchInfo(it, ""))
                }
                val inData =
                    MultipleBranchActivity.MultipleBranchDataBean(
                        parseList
                    )
                intent.putExtra("inMultipleBranchData", inData)
            }
        }
        startForResult.startForResult(
            0,
            intent,
            object : ActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
                    resultIntent?.let {
                        val serializable = it.getSerializableExtra("outMultipleBranchData")
                        (serializable as? MultipleBranchActivity.MultipleBranchDataBean)?.let { result ->
                            var newSearchValue = ""
                            // The ids are joined with commas and the trailing comma is dropped, so
                            // ids A and B give "A,B". An empty selection gives "".
                            newSearchValue = if (result.branchList.isNotEmpty()) {
                                var param = ""
                                for (branchInfo in result.branchList) {
                                    param = "$param${branchInfo.branchId},"
                                }
                                param.substring(0, param.length - 1) //分隔符转换
                            } else ""
                            //展示在列表的value，另一个value用于查询接口
                            val newSearchDisplayValue = if (result.allCheck) "全部门店"
                            else if (result.branchList.size > 1) "多个门店" else if (result.branchList.size == 1) result.branchList[0].branchName else ""
                            tvResultValue.text = newSearchDisplayValue
                            viewModel.putValueToSearchMapCache(
                                "BranchNo",
                                newSearchValue,
                                newSearchDisplayValue
                            )
                            viewModel.search()
                            viewModel.clearDateCheck()
                        }
                    }
                }
            }
        )
    }

    /**
     * X轴标签格式化
     */
    class DayAxisValueFormatter : ValueFormatter() {
        /**
         * updateData replaces this list.
         */
        private var data: ArrayList<PictureAreaData> = ArrayList()

        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            // 不初始化图表Label
            return ""
        }

        /**
         * The list is cleared before the new items are added, so the formatter holds only the
         * latest data.
         */
        fun updateData(newData: List<PictureAreaData>) {
            data.clear()
            data.addAll(newData)
        }
    }

    /**
     * 自定义Marker在对应数据点上方的View
     */
    @SuppressLint("ViewConstructor")
    class ChartMarkerView(context: Context) : MarkerView(context, R.layout.custom_marker_view_layout) {
        @SuppressLint("WrongViewCast")
        private var tvContent: AppCompatTextView = findViewById<View>(R.id.tvContent) as AppCompatTextView

        // callbacks everytime the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // The marker shows showStr from entries whose data is PictureAreaData; any other entry
            // shows an empty text.
            if (e.data is PictureAreaData) {
                tvContent.text = (e.data as PictureAreaData).showStr ?: ""
            } else {
                tvContent.text = ""
            }
            // The super call comes after setting the text, because MarkerView measures and lays
            // itself out there and needs the new content.
            super.refreshContent(e, highlight)
        }

        // offset for the View: centered horizontally, above the point
        override fun getOffset(): MPPointF {
            // A 120 by 40 pixel marker gets the offset (-60, -40), which centres it horizontally
            // with its bottom edge on the point.
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }
    }
}
