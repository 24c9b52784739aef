package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.view.Gravity
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogLogDateBinding
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseDialog
import java.util.Calendar
import java.util.Date

/**
 * A dialog for selecting a date to upload log files from.
 */
class UploadLogDialog(context: Context, private val all: UploadLogDialog.() -> Unit, private val select: (date: String, dialog: UploadLogDialog) -> Unit) : BaseDialog(context, R.style.myDialog) {
    private lateinit var binding: DialogLogDateBinding
    // Store the selected date in yyyy_MM_dd format.
    private var selectDate: String = DateUtil.date2Str(Date(), "yyyy_MM_dd")

    override fun initData() {
        binding = DialogLogDateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)

        binding.title.run {
            tvTitle.text = "选择日志"
            ivBack.click { dismiss() }
        }

        with(Calendar.getInstance()) {
            // Initialize the calendar picker to the current date.
            binding.calendarPagerView.init(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH)) { _, year, month, day ->
                // When a user selects a date, update 'selectDate'.
                Calendar.getInstance().run {
                    set(year, month, day)
                    // Any later pick overwrites this; the value uses underscores, not dashes.
                    selectDate = DateUtil.date2Str(time, "yyyy_MM_dd")
                }
            }
        }

        // Button to upload all available logs.
        binding.btnUploadAll.click {
            // Runs with this dialog as receiver; the dialog closes after it returns.
            all()
            dismiss()
        }
        // Button to upload only the logs for the selected date.
        binding.btnUploadSelect.click {
            // The dialog is passed along too, yet it is dismissed as soon as the callback returns.
            select(selectDate, this)
            dismiss()
        }
    }
}
