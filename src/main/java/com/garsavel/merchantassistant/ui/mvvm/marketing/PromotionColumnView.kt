/*
 * Builds the editing form for a promotion from a list of column descriptors, choosing one Android
 * widget per column type and writing every user edit back into that column's saveValue, and
 * sometimes its saveName. The init block runs first. It copies stored values from mColumnMap into
 * the columns, attaches child columns to their parents through subColumn, and keeps only
 * parentless columns in transformList. Callers then turn each transformList entry into a view with
 * getTypeView. Switch and radio views build their children through the same dispatcher. viewMap
 * and promotionColumnInfoMap let one widget update another after the views exist. The companion
 * functions validate the filled columns afterwards.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.databinding.LayoutEditorCheckboxBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorDateBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorInputBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorLabelBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorRadioBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorSelectedBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorSpinnerBinding
import com.garsavel.merchantassistant.databinding.PromotionEditorSwitchBinding
import com.garsavel.merchantassistant.module.function.download.DownloadDeliverySpecPriceNew
import com.garsavel.merchantassistant.module.function.download.DownloadItemDeliveryPriceNew
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.PromptViewDialog
import com.garsavel.merchantassistant.ui.dialog.SelectScheduleDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.ColumnType
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBrandActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectClassifyActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectSupplierActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectVipGroupActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectVipTypeActivity
import com.garsavel.merchantassistant.ui.view.CommonView
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.px
import com.garsavel.merchantassistant.util.promotion.PromotionConstants
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import ext.parseIntSafe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import picker.TimeSelectBuilder
import util.PrintUtilK
import util.showKeyboard
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds the form state for one editing session. mColumnMap supplies previously saved values keyed
 * by ColumnNo and ShowValue. mEditorMap is looked up by a column's ValueExpression. A null or
 * empty mApproveFlag allows the first edit field to grab focus. The column objects in mColumnList
 * are mutated in place, so the caller reads the results straight from the same instances.
 */
