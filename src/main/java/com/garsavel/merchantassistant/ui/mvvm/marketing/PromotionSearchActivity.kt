/*
 * Collects promotion-sheet search criteria and hands them back to the calling screen as a
 * PromotionListRequest. The launch mode string in IN_PROMOTION_TYPE decides which fields are
 * shown, and whether the promotion type is fixed or chosen. Dates, branches, goods and promotion
 * type are chosen through quick-range buttons, dialogs and child screens. Their callbacks store
 * the choices in fields and labels. search() reads those fields and the bound views, then calls
 * setResult and finishes with OUT_SEARCH_REQUEST.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityPromotionSearchBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.request.PromotionListRequest
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.PromotionPriceTypeResponse
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.util.ktExpand.click
import app.defaults.AppHelper
import ext.isNotBlank
import strings.isNullOrBlank
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 搜索促销单
 */
class PromotionSearchActivity :
    BaseVMActivity<PromotionViewModel, ActivityPromotionSearchBinding>() {

    // 营业网点
    private var branchIds: String = ""

    // 网点列表
    private var mBranchList: List<BranchInfo> = emptyList()

    // 商品
    private var detailBean: DetailBean? = null

    // 促销类型
    private var promotionTypeId: String = ""
    /**
     * Mode string read from the launch intent in initView; compared against "AA", "end", "Mall"
     * and "商城促销", and sent as the promotion type when it is "AA".
     */
    private var promotionTypeStr: String? = null

    // 选中的日期范围
    private var index = 0
    /**
     * Holds the four quick-range buttons in the order initView adds them, so list position i
     * matches setDate case i for 0 to 3.
     */
    private val textViewList = ArrayList<TextView>()

    // 日期选择框
    private lateinit var dateDialog: DateDialog

    // 促销类型选择
    private var promotionTypeActivityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Passed unchanged to the type picker in selectPromotionType; the launcher callback updates
     * promotionTypeId and the label, not this field.
     */
    private var promotionType: PromotionPriceTypeResponse? = null

    /**
     * initEvent runs first because registerForActivityResult may only be called before the
     * activity is started, so the launcher cannot be registered lazily on the first click.
     */
    override fun initView() {
        initEvent()
        textViewList.add(vBinding.tvToday)
        textViewList.add(vBinding.tvThreeDays)
        textViewList.add(vBinding.tvThirtyDays)
        textViewList.add(vBinding.tvCurrentMonth)
        // 默认显示近7日的日期
        setDate(4)
        // Case 4 is the seven-day range, which has no button, so no button is highlighted. The
        // index field stays 0 until a button is tapped.
        setSelectedState(4)

        promotionTypeStr = intent.getStringExtra(IN_PROMOTION_TYPE)
        // Manufacturer mode shows a fixed type label and disables the type row; search() then
        // sends "AA" itself as PromotionType.
        if ("AA" == promotionTypeStr) {//厂商
            vBinding.tvPromotionType.text = "厂商促销"
            vBinding.clPromotionType.isEnabled = false
        } else if (promotionTypeStr == "end") {
            vBinding.clGoods.visibility = View.GONE
            vBinding.clBranch.visibility = View.GONE
            vBinding.clPromotionType.visibility = View.GONE
            vBinding.clStatus.visibility = View.GONE
            vBinding.clStatus2.visibility = View.GONE
            vBinding.line3.visibility = View.GONE
            vBinding.line4.visibility = View.GONE
            vBinding.line6.visibility = View.GONE
            vBinding.top.tvTitle.text = "搜索促销终止单"
            vBinding.sheetNo.text = "促销终止单"
        } else if (promotionTypeStr == "Mall" && ErpVersionType.isYunFan()) {//商城
            vBinding.clPromotionType.visibility = View.GONE
            vBinding.promotionName.visibility = View.GONE
        }
        // Applies in every mode, so in the YunFan edition the status rows stay hidden and
        // getStatusData returns "" unless boxes were checked by default.
        if (ErpVersionType.isYunFan()) {
            //云饭商城
            vBinding.clStatus2.visibility = View.GONE
            vBinding.clStatus.visibility = View.GONE
        }
    }

    override fun observeData() {
    }


    @SuppressLint("WrongConstant")
    private fun getTimesMonthMorning(): Date? {
        val calendar = Calendar.getInstance()
        // Indexed assignment maps to Calendar.set(year, month, date, hour, minute, second),
        // keeping today's date and resetting the time to 00:00:00. Milliseconds are left as they
        // were.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] =
            0
        calendar[Calendar.DAY_OF_MONTH] =
            calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return calendar.time
    }

    @SuppressLint("WrongConstant")
    private fun getTimesMonthNight(): Date? {
        val calendar = Calendar.getInstance()
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] =
            0
        // Moves to the month's last day, for example day 30 in a 30-day month. The time stays
        // 00:00:00, and setDate formats only yyyy-MM-dd.
        calendar[Calendar.DAY_OF_MONTH] =
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return calendar.time
    }

    /**
     * 设置起始日期
     */
    private fun setDate(index: Int) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .format(Date())

        // Index values outside 0 to 4 match no branch and leave both date labels unchanged.
        when (index) {
            0 -> {
                // 今天
                vBinding.tvDateStart.text = format
                vBinding.tvDateEnd.text = format
            }

            1 -> {
                // 三日内 计算三天前的日期
                val calendar3 = Calendar.getInstance()
                // Subtracting 2 makes the range three days including today. For example, if today
                // is the 10th, the start is the 8th. The lenient Calendar rolls day 1 minus 2 back
                // into the previous month.
                calendar3.set(Calendar.DATE, calendar3.get(Calendar.DATE) - 2)
                val date3 = calendar3.time
                val three = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date3)
                vBinding.tvDateStart.text = three
                vBinding.tvDateEnd.text = format
            }

            2 -> {
                // 30日内  30日前的日期
                val calendar30 = Calendar.getInstance()
                // Minus 29 gives 30 calendar days including today.
                calendar30.set(Calendar.DATE, calendar30.get(Calendar.DATE) - 29)
                val date30 = calendar30.time
                val thirty = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date30)
                vBinding.tvDateStart.text = thirty
                vBinding.tvDateEnd.text = format

            }

            3 -> {
                // 当月
                val thisMonth = getTimesMonthMorning()
                val monthStart = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                    thisMonth
                )
                val monthEnd = getTimesMonthNight()
                val format2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                    monthEnd
                )
                vBinding.tvDateStart.text = monthStart // 获取当月的第一天
                vBinding.tvDateEnd.text = format2// 获取当月的最后一天
            }

            4 -> {
                // 近7日
                val calendar7 = Calendar.getInstance()
                // Minus 6 gives 7 days including today, for example the 4th through the 10th.
                calendar7.set(Calendar.DATE, calendar7.get(Calendar.DATE) - 6)
                val date6 = calendar7.time
                val week = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date6)
                vBinding.tvDateStart.text = week
                vBinding.tvDateEnd.text = format

            }
        }
    }

    /**
     * 设置选中状态
     */
    private fun setSelectedState(index: Int) {
        // Highlights exactly the button at index and clears the rest. An index outside 0 to 3
        // clears all four.
        for (i in 0 until textViewList.size) {
            if (i == index) {
                textViewList[i].isSelected = true
            } else {
                textViewList[i].isSelected = false
            }
        }
    }

    private fun initEvent() {
        // The result code is not checked: any result that carries data with this extra updates the
        // type. A result with no data leaves the previous choice.
        promotionTypeActivityLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                // 促销类型选择回调
                result.data?.apply {

                    getSerializableExtra("out_promotion_price_type_request")?.let {
                        vBinding.tvPromotionType.text = (it as PromotionPriceTypeResponse).PromotionName
                        promotionTypeId = it.PromotionType

                    }
                }
            }
        // 当天
        vBinding.tvToday.click {
            index = 0
            setDate(0)
            setSelectedState(index)
        }
        // 近3日
        vBinding.tvThreeDays.click {
            index = 1
            setDate(1)
            setSelectedState(index)
        }
        // 近30日
        vBinding.tvThirtyDays.click {
            index = 2
            setDate(2)
            setSelectedState(index)
        }
        // 当月
        vBinding.tvCurrentMonth.click {
            index = 3
            setDate(3)
            setSelectedState(index)
        }

        // 点击日期，弹出日期选择框
        vBinding.clDate.click {
            selectDate()
        }
        // 营业网点
        vBinding.clBranch.click {
            selectBranch()
        }
        // 商品
        vBinding.clGoods.click {
            selectGoods()
        }
        // 促销类型
        vBinding.clPromotionType.click {
            selectPromotionType()
        }
        // 点击搜索
        vBinding.tvSearch.click {
            search()
        }
    }

    /**
     * 校验，查询
     *
     */
    private fun search() {
        // The dates come from the labels rather than the index, so a range picked in the date
        // dialog overrides the quick buttons.
        val startDate: String = vBinding.tvDateStart.text.toString()
        val endDate: String = vBinding.tvDateEnd.text.toString()
        val sheetNo: String = vBinding.etSheetNo.text.toString()
        val promotionName = vBinding.etPromotionName.text.toString()
        val statusStr = getStatusData()

        // Time suffixes make the range cover whole days, so start "X" becomes "X 00:00:00" and end
        // "Y" becomes "Y 23:59:59".
        val searchRequest = PromotionListRequest(
            StartDate = "${startDate} 00:00:00",
            EndDate = "${endDate} 23:59:59",
        )
        // Each optional filter is set only when it has a value, so unchosen criteria keep the
        // request's defaults.
        if (sheetNo.isNotEmpty()) {
            searchRequest.SheetNo = sheetNo
        }
        if (branchIds.isNotEmpty()) {
            searchRequest.BranchNos = branchIds
        }
        detailBean?.apply {
            searchRequest.ItemNo = itemId
        }
        if (promotionName.isNotEmpty()) {
            searchRequest.PromotionName = promotionName
        }
        // Manufacturer mode takes precedence over any type id picked earlier.
        if (promotionTypeStr == "AA") {
            //厂商
            searchRequest.PromotionType = promotionTypeStr
        } else if (promotionTypeId.isNotEmpty()) {
            searchRequest.PromotionType = promotionTypeId
        }
        if (statusStr.isNotEmpty()) {
            searchRequest.Status = statusStr
        }

        val intent = Intent().apply {
            putExtra(OUT_SEARCH_REQUEST, searchRequest)
        }
        // Callers match RESULT_CODE and read the request back under OUT_SEARCH_REQUEST.
        setResult(RESULT_CODE, intent)
        finish()
    }

    /**
     * 获取 促销状态
     */
    private fun getStatusData(): String {
        // Appends the code of each checked status in a fixed order, 0 to 4, each followed by a
        // comma. Checking Ongoing and Stop gives "0,2".
        var result = StringBuffer()
        if (vBinding.cbOngoing.isChecked) {
            result.append("0,")
        }
        if (vBinding.cbExpired.isChecked) {
            result.append("1,")
        }
        if (vBinding.cbStop.isChecked) {
            result.append("2,")
        }
        if (vBinding.cbExpire.isChecked) {
            result.append("3,")
        }
        if (vBinding.cbNoStart.isChecked) {
            result.append("4,")
        }

        // An empty buffer returns "", which makes search() omit Status. Otherwise the trailing
        // comma is removed.
        return if (result.isEmpty()) {
            ""
        } else {
            result.deleteCharAt(result.length - 1).toString()
        }


    }

    /**
     * 营业网点选择
     */
    private fun selectBranch() {
        // The YunFan edition limits the branch picker with category "SP"; other editions pass
        // null.
        var outCategory: String? = null
        if (ErpVersionType.isYunFan()) {
            outCategory = "SP"
        }
        // The current branchIds are passed so the picker can pre-select them, with "," as the
        // separator used here.
        SelectBranchActivity.startBranchForMultiple(
            this,
            null,
            ",",
            true,
            branchIds,
            true,
            outCategory
        ) { branchList: List<BranchInfo> ->
            mBranchList = branchList
            var branchNames = ""
            // Reset before rebuilding, so an empty selection clears both ids and label and
            // search() then omits BranchNos.
            branchIds = ""
            if (branchList.isNotEmpty()) {
                for (branch in mBranchList) {
                    branchIds = branchIds + branch.branchId + ","
                    branchNames = branchNames + branch.branchName + ","
                }
                // Removes the trailing comma, so ids "01" and "02" become "01,02".
                branchIds = branchIds.substring(0, branchIds.length - 1)
                branchNames = branchNames.substring(0, branchNames.length - 1)
            }
            vBinding.tvBranch.text = branchNames
        }
    }

    /**
     * 日期选择
     */
    private fun selectDate() {
        // A new dialog is built on every tap, so the field always refers to the most recently
        // opened dialog.
        dateDialog = DateDialog(
            this,
            false,
            false,
            false
        )
        // 日期选择回调
        dateDialog.setCallBack { startDate, endDate ->
            if (!isNotBlank(startDate) && !isNotBlank(endDate)) return@setCallBack
            vBinding.tvDateStart.text = startDate
            // With only a start date picked, the range becomes that single day.
            if (isNullOrBlank(endDate)) {
                vBinding.tvDateEnd.text = startDate
            } else {
                vBinding.tvDateEnd.text = endDate
            }
        }
        // Docks the dialog at the bottom with full screen width, zero decor padding and the
        // dialog_anim animation before it is shown.
        val wl: Window? = dateDialog.window
        if (wl != null) {
            wl.setGravity(Gravity.BOTTOM)
            wl.setWindowAnimations(R.style.dialog_anim) // 添加动画动画

            // 去掉Dialog默认的padding 上下左右 padding都去掉了
            wl.decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = wl.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT// 宽度充满屏
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT// 高度自适应
            wl.attributes = lp
        }
        dateDialog.show()
    }

    /**
     * 商品选择
     */
    private fun selectGoods() {
        // Goods are searched in the current shop's branch from AppHelper, under the mall-promotion
        // order kind and the lifecycles given by PromotionColumnView.
        val params = SearchItemAty.Params().also {
            it.setBranchNo(AppHelper.getShopCode())
            it.setOrderKind(OrderKind.SHANG_CHENG_CU_XIAO)
            it.setLifeCycles(PromotionColumnView.PromotionLifeCycle)
        }
        SearchItemAty.startActivityForSearchGoods(
            this, params
        ) { bean ->
            detailBean = bean
            vBinding.tvGoods.text = detailBean?.itemName
        }
    }

    /**
     * 选择 促销类型
     */
    private fun selectPromotionType() {
        // The second flag is true only when the mode string is exactly "商城促销". The result arrives
        // in the callback registered in initEvent.
        promotionTypeActivityLauncher?.launch(
            PromotionPriceTypeActivity.intentPromotionPriceTypeActivity(
                this,
                promotionType, (promotionTypeStr == "商城促销")
            )
        )
    }

    companion object {
        private const val IN_PROMOTION_TYPE = "in_promotion_type"
        const val OUT_SEARCH_REQUEST: String = "out_search_request"
        const val RESULT_CODE: Int = 0x14F

        /**
         * Builds the launch intent; the mode string stored here is what initView reads back
         * through IN_PROMOTION_TYPE.
         */
        fun intentPromotionSearchActivity(context: Context, promotionTypeStr: String?): Intent {
            return Intent(context, PromotionSearchActivity::class.java).apply {
                putExtra(IN_PROMOTION_TYPE, promotionTypeStr)
            }
        }
    }
}
