/*
 * Shows a list of price tag discount sheets for a date range, fetched through
 * PriceTagDiscountViewModel and drawn by the nested adapter as a landscape table or as portrait
 * cards. initData inflates the layout and decides from the ERP version whether the temporary and
 * time-period discount tabs exist. It then builds the views and subscribes to listData. Every load
 * goes through getList, which fills in default dates and remembers the range it used. Each list
 * update refreshes the tab counts and the amount summary and, when both tabs are present, filters
 * the list by the DiscountMode of the checked tab.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderlist.DateRangeConstraintLayout
import com.garsavel.merchantassistant.base.orderlist.SingleSelectCheckBoxGroup
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.base.orderlist.TabView
import com.garsavel.merchantassistant.databinding.ActivityPriceTagDiscountListBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.PostSearchDate
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.PriceTagDiscountRes
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.OrderSearchActivity
import com.garsavel.merchantassistant.ui.view.LoadMoreViewFactory
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.library.base.base.BaseAdapter
import app.config.CartPrefs
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@UIPath("main-discount_tag")
@AndroidEntryPoint
class PriceTagDiscountAty : Hilt_PriceTagDiscountAty() {
    private val vBinding: ActivityPriceTagDiscountListBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPriceTagDiscountListBinding.inflate(layoutInflater)
    }

    private val vModel by viewModels<PriceTagDiscountViewModel>()
    private lateinit var adapter: PriceTagDiscountAdapter
    /**
     * True only on the YunFan ERP version; then both discount tabs are shown, creating a sheet
     * also needs the time-period label template, and each list update is filtered by the checked
     * tab.
     */
    private var showTimeDiscount:Boolean = false

    /**
     * Binds the same row data into the landscape table layout or the portrait card layout,
     * depending on CartPrefs.screenOrientation.
     */
    class PriceTagDiscountAdapter : BaseAdapter<PriceTagDiscountRes, BaseViewHolder>(R.layout.adp_discount_list) {

        /**
         * Landscape rows get a 1-based number from layoutPosition and alternating backgrounds,
         * white on even positions and third_bg_color on odd ones, so position 0 shows "1" on
         * white; portrait cards show no number and put label prefixes and a ￥ sign into the text
         * instead.
         */
        override fun convert(helper: BaseViewHolder, item: PriceTagDiscountRes) {
            if (CartPrefs.screenOrientation) {
                helper.setText(R.id.tv_sheet_sort, (helper.layoutPosition + 1).toString())
                    .setText(R.id.tv_sheet_no, item.SheetNo)
                    .setText(R.id.tv_reason, item.Memo)
                    .setText(R.id.tv_operator, "${item.OperName.trim()}")
                    .setText(R.id.tv_time, item.OperDate)
                    .setText(R.id.tv_discount, item.DisAmount)
                helper.getView<LinearLayout>(R.id.lay_select)
                    .setBackgroundColor(
                        getKMColor(if (helper.layoutPosition % 2 == 0) R.color.white else R.color.third_bg_color)
                    )
            } else {
                helper.setText(R.id.tv_sheet_no, item.SheetNo)
                    .setText(R.id.tv_reason, String.format("%s", item.Memo))
                    .setText(R.id.tv_operator, String.format("制单人：%s", item.OperName))
                    .setText(R.id.tv_time_view, String.format("制单日期：%s", item.OperDate))
                    .setText(R.id.tv_discount, String.format("￥%s", item.DisAmount))
            }
        }
    }

    override fun initData() {
       setContentView(vBinding.root)
        // Must run before initView, because initTab and checkDefaultTemplate both read
        // showTimeDiscount.
        if (ErpVersionType.isYunFan()){
            showTimeDiscount = true
        }
        initView()
        // The observer uses adapter and the tab views, so it is registered only after initView has
        // created them.
        observeData()
    }

    private fun initView() {
        initTab()
       vBinding.top.tvTitle.text = "价签折扣"
      vBinding.top.imgSearch.visibility = View.VISIBLE
        vBinding.top.imgSearch.click{
            search()
        }
       vBinding.top.ivRight.visibility = View.VISIBLE
        vBinding.top.ivRight.click{
            // Creating a sheet requires the add permission for the price tag discount order kind;
            // without it the tap does nothing.
            if (GrantUtils.getInstance().checkOrderAdd(OrderKind.PRICE_TAG_DISCOUNT.orderName)) {
                // If label templates are missing, shows a hint and opens LabelSettingActivity with
                // intent_type "7"; otherwise opens an empty detail screen and reloads the list
                // with default dates when that screen returns.
                checkDefaultTemplate(
                    {
                        Intent(activity, LabelSettingActivity::class.java).apply {
                            putExtra("intent_type", "7")
                            startActivity(this)
                        }
                               },  {
                    val intent = Intent(this, PriceTagDiscountDetailAty::class.java)
                    startActivityForResult(intent) { data ->
                        getList("","","")
                    }
                }
                )
            }
        }

        initAdapter()
        initDateSelector()
        getList("","","")
    }

    /**
     * The hint names the same templates that checkDefaultTemplate requires for the current
     * version.
     */
    private val showTimeDisc get() = if (showTimeDiscount) { "请先设置临时折扣和时段折扣模板" } else { "请先设置默认模板" }
    private fun PriceTagDiscountAty.checkDefaultTemplate(jumpList: () -> Unit,jumpDetail: () -> Unit) {
        val defaultTemplate = TemplateCacheUtil("7")
        // Ready needs the default label template in every case, and the discount-time template
        // only when showTimeDiscount is true; on a non-YunFan version a missing time template does
        // not block creation.
        val templateReady: Boolean = defaultTemplate.getDefaultLabelTemplate() != null &&
                (defaultTemplate.getDiscountTimeLabelTemplate() != null || !showTimeDiscount)
        if (!templateReady) {
            showToast( showTimeDisc)
            jumpList.invoke()
        } else {
            jumpDetail.invoke()
        }
    }

    /**
     * Adds day-boundary times so a request spans from midnight of the start day to the last second
     * of the end day; used by the date dialog and by the landscape search result.
     */
    private val endTimeWithClock
        get() = endTime + " 23:59:59"
                    private val startTimeWithClock
        get() = startTime + " 00:00:00"

    /**
     * Sheet counts per tab for the tab layout; entries are overwritten on every list update and
     * set to 0 when the result is empty.
     */
    private val numMap = HashMap<MasterBean.OrderStatus, Int>()

    private fun initTab() {
        val status = ArrayList<Tab>()
        // With time discount both tabs exist; otherwise one temporary-discount tab is added only
        // in landscape, and in portrait neither tabs nor a check listener are set up.
        if (showTimeDiscount) {
            status.add(Tab.create(MasterBean.OrderStatus.LISHIZHEKOU, "临时折扣"))
            status.add(Tab.create(MasterBean.OrderStatus.SHIDUANZHEKOU, "时段折扣"))
        }else{
            if(isLandscape()) status.add(Tab.create(MasterBean.OrderStatus.LISHIZHEKOU, "临时折扣"))
        }

        if (status.isEmpty()) return
        for (orderStatus in status) {
            vBinding.tabLayout.addStatusView(TabView.create(this, orderStatus))
        }
        vBinding.tabLayout.setCheckListener { _, tab, _ ->
            checkTab(tab)
        }
    }

    private fun checkTab(tab: Tab) {
        // Nothing to filter until the first result has arrived.
        if (vModel.listData.value == null) {
            return
        }
        when (tab.orderStatus) {
            MasterBean.OrderStatus.LISHIZHEKOU -> {
                checkTabSummary("0")
            }

            MasterBean.OrderStatus.SHIDUANZHEKOU -> {
                checkTabSummary("1")
            }

            else -> {
                // A tab with any other status shows the unfiltered list.
                adapter.setNewData((vModel.listData.value  as BaseData1<PriceTagDiscountRes>?)?.list )
            }
        }
    }

    private fun checkTabSummary(s: String) {
        // DiscountMode "0" belongs to the temporary-discount tab and "1" to the time-period tab;
        // the summary is recomputed from the filtered subset, and a null list gives an empty
        // summary.
        val discountRes = (vModel.listData.value  as BaseData1<PriceTagDiscountRes>?)?.list?.filter { it.DiscountMode == s }
        adapter.setNewData(discountRes)
        showSummary(discountRes ?: emptyList())
    }

    private fun initDateSelector() {
        initSingleSelectCheckBoxGroup()
        // The dialog's initial dates come from the view model defaults called with false, while
        // getList falls back to the no-argument defaults when it is given empty dates.
        startTime = vModel.getDefaultBeginDate(false)
        endTime = vModel.getDefaultEndDate(false)

        dateRangeConstraintLayout?.let {
            it.setStartDate(startTime)
            it.setEndDate(endTime)
            // Confirming the dialog makes the chosen dates the current range and reloads with
            // day-boundary times.
            it.setOnDateDialogClickListener { startDate: String, endDate: String, isModifyDate: Boolean ->
                startTime = startDate
                endTime = endDate
                // 手动选择日期后恢复到默认选项
                if (isModifyDate) {
                    singleSelectCheckBoxGroup?.reset()
                }
                getList(startTimeWithClock,endTimeWithClock,null)
            }
        }
    }

    /**
     * Current range as plain dates, read through startTimeWithClock and endTimeWithClock.
     */
    private var startTime = "";
    private var endTime = "";
    private val singleSelectCheckBoxGroup: SingleSelectCheckBoxGroup? by lazy {
        vBinding.cbg
    }
    private val dateRangeConstraintLayout: DateRangeConstraintLayout? by lazy {
        vBinding.dateRange
    }

    private fun initSingleSelectCheckBoxGroup() {
        singleSelectCheckBoxGroup?.let {
            // Only the selected position is used; the order of the addOption calls below defines
            // indices 0 to 3, which setDate handles.
            it.setOnCheckedChangeListener { position, `is` -> setDate(position) }
            it.addOption("本日", false)
            it.addOption("近3日", false)
            it.addOption("近30日", false)
            it.addOption("本月", false)
        }
    }

    /**
     * Only updates the date range view. Each preset counts today as its first day, so index 1 goes
     * back 2 days for 3 days in total and index 2 goes back 29 days for 30. Index -1 gives 7 days,
     * index 3 runs from the first to the last day of the current month, and other values do
     * nothing.
     */
    private fun setDate(index: Int) {
        dateRangeConstraintLayout?.let {
            val now = Date()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val curDate = dateFormat.format(now)
            when (index) {
                0 -> {
                    it.setTvDateStartAndEnd(curDate, curDate)
                }
                1-> {
                    val date = Calendar.getInstance().apply { add(Calendar.DATE, -2) }.time
                    val beforeDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                    it.setTvDateStartAndEnd(beforeDate,curDate)
                }
                2 -> {
                    val date = Calendar.getInstance().apply { add(Calendar.DATE, -29) }.time
                    val beforeDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                    it.setTvDateStartAndEnd(beforeDate, curDate)
                }
                -1 -> {
                    val date = Calendar.getInstance().apply { add(Calendar.DATE, -6) }.time
                    val beforeDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                    it.setTvDateStartAndEnd(beforeDate, curDate)
                }
                3 -> {
                    // Only the date part is formatted, so the times set inside these getters do
                    // not reach the range.
                    val timesMonthmorning = timesMonthmorning
                    val start = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timesMonthmorning)
                    val timesMonthnight = timesMonthnight
                    val end = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timesMonthnight)
                    it.setTvDateStartAndEnd(start, end)
                }
                else -> {}
            }
        }

    }

    private fun initAdapter() {
        adapter = PriceTagDiscountAdapter()
        // Opens the detail screen for the tapped sheet with its sheet number, memo, branch as a
        // BranchInfo and DiscountMode; unlike the create path, it is not started for a result, so
        // nothing reloads on return.
        adapter.setOnItemClickListener { _, _, pos ->
            Intent(this, PriceTagDiscountDetailAty::class.java).apply {
                putExtra("SheetNo", adapter.getItem(pos)?.SheetNo)
                putExtra("memo",adapter.getItem(pos)?.Memo)
                putExtra("branch", BranchInfo().apply {
                    branchId = adapter.getItem(pos)?.BranchNo
                    branchName = adapter.getItem(pos)?.BranchName
                })
                putExtra("intent_str", adapter.getItem(pos)?.DiscountMode)
                startActivity(this)
            }
        }
        // The footer and empty view are attached before the adapter is set on the RecyclerView.
        LoadMoreViewFactory.addLoadMoreEndView(adapter)
        adapter.emptyView = View.inflate(this, R.layout.layout_emty_view, null)
        vBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        vBinding.rvGoods.adapter = adapter
    }

    private fun observeData() {
        vModel.listData.observe(this) { req ->
            val collection = req?.list
            // An empty or missing result hides the portrait total and sets both tab counts to
            // zero.
            if (req == null || collection.isNullOrEmpty()) {
                vBinding.tvTotal.visibility = View.GONE
                adapter.setNewData(emptyList())
                numMap[MasterBean.OrderStatus.LISHIZHEKOU] = 0
                numMap[MasterBean.OrderStatus.SHIDUANZHEKOU] = 0
                vBinding.tabLayout.setOrderNum(numMap)

            } else {
                // The load-more footer gets the dates remembered by the last getList call, not the
                // dialog dates.
                LoadMoreViewFactory.updateDate(adapter, cachedStartDate, cachedEndDate)
                adapter.setNewData(collection)
                (vModel.listData.value  as BaseData1<PriceTagDiscountRes>?)?.list?.count { it.DiscountMode == "0" }?.let {
                    numMap[MasterBean.OrderStatus.LISHIZHEKOU] = it
                }
                (vModel.listData.value  as BaseData1<PriceTagDiscountRes>?)?.list?.count { it.DiscountMode == "1" }?.let {
                    numMap[MasterBean.OrderStatus.SHIDUANZHEKOU] = it
                }
                vBinding.tabLayout.setOrderNum(numMap)
                showSummary(collection)
            }
            // With two tabs, the full list just set on the adapter is replaced by the subset for
            // the checked tab, while the tab counts keep the totals.
            if(showTimeDiscount) {
                val tab = vBinding.tabLayout.checkedView.tab
                checkTab(tab)
            }
        }
    }

    private fun showSummary(collection: List<PriceTagDiscountRes>) {
        // Starts from 0.0 and adds each DisAmount string, converted by DoubleUtils.valueOf,
        // through DoubleUtils.sum.
        val total = collection.fold(0.0) { acc, item ->
            DoubleUtils.sum(acc, DoubleUtils.valueOf(item.DisAmount))
        }
        // Landscape writes the count and the total into separate views, which the binding types as
        // nullable, hence the ?. access.
        if(isLandscape()){
            vBinding.tvTotalMoney?.text = "￥ ${total}"
            vBinding.tvTotalCount?.text = ("${collection.size}")
        }else {
            // For 3 sheets totalling 12.5 the text is "共 3 笔   折让￥ 12.5"; l points just past "折让",
            // so the size and red spans cover "￥ 12.5" through the end.
            val summary = "共 ${collection.size} 笔   折让￥ $total".let(::SpannableString)
            val l = "折让".let { summary.indexOf(it, ignoreCase = false) + it.length }

            summary.setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp18)),
                l,
                summary.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            summary.setSpan(ForegroundColorSpan(Color.RED), l, summary.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            vBinding.tvTotal.visibility = View.VISIBLE
            vBinding.tvTotal.text = summary
        }
    }

    private val timesMonthmorning: Date
        private get() {
            val cal = Calendar.getInstance()
            // The indexed set with six values keeps year, month and day and sets hour, minute and
            // second to 0; milliseconds are left unchanged.
            cal[cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE], 0, 0] = 0
            // Moves to the first day of the current month.
            cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
            return cal.time
        }

    /**
     * 当前月最后一天
     */
    private val timesMonthnight: Date
        private get() {
            val cal = Calendar.getInstance()
            cal[cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE], 0, 0] = 0
            // Uses the calendar's real last day, for example 29 for February in a leap year.
            cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            return cal.time
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored entirely, including for the search request.
        if (data == null) {
            return
        }
        // 2001 is the request code that search() passes to OrderSearchActivity; only an OK result
        // reloads, filtered by the returned ID.
        if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK) {
                var startDate = data.getStringExtra("startDate")
                var endDate = data.getStringExtra("endDate")
                val id = data.getStringExtra("ID")
                // In landscape the returned dates are discarded and the current range with
                // day-boundary times is used; in portrait, null or empty returned dates fall back
                // to the defaults in getList.
                if(isLandscape()){
                    startDate = startTimeWithClock
                    endDate = endTimeWithClock
                }
                getList(startDate,endDate,id)
            }
            return
        }
        // Any other request that returns data reloads with default dates.
        getList("","","")
    }

    private fun getList(startDate : String?,endDate : String?,id : String?) {
        // Null or empty dates fall back to the view model defaults, and a null id is sent as an
        // empty string, so the request never carries nulls.
        val defaultSdate =if(startDate.isNullOrEmpty()) vModel.getDefaultBeginDate() else startDate
        val defaultEdate =if(endDate.isNullOrEmpty()) vModel.getDefaultEndDate() else endDate
        // Remembered for the load-more footer that observeData updates.
        cachedStartDate = defaultSdate
        cachedEndDate = defaultEdate
        vModel.getPriceTagDiscountList(PostSearchDate(defaultSdate,defaultEdate, id?:""))
    }

    private fun search() {

        val hashMap: HashMap<String, String> = hashMapOf()
        hashMap["key"] = "门店"
        hashMap["className"] = BranchActivity::class.java.name
        // The sheet type sent to the store picker depends on the same version check that sets
        // showTimeDiscount.
        hashMap["SheetType"] = if (ErpVersionType.isYunFan()) "PA" else "PD"
        hashMap["ColumnType"] = "BranchId"
        hashMap["BranchNo"] = ""
        hashMap["TITLE"] = "选择门店"
        // The chosen store comes back through onActivityResult under request code 2001.
        OrderSearchActivity.startActivityForResult(this, hashMap, null, 2001)
    }

    /**
     * Last range actually requested, written only by getList.
     */
    private var cachedStartDate = ""
    private var cachedEndDate = ""
}