class PromotionColumnView constructor(
    val activity: AppCompatActivity,
    val mColumnList: List<PromotionColumnInfo>,
    private val mEditorMap: Map<String, String>,
    private val mColumnMap: Map<String, String>?,
    private val mApproveFlag: String?,
    val promotionType: String
) {
    var salesPrice: String? = null
    /**
     * Read by createTextView for the inPrice and newInPrice columns. It must be assigned before
     * those views are built, or they show and save null.
     */
    var inPrice: String? = null
    /**
     * Current start and end of the date-time pair as "yyyy-MM-dd HH:mm" strings. They are seeded
     * in createDateTimeView and replaced only when compareTime accepts a new value.
     */
    private var startDateTime: String? = null
    private var endDateTime: String? = null
    var etProfitRate: EditText? = null

    companion object {
        /**
         * Walks the view tree breadth first, using vs as a FIFO queue through removeAt(0). The
         * result starts with v itself and lists descendants level by level. For example, a root
         * with children A and B, where A has child C, yields [root, A, B, C]. A non-ViewGroup
         * input returns a one-element list.
         */
        fun getAllChildren(v: View): ArrayList<View> {
            val result = ArrayList<View>()
            val vs = ArrayList<View>()
            vs.add(v)

            while (vs.isNotEmpty()) {
                val child = vs.removeAt(0)
                result.add(child)

                if (child is ViewGroup) {
                    (0 until child.childCount).forEach {
                        vs.add(child.getChildAt(it))
                    }
                }
            }

            return result
        }

        /**
         * Validates columns in list order and stops at the first failure, showing a toast and
         * returning false. A null list also returns false without a toast. Before the loop it maps
         * each column that some other column names as ParentColumnNo. This lets a child's check
         * depend on the parent's current saveValue.
         */
        fun checkColumnRequired(columnList: List<PromotionColumnInfo>?): Boolean {
            if (columnList != null) {
                val parentMap = LinkedHashMap<String, PromotionColumnInfo>()
                val childList = columnList.filter { !it.ParentColumnNo.isNullOrEmpty() }
                for (column in columnList) {
                    for (child in childList) {
                        // The containsKey guard keeps the first column found for a ColumnNo if
                        // several share it. The nested loop costs columns times children, which is
                        // fine for form-sized lists.
                        if (child.ParentColumnNo == column.ColumnNo && !parentMap.containsKey(column.ColumnNo)) {
                            parentMap[column.ColumnNo] = column
                        }
                    }
                }

                for (column in columnList) {
                    // 非必填且未填写的字段不校验，子字段只在父字段选中对应值时校验
                    val isChecked = if (column.Required != "1" && column.saveValue.isNullOrEmpty()) {
                        false
                    } else if (!column.ParentColumnNo.isNullOrEmpty()) {
                        column.ParentColumnValue?.contains(parentMap[column.ParentColumnNo]?.saveValue ?: "") ?: false
                    } else {
                        true
                    }

                    // A required-and-applicable column with an empty value fails here unless its
                    // ColumnType is "10". Both branches show the same message.
                    if (isChecked && column.saveValue.isNullOrEmpty() && column.ColumnType != "10") {
                        if (column.ColumnType == "1") {
                            showToast("" + column.ColumnNoDesc)
                            return false
                        }
                        showToast("" + column.ColumnNoDesc)
                        return false
                    }

                    // On YunFan, a checkbox column's saveValue is one '0'/'1' flag per option. All
                    // '0' means nothing is ticked, and that fails, e.g. "000". Passing checkbox
                    // columns skip the FormatValue check below because of the continue.
                    if (isChecked && ErpVersionType.isYunFan() && column.ColumnType == ColumnType.CHECK_BOX.key) {
                        if (column.saveValue?.all { it == '0' } == true) {
                            showToast("" + column.ColumnNoDesc)
                            return false
                        }
                        continue
                    }

                    if (isChecked && !column.FormatValue.isNullOrEmpty()) {
                        // Required is passed as the required flag. An optional column that was
                        // filled in still gets the format-length checks, but not the sign or zero
                        // checks.
                        if (!checkPromotionNumber(
                                column.saveValue!!,
                                column.FormatValue!!,
                                column.Required == "1",
                                column.AllowZero
                            )
                        ) {
                            showToast("请输入正确的" + column.ColumnNoDesc)
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        fun checkPromotionNumber(
            number: String,
            format: String,
            required: Boolean = true,
            allowZero: String? = "0"
        ): Boolean {
            if ("." == number.trim()) {
                return false
            }

            if (required) {
                if (number.toDouble() < 0) {
                    return false
                }

                // Zero is rejected unless allowZero is exactly "1". The default "0" and null both
                // reject it, so "0" or "0.00" fail for a required column by default.
                if (allowZero != "1" && number.toDouble() == 0.0) {
                    return false
                }
            }

            // Example: "999.99" splits into ["999", "99"], a three-digit integer part and a
            // two-digit fraction.
            val fv = format.split(".")

            if (fv.isNotEmpty()) {

                // The "#.#" pattern accepts only values above 0 and at most 9.9. "0" fails even
                // when zero is allowed, and "10" fails.
                if (format == "#.#") {
                    if (number.toFloat() <= 0 || number.toFloat() > 9.9) {
                        return false
                    }
                }

                if (fv.size >= 2) {
                    // A pattern starting with "0." allows only values below 1. With "0.99", "0.5"
                    // passes and "1" or "1.2" fails. Fraction width is not checked on this path.
                    if (fv[0] == "0") {
                        if (number.toFloat() >= 1) {
                            return false
                        }
                    } else {
                        // On YunFan the number is first normalised by
                        // PriceNumberHelper.displayQty, then both parts are compared. With
                        // "999.99", "1234.5" fails on the four-digit integer part and "12.345"
                        // fails on the three-digit fraction.
                        if (ErpVersionType.isYunFan()) {
                            val numbers = PriceNumberHelper.displayQty(number).split(".")
                            if (numbers.size == 1) {
                                if (numbers.first().length > fv.first().length) return false
                            } else {
                                if (numbers[0].length > fv[0].length || numbers[1].length > fv[1].length) return false
                            }
                        } else {
                            // Elsewhere only the integer part is limited, so "12.3456" passes
                            // "999.99".
                            if (number.split(".")[0].length > fv[0].length) return false
                        }
                    }
                } else {
                    // A pattern without '.' limits the whole string length, decimal point
                    // included. With "999", "1000" fails and "9.5" passes because it has three
                    // characters.
                    if (number.length > fv[0].length) return false
                }
            }

            return true
        }


        val PromotionLifeCycle = arrayOf(
            "0", "1", "7", "8", "9"
        )

    }

    private val layoutInflater: LayoutInflater = activity.layoutInflater

    /**
     * Views registered by ColumnNo through setViewMap and createSwitchView. createPromoteView and
     * the switch listener look them up. Lookups for a key that was never registered return null,
     * and those callers skip the update.
     */
    private val viewMap = LinkedHashMap<String, View>()

    /**
     * Column descriptors registered by ColumnNo alongside viewMap. Other widgets use it to change
     * values or the Required flag of a column they do not own.
     */
    private val promotionColumnInfoMap = LinkedHashMap<String, PromotionColumnInfo>()

    /**
     * Used with contains(ColumnNo), so any substring matches. "PromotionDate" and
     * "PromotionDateDet" count as start columns. "PromotionDate1" matches only the end name.
     */
    private val startDateColumnName = "PromotionDateDet/PromotionDate"

    private val endDateColumnName = "PromotionDateDet1/PromotionDate1"

    /**
     * Parentless columns in mColumnList order, filled by init. It must stay declared above the
     * init block, because Kotlin runs initializers in declaration order and init would otherwise
     * see it uninitialised.
     */
    private val transformList = ArrayList<PromotionColumnInfo>()

    /**
     * Cleared after the first edit view that opens the keyboard. Later edit fields of this
     * instance never open it on their own.
     */
    private var isShowKeyboard = true

    /**
     * Forms the candidate pair by replacing the start or the end with time, keeping the other
     * stored value. A true result from DateUtil.timeCompare is treated as a wrong order. In that
     * case a one-button prompt is shown and both stored values stay as they were. Otherwise both
     * are stored, so the next comparison uses the accepted pair.
     */
    private fun compareTime(isStart: Boolean, time: String): Boolean {
        val startTime = if (isStart) time else startDateTime
        val endTime = if (isStart) endDateTime else time


        if (DateUtil.timeCompare(startTime, endTime, "yyyy-MM-dd HH:mm")) {
            val dialog = PromptDialog(
                activity,
                if (isStart) "开始时间不能大于结束时间" else "结束时间不能小于开始时间"
            )
            dialog.hideCancel()
            dialog.show()
            return false
        } else {
            startDateTime = startTime
            endDateTime = endTime
            return true
        }
    }

    /**
     * Opens the multi-branch picker with the current saveValue as the preselection, or "0" when
     * empty. When branches are picked, or leftValue is blank, saveValue becomes the comma-joined
     * branch ids and the field shows their names. An empty list with a blank leftValue therefore
     * clears both. Picking exactly one branch also starts downloadItemSup for it. Otherwise the
     * field shows leftValue and saveValue is set to "-1".
     */
    private fun createBranchView(column: PromotionColumnInfo): View {
        return createItemSelectView(column, column.saveName ?: "") { editText ->
            SelectBranchActivity.startBranchForMultipleWithNames(
                activity,
                if (ErpVersionType.isYunFan()) "" else "",
                ",",
                if (!column.saveValue.isNullOrEmpty()) column.saveValue else "0",
                true, true
            ) { list, leftValue ->
                if (list.isNotEmpty() || leftValue == null || leftValue.isBlank()) {
                    column.saveValue = list.joinToString(",") { it.branchId }
                    editText.setText(list.joinToString(",") { it.branchName })
                    if (list.size == 1) {
                        downloadItemSup(list[0].branchId)
                    }
                } else {
                    editText.setText(leftValue)
                    column.saveValue = "-1"
                }
            }
        }
    }

    /**
     * Renders one CheckBox per option. saveValue is a '0'/'1' flag string where the flag at index
     * i belongs to the box whose id is i. A shorter saved string is padded with '0' and written
     * back, so with four options "10" becomes "1000". A null saveValue stays null, and no box
     * starts checked, until the first toggle writes a full string.
     */
    private fun createCheckBoxView(column: PromotionColumnInfo): View {
        val view = LayoutEditorCheckboxBinding.inflate(layoutInflater)

        view.labelName = column.ColumnNoDesc

        val dataList = column.OtherDesc.split(*charArrayOf())
        var selectValue = column.saveValue ?: CharArray(dataList.size) { '0' }.concatToString()

        if (selectValue.length < dataList.size) {
            selectValue += CharArray(dataList.size - selectValue.length) { '0' }.concatToString()
            column.saveValue = selectValue
        }

        dataList.indices.forEach { index ->
            val checkBox = CheckBox(activity)
            checkBox.text = dataList[index]
            checkBox.id = index
            if (!column.saveValue.isNullOrEmpty() && selectValue.length > index) {
                checkBox.isChecked = selectValue[index] == '1'
            }
            // Each toggle rewrites only the flag at this box's id, e.g. ticking id 2 in "1000"
            // gives "1010". It starts from the column's current saveValue, or from the padded
            // local string when saveValue is still null.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if ("".equals(buttonView.text)) {
                    val chars = (column.saveValue ?: selectValue).toCharArray()
                    chars?.let { it[buttonView.id] = if (isChecked) '1' else '0' }
                    column.saveValue = chars!!.concatToString()
                    for (i in 0 until view.flowCheckbox.childCount) {
                        val checked = view.flowCheckbox.getChildAt(i) as CheckBox
                        if (!"".equals(checked.text) && !"".equals(checked.text) && !"".equals(checked.text)) {
                            checked.isChecked = isChecked
                        }
                    }
                } else {
                    val chars = (column.saveValue ?: selectValue).toCharArray()
                    chars?.let { it[buttonView.id] = if (isChecked) '1' else '0' }
                    column.saveValue = chars!!.concatToString()
                }
            }
            view.flowCheckbox.addView(checkBox)
        }

        return view.root

    }

    /**
     * Multi-selects member groups. saveValue becomes the CardTypeNO values and the field shows
     * CardTypeName, both comma-joined in picker order. An empty selection clears both to "".
     */
    private fun createConsumerView(column: PromotionColumnInfo): View {
        return createItemSelectView(column, column.saveName ?: "") { editText ->
            SelectVipGroupActivity.startForMultiple(
                activity,
                column.saveValue,
                false
            ) { vipGroupList ->
                val types = if (vipGroupList.isEmpty()) {
                    editText.setText("")
                    ""
                } else {
                    var typeIds = ""
                    var typeNames = ""

                    vipGroupList.forEach {
                        if (typeIds.isNotEmpty()) {
                            typeIds += ","
                            typeNames += ","
                        }

                        typeIds += it.CardTypeNO
                        typeNames += it.CardTypeName
                    }
                    editText.setText(typeNames)
                    typeIds
                }
                column.saveValue = types
            }
        }
    }

    /**
     * Edits one endpoint of the date-time range. saveValue is "date time" separated by a single
     * space. With no saved value, a start column gets today at 00:00 and an end column gets today
     * plus 29 days at 23:59, so defaults span 30 calendar days. A saved value without a space
     * leaves the label texts untouched.
     */
    private fun createDateTimeView(column: PromotionColumnInfo): View {
        val view = LayoutEditorDateBinding.inflate(layoutInflater)
        view.labelName = column.ColumnNoDesc
        view.tvDiv.text = ""

        val isStart = startDateColumnName.contains(column.ColumnNo)

        if (column.saveValue.isNullOrBlank()) {
            val date = Date()
            val date1 = SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
            ).format(date)

            val cal = Calendar.getInstance()
            // Calendar is lenient by default, so a day number past the end of the month rolls into
            // the following month.
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 29)
            val date2 = cal.time
            val date3 = SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
            ).format(date2)

            if (isStart) {
                view.tvStart.text = date1
                view.tvEnd.text = "00:00"
            } else {
                view.tvStart.text = date3
                view.tvEnd.text = "23:59"
            }

            column.saveValue = "${view.tvStart.text} ${view.tvEnd.text}"
        } else {
            val dt = column.saveValue?.split(" ")
            if ((dt?.size ?: 0) > 1) {
                view.tvStart.text = dt!![0]
                view.tvEnd.text = dt[1]
            }
        }
        // Seeds the stored pair from the parentless columns as they are now. A date-time column
        // whose view has not been built yet contributes its raw saveValue, which may still be
        // null.
        transformList.forEach { info ->
            if (startDateColumnName.contains(info.ColumnNo)) {
                startDateTime = info.saveValue
            } else if (endDateColumnName.contains(info.ColumnNo)) {
                endDateTime = info.saveValue
            }
        }

        view.tvStart.click {
            // The picker is in single-date mode and only the date part changes; the current time
            // text is kept. Nothing is saved when the date is empty or compareTime rejects the new
            // order.
            CommonView.showSelectDate(activity, true) { startTime, _ ->
                val time = "$startTime ${view.tvEnd.text}"
                if (!startTime.isNullOrEmpty() && compareTime(isStart, time)) {
                    view.tvStart.text = startTime
                    column.saveValue = time
                }
            }

        }

        view.tvEnd.click {
            // The fixed calendars only supply the initial hour and minute: 00:00 for a start
            // column, 23:59 for an end column. The picker hides every date field.
            val startCalendar = Calendar.getInstance()
            startCalendar.set(2022, 3, 1, 0, 0, 0)

            val endCalendar = Calendar.getInstance()
            endCalendar.set(2022, 3, 1, 23, 59, 59)


            showTimeDialog(if (isStart) startCalendar else endCalendar) { endDate ->
                val endTime = DateUtil.getDateToTimeMillis(endDate, "")
                val time = "${view.tvStart.text} $endTime"
                if (compareTime(isStart, time)) {
                    view.tvEnd.text = endTime
                    column.saveValue = time
                }
            }
        }

        return view.root
    }

    /**
     * Edits a date range stored as "start/end". It defaults to today through today plus 29 days
     * and writes that default straight into saveValue. The range picker must return both ends
     * before anything changes.
     */
    private fun createDateView(column: PromotionColumnInfo): View {
        val view = LayoutEditorDateBinding.inflate(layoutInflater)
        view.labelName = column.ColumnNoDesc


        if (column.saveValue.isNullOrEmpty()) {
            val date = Date()
            val date1 = SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
            ).format(date)

            val cal = Calendar.getInstance()
            cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 29)
            val date2 = cal.time
            val date3 = SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
            ).format(date2)

            view.tvStart.text = date1
            view.tvEnd.text = date3
            column.saveValue = "${view.tvStart.text}/${view.tvEnd.text}"
        } else {
            val dt = column.saveValue?.split("/")
            if ((dt?.size ?: 0) > 1) {
                view.tvStart.text = dt!![0]
                view.tvEnd.text = dt[1]
            }
        }

        view.root.click {
            CommonView.showSelectDate(activity) { startTime, endTime ->
                if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                    view.tvStart.text = startTime
                    view.tvEnd.text = endTime
                    column.saveValue = "${view.tvStart.text}/${view.tvEnd.text}"
                }
            }
        }

        return view.root
    }

    /**
     * Builds a text field that writes every change into saveValue through afterTextChanged, so the
     * column always holds the raw typed text. The EditText is tagged with ColumnNo, so code
     * walking the tree, e.g. with getAllChildren, can find it by column.
     */
    private fun createEditView(column: PromotionColumnInfo): View {
        val view = LayoutEditorInputBinding.inflate(layoutInflater)

        if (column.ColumnNoDesc.isEmpty()) {
            view.llName.visibility = View.GONE
            view.line.visibility = View.GONE
        } else {
            view.labelName = column.ColumnNoDesc
        }

        if (!column.FormatValue.isNullOrEmpty()) {
            if (column.FormatValue!!.startsWith("0.")) {
                view.hintText = ""
            } else if (column.FormatValue == "#.#") {
                view.hintText = ""
            } else {
                view.hintText = ""
            }
        } else {
            view.hintText = ""
        }

        view.etDetail.tag = column.ColumnNo
        view.rightText = column.OtherDesc
        view.editText = column.saveValue
        // InputLength sets the limit first. A FormatValue then overrides it with the pattern's own
        // length, so "999.99" allows six characters, decimal input, and no sign key.
        val length = column.InputLength.parseIntSafe()
        if (length > 0) {
            view.maxLength = length
        }

        if (!column.FormatValue.isNullOrEmpty()) {
            view.maxLength = column.FormatValue!!.length
            if (column.FormatValue!!.contains(".")) {
                view.etDetail.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                view.etDetail.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
        view.root.click {
            view.etDetail.requestFocus()
            view.etDetail.showKeyboard()
        }

        view.etDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                column.saveValue = s?.toString()
            }
        })

        // Only the first edit view built while mApproveFlag is null or empty gets focus and
        // selection. The timer is bound to the activity lifecycle, so it is dropped if the
        // activity goes away before it fires, and its errors are ignored.
        if (isShowKeyboard) {
            if (mApproveFlag.isNullOrEmpty()) {
                view.etDetail.showKeyboard()
                // 延时全选输入框内容
                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable<Long>(AndroidLifecycleScopeProvider.from(activity)))
                    .subscribe({ view.etDetail.selectAll() }, { })
                isShowKeyboard = false
            }
        }

        return view.root
    }

    /**
     * Multi-selects item classes. saveValue becomes the comma-joined itemClsNo values and the
     * field shows the class names. An empty selection clears both.
     */
    private fun createItemClsView(column: PromotionColumnInfo): View {
        return createItemSelectView(column, column.saveName ?: "") { editText ->
            SelectClassifyActivity.startClassifyForMultiple(
                activity, column.saveValue, true, ErpVersionType.isZhiYing(), ",", false
            ) { clsList ->
                val classes = if (clsList.isEmpty()) {
                    editText.setText("")
                    ""
                } else {
                    var clsIds = ""
                    var clsNames = ""

                    clsList.forEach {
                        if (clsIds.isNotEmpty()) {
                            clsIds += ","
                            clsNames += ","
                        }

                        clsIds += it.itemClsNo
                        clsNames += it.itemClsName
                    }
                    editText.setText(clsNames)
                    clsIds
                }
                column.saveValue = classes
            }
        }
    }

    /**
     * Shared read-only selector row used by all picker-based columns. showText is only the initial
     * display. onClick receives the EditText so each picker callback can write the chosen names
     * into it, while the column value is stored separately.
     */
    private fun createItemSelectView(
        column: PromotionColumnInfo, showText: String,
        onClick: (EditText) -> Unit
    ): View {
        val view = LayoutEditorSelectedBinding.inflate(layoutInflater)
        view.labelName = column.ColumnNoDesc
        view.hintText = ""

        view.etSelector.click {
            onClick.invoke(view.etSelector)
        }

        view.editText = showText
        return view.root
    }

    /**
     * Picks days of the month from a seven-column grid of 1 to 31. saveValue is a comma list of
     * day numbers and is also the initial display. The selection map is rebuilt from saveValue on
     * every tap, so closing the dialog without confirming discards the toggles.
     */
    private fun createMonthPromoteView(column: PromotionColumnInfo): View {
        return createItemSelectView(column, column.saveValue ?: "")
        { editText ->

            val recyclerView = RecyclerView(activity).let {
                it.layoutManager = GridLayoutManager(activity, 7)
                it
            }

            val list = column.saveValue?.split(",")
                ?.filterNot { it.isBlank() }
                ?.associateWith {
                    true
                } ?: mutableMapOf()

            val selectedDays = list.toMutableMap()

            val days = arrayListOf<String>().apply {
                (1..31).forEach { d ->
                    add(d.toString())
                }
            }

            recyclerView.adapter =
                object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_day, ArrayList(days)) {
                    override fun convert(holder: BaseViewHolder, item: String) {
                        val dayView = holder.itemView as TextView
                        dayView.text = item
                        // A tap flips the day between true and false instead of removing it. Only
                        // entries still true are kept when confirming.
                        dayView.isSelected = selectedDays[item] == true
                        dayView.setOnClickListener {
                            selectedDays[item] = selectedDays[item] != true
                            notifyItemChanged(holder.layoutPosition)
                        }
                    }
                }

            val dialog = PromptViewDialog(activity, "", recyclerView, {
                PrintUtilK.log(selectedDays.toString())
                // The kept days are sorted numerically, not as text, so picks 15, 3 and 1 are
                // saved as "1,3,15".
                val selectList = selectedDays.filterValues {
                    it
                }.keys.sortedBy { it.toInt() }

                column.saveValue = selectList.joinToString(",") { it }
                editText.setText("${column.saveValue}")
            })
            dialog.show()
        }
    }

    /**
     * Chooses a schedule from SelectScheduleDialog. On YunFan saveValue is the scheduleId and the
     * initial display is saveName. Otherwise saveValue and display are the DmName. saveName always
     * receives the chosen schedule serialised to JSON by Gson.
     */
    private fun createPromoteView(column: PromotionColumnInfo): View {
        return createItemSelectView(
            column,
            (if (ErpVersionType.isYunFan()) column.saveName else column.saveValue) ?: ""
        ) { editText ->
            SelectScheduleDialog(activity) {
                editText.setText(it.DmName)
                column.saveValue = if (ErpVersionType.isYunFan()) {
                    it.scheduleId
                } else {
                    it.DmName
                }

                column.saveName = Gson().toJson(it)
                // On YunFan, the schedule's two ranges are pushed into the "scheduleDate" and
                // "promotionDate" widgets and columns, in the same "start/end" form createDateView
                // uses. They only change if those keys were registered beforehand with setViewMap
                // and setPromotionColumnInfoMap. An empty DmName clears them instead.
                if (ErpVersionType.isYunFan()) {
                    val startDate = it.StartDate
                    val endDate = it.EndDate
                    val sstartDate = it.SstartDate
                    val sendDate = it.SendDate

                    val scheduleDate = getViewMap("scheduleDate")
                    val promotionDate = getViewMap("promotionDate")


                    val scheduleDateColumnInfo = getPromotionColumnInfoMap("scheduleDate")
                    val promotionDateColumnInfo = getPromotionColumnInfoMap("promotionDate")
                    if (it.DmName != "") {
                        scheduleDate?.findViewById<TextView>(R.id.tv_start)?.text = startDate
                        scheduleDate?.findViewById<TextView>(R.id.tv_end)?.text = endDate
                        promotionDate?.findViewById<TextView>(R.id.tv_start)?.text = sstartDate
                        promotionDate?.findViewById<TextView>(R.id.tv_end)?.text = sendDate

                        scheduleDateColumnInfo?.saveValue = "${startDate}/${endDate}"
                        promotionDateColumnInfo?.saveValue = "${sstartDate}/${sendDate}"
                    } else {
                        scheduleDate?.findViewById<TextView>(R.id.tv_start)?.text = ""
                        scheduleDate?.findViewById<TextView>(R.id.tv_end)?.text = ""
                        promotionDate?.findViewById<TextView>(R.id.tv_start)?.text = ""
                        promotionDate?.findViewById<TextView>(R.id.tv_end)?.text = ""

                        scheduleDateColumnInfo?.saveValue = ""
                        promotionDateColumnInfo?.saveValue = ""
                    }
                }
            }.show()
        }
    }

    /**
     * Builds a radio group from OtherDesc entries of the form "value.label". An entry without '.'
     * makes data[1] throw. A button starts checked when its value equals saveValue and is disabled
     * when DisableColumn is "1". The buttons are managed by hand rather than by a RadioGroup, so
     * the click listener unchecks the others itself.
     */
    private fun createRadioView(column: PromotionColumnInfo): View {
        val view = LayoutEditorRadioBinding.inflate(layoutInflater)

        view.labelName = column.ColumnNoDesc

        val dataList = column.OtherDesc.split(*charArrayOf())
        dataList.forEach {
            val data = it.split(".")
            val value = data[0]
            val key = data[1]
            val radioBttton = RadioButton(activity)
            radioBttton.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                50.px
            ).apply {
                setMargins(5.px, 0, 0, 0)
            }
            radioBttton.isChecked = value == column.saveValue
            radioBttton.isEnabled = "1" != column.DisableColumn
            radioBttton.tag = value
            radioBttton.text = key
            radioBttton.gravity = Gravity.CENTER_VERTICAL
            radioBttton.setOnClickListener { radioView ->
                for (i in 0 until view.flowRadio.childCount) {
                    val childView = view.flowRadio.getChildAt(i)
                    if (childView is RadioButton) {
                        childView.isChecked = childView.tag == value
                        if (childView.isChecked) {
                            column.saveValue = value
                            // Rows of llIndex from index 1 on are matched to subColumn at index r
                            // - 1. A revealed selector of type "11" is reset to its InitValue with
                            // an empty selection list, because its picker depends on the new
                            // parent value.
                            if (view.llIndex.childCount > 1) {
                                for (r in 1 until view.llIndex.childCount) {
                                    val checkLayout = view.llIndex.getChildAt(r)
                                    if (checkLayout.tag.toString().contains(value)) {
                                        checkLayout.visibility = View.VISIBLE

                                        val selectorView = checkLayout.findViewById<EditText>(R.id.et_selector)
                                        if ((column.subColumn?.size ?: 0) > r - 1) {
                                            val item = column.subColumn?.get(r - 1)
                                            if (item?.ColumnType == "11") {
                                                if (selectorView != null) {
                                                    selectorView.setText("")
                                                    item.saveValue = item.InitValue
                                                    item.setSaveList(ArrayList())
                                                }
                                            }
                                        }
                                    } else {

                                        checkLayout.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    } else {
                        childView.visibility = if (childView.tag == value) View.VISIBLE else View.GONE
                    }
                }
            }

            view.flowRadio.addView(radioBttton)
        }

        // Each child is built once. Type "11" becomes a selector whose picker is chosen when
        // tapped from the parent's current value: "2" opens brands, "3" classes, "4" suppliers,
        // "5" goods, and any other value does nothing. Other types go through getTypeView. A child
        // on the parent's RowId sits inline in flowRadio. The rest go into llIndex, with the
        // required marker shown on YunFan.
        column.subColumn?.forEach {

            val typeView = if (it.ColumnType == "11") {
                createItemSelectView(it, it.saveName ?: "") { editText ->
                    when (column.saveValue) {
                        "2" -> {
                            SelectBrandActivity.startBrandForMultiple(activity, it.saveValue, false) { brandList ->
                                var brandNames = ""
                                var brandIds = ""
                                brandList.forEach { brand ->
                                    if (brandIds.isNotEmpty()) {
                                        brandIds += ","
                                        brandNames += ","
                                    }
                                    brandIds += brand.itemBrand.trim()
                                    brandNames += brand.itemBrandName
                                }
                                editText.setText(brandNames)
                                it.saveName = brandNames
                                it.saveValue = brandIds
                            }
                        }

                        "3" -> {
                            SelectClassifyActivity.startClassifyForMultiple(
                                activity, it.saveValue, true, ErpVersionType.isZhiYing(), ",", false
                            ) { clsList ->
                                var clsNames = ""
                                var clsIds = ""
                                clsList.forEach { cls ->
                                    if (clsIds.isNotEmpty()) {
                                        clsIds += ","
                                        clsNames += ","
                                    }
                                    clsIds += cls.itemClsNo.trim()
                                    clsNames += cls.itemClsName
                                }
                                editText.setText(clsNames)
                                it.saveName = clsNames
                                it.saveValue = clsIds
                            }
                        }

                        "4" -> {
                            SelectSupplierActivity.startSupplierForMultiple(
                                activity, true, it.saveValue, ",", false
                            ) { supList ->
                                var supNames = ""
                                var supIds = ""
                                supList.forEach { sup ->
                                    if (supIds.isNotEmpty()) {
                                        supIds += ","
                                        supNames += ","
                                    }
                                    supIds += sup.supId.trim()
                                    supNames += sup.supName
                                }
                                editText.setText(supNames)
                                it.saveName = supNames
                                it.saveValue = supIds
                            }
                        }

                        "5" -> {
                            PromotionGoodsSelectActivity.startActivityForGoods(
                                activity,
                                promotionType = promotionType,
                                selectItem = it.getSaveList()
                            ) { goodsList ->
                                val selectList = ArrayList<GoodsSelectItem>()
                                var goodsNames = ""
                                var goodsIds = ""
                                goodsList.forEach { goods ->
                                    if (goodsIds.isNotEmpty()) {
                                        goodsIds += ","
                                        goodsNames += ","
                                    }
                                    selectList.add(GoodsSelectItem(goods.itemId, goods.itemClsId))
                                    goodsIds = "$goodsIds${goods.itemId}/${goods.itemSubno}/${goods.unitNo}/${goods.unitFactor}"
                                    goodsNames += goods.itemName
                                }
                                editText.setText(goodsNames)
                                it.saveName = goodsNames
                                it.saveValue = goodsIds
                                it.setSaveList(selectList)
                            }
                        }
                    }
                }
            } else {
                getTypeView(it)
            }


            typeView?.let { oView ->
                oView.tag = it.ParentColumnValue
                if (it.ParentColumnValue != null && !it.ParentColumnValue!!.contains(column.saveValue ?: "")) {
                    oView.visibility = View.GONE
                }
                if (it.RowId == column.RowId) {
                    view.flowRadio.addView(oView)
                } else {
                    if ("1" == it.Required && ErpVersionType.isYunFan()) {
                        val titleView = oView.findViewById<TextView>(R.id.tv_title_mi)
                        titleView?.visibility = View.VISIBLE
                    }
                    view.llIndex.addView(oView)
                }
            }
        }

        return view.root
    }

    /**
     * Lists OtherDesc entries of the form "key.label" and skips entries without '.'. The initial
     * position is the index of the entry whose key equals saveValue, or 0 when none matches.
     */
    private fun createSpinnerView(column: PromotionColumnInfo): View {
        val view = LayoutEditorSpinnerBinding.inflate(layoutInflater)

        view.labelName = column.ColumnNoDesc

        var position = 0
        val spinnerData = mutableListOf<SpinnerData>()
        column.OtherDesc.split(*charArrayOf()).indices.forEach { i ->
            val data = column.OtherDesc.split(*charArrayOf())[i].split(".")
            if (data.size > 1) {
                if (data[0] == column.saveValue) {
                    position = i
                }
                spinnerData.add(SpinnerData(data[0], data[1]))
            }
        }
        val adapter = ArrayAdapter(
            activity,
            R.layout.spinner_cashier_model,
            spinnerData
        )
        view.spinner.adapter = adapter
        view.spinner.setSelection(position)
        // Spinner normally reports the initial selection to this listener once it is laid out. A
        // column with no saved value therefore usually ends up holding the first key without any
        // user action.
        view.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                column.saveValue = adapter.getItem(position)?.key
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        return view.root
    }

    /**
     * Single-selects a supplier. The field shows supName and saveValue becomes supId.
     */
    private fun createSupClsView(column: PromotionColumnInfo): View {
        return createItemSelectView(column, column.saveName ?: "") { editText ->
            SelectSupplierActivity.startSupplierForSingle(
                activity,
                true,
                if (ErpVersionType.isYunFan() && (column.ColumnNo == "supplierCode" || column.ColumnNo == "purchaseSupplierCode")) "" else "",
                if (ErpVersionType.isYunFan() && column.ColumnNo == "supplierCode" || column.ColumnNo == "purchaseSupplierCode") promotionType else ""
            ) {
                editText.setText(
                    it.supName
                )
                column.saveValue = it.supId
            }
        }
    }

    /**
     * Stores "1" or "0". Toggling shows each llIndex row from index 1 on whose child
     * ParentColumnValue is null or contains the new value, matching rows to subColumn by r - 1.
     */
    private fun createSwitchView(column: PromotionColumnInfo): View {
        val view = PromotionEditorSwitchBinding.inflate(layoutInflater)

        view.labelName = column.ColumnNoDesc

        view.checked = column.saveValue == "1"

        view.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            column.saveValue = if (isChecked) {
                "1"
            } else {
                "0"
            }
            for (r in 1 until view.llIndex.childCount) {
                val checkLayout = view.llIndex.getChildAt(r)
                val parentColumnValue = column.subColumn?.get(r - 1)?.ParentColumnValue
                checkLayout.visibility =
                    if (parentColumnValue == null || parentColumnValue.contains(column.saveValue ?: "")) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            // Turning promotePurchasePriceFlag on hides the "dayFlag", "" and "promoteDay" views
            // and makes promotionDate optional for checkColumnRequired. Turning it off again does
            // not reverse these changes.
            if (column.ColumnNo == "promotePurchasePriceFlag" && column.saveValue == "1") {
                val dayFlagView = getViewMap("dayFlag")
                val dayTypeView = getViewMap("")
                val dayView = getViewMap("promoteDay")
                val dateColumnInfo = getPromotionColumnInfoMap("promotionDate")
                dayFlagView?.visibility = View.GONE
                dayTypeView?.visibility = View.GONE
                dayView?.visibility = View.GONE
                dateColumnInfo?.Required = "0"
            }

        }

        // Children are registered in both maps under their ColumnNo, so later widgets and the
        // listener above can reach them. They are hidden at first when their ParentColumnValue
        // does not contain the switch value. The switch root is registered under its own ColumnNo
        // after them.
        column.subColumn?.forEach {
            val typeView = getTypeView(it)
            setViewMap(it.ColumnNo, typeView)
            setPromotionColumnInfoMap(it.ColumnNo, it)
            typeView?.let { oView ->
                oView.tag = it.ParentColumnValue
                if (it.ParentColumnValue != null && !it.ParentColumnValue!!.contains(column.saveValue ?: "")) {
                    oView.visibility = View.GONE
                }
                if ("1" == it.Required) {
                    val titleView = oView.findViewById<TextView>(R.id.tv_title_mi)
                    titleView?.visibility = View.VISIBLE
                }
                view.llIndex.addView(oView)
            }
        }
        viewMap[column.ColumnNo] = view.root
        return view.root
    }

    /**
     * Read-only label. With a saved value it shows saveName on YunFan when present, and saveValue
     * otherwise. Without one it fills a default and writes it into saveValue so the default is
     * saved too: operator id and name from the session, the current timestamp, inPrice, or the
     * mEditorMap entry named by ValueExpression, which may be null.
     */
    private fun createTextView(column: PromotionColumnInfo): View {
        val view = LayoutEditorLabelBinding.inflate(layoutInflater)

        view.labelName = column.ColumnNoDesc

        if ((column.saveValue ?: "").isNotEmpty()) {
            if (ErpVersionType.isYunFan() && !column.saveName.isNullOrBlank()) {
                view.labelText = column.saveName
            } else {
                view.labelText = column.saveValue
            }
        } else {
            when (column.ColumnNo) {
                PromotionConstants.operId -> {
                    column.saveValue = io.reactivex.exceptions.UserSession.getOperId()
                    view.labelText = io.reactivex.exceptions.UserSession.getOperName()
                }
                PromotionConstants.operDate -> {

                    val oDate = DateUtil.getDateToTimeMillis("yyyy-MM-dd HH:mm:ss")
                    column.saveValue = oDate
                    view.labelText = oDate
                }

                PromotionConstants.inPrice -> {
                    column.saveValue = inPrice
                    view.labelText = inPrice
                }

                PromotionConstants.newInPrice -> {
                    column.saveValue = inPrice
                    view.labelText = inPrice
                }

                else -> {
                    if (column.ValueExpression.length > 0) {
                        column.saveValue = mEditorMap[column.ValueExpression]
                        view.labelText = column.saveValue
                    }
                }
            }
        }

        return view.root
    }

    /**
     * Edits a time-of-day range stored as "start/end", defaulting to the start and end of a day. A
     * tap chains two pickers, start then end. An end earlier than the start is rejected with a
     * prompt. startCalendar has already taken the new start by then, so the next tap opens at it
     * even though nothing was saved.
     */
    private fun createTimeView(column: PromotionColumnInfo): View {
        val view = LayoutEditorDateBinding.inflate(layoutInflater)

        view.labelName = column.ColumnNoDesc

        val startCalendar = Calendar.getInstance()
        startCalendar.set(2022, 3, 1, 0, 0, 0)

        val endCalendar = Calendar.getInstance()
        endCalendar.set(2022, 3, 1, 23, 59, 59)

        if (column.saveValue.isNullOrEmpty()) {

            view.tvStart.text = DateUtil.getDateToTimeMillis(startCalendar.time, "")
            view.tvEnd.text = DateUtil.getDateToTimeMillis(endCalendar.time, "")
            column.saveValue = "${view.tvStart.text}/${view.tvEnd.text}"
        } else {
            val dt = column.saveValue?.split("/")
            if ((dt?.size ?: 0) > 1) {
                view.tvStart.text = dt!![0]
                view.tvEnd.text = dt[1]
            }
        }

        view.root.click {
            showTimeDialog(startCalendar) { startDate ->
                startCalendar.time = startDate
                showTimeDialog(endCalendar) { endDate ->
                    if (endDate.time < startCalendar.timeInMillis) {
                        val dialog = PromptDialog(
                            activity,
                            "结束时间不能小于开始时间"
                        )
                        dialog.hideCancel()
                        dialog.show()
                    } else {
                        endCalendar.time = endDate
                        view.tvStart.text = DateUtil.getDateToTimeMillis(startDate, "")
                        view.tvEnd.text = DateUtil.getDateToTimeMillis(endDate, "")
                        column.saveValue = "${view.tvStart.text}/${view.tvEnd.text}"
                    }
                }
            }
        }

        // When ValueExpression names an mEditorMap entry that is not "1", the range is shown on a
        // white background and the root is made non-clickable.
        if (column.ValueExpression.length > 0 && mEditorMap[column.ValueExpression] != "1") {
            view.tvStart.setBackgroundColor(Color.WHITE)
            view.tvEnd.setBackgroundColor(Color.WHITE)
            view.root.isClickable = false
        }

        return view.root
    }

    /**
     * Multi-selects member types. Ids are cardTypeId on YunFan and cardTypeNO otherwise, and a
     * null id throws at the !!. Names are shown comma-joined, and an empty selection clears both.
     */
    private fun createVipClsView(column: PromotionColumnInfo): View {
        return createItemSelectView(column, column.saveName ?: "") { editText ->
            SelectVipTypeActivity.startSupplierForMultiple(
                activity, column.saveValue, false
            ) { vipClsList ->
                val vipClsIds = if (vipClsList.isEmpty()) {
                    editText.setText("")
                    ""
                } else {
                    val ids = vipClsList.joinToString(",") {
                        (if (ErpVersionType.isYunFan()) it.item.cardTypeId else it.item.cardTypeNO)!!
                    }
                    editText.setText(vipClsList.joinToString(",") { it.item.cardTypeName })
                    ids
                }
                column.saveValue = vipClsIds
            }
        }
    }

    /**
     * Starts a relation sync for one branch, passing two download tasks built for the same branch
     * number.
     */
    private fun downloadItemSup(branchNo: String) {
        DeltaUpdatesHelper().syncItemRelation(
            activity,
            branchNo, DownloadDeliverySpecPriceNew(branchNo, false), DownloadItemDeliveryPriceNew(branchNo, false)
        )
    }

    /**
     * Wraps TimeSelectBuilder as a non-cyclic dialog preset to defaultTime and coloured with the
     * theme's main colour. A null date from the picker is ignored, so onSelected runs only for a
     * real choice.
     */
    private fun showTimeDialog(defaultTime: Calendar, onSelected: (Date) -> Unit) {
        val builder = TimeSelectBuilder(activity) { date, _ ->
            if (date != null) {
                onSelected(date)
            }
        }
        val options = builder.options
        options.isDialog = true
        options.isCyclic = false
        options.date = defaultTime
        options.submitColor = ThemeUtil.getCustomBackground(activity, R.attr.theme_main_color) as Int
        options.cancelColor = ThemeUtil.getCustomBackground(activity, R.attr.theme_main_color) as Int
        // 只显示时、分
        options.type = booleanArrayOf(false, false, false, true, true, false)
        builder.build().show()
    }

    fun getPromotionColumnInfoMap(key: String): PromotionColumnInfo? {
        return promotionColumnInfoMap[key]
    }

    /**
     * Dispatches on ColumnType to the matching builder. An unknown type returns null, and callers
     * skip it through their let blocks. Switch and radio builders call back into this method for
     * their children, so nested columns are built recursively.
     */
    fun getTypeView(column: PromotionColumnInfo): View? {
        return when (column.ColumnType) {
            ColumnType.SWITCH.key -> {
                createSwitchView(column)
            }
            ColumnType.EDIT_TEXT.key -> {
                createEditView(column)
            }
            ColumnType.SPINNER.key -> {
                createSpinnerView(column)
            }
            ColumnType.BRANCH_SELECT.key -> {
                createBranchView(column)
            }
            ColumnType.VIP_SELECT.key -> {
                createVipClsView(column)
            }
            ColumnType.RADIO.key -> {
                createRadioView(column)
            }
            ColumnType.CHECK_BOX.key -> {
                createCheckBoxView(column)
            }
            ColumnType.DATE_SELECT.key -> {
                createDateView(column)
            }
            ColumnType.TIME_SELECT.key -> {
                createTimeView(column)
            }
            ColumnType.MONTH_PROMOTE_SELECT.key -> {
                createMonthPromoteView(column)
            }
            ColumnType.TEXT.key -> {
                createTextView(column)
            }
            ColumnType.DATE_TIME_SELECT.key -> {
                createDateTimeView(column)
            }
            ColumnType.PROMOTE_SELECT.key -> {
                createPromoteView(column)
            }
            ColumnType.CLS_SELECT.key -> {
                createItemClsView(column)
            }
            ColumnType.VIP_GROUP_SELECT.key -> {
                createConsumerView(column)
            }
            ColumnType.SUP_SELECT.key -> {
                createSupClsView(column)
            }
            else -> {
                null
            }
        }
    }

    fun getViewMap(key: String?): View? {
        return viewMap[key]
    }

    fun getTransformList(): ArrayList<PromotionColumnInfo> {
        return transformList
    }

    /**
     * Clearing both maps before a form is rebuilt drops stale references to views from an earlier
     * build.
     */
    fun promotionColumnInfoMapClear() {
        promotionColumnInfoMap.clear()
    }

    fun setPromotionColumnInfoMap(key: String, mPromotionColumnInfo: PromotionColumnInfo) {
        promotionColumnInfoMap[key] = mPromotionColumnInfo
    }

    fun viewMapClear() {
        viewMap.clear()
    }

    /**
     * A null view is not stored; the elvis return leaves any earlier entry for key in place.
     */
    fun setViewMap(key: String, mView: View?) {
        viewMap[key] = mView ?: return
    }

    /**
     * ArrayAdapter shows each item's toString, so the spinner displays the label while the
     * listener reads key.
     */
    data class SpinnerData(var key: String, var value: String) {
        override fun toString(): String {
            return value
        }
    }

    /**
     * Runs after all property initializers above, including transformList. When mColumnMap is
     * given, every column's saveValue is replaced by its lookup, which becomes null for a missing
     * key. saveName is filled from the ShowValue key only when still empty.
     */
    init {
        /**
         * 从列表中提取有父级的column数据
         */
        val columnList = mColumnList.filter {
            !it.ParentColumnNo.isNullOrEmpty()
        }

        /**
         * 按父级columnNo对子column分组
         * */
        val transfMap = columnList.groupBy {
            it.ParentColumnNo
        }

        mColumnList.forEach { item ->

            if (mColumnMap != null) {
                item.saveValue = mColumnMap[item.ColumnNo]
                if (!item.ShowValue.isNullOrEmpty() && item.saveName.isNullOrEmpty()) item.saveName =
                    mColumnMap[item.ShowValue]
            }

            // Children are attached before parentless filtering, so a child that is itself a
            // parent also receives its own subColumn. groupBy keeps children in mColumnList order.
            if (transfMap.containsKey(item.ColumnNo)) {
                item.subColumn = transfMap[item.ColumnNo]
            }

            // Returning from the lambda skips only this column. Columns with a parent are reached
            // only through subColumn.
            if (!item.ParentColumnNo.isNullOrEmpty()) return@forEach

            transformList.add(item)
        }
    }
}
