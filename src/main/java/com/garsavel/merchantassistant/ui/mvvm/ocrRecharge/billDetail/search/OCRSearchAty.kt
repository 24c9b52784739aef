/*
 * Lets the user pick a date range and returns it to the caller as an activity result. The start
 * and end strings arrive as intent extras and are kept in two Compose states. The quick-select
 * buttons or the range dialog overwrite them, and each write recomposes OCRSearchView. Only
 * confirm sends the dates back, under the same keys and with RESULT_OK; back just finishes without
 * setting a result.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.ui.dialog.DateDialog
import com.garsavel.merchantassistant.util.DateUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OCRSearchAty : BaseActivity() {
    /**
     * Read on first use, inside the dialog lambda; a missing extra gives 0, which picks the 3
     * limit rather than 1.
     */
    private val ocrType by lazy { intent.getIntExtra(INTENT_OCR_TYPE,0)}
    /**
     * First day of the current month: the set call zeroes the hour, minute and second of today,
     * then the day moves to the month's minimum, so 2023-09-15 becomes 2023-09-01.
     */
    private val timesMonthmorning: Date?
        get() {
            val cal = Calendar.getInstance()
            // 获取当前日期
            cal[cal[Calendar.YEAR], cal[
                    Calendar.MONTH], cal[Calendar.DATE], 0, 0] = 0
            cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
            return cal.time
        }

    /**
     * Last day of the current month, built the same way with the month's maximum day, e.g. 30 in
     * September; only the date part is formatted later.
     */
    private val timesMonthnight: Date?
        get() {
            val cal = Calendar.getInstance()
            // 获取当前日期
            cal[cal[Calendar.YEAR], cal[
                    Calendar.MONTH], cal[Calendar.DATE], 0, 0] = 0
            cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            return cal.time
        }

    override fun initData() {
        setContent {
            // remember keeps edited dates across recompositions; the initial value is the incoming
            // extra, or an empty string when it is absent.
            val startState = remember {
                mutableStateOf(intent.getStringExtra(INTENT_START_DATE) ?:"")
            }
            val endState = remember {
                mutableStateOf(intent.getStringExtra(INTENT_END_DATE) ?:"")
            }
            OCRSearchView(
                startDate = startState.value,
                endDate = endState.value,
                onBack = { finish() },
                onQuickSelect = { index ->
                    // 0：今天，1：近7天，2：近30天，3：本月
                    when (index) {
                        0 -> {
                            startState.value = DateUtil.getCurDateStr("yyyy-MM-dd")
                            endState.value = DateUtil.getCurDateStr("yyyy-MM-dd")
                        }
                        // Shifting back 6 days, not 7, makes a seven-day range that counts today
                        // as its end day.
                        1 -> {
                            val startDate: Date = DateUtil.addDay(Date(), -6)
                            startState.value =
                                DateUtil.getDateToTimeMillis(startDate, "yyyy-MM-dd")
                            endState.value = DateUtil.getCurDateStr("yyyy-MM-dd")
                        }
                        // Likewise, 29 days back gives a 30-day range ending today.
                        2 -> {
                            val startDate: Date = DateUtil.addDay(Date(), -29)
                            startState.value =
                                DateUtil.getDateToTimeMillis(startDate, "yyyy-MM-dd")
                            endState.value = DateUtil.getCurDateStr("yyyy-MM-dd")
                        }
                        // The whole current month, first to last day, in the same pattern as the
                        // other options.
                        3 -> {
                            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val start = format.format(timesMonthmorning)
                            val end = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timesMonthnight)
                            startState.value = start
                            endState.value = end
                        }
                    }
                },
                onConfirm = {
                    val data = Intent()
                    data.putExtra(INTENT_START_DATE, startState.value)
                    data.putExtra(INTENT_END_DATE, endState.value)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                },
                onDateDialog = {
                    // Range mode, no future days, earlier days open, the range capped at 3 or 1 months.
                    DateDialog(this@OCRSearchAty, false, false, true, if (ocrType ==0)  3 else 1)
                        .setCallBack { start, end ->
                            startState.value = start
                            endState.value = end
                        }
                        .show()
                }
            )
        }
    }

    /**
     * The same keys serve both the extras the caller sends and the result returned here, so the
     * caller reads the dates back with these constants.
     */
    companion object {
        const val INTENT_START_DATE = "INTENT_START_DATE"
        const val INTENT_END_DATE = "INTENT_END_DATE"
        const val INTENT_OCR_TYPE = "INTENT_OCR_TYPE"
    }
}
