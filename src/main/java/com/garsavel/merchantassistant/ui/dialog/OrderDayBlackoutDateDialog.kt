/*
 * Builds a prompt dialog for entering a blackout date range with a description and a repeat-yearly
 * switch, and passes valid input to onConfirm. Construction inflates the layout, wires the OK
 * interceptor and sets both dates to today. show() then displays the dialog and focuses the
 * description. Tapping either date row opens a bottom date picker, and the picked date overwrites
 * that row's text. The interceptor reads the three texts back only when OK is pressed.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garsavel.merchantassistant.R
import com.kyleduo.switchbutton.SwitchButton
import com.blankj.utilcode.util.KeyboardUtils
import toast.ToastUtils2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderDayBlackoutDateDialog(
    private val context: Context,
    private val onConfirm: (
        description: String,
        repeatYearly: Boolean,
        startDate: String,
        endDate: String
    ) -> Unit
) {
    private val contentView = LayoutInflater.from(context).inflate(
        R.layout.dialog_order_day_blackout_date,
        null,
        false
    )
    private val etDescription = contentView.findViewById<EditText>(R.id.et_description)
    private val tvStartDate = contentView.findViewById<TextView>(R.id.tv_start_date)
    private val tvEndDate = contentView.findViewById<TextView>(R.id.tv_end_date)
    private val switchRepeatYearly = contentView.findViewById<SwitchButton>(R.id.switch_repeat_yearly)

    /**
     * The interceptor returns true to keep the dialog open after each validation toast, and false
     * only after onConfirm has run. Checks run in order, so only the first failing one is
     * reported.
     */
    private val promptDialog = PromptDialog(context)
        .setCustomContentView(contentView)
        .setOnOkInterceptListener {
            val description = etDescription.text?.toString().orEmpty().trim()
            val startDate = tvStartDate.text?.toString().orEmpty()
            val endDate = tvEndDate.text?.toString().orEmpty()
            when {
                description.isBlank() -> {
                    ToastUtils2.showRes(R.string.please_input_blackout_description)
                    true
                }
                startDate.isBlank() || endDate.isBlank() -> {
                    ToastUtils2.showRes(R.string.please_select_blackout_date)
                    true
                }
                // Plain string comparison works as date order here because currentDateText writes
                // zero-padded yyyy-MM-dd text, where text order and calendar order agree. An equal
                // start and end passes.
                endDate < startDate -> {
                    ToastUtils2.showRes(R.string.blackout_end_date_after_start_date)
                    true
                }
                else -> {
                    onConfirm(
                        description,
                        switchRepeatYearly.isChecked,
                        startDate,
                        endDate
                    )
                    false
                }
            }
        }

    /**
     * Both dates start at today, so a new dialog already passes the date checks and only the
     * description must be filled.
     */
    init {
        tvStartDate.text = currentDateText()
        tvEndDate.text = currentDateText()
        contentView.findViewById<LinearLayout>(R.id.ll_start_date).setOnClickListener {
            showDatePicker { selectedDate -> tvStartDate.text = selectedDate }
        }
        contentView.findViewById<LinearLayout>(R.id.ll_end_date).setOnClickListener {
            showDatePicker { selectedDate -> tvEndDate.text = selectedDate }
        }
    }

    fun show() {
        promptDialog.show()
        // Pan mode moves the dialog up instead of resizing it when the keyboard opens over the
        // description field.
        promptDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        focusDescriptionInput()
    }

    private fun focusDescriptionInput() {
        etDescription.isFocusable = true
        etDescription.isFocusableInTouchMode = true
        etDescription.requestFocus()
        // 延迟弹出软键盘
        etDescription.postDelayed({
            // Focus is requested again after the delay, just before the keyboard is asked for, so
            // the keyboard targets the description field.
            etDescription.requestFocus()
            KeyboardUtils.showSoftInput(etDescription)
        }, 400L)
    }

    private fun currentDateText(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    private fun showDatePicker(onSelected: (String) -> Unit) {
        val dateDialog = DateDialog(context, false, false, false)
            .setCloseOnFirstDateSelected(true)
        dateDialog.setCallBack { date, _ ->
            onSelected(date ?: "")
        }
        dateDialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_anim)
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        dateDialog.show()
    }

}
