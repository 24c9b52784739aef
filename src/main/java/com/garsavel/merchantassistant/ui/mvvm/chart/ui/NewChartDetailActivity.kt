/*
 * Shows a report as a frozen-header table: a fixed header cell and fixed first column on the left,
 * and a grid of the remaining columns on the right, all fed by LiveData from
 * NewChartDetailViewModel. The screen is started with a report descriptor in its Intent. initData
 * wires views, observers and adapters before asking the view model for the report's query
 * conditions. Conditions picked through dialogs, child activities, the tablet search panel, radio
 * buttons or a barcode scanner are written into the view model's searchMapCache, and most of these
 * paths then call resetAllButSaveRptQuery followed by nSearch to reload. Column widths are
 * measured once per data update and shared by the title row, the content rows and the pinned
 * summary strip, so that every column lines up.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityNewChartDetailBinding
import com.garsavel.merchantassistant.databinding.ItemChartDetailContentRightBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.progress.ProgressDialogHandler
import com.garsavel.merchantassistant.net.response.ClassifyLevelInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetGrantReportResponseDATA2
import com.garsavel.merchantassistant.net.response.RptQuery
import com.garsavel.merchantassistant.net.response.RptTableTit
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchList2Activity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.chart.model.ContentAdapterData
import com.garsavel.merchantassistant.ui.mvvm.chart.model.FirstColumnAdapterData
import com.garsavel.merchantassistant.ui.mvvm.chart.model.LoadMoreState
import com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.NewChartDetailViewModel
import com.garsavel.merchantassistant.ui.view.ScanGoodsView
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.KMDateHelper
import com.garsavel.merchantassistant.util.drawable.WaterMarkUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.px
import com.garsavel.merchantassistant.util.ktExpand.stringOrChineseLength
import com.library.base.base.BaseVHAdapter
import app.config.CartPrefs
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.exceptions.UserSession
import app.defaults.AppHelper.Companion.getShopCode
import app.defaults.AppHelper.Companion.getShopName
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.max

/**
 * Implements TabletChartSearchView.OnChartSearchListener so that the tablet search panel in the
 * layout can ask this screen to open pickers, store values and run the search.
 */
@AndroidEntryPoint
class NewChartDetailActivity : Hilt_NewChartDetailActivity(), TabletChartSearchView.OnChartSearchListener {
    private lateinit var binding: ActivityNewChartDetailBinding
    /**
     * The summary row taken off the end of the content list. It is kept so the pinned right-hand
     * summary strip can be rebuilt, and it is null whenever the last row is not flagged isSummary.
     */
    private var summaryData: ContentAdapterData? = null
    val viewModel by viewModels<NewChartDetailViewModel>()
    private val titleAdapter = TitleAdapter()
    private val firstColumnAdapter = FirstColumnAdapter()
    private val contentAdapter = ContentAdapter()
    /**
     * Attached to a RecyclerView only by initPenetrate, which runs when the report's isPenetration
     * flag is "1".
     */
    private val penetrateAdapter: PenetrateAdapter = PenetrateAdapter()
    /**
     * Created by initScanView only when the report's isScan flag is "1". onKeyDown forwards every
     * key event to it while it exists.
     */
    private var scanView: ScanGoodsView? = null


    /**
     * The descriptor passed in the Intent. Its CmenuText is shown in the tablet search panel each
     * time the query conditions arrive.
     */
    private var grantReportData: GetGrantReportResponseDATA2? = null

    /**
     * Puts the same divider on the left and right lists so their rows keep the same height. If
     * divider_d9 resolves to null, no decoration is added.
     */
    private fun addF1ItemDecoration(recyclerView: RecyclerView) {
        R.drawable.divider_d9.getKMDrawable()?.let {
            val decoration = LinearDividerItemDecoration(
                RecyclerView.VERTICAL,
                it
            )
            recyclerView.addItemDecoration(decoration)
        }
    }

    /**
     * The order matters: the binding must be set as content before any view is touched, and every
     * observer is registered before getGrantCondition is called, so the first results are not
     * missed. Without the Intent extra no request is made and the table stays empty.
     */
    override fun initData() {
        binding = ActivityNewChartDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //水印
        WaterMarkUtils.instance.showWatermark(
            this,
            UserSession.getOperId() + " " + UserSession.getOperName(),
            -25f,
            14,
            drawableColor = Color.parseColor("#00FFFFFF"),
        )

        // Ties viewModel.showDialog to the loading indicator, and loadingDialog is created on the
        // next line as the dialog it shows.
        subscribeShowLoading(viewModel.showDialog)
        loadingDialog = ProgressDialogHandler(this, "", false, false)
        initSearchArea()
        // The lookup is nullable because layouts without the tablet search panel return null here,
        // and then no listener is set.
        findViewById<TabletChartSearchView>(R.id.gl_search_container)?.listener = this
        initTitle()
        initAdapter()
        observeLiveData()

        val getGrantReportResponseDATA2 =
            intent.getParcelableExtra<GetGrantReportResponseDATA2>(KEY_GetGrantReportResponseDATA2)
        if (getGrantReportResponseDATA2 != null) {
            grantReportData = getGrantReportResponseDATA2
            viewModel.getGrantCondition(
                getGrantReportResponseDATA2.PmenuText,
                getGrantReportResponseDATA2.CmenuText,
                true
            )
        }
    }

    /**
     * 列宽数据（由 calculateColumnWidths 计算，供 Adapter 设置列宽）
     */
    private val columnWidths = mutableListOf<Int>()

    /**
     * Built on first use, which happens only when the tablet panel requests a picker through
     * onRequestSearch.
     */
    private val searchHelper: ChartSearchHelper by lazy {
        ChartSearchHelper(this, SearchResultCallback(this))
    }


