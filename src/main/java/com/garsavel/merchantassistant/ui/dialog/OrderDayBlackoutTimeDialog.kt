/*
 * Builds a prompt dialog with separate hour and minute fields for a blackout start time and end
 * time, and passes both to onConfirm as HH:mm strings. Construction attaches digit and range
 * filters to all four fields, then fills both times with the current time. On OK, confirm
 * validates the start time and then the end time, and keeps the dialog open at the first invalid
 * field.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import com.garsavel.merchantassistant.R
import toast.ToastUtils2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderDayBlackoutTimeDialog(
    private val context: Context,
    private val onConfirm: (startTime: String, endTime: String) -> Unit
) {
    private val contentView = LayoutInflater.from(context).inflate(
        R.layout.dialog_order_day_blackout_time,
        null,
        false
    )
    private val etStartHour = contentView.findViewById<EditText>(R.id.et_start_hour)
    private val etStartMinute = contentView.findViewById<EditText>(R.id.et_start_minute)
    private val etEndHour = contentView.findViewById<EditText>(R.id.et_end_hour)
    private val etEndMinute = contentView.findViewById<EditText>(R.id.et_end_minute)

    private val promptDialog = PromptDialog(context)
        .setCustomContentView(contentView)
        .setOnOkInterceptListener { confirm() }

    /**
     * The filters are attached before setTime, so the initial values also pass through them.
     */
    init {
        bindRangeInput(etStartHour, 23)
        bindRangeInput(etEndHour, 23)
        bindRangeInput(etStartMinute, 59)
        bindRangeInput(etEndMinute, 59)
        setTime(etStartHour, etStartMinute, currentTimeText())
        setTime(etEndHour, etEndMinute, currentTimeText())
    }

    fun show() {
        promptDialog.show()
    }

    /**
     * Strips non-digits or clamps the value to maxValue, then writes the result back. Example with
     * maxValue 59: "7a" becomes "7" and "75" becomes "59". isUpdating stops the setText call from
     * re-entering this watcher, and the cursor is moved to the end of the rewritten text.
     */
    private fun bindRangeInput(editText: EditText, maxValue: Int) {
        var isUpdating = false
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (isUpdating) return
                val rawValue = s?.toString().orEmpty()
                val digitsOnly = rawValue.filter { it.isDigit() }
                val numericValue = digitsOnly.toIntOrNull()
                val adjustedValue = when {
                    // Stripping takes priority over clamping within one pass. An empty field is
                    // left as it is, and buildTime rejects it later.
                    digitsOnly != rawValue -> digitsOnly
                    numericValue != null && numericValue > maxValue -> maxValue.toString()
                    else -> rawValue
                }

                if (rawValue == adjustedValue) return
                isUpdating = true
                editText.setText(adjustedValue)
                editText.setSelection(adjustedValue.length)
                isUpdating = false
            }
        })
    }

    private fun confirm(): Boolean {
        // Returning true keeps the dialog open. The end time is checked only after the start time
        // is valid.
        val startTime = buildTime(etStartHour, etStartMinute) ?: return true
        val endTime = buildTime(etEndHour, etEndMinute) ?: return true
        onConfirm(startTime, endTime)
        return false
    }

    /**
     * Example: hour "7" and minute "5" give "07:05". The range checks repeat the watchers' limits
     * and also catch empty fields, and they select the text of the bad field.
     */
    private fun buildTime(hourView: EditText, minuteView: EditText): String? {
        val hour = hourView.text?.toString().orEmpty().toIntOrNull()
        val minute = minuteView.text?.toString().orEmpty().toIntOrNull()
        if (hour == null || hour !in 0..23) {
            ToastUtils2.showRes(R.string.please_select_blackout_time)
            hourView.selectAll()
            return null
        }
        if (minute == null || minute !in 0..59) {
            ToastUtils2.showRes(R.string.please_select_blackout_time)
            minuteView.selectAll()
            return null
        }
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
    }

    private fun setTime(hourView: EditText, minuteView: EditText, value: String) {
        // Missing or blank parts default to "00"; for example, "8" gives hour "8" and minute "00".
        val (hour, minute) = value.split(":").let {
            (it.getOrNull(0).orEmpty().ifBlank { "00" }) to
                    (it.getOrNull(1).orEmpty().ifBlank { "00" })
        }
        hourView.setText(hour)
        minuteView.setText(minute)
    }

    private fun currentTimeText(): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    }
}
