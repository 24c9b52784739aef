/*
 * Collects search filters for the authorization list and returns them to the launching screen as
 * an activity result. The date range comes from four quick-pick presets, defaulting to the current
 * month, or from a custom date dialog; both write into the start and end date text views. Grant
 * type comes from three radio buttons kept mutually exclusive by hand, and the login branch comes
 * from a separate picker screen. On search, the dates are read back from the text views,
 * validated, widened to full-day timestamps and put into the result Intent with the other filters.
 * Launch it through startForResult so the callback receives that result.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import app.util.CommonUtils
import androidx.activity.result.ActivityResult
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityAuthManagerSearchBinding
import com.garsavel.merchantassistant.net.response.GetBranchListForSettingBean
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.blankj.utilcode.util.TimeUtils

/**
 * 授权管理 搜索页面
 */
@AndroidEntryPoint
class AuthManagerSearchActivity : Hilt_AuthManagerSearchActivity() {

    /**
     * Inflated lazily; initData must pass its root to setContentView before any view is used.
     */
    private val binding by lazy { ActivityAuthManagerSearchBinding.inflate(layoutInflater) }
    /**
     * Filled in initDateSelect in the order today, three days, thirty days, current month, so list
     * position matches the index that setDate and setSelectedState receive.
     */
    private val textViewList = ArrayList<TextView>()
    private var index: Int = 0
    /**
     * Stays null until a branch is picked, and a null value is put into the result as is.
     */
    private var selectedLoginBranch: GetBranchListForSettingBean? = null

    /**
     * The date presets are set up before the search button is wired, so the date fields already
     * hold the current month when search is first possible.
     */
    override fun initData() {
        setContentView(binding.root)
        binding.top.apply {
            ivBack.click { finish() }
            tvTitle.text = "授权搜索"
        }
        initDateSelect()
        initGrantTypeSelect()
        initLoginBranchSearch()
        binding.tvSearch.click { search() }
    }

    private fun initDateSelect() {
        textViewList.add(binding.tvToday)
        textViewList.add(binding.tvThreeDays)
        textViewList.add(binding.tvThirtyDays)
        textViewList.add(binding.tvCurrentMonth)
        binding.tvToday.click {
            index = 0
            setDate(0)
            setSelectedState(index)
        }
        binding.tvThreeDays.click {
            index = 1
            setDate(1)
            setSelectedState(index)
        }
        binding.tvThirtyDays.click {
            index = 2
            setDate(2)
            setSelectedState(index)
        }
        binding.tvCurrentMonth.click {
            index = 3
            setDate(3)
            setSelectedState(index)
        }
        binding.clDate.click { selectDate() }
        // The default preset is current month (index 3), so both date fields are filled on first
        // load.
        setDate(3)
        setSelectedState(3)
    }

    /**
     * 初始化授权类型选择
     * 注意：单选逻辑
     */
    private fun initGrantTypeSelect() {
        // Unchecks all three buttons and then checks the tapped one, so exactly one stays checked
        // after any click. The cast holds because only these RadioButtons get this listener.
        val listener = View.OnClickListener { view ->
            binding.rbAll.isChecked = false
            binding.rbDeviceAuth.isChecked = false
            binding.rbUserAuth.isChecked = false
            (view as RadioButton).isChecked = true
        }
        binding.rbAll.setOnClickListener(listener)
        binding.rbDeviceAuth.setOnClickListener(listener)
        binding.rbUserAuth.setOnClickListener(listener)
    }

    /**
     * 初始化登录门店选择
     */
    private fun initLoginBranchSearch() {
        binding.tvLoginBranch.click {
            // Each pick overwrites both the label and selectedLoginBranch, so only the latest
            // branch is sent.
            SelectAuthLoginBranchActivity.start(this) { branch ->
                binding.tvLoginBranch.text = branch.branchName
                selectedLoginBranch = branch
            }
        }
    }

    /**
     * 获取授权类型选中的 value
     */
    private fun getGrantType(): String? {
        // Device auth maps to "0" and user auth to "1". rbAll, or no button checked, yields null,
        // which goes into the result as the grant type.
        return when {
            binding.rbDeviceAuth.isChecked -> "0"
            binding.rbUserAuth.isChecked -> "1"
            else -> null
        }
    }

