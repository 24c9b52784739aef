/*
 * Lets the user pick a date range, an item category and a discount name, then returns them to the
 * calling screen as a result. Four preset buttons call setDate to fill the start and end text
 * views and setSelectedState to highlight the tapped button, and a bottom date dialog can set the
 * range directly. The category comes back from ItemClassTreeActivity through a result launcher.
 * The incoming ID, NAME and NAME2 extras prefill the filters, and the same keys are sent back on
 * search. The search handler checks the range and finishes with RESULT_OK carrying full-day
 * timestamps.
 */
package com.garsavel.merchantassistant.ui.mvvm.discountCode

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityDiscountSearchBinding
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClassTreeActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.blankj.utilcode.util.TimeUtils
import app.util.CommonUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 优惠码 列表搜索
 */
class DiscountSearchActivity : BaseVMActivity<BaseVModel, ActivityDiscountSearchBinding>() {

    /**
     * Tracks the last preset tapped; values 0 to 3 match the positions of the views added to
     * textViewList, so the add order in initView matters.
     */
    private var index = 0
    private var mClassId: String? = null // 品项管理的编号
    private var mClassName: String? = null // 品项管理分类的名字
    private var mDiscountName: String? = null // 查询优惠券

    private val textViewList: MutableList<TextView> = ArrayList() // 时间的控件
    private lateinit var activityResult: ActivityResultLauncher<Intent> // 品项类别选择