    /**
     * Sets up the right-hand grid. Reaching the bottom calls nSearch(false); every other reload
     * path uses nSearch's default argument after a reset.
     */
    private fun initContentAdapter() {

        contentAdapter.setLoadMoreView(CustMoreView())
        contentAdapter.setEnableLoadMore(true)
        contentAdapter.closeLoadAnimation()

        //右边列表底部加载更多
        contentAdapter.setOnLoadMoreListener(
            {
                viewModel.nSearch(false)
            },
            binding.rvRight
        )


        val rvRight = binding.rvRight
        rvRight.adapter = contentAdapter

        addF1ItemDecoration(rvRight)


        //列表内容数据变化（底部加载更多逻辑）
        viewModel.orderList.observe(this) { orderListData ->
            val contentData = orderListData.data

            //重新计算列宽 使得每列对齐
            viewModel.orderListTitle.value?.let {
                calculateColumnWidths(it, contentData)
            }

            // A copy, so removing the summary row does not change the list held by the LiveData.
            val listData = contentData.toMutableList()

            // When the last row is flagged isSummary it is moved out of the list into the pinned
            // strip, so it does not scroll. Otherwise the strip is hidden and summaryData is
            // cleared.
            val summary = listData.lastOrNull()
            summary?.takeIf { it.isSummary }?.let {
                summaryData = it
                listData.removeAt(listData.size - 1)
                refreshRightSummaryView()
            } ?: run {
                summaryData = null
                binding.llRightSummary.visibility = View.GONE
            }

            contentAdapter.setNewData(listData)

            // COMPLETE lets the adapter ask for another page. END stops further load-more calls.
            // Any other state leaves the footer as it is.
            when (orderListData.state) {
                LoadMoreState.COMPLETE -> {
                    contentAdapter.loadMoreComplete()
                }

                LoadMoreState.END -> {
                    contentAdapter.loadMoreEnd(true)
                }

                else -> {}
            }

            // Title cells size themselves from columnWidths in convert, so they must be rebound
            // after the widths change, even when the titles themselves have not changed.
            titleAdapter.notifyDataSetChanged()
        }

    }

    /**
     * 根据右侧标题与内容数据，计算每列的目标宽度数组 [columnWidths]。
     */
    private fun calculateColumnWidths(
        titles: List<RptTableTit>,
        contentData: List<ContentAdapterData>
    ) {
        // Starts from scratch on each call, so the widths reflect only the current titles and
        // rows.
        columnWidths.clear()
        // Every column width is clamped to the range from colMinWidth to colMaxWidth, both passed
        // through px like the other measures here.
        val colMinWidth: Int = 120.px
        val colMaxWidth: Int = 350.px
        // screenOrientation picks the padding and the header font size. The same flag selects
        // tablet-only behaviour elsewhere in this screen.
        val isPortrait = CartPrefs.screenOrientation
        val textPadding = (if (isPortrait) 20f else 24f).px
        val sortIconWidth = 20f.px
        val contentPadding = 8f.px
        val headerFontSize = if (isPortrait) 14f else 16f

        // 测量标题宽度（第一列标题单独显示，不参与计算）
        titles.drop(1).forEach { title ->
            val text = title.titleName ?: ""
            val textW = measureTextWidth(text, headerFontSize)
            val colW = textW + textPadding + sortIconWidth
            columnWidths.add(colW.coerceIn(colMinWidth, colMaxWidth))
        }

        // 逐行测量内容宽度，取每列最大值
        contentData.forEach { row ->
            var colIndex = 0
            row.maps.forEach { kv ->
                val idx = colIndex++
                val text = kv.value ?: ""
                // Uses the same 16-character font rule as createTextView, so the measured width
                // matches the text that is actually drawn.
                val fontSize = if (text.length >= 16) 14f else 16f
                val textW = measureTextWidth(text, fontSize)
                val colW = textW + textPadding + contentPadding
                if (idx < columnWidths.size) {
                    val merged = max(columnWidths[idx], colW)
                    columnWidths[idx] = merged.coerceIn(colMinWidth, colMaxWidth)
                } else if (idx == columnWidths.size) {
                    columnWidths.add(colW.coerceIn(colMinWidth, colMaxWidth))
                }
            }
        }

        // 列宽不足以填满内容区域，多出的空间平均分到所有列
        val scrollW = binding.scrollView.width
        if (scrollW > 0) {
            fillWidths(scrollW)
        } else {
            binding.scrollView.post { recalculateColumnWidths() }
        }
    }

    /**
     * Spreads the spare width of the scroll view over all columns and returns whether anything
     * changed. It returns false when there are no columns or when they already fill the width.
     * Example: scrollW 1000 and widths [300, 300, 300] give an extra of 100, 33 per column and a
     * remainder of 1 for the last column, so [333, 333, 334] adds up to exactly 1000.
     */
    private fun fillWidths(scrollW: Int): Boolean {
        val totalWidth = columnWidths.sum()
        if (scrollW <= totalWidth || columnWidths.isEmpty()) return false
        val lastIndex = columnWidths.lastIndex
        val extra = scrollW - totalWidth
        val perColumn = extra / columnWidths.size
        val remainder = extra % columnWidths.size
        for (i in 0 until columnWidths.size) {
            columnWidths[i] += perColumn
            if (i == lastIndex) {
                columnWidths[i] += remainder
            }
        }
        return true
    }