    private fun selectDate() {
        val dateDialog = DateDialog(this, false, false, false)
        dateDialog.setCallBack { startDate, endDate ->
            if (CommonUtils.isNotBlank(startDate) || CommonUtils.isNotBlank(endDate)) {
                binding.tvDateStart.text = startDate
                if (CommonUtils.isNullOrBlank(endDate)) {
                    binding.tvDateEnd.text = startDate
                } else {
                    binding.tvDateEnd.text = endDate
                }
            }
        }
        // Styles the dialog window before show: anchored at the bottom, full width, content
        // height, no decor padding.
        val window = dateDialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_anim)
            val decorView = window.decorView
            decorView.setPadding(0, 0, 0, 0)
            val wl = window.attributes
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wl
        }
        dateDialog.show()
    }

    /**
     * Highlights only the preset at index; an index outside 0..3 clears every highlight.
     */
    private fun setSelectedState(index: Int) {
        for (i in 0 until textViewList.size) {
            if (i == index) {
                textViewList[i].isSelected = true
            } else {
                textViewList[i].isSelected = false
            }
        }
    }

    private fun getTimesMonthmorning(): Date {
        val cal = Calendar.getInstance()
        // Keeps today's date but sets the time to 00:00:00; only the date part is formatted later.
        cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH], 0, 0, 0)
        // Moves to day 1 of the current month.
        cal[Calendar.DAY_OF_MONTH] =
            cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        return cal.time
    }

    private fun getTimesMonthnight() : Date {
        val cal = Calendar.getInstance()
        cal.set(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH], 0, 0, 0)
        // Moves to the month's last day, e.g. 30 in a 30-day month, even when that day is still
        // ahead.
        cal[Calendar.DAY_OF_MONTH] =
            cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        return cal.time
    }

    /**
     * 0: 今天, 1: 近三天, 2: 近三十天, 3: 本月, 4: 近七天
     */
    private fun setDate(index: Int) {
        // Ranges include today: case 1 subtracts 2 days (3 days in all), case 2 subtracts 29 (30
        // days) and case 4 subtracts 6 (7 days). Any other index leaves both fields unchanged.
        val date = Date()
        // The yyyy-MM-dd form is what search later extends with a time of day.
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val toDay = df.format(date)
        when(index){
            0 -> {
                binding.tvDateStart.text = toDay
                binding.tvDateEnd.text = toDay
            }
            1->{
                // Calendar.add crosses month and year boundaries, so on day 1 the start falls in
                // the previous month.
                val myDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }.time
                val threeDays = df.format(myDate)
                binding.tvDateStart.text = threeDays
                binding.tvDateEnd.text = toDay
            }
            2-> {
                val myDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -29) }.time
                val thirtyDays = df.format(myDate)
                binding.tvDateStart.text = thirtyDays
                binding.tvDateEnd.text = toDay
            }
            3->{
                val monthStart = df.format(getTimesMonthmorning())
                val monthEnd = df.format(getTimesMonthnight())
                binding.tvDateStart.text = monthStart
                binding.tvDateEnd.text = monthEnd
            }
            4->{
                val myDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -6) }.time
                val recentlyAWeek = df.format(myDate)
                binding.tvDateStart.text = recentlyAWeek
                binding.tvDateEnd.text = toDay
            }
        }
    }

    private fun search() {
        // Reads the text views, so presets and the dialog share one source for the dates.
        val startDate = binding.tvDateStart.text.toString().trim()
        val endDate = binding.tvDateEnd.text.toString().trim()

        if (TextUtils.isEmpty(startDate)) {
            showToast("请选择开始日期")
            return
        }

        if (TextUtils.isEmpty(endDate)) {
            showToast("请选择结束日期")
            return
        }

        // Compares the start at 00:00:00 with the end at 23:59:59, so equal dates pass as a
        // single-day range.
        if (TimeUtils.string2Millis("$startDate 00:00:00", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())) >
                TimeUtils.string2Millis("$endDate 23:59:59", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
        ) {
            showToast("开始日期不能大于结束日期")
            return
        }

        // Widens the dates to full-day bounds so records on the end date are included. The grant
        // type and branch extras may be null.
        val intent = Intent().apply {
            putExtra(GRANT_TYPE, getGrantType())
            putExtra(START_DATE, "$startDate 00:00:00")
            putExtra(END_DATE, "$endDate 23:59:59")
            putExtra(LOGIN_BRANCH, selectedLoginBranch)
        }
        // RESULT_OK is set only on this path; leaving through the back button sets no result data.
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * These keys are the ones the launching screen uses to read the result extras.
         */
        const val GRANT_TYPE = "GrantType"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val LOGIN_BRANCH = "LoginBranch"

        /**
         * The callback receives the ActivityResult; when its code is RESULT_OK, its Intent carries
         * the extras under the keys above.
         */
        fun startForResult(context: BaseActivity, callback: Callback<ActivityResult>) {
            context.startActivityForResult(Intent(context, AuthManagerSearchActivity::class.java), callback)
        }
    }
}