    override fun initView() {
        textViewList.add(vBinding.tvToday)
        textViewList.add(vBinding.tvThreeDays)
        textViewList.add(vBinding.tvThirtyDays)
        textViewList.add(vBinding.tvCurrentMonth)

//        初始化时间 4 是近7天
        setDate(4)
        // Index 4 has no button in textViewList, so this clears every highlight while the range
        // shows the last seven days.
        setSelectedState(4)

        // The launcher is registered here, before the category click listener can launch it. Only
        // a result code of 8 whose data carries an ItemClsBean under the class key changes the
        // category, so any other result leaves the previous choice.
        activityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                run {
                    if (result.resultCode == 8) {
                        val data: Intent? = result.data
                        val itemClassBean =
                            data?.getSerializableExtra("class") as ItemClsBean?
                        itemClassBean?.let {
                            mClassId = itemClassBean.itemClsNo
                            mClassName = itemClassBean.itemClsName
                            vBinding.tvCategoryValue.text = mClassName
                            showClear()
                        }
                    }
                }
            }
        // A missing NAME shows as empty text and showClear then hides the clear button; NAME2
        // fills the discount name field.
        mClassId = intent.getStringExtra("ID")
        mClassName = intent.getStringExtra("NAME")
        mDiscountName = intent.getStringExtra("NAME2")
        vBinding.tvCategoryValue.text = if (mClassName == null) "" else mClassName
        vBinding.etDiscountName.setText(mDiscountName ?: "")
        showClear()
        initClick()
    }

    private fun initClick() {
//        今天
        vBinding.tvToday.setOnClickListener {
            index = 0
            setDate(index)
            setSelectedState(index)
        }

//        三天内
        vBinding.tvThreeDays.setOnClickListener {
            index = 1
            setDate(index)
            setSelectedState(index)
        }

//        30天内
        vBinding.tvThirtyDays.setOnClickListener {
            index = 2
            setDate(index)
            setSelectedState(index)
        }

//         本月
        vBinding.tvCurrentMonth.setOnClickListener {
            index = 3
            setDate(index)
            setSelectedState(index)
        }

//        选择时间
        vBinding.clDate.setOnClickListener {
            selectDate()
        }

//        品项类别
        vBinding.tvCategoryValue.setOnClickListener {
            val intent = Intent(this, ItemClassTreeActivity::class.java)
            intent.putExtra("intent_bool", true)
            activityResult.launch(intent)
        }

//        品项类别 清除按钮
        vBinding.imgClear.setOnClickListener {
            // Clearing resets both id and name, so the search result then carries null ID and
            // NAME.
            mClassId = null
            mClassName = null
            vBinding.tvCategoryValue.text = ""
            vBinding.imgClear.visibility = View.GONE
        }

//        搜索按钮 回调
        vBinding.tvSearch.setOnClickListener {

//            开始日期
            val startDate = vBinding.tvDateStart.text.toString().trim { it <= ' ' }

//            结束日期
            val endDate = vBinding.tvDateEnd.text.toString().trim { it <= ' ' }

            // Both fields were trimmed of spaces and control characters first, so whitespace-only
            // text counts as empty here.
            if (TextUtils.isEmpty(startDate)) {
                showToast("请选择开始日期")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(endDate)) {
                showToast("请选择结束日期")
                return@setOnClickListener
            }

//            开始日期不能大于结束日期
            if (
                TimeUtils.string2Millis(
                    "$startDate 00:00:00",
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    )
                ) > TimeUtils.string2Millis(
                    "$endDate 23:59:59",
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    )
                )
            ) {
                showToast("开始日期不能大于结束日期")
                return@setOnClickListener
            }
            // Start is read at 00:00:00 and end at 23:59:59, so equal dates pass the check above.
            // The same suffixes are appended to the returned extras, so a one-day search spans
            // that whole day.
            val intent = Intent()
            intent.putExtra("startDate", "$startDate 00:00:00")
            intent.putExtra("endDate", "$endDate 23:59:59")
            intent.putExtra("ID", mClassId)
            intent.putExtra("NAME", mClassName)
            // NAME2 is read from the edit text, so it is an empty string rather than null when
            // nothing is typed.
            intent.putExtra("NAME2", vBinding.etDiscountName.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun selectDate() {
        val dialog = DateDialog(this, false, false, false)
        // The callback ignores the result when both values are blank. A blank end copies the start
        // so a single day is selected. A blank start with a non-blank end leaves the start field
        // blank, and the search then asks for a start date.
        dialog.setCallBack { start, end ->
            if (CommonUtils.isNotBlank(start) || CommonUtils.isNotBlank(end)) {
                vBinding.tvDateStart.text = start
                if (CommonUtils.isNullOrBlank(end)) {
                    vBinding.tvDateEnd.text = start
                } else vBinding.tvDateEnd.text = end
            }
        }

        // The window is styled after construction but before show, pinning the dialog to the
        // bottom at full width with no decor padding.
        val window = dialog.window!!
        window.setGravity(Gravity.BOTTOM) // 此处可以设置dialog显示的位置

        window.setWindowAnimations(R.style.dialog_anim)
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        dialog.show()
    }

    private fun setDate(index: Int) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = format.format(Date())
        when (index) {
            // 今天
            0 -> {
                vBinding.tvDateStart.text = currentDate
                vBinding.tvDateEnd.text = currentDate
            }
            // 三天内
            1 -> {
//                得到日历
                val calendar = Calendar.getInstance()
//                把日历往前调两天
                calendar.add(Calendar.DATE, -2)
                // An offset of -2 gives three calendar days including today, for example from the
                // 8th to the 10th when today is the 10th.
                val beforeThreeDayDate = format.format(calendar.time)
                vBinding.tvDateStart.text = beforeThreeDayDate
                vBinding.tvDateEnd.text = currentDate
            }
            // 30天内
            2 -> {
//            得到日历
                val calendar = Calendar.getInstance()
//                把日历往前调29天
                calendar.add(Calendar.DATE, -29)
                val afterSevenDayDate = format.format(calendar.time)
                vBinding.tvDateStart.text = afterSevenDayDate
                vBinding.tvDateEnd.text = currentDate
            }
            // 本月
            3 -> {
                // Month bounds come from the two getters below and only the date part is
                // formatted, so their midnight times do not matter.
                val monthStartDate = format.format(timesMonthmorning)
                val monthEndDate = format.format(timesMonthnight)
                vBinding.tvDateStart.text = monthStartDate
                vBinding.tvDateEnd.text = monthEndDate
            }
            // 近7天
            4 -> {
                val calendar = Calendar.getInstance()
//                把日历往前调6天
                calendar.add(Calendar.DATE, -6)
                // An offset of -6 gives seven days counting today, the range shown when the screen
                // first opens.
                val beforeSevenDayDate = format.format(calendar.time)
                vBinding.tvDateStart.text = beforeSevenDayDate
                vBinding.tvDateEnd.text = currentDate
            }
            else -> {}
        }
    }

    private val timesMonthmorning: Date
        /**
         * 当月的第一天
         */
        get() {
            // Time fields are zeroed before moving to the first day, so the result is midnight on
            // day 1 of the current month.
            val calendar = Calendar.getInstance()
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(
                Calendar.DAY_OF_MONTH
            ), 0, 0, 0)
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            return calendar.time
        }
    private val timesMonthnight: Date
        /**
         * 当月的最后一天
         */
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(
                Calendar.DAY_OF_MONTH
            ), 0, 0, 0)
            // getActualMaximum follows the current month's length, giving 28, 29, 30 or 31.
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            return calendar.time
        }

    private fun setSelectedState(index: Int) {
        for (i in textViewList.indices) {
            // Exactly one view is selected for indices 0 to 3, and none for any other index.
            textViewList[i].isSelected = i == index
        }
    }

    override fun observeData() {}

    private fun showClear() {
        // Visibility follows the category text, so the clear button appears only while a category
        // name is shown.
        if (TextUtils.isEmpty(vBinding.tvCategoryValue.text.toString())) {
            vBinding.imgClear.visibility = View.GONE
        } else {
            vBinding.imgClear.visibility = View.VISIBLE
        }
    }

}