    /**
     * The deferred path from calculateColumnWidths. It rebinds titles and rows only when
     * fillWidths actually widened the columns.
     */
    private fun recalculateColumnWidths() {
        val scrollW = binding.scrollView.width
        if (scrollW > 0 && fillWidths(scrollW)) {
            titleAdapter.notifyDataSetChanged()
            contentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Empties every list, both summary views and the widths before a tablet search, so stale rows
     * and headers do not stay on screen while the new query loads. The next data set is then
     * measured from scratch.
     */
    private fun clearOrderListForPenetrationReset() {
        titleAdapter.setNewData(emptyList())
        firstColumnAdapter.setNewData(emptyList())
        contentAdapter.setNewData(emptyList())
        summaryData = null
        binding.tvLeftSummary.visibility = View.GONE
        binding.llRightSummary.visibility = View.GONE
        binding.llRightSummary.removeAllViews()
        columnWidths.clear()
        titleAdapter.notifyDataSetChanged()
    }

    /**
     * Keeps the fixed left column and the right grid scrolling together. list[0] is attached to
     * rvLeft and list[1] to rvRight, and each listener mirrors its own list's scroll onto the
     * other list.
     */
    private fun initAdapter() {
        val list = mutableListOf<RecyclerView.OnScrollListener>()
        val scrollListender1 = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val rvRight = binding.rvRight
                // rvRight's own listener is removed before scrollBy and added back afterwards.
                // Otherwise the mirrored scroll would fire it, scroll rvLeft back, and the two
                // lists would keep calling each other.
                rvRight.removeOnScrollListener(list[1])
                rvRight.scrollBy(dx, dy)
                rvRight.addOnScrollListener(list[1])
            }
        }
        list.add(scrollListender1)
        val scrollListender2 = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val rvLeft = binding.rvLeft
                rvLeft.removeOnScrollListener(list[0])
                rvLeft.scrollBy(dx, dy)
                rvLeft.addOnScrollListener(list[0])
            }

        }
        list.add(scrollListender2)

        //左边
        binding.rvLeft.addOnScrollListener(list[0])
        //右边
        binding.rvRight.addOnScrollListener(list[1])

        initTopAdapter()

        initLeftAdapter()

        initContentAdapter()
    }

    private fun initLeftAdapter() {
        // isLongFastClick drops rapid repeat taps. A tap on a clickable first-column cell drills
        // into that row through viewModel.penetrate.
        firstColumnAdapter.setOnItemClickListener { _, _, position ->
            if (ButtonUtils.isLongFastClick().not()) {
                modifyExpr(position, firstColumnAdapter.data)
            }
        }

        val rvLeft = binding.rvLeft
        rvLeft.adapter = firstColumnAdapter

        addF1ItemDecoration(rvLeft)

        //左边列表内容数据变化
        viewModel.orderListFirstColumn.observe(this) { orderListData ->
            val listData = ArrayList(orderListData.data)

            val summary = listData.lastOrNull()
            summary?.takeIf { it.isSummary }?.let {

                listData.removeAt(listData.size - 1)

                binding.tvLeftSummary.visibility = View.VISIBLE
                binding.tvLeftSummary.text = it.content
                binding.tvLeftSummary.setBackgroundColor(R.color.tips_bg_color.getKMColor())
            } ?: run {
                binding.tvLeftSummary.visibility = View.GONE
            }

            firstColumnAdapter.setNewData(listData)
        }
    }

    /**
     * Inflates the stub and casts the result to RecyclerView, so the stub's layout must be a
     * RecyclerView. Its rows come from viewModel.penetrateData.
     */
    private fun initPenetrate() {
        val viewStub: View = binding.viewStub.inflate()
        val rvPenetrate: RecyclerView = viewStub as RecyclerView
        penetrateAdapter.setOnItemClickListener { _, _, position ->
            if (ButtonUtils.isLongFastClick().not()) {
                // Passes the tapped index plus one to penetrate, unlike the first column, which
                // passes only the row.
                modifyExprByPenetrate(position, penetrateAdapter.data)
            }
        }

        rvPenetrate.adapter = penetrateAdapter

        viewModel.penetrateData.observe(this) {
            updatePenetrateData(it)
        }
    }

    /**
     * Tapping a right-hand title sorts by that column unless it is flagged isData2. Each
     * title-list emission puts the first title in the fixed header and the rest in titleAdapter.
     */
    private fun initTopAdapter() {
        binding.rvTop.adapter = titleAdapter
        titleAdapter.setOnItemClickListener { _, _, position ->
            if (ButtonUtils.isLongFastClick().not()) {
                val data = titleAdapter.data[position]
                if (data.isData2.not()) viewModel.sort(data)
            }
        }

        viewModel.orderListTitle.observe(this) {
            showTitleFirst(it)//左边标题
            showTitleList(it)//右边标题
        }

    }

    private fun initTitle() {
        binding.itemChartDetailTitle.let {
            // When screenOrientation is false the fixed header text gets extra left padding. Start
            // alignment is applied in both cases.
            if (CartPrefs.screenOrientation.not()) {
                it.tv.setPadding(12f.px, 0, 0, 0)
            }
            it.tv.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * 初始化搜索模块
     */
    private fun initSearchArea() {
        // Opens ChartSearchActivity with the report's conditions and the current cache, and
        // launcher handles what comes back. Nothing happens before the conditions have loaded.
        binding.layoutChartDetailSearch.ivSearch.click {
            viewModel.queryConditions.value?.let {
                val intent = Intent(this, ChartSearchActivity::class.java).apply {
                    putExtra("searchConditionList", it as Serializable)
                    putExtra("searchCache", viewModel.searchMapCache)
                }
                launcher.launch(intent)
            }
        }

        // The shop name is shown as the initial branch unless yunfanLoginHead reports true.
        if (BranchInfoHelper.yunfanLoginHead().not()) {
            binding.layoutChartDetailSearch.tvBranch.text = getShopName()
        }

        binding.layoutChartDetailSearch.tvBranch.click {
            startToSearchBranch(it)
        }
    }

    /**
     * On RESULT_OK with a searchCache extra, the returned map is merged into the cache, then the
     * query is reset and re-run and the date quick-pick is cleared. The SumType radio group is
     * rebuilt last, so its checked button follows the new cache. The cache must be updated before
     * nSearch so the query uses the new values.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                if (data != null) {
                    val searchCache =
                        data.getSerializableExtra("searchCache") as HashMap<*, *>?
                    searchCache?.let {

                        viewModel.putMapToSearchMapCache(it as HashMap<String, SearchDataBean>)
                        viewModel.resetAllButSaveRptQuery()
                        viewModel.nSearch()
                        viewModel.clearDateCheck()


                        viewModel.queryConditions.value?.firstOrNull { query ->
                            ("8" == query?.conditionType) && (query.conditionNo == "SumType")
                        }?.let {
                            showSingleCheckRadioGroup(query = it)
                        }
                    }

                }
            }
        }

    /**
     * 配置 LiveData 监听器
     */
    private fun observeLiveData() {
        // Runs each time the report's base settings arrive. It sets the title, rebuilds the date
        // selector and turns penetration, scanning and sort icons on or off from the string flags,
        // where "1" means on.
        viewModel.baseCondition.observe(this, Observer { rptBase ->

            //标题
            binding.titleBar.tvTitle.text = rptBase?.titleName ?: ""

            // The three quick-pick callbacks pass KMDateHelper indexes 0, 6 and 4, and they set
            // the highlighted position to 0, 1 and 2. The first callback opens the custom date
            // dialog instead.
            findViewById<ComposeView>(R.id.compose_view).setContent {
                DateSelectView(
                    "1" == rptBase.showDateConditon,
                    viewModel,
                    {
                        showDateDialog()
                    },
                    {
                        switchDate(0)
                        viewModel.dateCheckPosition.value = 0
                    },
                    {
                        switchDate(6)
                        viewModel.dateCheckPosition.value = 1
                    },
                    {
                        switchDate(4)
                        viewModel.dateCheckPosition.value = 2
                    },
                )
            }

            //是否有上钻
            if ("1" == rptBase.isPenetration) {
                initPenetrate()
            }

            //是否有扫码枪
            if ("1" == rptBase.isScan) {
                initScanView()
            }

            //设置是否显示排序图标
            binding.itemChartDetailTitle.ivSort.visibility =
                if (rptBase.showSortType()) View.VISIBLE else View.GONE
            titleAdapter.showSort(rptBase.showSortType())
        })

        // On each condition-list emission with screenOrientation true, BranchNo is first preset to
        // the logged-in shop so the tablet panel shows it. Then the panel is refilled and the
        // SaleQty and SumType controls are built.
        viewModel.queryConditions.observe(
            this, Observer { list ->

                //平板：机构使用当前登录的门店
                if (CartPrefs.screenOrientation)
                    viewModel.putValueToSearchMapCache(
                        "BranchNo",
                        getShopCode(),
                        getShopName()
                    )

                findViewById<TabletChartSearchView>(R.id.gl_search_container)?.let {

                    val orderSource_text = grantReportData?.CmenuText ?: ""
                    it.setCmenuText(orderSource_text)
                    it.setData(list, viewModel.searchMapCache)
                }

                list.forEach { rptQuery ->
                    when (rptQuery.conditionNo) {
                        "SaleQty" -> {
                            showDays(rptQuery)
                        }

                        "SumType" -> {
                            showSingleCheckRadioGroup(rptQuery)
                        }

                        else -> {}

                    }
                }


            }
        )

        viewModel.branch.observe(this, Observer { branchName ->
            binding.layoutChartDetailSearch.tvBranch.text = branchName
        })

        viewModel.salesQty.observe(this) { salesQty ->
            binding.layoutChartDetailSearch.tvDays.text = salesQty
        }


    }


    /**
     * Fills the days row from the SaleQty condition. Tapping the row clicks the search icon, which
     * opens the full search screen.
     */
    private fun showDays(query: RptQuery) {
        binding.layoutChartDetailSearch.run {
            llDays.visibility = View.VISIBLE
            tvDaysName.text = query.conditionName
            tvDayDesc.text = query.otherDesc
            tvDays.text = query.initValue
            tvDaysSymbol.text = query.compareTypeStr
            llDays.click {
                binding.layoutChartDetailSearch.ivSearch.performClick()
            }
        }
    }

    /**
     * Rebuilds the SumType radio group. The listener is detached before the buttons are removed
     * and re-added, so setting the checked button in code does not start a search.
     */
    private fun showSingleCheckRadioGroup(query: RptQuery) {
        binding.layoutChartDetailSearch.run {
            llRadioGroup.visibility = View.VISIBLE
            rgSingle.setOnCheckedChangeListener(null)
            rgSingle.removeAllViews()
            val convertResult = query.convertOtherDescWhenConditionType8()

            //加缓存，可能已经存了值，刷新后想使用已经选择的值，不需要取第一个
            val cacheKey = "SumType"
            // If nothing is cached yet, the first option is stored as the default, which keeps a
            // user's earlier choice across refreshes. The button whose text key equals the cached
            // bean's tipsValue is checked.
            var cacheValue = viewModel.searchMapCache[cacheKey]
            if (cacheValue == null) {
                val firstKey = convertResult.keys.firstOrNull()
                firstKey
                    ?.let {
                        val searchDataBean = SearchDataBean(convertResult[it], it)
                        cacheValue = searchDataBean
                        viewModel.putToSearchMapCache(cacheKey, searchDataBean)
                    }
            }
            convertResult.forEach {
                val btn = createRadioButton(it.key)
                rgSingle.addView(btn)
                if (cacheValue?.tipsValue == it.key) {
                    btn.isChecked = true
                }
            }
            // When the user checks a button, the value mapped to its text is stored under the
            // condition's number with the text as the display value, and the report is reset and
            // reloaded.
            rgSingle.setOnCheckedChangeListener { _, checkedId ->
                root.findViewById<RadioButton>(checkedId)?.let {
                    //更新值
                    val key = query.conditionNo
                    viewModel.putValueToSearchMapCache(
                        key ?: "", convertResult[it.text.toString()], it.text.toString()
                    )
                    viewModel.resetAllButSaveRptQuery()
                    viewModel.nSearch()
                }
            }
        }
    }

    /**
     * 创建并配置一个 RadioButton。
     */
    private fun createRadioButton(text: String?): RadioButton {
        // Creates one radio button for the group with wrap-content size, white text and a white
        // button tint, so each option looks the same.
        return RadioButton(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, 0, 20, 0)
            setText(text ?: "")
            setTextColor(R.color.white.getKMColor())
            setTextSize(16f)
            this.buttonTintList = ColorStateList.valueOf(Color.parseColor("#ffffff"))
        }
    }

    /**
     * 配置并显示扫码枪搜索视图。
     */
    private fun initScanView() {
        // Each scan stores the item under ItemNo. With screenOrientation true, only the panel is
        // refreshed, and only when the report has an ItemNo condition, so the user runs the
        // search. Otherwise the search runs at once.
        scanView = object : ScanGoodsView(this) {
            override fun onResult(detail: DetailBean) {

                viewModel.putValueToSearchMapCache(
                    "ItemNo", detail.itemId, detail.itemName
                )


                //平板：只刷新搜索视图中的条件
                if (CartPrefs.screenOrientation) {
                    // 先检查 LiveData 是否存在
                    val queryConditionList = viewModel.queryConditions.value ?: return
                    queryConditionList
                        .firstOrNull { it?.conditionNo == "ItemNo" } ?: return
                    findViewById<TabletChartSearchView>(R.id.gl_search_container)?.let {
                        it.setData(viewModel.queryConditions.value ?: emptyList(), viewModel.searchMapCache)
                    }


                } else {
                    viewModel.nSearch()
                }
            }

            override fun beforeSearch(barcode: String) {

            }
        }

    }

    /**
     * 配置并显示日期对话框
     */
    private fun showDateDialog() {
        DateDialog(this, false, false, false).apply {
            setCallBack(DateDialog.CallBack { beginDate, endDate ->
                if (!beginDate.isNullOrBlank() || !endDate.isNullOrBlank()) {

                    val endDateTemp = if (endDate.isNullOrBlank()) {
                        beginDate
                    } else {
                        endDate
                    }
                    // The displayed range uses the converted pair, while the search map keeps the
                    // raw dates as the dialog returned them.
                    val result = viewModel.convertDateShowType(
                        beginDate ?: "", endDateTemp ?: "",
                    )

                    val beginTime = result[0]
                    val endTime = result[1]
                    viewModel.date.value = "$beginTime ～ $endTime"

                    viewModel.putStartDateToSearchMap(beginDate ?: "")
                    viewModel.putEndDateToSearchMap(endDateTemp ?: "")
                    viewModel.resetAllButSaveRptQuery()
                    viewModel.nSearch()
                    // Clears the quick-pick highlight after the search is started, because a
                    // custom range matches none of the preset buttons.
                    viewModel.clearDateCheck()

                }
            })

            //弹出位置
            val window = window
            // Makes the dialog a full-width sheet at the bottom of the window, with no decor
            // padding and the dialog_anim animation.
            window?.apply {
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.dialog_anim)
                val decorView = this.decorView
                decorView.setPadding(0, 0, 0, 0)
                val layoutParams = attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = layoutParams
            }

            show()
        }
    }

    /**
     * 更新日期相关数据
     */
    private fun switchDate(index: Int) {
        // getDate returns a start and end pair for the preset index. The caller sets the matching
        // highlight itself, so the date check is not cleared here.
        KMDateHelper.getDate(index).let { datePair ->
            viewModel.putStartDateToSearchMap(datePair[0])
            viewModel.putEndDateToSearchMap(datePair[1])
            viewModel.resetAllButSaveRptQuery()
            viewModel.nSearch()
        }
    }




    private fun startToSearchBranch(tvResultValue: TextView) {
        // BranchNo condition type "1" opens single selection and "2" opens multiple selection. Any
        // other type, or a report without BranchNo, does nothing.
        viewModel.queryConditions.value?.firstOrNull { it?.conditionNo == "BranchNo" }?.let { rptQuery ->
            when (rptQuery.conditionType) {
                "1" -> {
                    //机构单选
                    searchSingleBranch(tvResultValue)
                }

                "2" -> {
                    //机构多选
                    searchMultipleBranch(tvResultValue)
                }

                else -> Unit
            }
        }
    }


    private fun searchSingleBranch(tvResultValue: TextView) {
        val intent = Intent(
            this, BranchList2Activity::class.java
        )
        intent.putExtra("TITLE", "选择机构")

        if (ErpVersionType.isYunFan()) {
            // For YunFan builds the picker also receives sheetType "PO".
            intent.putExtra("sheetType", "PO")
        }
        ActivityResultUtil(this).startForResult(0, intent) { requestCode, resultCode, data ->
            onSingleBranchResult(tvResultValue, requestCode, resultCode, data)
        }
    }

    private fun onSingleBranchResult(tvResultValue: TextView, requestCode: Int, resultCode: Int, intent: Intent?) {
        // Any returned intent is taken as a selection. The branch updates the label and the cache,
        // and the report is reloaded from the start with the date quick-pick cleared.
        if (intent != null) {
            val branch = intent.getSerializableExtra("branch") as BranchInfo
            tvResultValue.text = branch.branchName
            viewModel.putValueToSearchMapCache("BranchNo", branch.branchId, branch.branchName)
            viewModel.resetAllButSaveRptQuery()
            viewModel.nSearch()
            viewModel.clearDateCheck()
        }
    }

    private fun searchMultipleBranch(tvResultValue: TextView) {
        val intent = Intent(
            this, MultipleBranchActivity::class.java
        )
        if (ErpVersionType.isYunFan()) {
            intent.putExtra("sheetType", "PO")
        }

        // Preselects the branches already cached. The comma-separated IDs become BranchInfo
        // entries with empty names, for example "A,B" gives two entries.
        viewModel.searchMapCache.let { map ->
            val searchValue = map["BranchNo"]?.searchValue
            if (TextUtils.isEmpty(searchValue).not()) {
                val tempBranchList =
                    searchValue?.split(",")?.map { BranchInfo(it, "") } ?: emptyList()
                val dataBean = MultipleBranchActivity.MultipleBranchDataBean(tempBranchList)
                intent.putExtra("inMultipleBranchData", dataBean)
            }
        }

        ActivityResultUtil(this).startForResult(0, intent) { requestCode, resultCode, data ->
            onMultipleBranchResult(tvResultValue, requestCode, resultCode, data)
        }
    }


    private fun onMultipleBranchResult(tvResultValue: TextView, requestCode: Int, resultCode: Int, intent: Intent?) {
        if (intent != null) {
            // Returns early if the result does not carry a MultipleBranchDataBean.
            val outMultipleBranchData =
                intent.getSerializableExtra("outMultipleBranchData") as? MultipleBranchActivity.MultipleBranchDataBean
                    ?: return
            //更新输入框的值
            var branchNo = ""
            var index = 0
            // Joins the IDs with commas and no trailing comma, using index to detect the last
            // entry. For example, A, B and C give "A,B,C", and an empty list gives "".
            if (outMultipleBranchData.branchList.isNotEmpty()) {
                outMultipleBranchData.branchList.forEach {
                    index++
                    branchNo += if (index == outMultipleBranchData.branchList.size) {
                        it.branchId
                    } else {
                        it.branchId + ","
                    }
                }
            }

            // The label is "全部门店" when allCheck is set, "多个门店" for more than one branch, the
            // branch's own name for exactly one, and empty otherwise.
            val branchName = when {
                outMultipleBranchData.allCheck -> "全部门店"
                outMultipleBranchData.branchList.size > 1 -> "多个门店"
                outMultipleBranchData.branchList.size == 1 -> outMultipleBranchData.branchList[0].branchName
                else -> ""
            }
            tvResultValue.text = branchName

            viewModel.putValueToSearchMapCache(
                "BranchNo", branchNo, branchName
            )

            viewModel.resetAllButSaveRptQuery()
            viewModel.nSearch()
            viewModel.clearDateCheck()
        }
    }

    /**
     * Rebuilds the pinned strip with bold cells from createTextView. Because the cells read
     * columnWidths, this must run after calculateColumnWidths, which the content observer does.
     */
    private fun refreshRightSummaryView() {
        binding.llRightSummary.removeAllViews()
        summaryData?.let { data ->
            binding.llRightSummary.visibility = View.VISIBLE
            binding.llRightSummary.setBackgroundColor(R.color.tips_bg_color.getKMColor())
            data.maps.forEachIndexed { index, kv ->
                binding.llRightSummary.addView(
                    createTextView(kv.key, kv.value, index, isSummary = true)
                )
            }
        }
    }

    /**
     * A sortOrder of -1 gives the ascending icon and 1 the descending icon. Any other value gives
     * the neutral icon.
     */
    private fun getSortOrderIconRes(sortOrder: Int) = when (sortOrder) {
        -1 -> R.mipmap.icon_chart_order_asc // 升序
        1 -> R.mipmap.icon_chart_order_desc // 降序
        else -> R.mipmap.icon_chart_order_default // 默认
    }

    /**
     * 更新标题第一列的文本内容和排序图标。
     *
     * - 显示第一个标题项的内容和排序顺序图标
     * - 点击第一列标题时按该列排序
     *
     * @param total 标题项列表，要显示的是第一个（索引0）的内容
     */
    private fun showTitleFirst(total: List<RptTableTit>) {
        // With no titles the header keeps its previous text and click handler. resetTitleFirst may
        // then replace the text.
        val firstTitle = total.firstOrNull()
        val textView = binding.itemChartDetailTitle.tv
        val ivSort = binding.itemChartDetailTitle.ivSort
        firstTitle?.let { rptTit ->
            textView.text = rptTit.titleName
            binding.itemChartDetailTitle.cl.click {
                viewModel.sort(rptTit)
            }
            ivSort.setImageResource(getSortOrderIconRes(rptTit.sortOrder))
        }

        resetTitleFirst()

    }

    /**
     * Renames the fixed header only when the report has a SumType condition and curLevel is 1,
     * where null counts as 0. The tablet path reads the panel's cached type "8" value, with "0"
     * giving "门店". The other path checks which radio button is selected, where index 0 gives "门店".
     * Every other choice gives "类别".
     */
    private fun resetTitleFirst() {
        viewModel.queryConditions.value?.firstOrNull {
            it?.conditionNo == "SumType"
        }?.let {
            if ((viewModel.curLevel.value ?: 0) == 1) {
                if (CartPrefs.screenOrientation) {
                    binding.glSearchContainer?.getCachedValues()?.get("SumType")?.let {
                        if ("8" == it.conditionType) {
                            binding.itemChartDetailTitle.tv.text =
                                if ("0" == it.value) "门店" else "类别"
                        }

                    }


                } else {
                    for (index in 0..binding.layoutChartDetailSearch.rgSingle.childCount) {
                        binding.layoutChartDetailSearch.rgSingle.getChildAt(index)?.let {
                            val rb = it as RadioButton
                            if (rb.isChecked) {
                                binding.itemChartDetailTitle.tv.text =
                                    if (index == 0) "门店" else "类别"
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * 更新右侧标题列表的内容（排除第一个元素）。
     *
     * - 过滤掉标题列表的第一个项（因为第一列使用 binding.tv）
     * - 更新剩余标题项到titleAdapter
     *
     * @param total 完整的标题项列表，将移除第一个元素
     */
    private fun showTitleList(total: List<RptTableTit>) {
        titleAdapter.setNewData(total.drop(1))
    }

    /**
     * Builds one cell for a content row or the summary strip. The font rule matches the
     * measurement in calculateColumnWidths, so text fits its column, and the width is applied only
     * when columnWidths has an entry for this index.
     */
    private fun createTextView(
        key: String?,
        content: String?,
        columnIndex: Int,
        isSummary: Boolean
    ): View {
        val cellBinding = ItemChartDetailContentRightBinding.inflate(layoutInflater).apply {
            tv.text = content ?: ""
            tv.textSize = if ((content?.length ?: 0) >= 16) 14f else 16f
            tv.typeface = if (isSummary) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tv.gravity = getAlignmentByColumnKey(key)
        }
        if (columnIndex < columnWidths.size) {
            cellBinding.root.layoutParams =
                LinearLayout.LayoutParams(
                    columnWidths[columnIndex], LinearLayout.LayoutParams.WRAP_CONTENT
                )
        }
        return cellBinding.root
    }

    /**
     * Clickable cells use mainColor to mark drill-down targets, and other cells use the default
     * chart text colour.
     */
    private fun getPenetrateTextColor(clickable: Boolean): Int {
        return if (clickable) R.color.mainColor.getKMColor()
        else R.color.chart_text_color_default.getKMColor()
    }

    /**
     * 根据列key获取该列的对齐方式
     * @param columnKey 列key
     * @return 该列的Gravity对齐方式，未配置时居右
     */
    private fun getAlignmentByColumnKey(columnKey: String?): Int {
        // 获取该列的align
        val align = viewModel.getAlignmentByColumnNo(columnKey)
        // 将align转换为Gravity
        return align?.let { convertAlignmentToGravity(it) } ?: (Gravity.END or Gravity.CENTER_VERTICAL)
    }

    /**
     * "2" aligns right and "1" centres, while any other value, including null, aligns left. For a
     * column key with no alignment, getAlignmentByColumnKey defaults to right before this method
     * is reached.
     */
    private fun convertAlignmentToGravity(align: String?): Int {
        return when (align) {
            "2" -> Gravity.END or Gravity.CENTER_VERTICAL   // 居右
            "1" -> Gravity.CENTER                          // 居中
            else -> Gravity.START or Gravity.CENTER_VERTICAL // 居左
        }
    }

    /**
     * The row is passed only when it is clickable. Its index plus one goes with it as penetrate's
     * first argument.
     */
    private fun modifyExprByPenetrate(index: Int, data: MutableList<FirstColumnAdapterData>) {
        val item = data[index]
        if (item.clickable) viewModel.penetrate(index + 1, item)
    }

    private fun modifyExpr(index: Int, mutableList: MutableList<FirstColumnAdapterData>) {
        if (mutableList[index].clickable) viewModel.penetrate(
            firstColumnData = mutableList[index]
        )
    }

    /**
     * Uses a new Paint with the default typeface, sized from textSizeSp through px, and truncates
     * the measured width to an Int.
     */
    private fun measureTextWidth(text: String, textSizeSp: Float): Int {
        val px = textSizeSp.px
        val paint = Paint().apply { textSize = px.toFloat() }
        return paint.measureText(text).toInt()
    }

    private fun updatePenetrateData(data: List<FirstColumnAdapterData>) {
        penetrateAdapter.setNewData(data)
    }

    /**
     * Title cells use layoutPosition as their index into columnWidths. The index matches because
     * the adapter holds the titles without the first one. The sort icon's visibility depends on
     * both the sort flag and the title's isData2 flag.
     */
    @Suppress("SpellCheckingInspection")
    inner class TitleAdapter : BaseVHAdapter<RptTableTit>(R.layout.item_chart_detail_title_right) {

        /**
         * Set by showSort from the report's base settings and read on each bind.
         */
        private var sort: Boolean = true

        fun showSort(sort: Boolean) {
            this.sort = sort
        }

        override fun convert(helper: BaseViewHolder, item: RptTableTit) {
            val position = helper.layoutPosition
            if (position < columnWidths.size) {
                helper.itemView.layoutParams.width = columnWidths[position]
            }
            helper.getView<TextView>(R.id.tv).apply {
                gravity = convertAlignmentToGravity(item.align)
            }
            helper
                .setText(R.id.tv, item.titleName)
                .setImageResource(R.id.ivSort, getSortOrderIconRes(item.sortOrder))
                .setGone(R.id.ivSort, sort && item.isData2.not())
        }
    }

    /**
     * Cells of the fixed first column. Text goes to 12 when stringOrChineseLength exceeds the
     * limit of 20 when screenOrientation is true, or 15 when it is false. For example, length 18
     * with the flag set gives 15, and 22 gives 12. Rows alternate background by even or odd
     * position, and summary rows use the highlight colour.
     */
    inner class FirstColumnAdapter :
        BaseVHAdapter<FirstColumnAdapterData>(R.layout.item_chart_detail_content_left) {
        override fun convert(helper: BaseViewHolder, item: FirstColumnAdapterData) {
            helper.getView<TextView>(R.id.tv)?.apply {
                text = item.content
                gravity = Gravity.START or Gravity.CENTER_VERTICAL

                setTextColor(
                    getPenetrateTextColor(item.clickable)
                )
                typeface = if (item.isSummary) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                textSize = if (CartPrefs.screenOrientation) {
                    if (item.content.stringOrChineseLength() <= 20) 15F else 12F
                } else {
                    if (item.content.stringOrChineseLength() <= 15) 16F else 12F
                }
            }

            helper.getView<LinearLayout>(R.id.ll)?.apply {
                setBackgroundColor(
                    if (item.isSummary) {
                        R.color.tips_bg_color.getKMColor()
                    } else {
                        if (helper.layoutPosition % 2 == 0) R.color.transparent.getKMColor()
                        else R.color.third_bg_color.getKMColor()
                    }
                )
            }
        }
    }

    /**
     * Rows of the drill-down list. The arrow icon is visible only for clickable rows, and their
     * title uses the clickable colour.
     */
    inner class PenetrateAdapter :
        BaseVHAdapter<FirstColumnAdapterData>(R.layout.item_chart_detail_penetrate) {
        override fun convert(helper: BaseViewHolder, item: FirstColumnAdapterData) {
            helper.apply {
                setText(R.id.tvTitle, item.content).setTextColor(
                    R.id.tvTitle, getPenetrateTextColor(item.clickable)
                ).setVisible(
                    R.id.iv, item.clickable
                )
            }
        }
    }

    /**
     * Each bind clears the recycled row and adds one cell per map entry, so cell index equals
     * column index. Even and odd rows use the same alternating colours as the first column, so
     * both sides line up visually.
     */
    inner class ContentAdapter :
        BaseVHAdapter<ContentAdapterData>(R.layout.item_chart_detail_content_view) {

        override fun convert(helper: BaseViewHolder, item: ContentAdapterData) {
            val llContentView = helper.getView<LinearLayout>(R.id.llContentView)
            llContentView?.apply {
                removeAllViews()
                item.maps.forEachIndexed { index, kv ->
                    this.addView(
                        createTextView(kv.key, kv.value, index, isSummary = item.isSummary)
                    )
                }
                setBackgroundColor(
                    if (item.isSummary) {
                        R.color.tips_bg_color.getKMColor()
                    } else {
                        if (helper.layoutPosition % 2 == 0) R.color.transparent.getKMColor()
                        else R.color.third_bg_color.getKMColor()
                    }

                )
            }
        }
    }

    companion object {
        private const val KEY_GetGrantReportResponseDATA2 = "KEY_GetGrantReportResponseDATA2"
        /**
         * Puts the report descriptor into the Intent under the key that initData reads back.
         */
        fun startActivity(aty: Activity, data: GetGrantReportResponseDATA2) {
            val intent = Intent(aty, NewChartDetailActivity::class.java)
            intent.putExtra(
                KEY_GetGrantReportResponseDATA2,
                data
            )
            aty.startActivity(intent)
        }
    }

    /**
     * Only stores the dates. The query runs when the panel later calls onSearch.
     */
    override fun onDateChanged(startDate: String, endDate: String) {
        viewModel.putStartDateToSearchMap(startDate)
        viewModel.putEndDateToSearchMap(endDate)

    }

    /**
     * The scanner sees every key event first, and super still handles the key so normal key
     * behaviour is kept.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        scanView?.onKeyDown(event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each call adds another observer to classifyLevelList, and the callback runs on every later
     * emission for as long as this activity is active.
     */
    override fun onRequestClassifyLevels(callback: (List<ClassifyLevelInfo>) -> Unit) {
        viewModel.classifyLevelList.observe(this) { levels ->
            callback(levels)
        }
    }

    override fun onRequestSearch(
        condition: RptQuery,
        tvResultValue: TextView,
        ivClose: ImageView?
    ) {
        // In multi-select the cached searchValue holds the current comma-separated IDs, and it is
        // passed on so the picker can preselect them.
        val searchDataBean = viewModel.searchMapCache[condition.conditionNo]
        val searchValue = searchDataBean?.searchValue  // 多选时为逗号分隔的ID
        // Dispatches by condition number. SaleNo, BranchNo and CustNo use multi-select when
        // conditionType is "2". Pickers that need the clear icon return without doing anything
        // when ivClose is null, and unknown numbers are ignored.
        when (condition.conditionNo) {
            "ItemNo" -> {
                searchHelper.searchSingleGoods(condition, tvResultValue, ivClose ?: return)
            }

            "SaleNo" -> {
                if (condition.conditionType == "2") {
                    // 多选业务员
                    searchHelper.searchMultipleOrderMan(condition, tvResultValue, searchValue)
                } else {
                    // 单选业务员
                    searchHelper.searchSingleSalesMan(condition, tvResultValue)
                }
            }

            "CashierId" -> {
                searchHelper.searchSingleCashier(condition, tvResultValue, ivClose ?: return)
            }

            "ItemClsNo" -> {
                searchHelper.searchSingleItemCls(condition, tvResultValue, ivClose ?: return)
            }

            "BranchNo" -> {
                if (condition.conditionType == "2") {
                    // 多选机构
                    searchHelper.searchMultipleBranch(condition, tvResultValue, searchValue)
                } else {
                    // 单选机构
                    searchHelper.searchSingleBranchForTablet(condition, tvResultValue, ivClose ?: return)
                }
            }

            "SupNo" -> {
                searchHelper.searchSupplier(condition, tvResultValue, ivClose ?: return)
            }

            "ItemClsLevel" -> {
                searchHelper.searchSingleItemClsLevel(condition, tvResultValue, ivClose ?: return)
            }

            "ClerNo" -> {
                searchHelper.searchSingleCler(condition, tvResultValue, ivClose ?: return)
            }

            "CustNo" -> {
                if (condition.conditionType == "2") {
                    //多选客户
                    searchHelper.searchMultipleCustomer(condition, tvResultValue, searchValue)
                } else {
                    searchHelper.searchSingleClient(condition, tvResultValue, ivClose ?: return)
                }
            }

            else -> {
            }
        }

    }


    override fun onSearch() {
        // With screenOrientation true the table is emptied and the paging state reset before the
        // query, so results from the previous filter do not mix with the new ones.
        if (CartPrefs.screenOrientation) {
            clearOrderListForPenetrationReset()
            viewModel.resetAllButSaveRptQuery()
        }
        viewModel.nSearch()
    }

    override fun onUpdateValue(conditionNo: String, conditionType: String?, value: String?, displayValue: String?) {
        // A null value leaves the cached entry unchanged, and a missing display value falls back
        // to the value itself.
        if (value != null) {
            viewModel.putValueToSearchMapCache(conditionNo, value, displayValue ?: value)
        }
    }
}
