/*
 * Builds one editable Android row per promotion form column and writes every user edit back into
 * that column's saveValue, and sometimes its saveName, so the same PromotionColumnInfo objects
 * carry the form state. At construction, transformList copies stored values from mColumnMap into
 * the columns and nests each child column under its parent's subColumn list, keeping only
 * parentless columns at the top level. A caller then passes columns to getTypeView, which picks a
 * builder by ColumnType. Start/end date-time, the first-input keyboard flag and the price fields
 * are shared across builders. The companion validates the filled columns and walks view trees.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import app.util.CommonUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.databinding.LayoutEditorCheckboxBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorDateBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorLabelBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorRadioBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorSelectPictureBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorSelectedBinding
import com.garsavel.merchantassistant.databinding.LayoutEditorSpinnerBinding
import com.garsavel.merchantassistant.databinding.LayoutMallEditorInputBinding
import com.garsavel.merchantassistant.databinding.PromotionEditorSwitchBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.PromptViewDialog
import com.garsavel.merchantassistant.ui.dialog.SelectScheduleDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionDataFormat
import com.garsavel.merchantassistant.ui.mvvm.marketing.GoodsSelectItem
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionGoodsSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBrandActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectClassifyActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectSupplierActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectVipTypeActivity
import com.garsavel.merchantassistant.ui.view.CommonView
import com.garsavel.merchantassistant.ui.view.DiscountTextWatcher
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.FilterBean
import com.garsavel.merchantassistant.util.GlideUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.px

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import picker.TimeSelectBuilder
import logging.AppLog
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Holds the column definitions, a lookup of editor values (mEditorMap, read through each column's
 * ValueExpression) and an optional map of stored values keyed by ColumnNo. When the stored map has
 * a non-blank SheetNo, branch and radio rows become read-only. mApproveFlag decides whether the
 * first text input grabs the keyboard and feeds the branch picker flag. promotionType is handed on
 * to the goods picker.
 */
class MallPromotionColumnView(
    val activity: Activity,
    private val mColumnList: List<PromotionColumnInfo>,
    private val mEditorMap: Map<String, String>,
    private val mColumnMap: Map<String, String>?,
    private val mApproveFlag: String?,
    val promotionType: String
) {
    private val layoutInflater = activity.layoutInflater
    /**
     * Matched with String.contains against ColumnNo, so a column counts as a start date when its
     * ColumnNo is any substring of this path, such as "PromotionDate".
     */
    private val startDateColumnName = "PromotionDateDet/PromotionDate"
    private val endDateColumnName = "PromotionDateDet1/PromotionDate1"
    /**
     * Last accepted start and end values in "yyyy-MM-dd HH:mm" form. They are shared by the start
     * and end rows built in getSelectDateView, so each row can check its new value against the
     * other row.
     */
    private var startDateTime: String? = null
    private var endDateTime: String? = null
    /**
     * Read only by the label rows built in getType10View for InPrice and NewInPrice. It stays null
     * unless assigned before those rows are built.
     */
    var inPrice: String? = null
    var salesPrice: String? = null
    /**
     * Read by the PfPrice label row in getType10View, and only when that column has no saved value
     * yet.
     */
    var pfPrice: String? = null
    var etProfitRate: EditText? = null
    /**
     * Builds the candidate pair by replacing only the edited side and keeping the other stored
     * bound. Example: editing the end with "2024-01-01 10:00" while startDateTime holds a later
     * time yields a true timeCompare result. That true result is treated as a rejection: a
     * one-button prompt is shown, nothing is stored and false tells the caller not to update its
     * text or saveValue.
     */
    private fun compareTime(isStartDate: Boolean, dateTime: String): Boolean {
        val start = if (isStartDate) dateTime else startDateTime
        val end = if (isStartDate) endDateTime else dateTime
        if (DateUtil.timeCompare(start, end, "yyyy-MM-dd HH:mm")) {
            val dialog =
                PromptDialog(activity, if (isStartDate) "开始时间不能大于结束时间" else "结束时间不能小于开始时间")
            dialog.hideCancel()
            dialog.show()
            return false
        }
        // Both bounds are written only after validation passes, so a rejected pick leaves the
        // previous pair intact for the next comparison.
        this.startDateTime = start
        this.endDateTime = end
        return true
    }

    /**
     * Starts DeltaUpdatesHelper.syncItemRelation for the given value. Callers use it when exactly
     * one branch is chosen, either from a single saved value or from a one-item picker result.
     */
    private fun downloadItemSup(branchNoStr: String) {
        val helper = DeltaUpdatesHelper()
        helper.syncItemRelation(activity, branchNoStr)
    }

    /**
     * Multi-choice row. saveValue is a string of '0'/'1' flags, one per option, and each
     * CheckBox's id is its option index so its listener can flip the matching flag.
     */
    private fun getCheckBoxView(column: PromotionColumnInfo): View {
        val binding: LayoutEditorCheckboxBinding = LayoutEditorCheckboxBinding.inflate(layoutInflater)
        binding.labelName = column.ColumnNoDesc
        val otherList = column.OtherDesc.split(*charArrayOf())
        var saveValue = column.saveValue
        // A missing value becomes all zeros, and a short value is padded with '0' up to the option
        // count. Example: three options with saved "1" become "100". This keeps every index the
        // listeners write within range.
        if (saveValue == null) {
            saveValue = CharArray(otherList.size) { '0' }.concatToString()
            column.saveValue = saveValue
        }
        if (saveValue.length < otherList.size) {
            saveValue = saveValue + CharArray(otherList.size - saveValue.length) { '0' }.concatToString()
            column.saveValue = saveValue
        }
        otherList.onEachIndexed { index, s ->
            val cb = CheckBox(activity)
            cb.text = s
            cb.id = index
            // Only flags that exist in the string are applied. After the padding above, every
            // option has one.
            column.saveValue?.let {
                if (it.length > index) {
                    cb.isChecked = it[index] == '1'
                }
            }
            cb.setOnCheckedChangeListener { buttonView, isChecked ->
                if ("" == buttonView.text) {
                    val saveValue = column.saveValue?.toCharArray()
                    saveValue?.set(buttonView.id, if (isChecked) '1' else '0')
                    column.saveValue = String(saveValue!!)
                    repeat(binding.flowCheckbox.childCount) {
                        val view = binding.flowCheckbox.getChildAt(it)
                        val child = view as CheckBox
                        if ("" != child.text && "" != child.text && "" != child.text) {
                            child.setChecked(isChecked)
                        }
                    }
                } else {
                    // Rewrites only this option's flag. Example: "100" with option 2 checked
                    // becomes "101".
                    val saveValue = column.saveValue?.toCharArray()
                    saveValue?.set(buttonView.id, if (isChecked) '1' else '0')
                    column.saveValue = String(saveValue!!)
                }
            }
            binding.flowCheckbox.addView(cb)
        }
        return binding.root
    }

    /**
     * Date-range row that stores "startDate/endDate", both in yyyy-MM-dd.
     */
    private fun getDateView(column: PromotionColumnInfo): View {
        val binding: LayoutEditorDateBinding = LayoutEditorDateBinding.inflate(layoutInflater)
        binding.labelName = column.ColumnNoDesc
        // With no saved range, the default runs from today to 29 days later. Calendar's lenient
        // set rolls a day past month end into the next month, so the 20th of a 30-day month gives
        // the 19th of the following month.
        if (column.saveValue.isNullOrEmpty()) {
            val startTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val c = Calendar.getInstance()
            c.set(Calendar.DATE, c[Calendar.DATE] + 29)
            val endTime = c.time
            val endDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(endTime)
            binding.tvStart.text = startTime
            binding.tvEnd.text = endDate
            column.saveValue = binding.tvStart.text.toString() + "/" + binding.tvEnd.text.toString()
        } else {
            // A saved value without a "/" splits into one part and leaves both labels at their
            // layout defaults.
            val strings = column.saveValue?.split("/")
            strings?.let {
                if (it.size > 1) {
                    binding.tvStart.text = it[0]
                    binding.tvEnd.text = it[1]
                }
            }
        }
        // A new range replaces the stored one only when the picker returns both dates. A
        // half-empty result changes nothing.
        binding.root.click {
            CommonView.showSelectDate(activity) { startDate, endDate ->
                if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                    binding.tvStart.text = startDate
                    binding.tvEnd.text = endDate
                    column.saveValue = binding.tvStart.text.toString() + "/" + binding.tvEnd.text.toString()
                }
            }
        }
        return binding.root
    }

    private var isShowKeyboard = true

    /**
     * Blank or null paths give an empty string. Otherwise the saved value is placed in a remote
     * request URL as its key, so saved picture values are treated as server-side keys when loaded.
     */
    private fun getImageUrl(filePath: String?): String {
        if (filePath.isNullOrBlank()) return ""
        return "https://shopservice.example/api/MerchantAssistantApi/MPYouPi/GetObjectPart?key=$filePath&isThumb=0"
    }

    /**
     * Picture row with a fixed 5:3 crop. Picking stores the local URI path in saveValue and shows
     * the delete button. Confirming delete clears saveValue and hides the button.
     */
    private fun getPictureView(column: PromotionColumnInfo): View {
        val binding: LayoutEditorSelectPictureBinding = LayoutEditorSelectPictureBinding.inflate(layoutInflater)
        binding.tvTitle.text = column.ColumnNoDesc
        binding.ivPicture.click {
            PictureSelectHelper.newBuilder()
                .activity(activity)
                .setAspectRatio(5, 3)
                .setFreeStyleCropEnabled(false)
                .build()
                .setOnPictureSelectedListener { uri, _ ->
                    binding.ivPicture.setImageURI(uri)
                    binding.btnDelete.visibility = View.VISIBLE
                    column.saveValue = uri.path
                }
                .showSelectDialog()
        }
        binding.btnDelete.click {
            PromptDialog(activity, "", true).setTitle("")
                .setBtn("", "")
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        binding.btnDelete.visibility = View.GONE
                        column.saveValue = ""
                    }
                }).show()
        }
        // A non-blank saved value at build time is loaded through getImageUrl, so a value restored
        // from the stored map is fetched remotely and not read as a local path.
        if (CommonUtils.isNotBlank(column.saveValue)) {
            binding.btnDelete.visibility = View.VISIBLE
            GlideUtils.loadImg(activity, getImageUrl(column.saveValue), binding.ivPicture)
        }
        return binding.root
    }

    /**
     * Single date-time row stored as "yyyy-MM-dd HH:mm". The date part and the time part are
     * picked separately, and each pick must pass compareTime before it is kept.
     */
    private fun getSelectDateView(column: PromotionColumnInfo): View {
        val binding: LayoutEditorDateBinding = LayoutEditorDateBinding.inflate(layoutInflater)
        binding.labelName = column.ColumnNoDesc
        binding.tvDiv.text = ""
        val isStartDate = startDateColumnName.contains(column.ColumnNo)
        // Defaults differ by side: a start row gets today at 00:00, and any other row gets 29 days
        // ahead at 23:59. So a fresh pair spans a whole 30-day window.
        if (column.saveValue.isNullOrEmpty()) {
            val startDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val c = Calendar.getInstance()
            c.set(Calendar.DATE, c[Calendar.DATE] + 29)
            val endDate = c.time
            val endDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(endDate)
            if (isStartDate) {
                binding.tvStart.text = startDate
                binding.tvEnd.text = "00:00"
            } else {
                binding.tvStart.text = endDateFormat
                binding.tvEnd.text = "23:59"
            }
            column.saveValue = binding.tvStart.text.toString() + " " + binding.tvEnd.text.toString()
        } else {
            // Splits on the single space between date and time. A value without a space leaves
            // both labels at their layout defaults.
            val strings = column.saveValue?.split(" ")
            strings?.let {
                if (it.size > 1) {
                    binding.tvStart.text = it[0]
                    binding.tvEnd.text = it[1]
                }
            }
        }
        // Refreshes both shared bounds from every top-level column each time one of these rows is
        // built. The start name is tested first because it is a substring of the end path:
        // "PromotionDate" must go to start, and "PromotionDate1" only matches the end path. A row
        // built later fills its own default only when its view is built, and that later build
        // rescans and picks it up.
        transformList.forEach { c ->
            if (startDateColumnName.contains(c.ColumnNo)) {
                startDateTime = c.saveValue
            } else if (endDateColumnName.contains(c.ColumnNo)) {
                endDateTime = c.saveValue
            }

        }
        // The new date is joined with the time currently shown, and the whole value is validated
        // before the label or saveValue changes.
        binding.tvStart.click {
            CommonView.showSelectDate(activity, true) { startDate, _ ->
                if (!startDate.isNullOrEmpty()) {
                    val dateTime = startDate + " " + binding.tvEnd.text
                    if (compareTime(isStartDate, dateTime)) {
                        binding.tvStart.text = startDate
                        column.saveValue = dateTime
                    }
                }
            }
        }
        binding.tvEnd.click {
            // The picker is seeded with 00:00:00 for a start row or 23:59:59 for an end row on one
            // fixed day. Only hour and minute reach the result, so the day does not matter.
            val startTime = Calendar.getInstance()
            startTime.set(2022, 3, 1, 0, 0, 0)
            val endTime = Calendar.getInstance()
            endTime.set(2022, 3, 1, 23, 59, 59)
            showTimeDialog(if (!isStartDate) endTime else startTime) { date ->
                val time = DateUtil.getDateToTimeMillis(date, "")
                val dateTime = binding.tvStart.text.toString() + " " + time
                if (compareTime(isStartDate, dateTime)) {
                    binding.tvEnd.text = time
                    column.saveValue = dateTime
                }
            }
        }
        return binding.root
    }

    /**
     * Toggle row. Only the exact value "1" shows as on, and every later toggle stores "1" or "0".
     */
    private fun getSwitchView(column: PromotionColumnInfo): View {
        val binding: PromotionEditorSwitchBinding = PromotionEditorSwitchBinding.inflate(layoutInflater)
        binding.labelName = column.ColumnNoDesc
        binding.checked = column.saveValue == "1"
        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            column.saveValue = if (isChecked) "1" else "0"
        }
        return binding.root
    }

    /**
     * Read-only label row. A column with no saved value gets one from a source chosen by ColumnNo.
     * A saved column shows its saveName when present, else its raw value.
     */
    private fun getType10View(column: PromotionColumnInfo): View {
        val binding: LayoutEditorLabelBinding = LayoutEditorLabelBinding.inflate(layoutInflater)
        binding.labelName = column.ColumnNoDesc
        if (column.saveValue.isNullOrEmpty()) {
            when (column.ColumnNo) {
                "OperId" -> {
                    // Fills both the stored id and the shown name of the current operator from
                    // UserSession.
                    column.saveValue = io.reactivex.exceptions.UserSession.getOperId()
                    binding.labelText = io.reactivex.exceptions.UserSession.getOperName()
                }
                "InPrice" -> {
                    column.saveValue = inPrice
                    // The purchase price is still stored when the grant check fails. Only the
                    // shown text is masked as "--".
                    if (GrantUtils.getInstance().checkOperGrant(3)) {
                        binding.labelText = inPrice
                    } else {
                        binding.labelText = "--"
                    }

                }
                "OperDate" -> {
                    //操作时间
                    val dateStr = DateUtil.getDateToTimeMillis("yyyy-MM-dd HH:mm:ss")
                    column.saveValue = dateStr
                    binding.labelText = dateStr
                }
                "NewInPrice" -> {
                    //最新进价
                    column.saveValue = inPrice
                    binding.labelText = inPrice
                }
                "PfPrice" -> {
                    column.saveValue = pfPrice
                    binding.labelText = pfPrice
                }
                else -> {
                    // Other columns are filled from mEditorMap through ValueExpression. An absent
                    // key stores and shows null.
                    if (column.ValueExpression.isNotEmpty()) {
                        column.saveValue = mEditorMap[column.ValueExpression]
                        binding.labelText = column.saveValue
                    }
                }
            }
        } else {
            if (CommonUtils.isNotBlank(column.saveName)) {
                binding.labelText = column.saveName
            } else {
                binding.labelText = column.saveValue
            }
            // The InPrice mask is applied to restored values too, so the grant check controls
            // display on both paths.
            if ("InPrice" == column.ColumnNo) {
                if (!GrantUtils.getInstance().checkOperGrant(3)) {
                    binding.labelText = "--"
                }
            }
        }
        return binding.root
    }

    /**
     * Text input row. FormatValue sets the input rules: empty means free single-line text. A plain
     * number is a length limit, for example "20" allows 20 characters. Any other pattern uses its
     * own length as the limit, with numeric input and a DiscountTextWatcher whose digits and
     * maximum come from MallPromotionDataFormat.
     */
    private fun getType1View(column: PromotionColumnInfo): View {
        val binding: LayoutMallEditorInputBinding =
            LayoutMallEditorInputBinding.inflate(layoutInflater)
        if (column.ColumnNoDesc.isEmpty()) {
            binding.llName.visibility = View.GONE
            binding.line.visibility = View.GONE
        } else {
            binding.labelName = column.ColumnNoDesc
        }

        if (column.FormatValue.isNullOrEmpty()) {
            binding.hintText = ""
        } else {
            when {
                column.FormatValue!!.startsWith("0.") -> {
                    binding.hintText = ""
                }
                "#.#".equals(column.FormatValue) -> {
                    binding.hintText = ""
                }
                else -> {
                    binding.hintText = ""
                }
            }
        }
        // Tags the EditText with its ColumnNo, so the field can be matched to its column from the
        // view tree.
        binding.etDetail.tag = column.ColumnNo
        binding.rightText = column.OtherDesc
        // INVISIBLE keeps the right-hand text's space in the layout while hiding it from operators
        // who fail the grant check.
        if (!GrantUtils.getInstance().checkOperGrant(3)) {
            binding.tvRight.visibility = View.INVISIBLE
        }
        binding.editText = column.saveValue
        if (column.FormatValue.isNullOrEmpty()) {
            binding.etDetail.inputType = InputType.TYPE_CLASS_TEXT
            binding.etDetail.setLines(1)
        } else {
            if (FilterBean.isNumber(column.FormatValue)) {
                binding.maxLength = CommonUtils.parseDoubleSafe(column.FormatValue!!).toInt()
            } else {
                binding.etDetail.setLines(1)
                // Example: "999.99" gives maxLength 6 and decimal input, while "999" gives
                // maxLength 3 and integer-only input.
                binding.maxLength = column.FormatValue!!.length
                if (column.FormatValue!!.contains(".")) {
                    binding.etDetail.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                } else {
                    binding.etDetail.inputType = InputType.TYPE_CLASS_NUMBER
                }
                binding.etDetail.addTextChangedListener(
                    DiscountTextWatcher(
                        binding.etDetail, MallPromotionDataFormat.getDecimalDigits(
                            column.FormatValue!!
                        ), MallPromotionDataFormat.getMaxValue(column.FormatValue!!)
                    )
                )
            }
        }
        binding.root.click {
            binding.etDetail.requestFocus()
            KeyboardUtils.showSoftInput(binding.etDetail)
        }
        // Every change, including text set by the watcher above, is copied into saveValue. That
        // keeps the column in step without a separate save step.
        binding.etDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                column.saveValue = s?.toString()
            }
        })
        // Only the first text input built by this instance, and only when mApproveFlag is null or
        // empty, opens the keyboard. The flag is then cleared so later inputs do not take focus.
        // The select-all is posted 100 ms later and not done immediately.
        if (isShowKeyboard && mApproveFlag.isNullOrEmpty()) {
            KeyboardUtils.showSoftInput(binding.etDetail)
            Handler().postDelayed({ binding.etDetail.selectAll() }, 100)
            isShowKeyboard = false
        }
        return binding.root
    }

    /**
     * Drop-down row. Each OtherDesc piece of form "key.value" becomes a SpinnerData. Pieces
     * without a dot are skipped, and any text after a second dot is dropped.
     */
    private fun getType2View(column: PromotionColumnInfo): View {
        val binding: LayoutEditorSpinnerBinding =
            LayoutEditorSpinnerBinding.inflate(layoutInflater)
        binding.labelName = column.ColumnNoDesc
        var position = 0
        val list: ArrayList<SpinnerData> = ArrayList()
        val strList = column.OtherDesc.split(*charArrayOf())
        strList.forEachIndexed { index, s ->
            val children = s.split(".")
            if (children.size > 1) {
                // Remembers the index of the piece whose key equals the saved value. With no match
                // the spinner starts at position 0.
                if (children[0] == column.saveValue) {
                    position = index
                }
                list.add(SpinnerData(children[0], children[1]))
            }
        }
        val arrayAdapter =
            ArrayAdapter(activity, R.layout.spinner_cashier_model, list)
        binding.spinner.adapter = arrayAdapter
        binding.spinner.setSelection(position)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Stores the key, not the shown text, of whichever entry is selected.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                column.saveValue = arrayAdapter.getItem(position)?.key
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        return binding.root
    }

    /**
     * Radio group row. Each OtherDesc piece of form "key.value" becomes a RadioButton tagged with
     * its key. Sub-columns are placed after the buttons and shown only when their
     * ParentColumnValue contains the chosen key.
     */
    private fun getType5View(column: PromotionColumnInfo): View {
        val binding: LayoutEditorRadioBinding = LayoutEditorRadioBinding.inflate(layoutInflater)
        binding.labelName = column.ColumnNoDesc
        val strList = column.OtherDesc.split(*charArrayOf())
        for ((_, s) in strList.withIndex()) {
            val children = s.split(".")
            val key = children[0]
            val value = children[1]
            val button = RadioButton(activity)
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                50.px
            )
            params.setMargins(5.px, 0, 0, 0)
            button.layoutParams = params
            button.isChecked = (key == column.saveValue)
            button.tag = key
            button.text = value
            // A non-blank SheetNo marks the column disabled for good, so every button is disabled,
            // whatever DisableColumn held before.
            if (notModifyBranch()) {
                column.DisableColumn = "1"
            }
            button.isEnabled = "1" != column.DisableColumn
            button.gravity = Gravity.CENTER_VERTICAL
            button.setOnClickListener {
                // Selecting walks the row's children. Buttons are checked only when their tag
                // equals the clicked key, which makes the group exclusive by hand. Non-button
                // children, which are sub-columns placed on the same row, stay visible when their
                // tag is null or contains the key.
                for (i in 0 until binding.flowRadio.childCount) {
                    val child = binding.flowRadio.getChildAt(i)
                    if (child is RadioButton) {
                        child.isChecked = child.tag == key
                        if (child.isChecked) {
                            column.saveValue = key
                            if (binding.llIndex.childCount > 1) {
                                // the first child of llIndex is the radio row, sub columns follow it
                                for (j in 1 until binding.llIndex.childCount) {
                                    val indexView = binding.llIndex.getChildAt(j)
                                    if (indexView.tag.toString().contains(key)) {
                                        indexView.visibility = View.VISIBLE
                                        val subSize = column.subColumn?.size ?: 0
                                        if (subSize > j - 1) {
                                            val sub = column.subColumn?.get(j - 1)
                                            if (sub != null && sub.ColumnType == "11") {
                                                val selector = indexView.findViewById<EditText>(R.id.et_selector)
                                                if (selector != null) {
                                                    selector.setText("")
                                                    sub.saveValue = sub.InitValue
                                                    sub.setSaveList(ArrayList())
                                                }
                                            }
                                        }
                                    } else {
                                        indexView.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    } else {
                        child.visibility = if ((child.tag as String?)?.contains(key) != false) View.VISIBLE else View.GONE
                    }
                }
            }
            binding.flowRadio.addView(button)
        }
        column.subColumn?.forEach {
            // Type "11" sub-columns become selectors whose click opens a picker chosen by the
            // parent's value at click time: "2" brands, "3" classes, "4" suppliers, "5" goods. Any
            // other value opens nothing. Other sub types go through getTypeView.
            val selectView = if ("11" == it.ColumnType) {
                getTypeSelectView(it, it.saveName ?: "") { editText ->
                    when (column.saveValue) {
                        "2" -> SelectBrandActivity.startBrandForMultiple(activity, it.saveValue, false) { list ->
                            var names = ""
                            var ids = ""
                            // Ids and names are joined with commas in the same order. Example:
                            // brands "01"/"X" and "02"/"Y" give saveValue "01,02" and saveName
                            // "X,Y". Ids are trimmed and names are not.
                            for (bean in list) {
                                if (ids.isNotEmpty()) {
                                    ids += ","
                                    names += ","
                                }
                                ids += bean.itemBrand.trim()
                                names += bean.itemBrandName
                            }
                            editText.setText(names)
                            it.saveName = names
                            it.saveValue = ids
                        }
                        "3" -> SelectClassifyActivity.startClassifyForMultiple(
                            activity,
                            it.saveValue,
                            true,
                            ErpVersionType.isZhiYing(),
                            ",",
                            false
                        ) { list ->
                            var names = ""
                            var ids = ""
                            for (cls in list) {
                                if (ids.isNotEmpty()) {
                                    ids += ","
                                    names += ","
                                }
                                ids += cls.itemClsNo.trim()
                                names += cls.itemClsName
                            }
                            editText.setText(names)
                            it.saveName = names
                            it.saveValue = ids
                        }
                        "4" -> SelectSupplierActivity.startSupplierForMultiple(
                            activity,
                            true,
                            it.saveValue,
                            ",",
                            false
                        ) { list ->
                            var names = ""
                            var ids = ""
                            for (sup in list) {
                                if (ids.isNotEmpty()) {
                                    ids += ","
                                    names += ","
                                }
                                ids += sup.supId.trim()
                                names += sup.supName
                            }
                            editText.setText(names)
                            it.saveName = names
                            it.saveValue = ids
                        }
                        "5" -> PromotionGoodsSelectActivity.startActivityForGoods(
                            activity,
                            promotionType = promotionType,
                            selectItem = it.getSaveList()
                        ) { list ->
                            val selectItems = ArrayList<GoodsSelectItem>()
                            var names = ""
                            var ids = ""
                            for (bean in list) {
                                if (ids.isNotEmpty()) {
                                    ids += ","
                                    names += ","
                                }
                                // Goods ids pack item id, sub number, unit and unit factor with
                                // "/" for each item. The GoodsSelectItem list is stored separately
                                // so the picker can reopen with the same selection.
                                selectItems.add(GoodsSelectItem(bean.itemId, bean.itemClsId))
                                ids += "${bean.itemId}/${bean.itemSubno}/${bean.unitNo}/${bean.unitFactor}"
                                names += bean.itemName
                            }
                            editText.setText(names)
                            it.saveName = names
                            it.saveValue = ids
                            it.setSaveList(selectItems)
                        }
                    }
                }
            } else {
                getTypeView(it)
            }
            selectView?.let { view ->
                view.tag = it.ParentColumnValue
                // ParentColumnValue is matched by substring. Example: "2,3" stays visible for
                // parent value "3". A null ParentColumnValue keeps the view always visible.
                if (it.ParentColumnValue != null && !it.ParentColumnValue!!.contains(column.saveValue ?: "")) {
                    view.visibility = View.GONE
                }
                // A sub-column that shares the parent's RowId is laid out inline with the buttons.
                // Any other goes on its own line under llIndex.
                if (it.RowId == column.RowId) {
                    binding.flowRadio.addView(view)
                } else {
                    binding.llIndex.addView(view)
                }
            }
        }
        return binding.root
    }

    /**
     * Time-of-day range row stored as "start/end". Both pickers show only hour and minute, and the
     * defaults are the start and the end of one fixed day.
     */
    private fun getType8View(column: PromotionColumnInfo): View {
        val binding: LayoutEditorDateBinding = LayoutEditorDateBinding.inflate(layoutInflater)
        binding.labelName = column.ColumnNoDesc
        val calendar1 = Calendar.getInstance()
        calendar1.set(2022, 3, 1, 0, 0, 0)
        val calendar2 = Calendar.getInstance()
        calendar2.set(2022, 3, 1, 23, 59, 59)
        if (column.saveValue.isNullOrEmpty()) {
            binding.tvStart.text = DateUtil.getDateToTimeMillis(calendar1.time, "")
            binding.tvEnd.text = DateUtil.getDateToTimeMillis(calendar2.time, "")
            column.saveValue = binding.tvStart.text.toString() + "/" + binding.tvEnd.text.toString()
        } else {
            val strings = column.saveValue?.split("/")
            strings?.let {
                if (it.size > 1) {
                    binding.tvStart.text = it[0]
                    binding.tvEnd.text = it[1]
                }
            }
        }
        binding.root.click {
            // Picks the start, then the end. calendar1 takes the new start before the end is
            // checked, so a rejected end still seeds the next start pick with it. calendar2 and
            // the stored value change only when the end is not earlier than the start.
            showTimeDialog(calendar1) { start ->
                calendar1.time = start
                showTimeDialog(calendar2) { end ->
                    if (end.time < calendar1.timeInMillis) {
                        val dialog = PromptDialog(activity, "结束时间不能小于开始时间")
                        dialog.hideCancel()
                        dialog.show()
                    } else {
                        calendar2.time = end
                        binding.tvStart.text = DateUtil.getDateToTimeMillis(start, "")
                        binding.tvEnd.text = DateUtil.getDateToTimeMillis(end, "")
                        column.saveValue = binding.tvStart.text.toString() + "/" + binding.tvEnd.text.toString()
                    }
                }
            }
        }
        // When ValueExpression names an editor value other than "1", or one that is absent, the
        // row is shown with white backgrounds and touch clicks on it are turned off.
        if (column.ValueExpression.isNotEmpty() && "1" != mEditorMap[column.ValueExpression]) {
            binding.tvStart.setBackgroundColor(Color.WHITE)
            binding.tvEnd.setBackgroundColor(Color.WHITE)
            binding.root.isClickable = false
        }
        return binding.root
    }

    /**
     * Read-only selector row. Clicks hand the EditText to onClick, so each caller writes its own
     * display text and saveValue.
     */
    private fun getTypeSelectView(
        column: PromotionColumnInfo,
        showText: String,
        onClick: (EditText) -> Unit
    ): View {
        val binding: LayoutEditorSelectedBinding = LayoutEditorSelectedBinding.inflate(layoutInflater)
        binding.labelName = column.ColumnNoDesc
        binding.hintText = ""
        binding.etSelector.click {
            onClick(binding.etSelector)
        }
        binding.editText = showText
        // Exactly one saved id, with no comma, starts the item-relation sync when the row is
        // built. Example: "001" triggers it, and "001,002" does not.
        if (CommonUtils.isNotBlank(column.saveValue) && column.saveValue!!
                .split(",").size == 1
        ) {
            downloadItemSup(column.saveValue!!)
        }
        return binding.root
    }

    /**
     * Maps a ColumnType code to its builder. Codes not listed, including "11", return null, so
     * callers must handle a missing view. Types "9" and "13" show saveValue in their selector, and
     * the other selector types show saveName.
     */
    fun getTypeView(column: PromotionColumnInfo): View? {
        var view: View? = null
        when (column.ColumnType) {
            "0" -> view = getSwitchView(column)
            "1" -> view = getType1View(column)
            "2" -> view = getType2View(column)
            "3" -> view = getTypeSelectView(column, column.saveName ?: "") {
                selectBranch(column, it)
            }
            "4" -> view = getTypeSelectView(column, column.saveName ?: "") {
                selectVipCls(column, it)
            }
            "5" -> view = getType5View(column)
            "6" -> view = getCheckBoxView(column)
            "7" -> view = getDateView(column)
            "20" -> {
                view = LevelListView(activity, column)
            }
            "8" -> view = getType8View(column)
            "9" -> view = getTypeSelectView(column, column.saveValue ?: "") {
                selectProDate(column, it)
            }
            "10" -> view = getType10View(column)
            "12" -> view = getSelectDateView(column)
            "13" -> view = getTypeSelectView(column, column.saveValue ?: "") {
                selectDate(column, it)
            }
            "14" -> {
                view = getTypeSelectView(column, column.saveName ?: "") {
                    selectCls(column, it)
                }
            }
            "15" -> {
                view = getPictureView(column)
            }
        }
        return view
    }

    /**
     * True when the stored map holds a non-blank SheetNo. Branch and radio rows use it to refuse
     * changes.
     */
    private fun notModifyBranch(): Boolean {
        val saveValue: String? = mColumnMap?.get("SheetNo")
        return CommonUtils.isNotBlank(saveValue)
    }

    /**
     * Opens a multi-branch picker seeded with the saved ids, or "0" when none are saved. The last
     * argument is a flag computed from mApproveFlag and promotionType.
     */
    private fun selectBranch(column: PromotionColumnInfo, etDetail: EditText) {
        if (notModifyBranch()) {
            showToast("不能修改机构范围")
            return
        }
        SelectBranchActivity.startBranchForMultipleWithNames(
            activity,
            "",
            ",",
            if (column.saveValue.isNullOrEmpty()) "0" else column.saveValue,
            true,
            mApproveFlag.isNullOrEmpty() || "" == promotionType
        ) { branches, names ->
            val saveValue: String
            // An empty branch list that comes with names is stored as "-1" and shown by those
            // names. Otherwise ids are joined with commas, and an empty list with no names stores
            // an empty string.
            if (branches.isEmpty() && !names.isNullOrEmpty()) {
                etDetail.setText(names)
                saveValue = "-1"
            } else {
                etDetail.setText(branches.joinToString(",") { it.branchName })
                if (branches.size == 1) {
                    downloadItemSup(branches[0].branchId)
                }
                saveValue = branches.joinToString(",") { it.branchId }
            }
            column.saveValue = saveValue
        }
    }

    /**
     * Multi-class picker seeded with the saved ids. An empty pick clears both the text and the
     * value. Otherwise names and class numbers are comma-joined in the same order.
     */
    private fun selectCls(column: PromotionColumnInfo, etDetail: EditText) {
        SelectClassifyActivity.startClassifyForMultiple(
            activity,
            column.saveValue,
            true,
            ErpVersionType.isZhiYing(),
            ",",
            false
        ) { classList ->
            val names: String
            val ids: String
            if (classList.isEmpty()) {
                names = ""
                ids = ""
            } else {
                names = classList.joinToString(",") { it.itemClsName }
                ids = classList.joinToString(",") { it.itemClsNo }
            }
            etDetail.setText(names)
            column.saveValue = ids
        }
    }

    /**
     * saveValue keeps the schedule's DmName, which this selector shows, while saveName holds the
     * whole schedule serialized to JSON with Gson.
     */
    private fun selectDate(column: PromotionColumnInfo, etDetail: EditText) {
        SelectScheduleDialog(activity) { schedule ->
            etDetail.setText(schedule.DmName)
            column.saveValue = schedule.DmName
            column.saveName = Gson().toJson(schedule)
        }.show()
    }

    /**
     * Day-of-month picker: days 1 to 31 in a 7-column grid, preselected from the saved comma list.
     * Tapping a day flips its flag and rebinds only that cell.
     */
    private fun selectProDate(column: PromotionColumnInfo, etDetail: EditText) {
        val recyclerView = RecyclerView(activity)
        val layoutManager = GridLayoutManager(activity, 7)
        recyclerView.layoutManager = layoutManager
        val selectMap: HashMap<String, Boolean> = HashMap()
        column.saveValue?.split(",")?.forEach {
            selectMap[it] = true
        }
        val dateList: ArrayList<String> = ArrayList()
        for (i in 1..31) {
            dateList.add(i.toString())
        }
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_day, dateList) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val dayView = holder.itemView as TextView
                dayView.text = item
                dayView.isSelected = selectMap[item] == true
                dayView.setOnClickListener {
                    selectMap[item] = selectMap[item] != true
                    notifyItemChanged(holder.layoutPosition)
                }
            }
        }
        recyclerView.adapter = adapter
        PromptViewDialog(
            activity,
            "",
            recyclerView,
            {
                AppLog.d(selectMap.toString())
                var days = ""
                // Days are collected in calendar order, not tap order. Example: tapping 15 and
                // then 3 stores "3,15". No selected day stores an empty string.
                for (day in dateList) {
                    if (selectMap[day] == true) {
                        if (days.isNotEmpty()) {
                            days += ","
                        }
                        days += day
                    }
                }
                column.saveValue = days
                etDetail.setText(days)
            }
        ).show()
    }

    /**
     * Multi-choice membership card type picker. An empty pick clears the row. Otherwise card type
     * names are shown and card type numbers are stored, both comma-joined.
     */
    private fun selectVipCls(column: PromotionColumnInfo, etDetail: EditText) {
        //会员类型
        SelectVipTypeActivity.startSupplierForMultiple(
            activity,
            column.saveValue,
            false
        ) { vipTypeList ->
            val saveValue: String
            if (vipTypeList.isEmpty()) {
                saveValue = ""
                etDetail.setText("")
            } else {
                etDetail.setText(vipTypeList.joinToString(",") { it.item.cardTypeName })
                saveValue = vipTypeList.joinToString(",") { it.item.cardTypeNO }
            }
            column.saveValue = saveValue
        }
    }

    /**
     * ArrayAdapter draws each item with toString, so overriding it makes the spinner show the
     * value while the key is what gets stored.
     */
    data class SpinnerData(var key: String, var value: String) {
        override fun toString(): String {
            return value
        }
    }

    /**
     * Shows a time picker as a dialog that cannot be dismissed by cancelling, starting at
     * defaultTime. A null result never reaches onSelected.
     */
    private fun showTimeDialog(defaultTime: Calendar, onSelected: (Date) -> Unit) {
        val builder = TimeSelectBuilder(activity) { date, _ ->
            if (date != null) {
                onSelected(date)
            }
        }
        val config = builder.options
        config.isDialog = true
        config.cancelable = false
        config.date = defaultTime
        // only hour and minute are shown
        config.type = booleanArrayOf(false, false, false, true, true, false)
        builder.build().show()
    }

    /**
     * Built once at construction, after the fields above it. It mutates the given columns in
     * place. With a stored map, each saveValue is replaced by that map's entry, becoming null when
     * the key is missing, and saveName is filled from the ShowValue key when empty. Children are
     * grouped by ParentColumnNo, marked required, and attached to the parent whose ColumnNo
     * matches. A child whose parent is not in the list appears nowhere in the result.
     */
    val transformList = ArrayList<PromotionColumnInfo>().also { l ->
        val subList = ArrayList<PromotionColumnInfo>()
        mColumnList.forEach {
            if (!it.ParentColumnNo.isNullOrEmpty()) {
                subList.add(it)
            }
        }
        val map: MutableMap<String, ArrayList<PromotionColumnInfo>> =
            mutableMapOf<String, ArrayList<PromotionColumnInfo>>().also {
                subList.forEach { item ->
                    it.getOrPut(item.ParentColumnNo!!) { arrayListOf() }.add(item)
                }
            }
        mColumnList.forEach {
            if (mColumnMap != null) {
                it.saveValue = mColumnMap[it.ColumnNo]
                if (!it.ShowValue.isNullOrEmpty() && it.saveName.isNullOrEmpty()) {
                    it.saveName = mColumnMap[it.ShowValue]
                }
            }
            if (map.containsKey(it.ColumnNo)) {
                val list = map[it.ColumnNo]
                list?.forEach {
                    it.Required = "1"
                }
                it.subColumn = list
            }
            if (it.ParentColumnNo.isNullOrEmpty()) {
                l.add(it)
            }
        }
    }

    companion object {
        /**
         * Checks a number against a format pattern. With greaterZero, values at or below zero are
         * rejected. "#.#" accepts only values above 0 and up to 9.9. For other dotted formats, an
         * integer part of "0" demands a value below 1, and the number's integer digits may not
         * exceed the pattern's. Without a dot, the whole string may not be longer than the
         * pattern.
         */
        fun checkPromotionNumber(
            number: String,
            format: String,
            greaterZero: Boolean = true
        ): Boolean {
            if (greaterZero && CommonUtils.parseDoubleSafe(number) <= 0.0) {
                return false
            }
            val formatList = format.split(".")
            if (formatList.isNotEmpty()) {
                //折扣价单独处理
                if ("#.#" == format && (number.toFloat() <= 0 || number.toFloat() > 9.9)) {
                    return false
                }
                if (format.contains(".")) {
                    val inputArray = number.split(".")
                    // && binds tighter than ||, so this reads as (integer part is "0" and value >=
                    // 1) or too many integer digits. Example: format "99.9" rejects "123.4"
                    // because 3 > 2. Format "0.99" rejects "1.5".
                    if (formatList[0] == "0" && number.toFloat() >= 1 || inputArray[0].length > formatList[0].length) {
                        return false
                    }
                } else {
                    if (number.length > formatList[0].length) return false
                }
            }
            return true
        }

        /**
         * Returns false for a null list, and for the first column that fails. It shows a toast
         * naming that column. A column is checked when it is required or already has a value. A
         * child column is checked only when its ParentColumnValue contains the parent's current
         * value, so hidden children are skipped.
         */
        fun checkColumnRequired(columnList: List<PromotionColumnInfo>?): Boolean {
            columnList?.let { list ->
                val parentColumnMap = mutableMapOf<String?, PromotionColumnInfo>()
                val subList = ArrayList<PromotionColumnInfo>()
                list.forEach {
                    if (!it.ParentColumnNo.isNullOrEmpty()) {
                        subList.add(it)
                    }
                }
                // Maps each ColumnNo that at least one child points to, to the first column
                // carrying it, so each child can read its parent's current value.
                list.forEach { item ->
                    subList.forEach {
                        if (it.ParentColumnNo == item.ColumnNo) {
                            if (!parentColumnMap.containsKey(item.ColumnNo)) {
                                parentColumnMap.put(item.ColumnNo, item)
                            }
                        }
                    }
                }
                list.forEach {
                    //是否需要校验
                    val key = if ("1" != it.Required && it.saveValue.isNullOrEmpty()) {
                        false
                    } else if (!it.ParentColumnNo.isNullOrEmpty()) {
                        it.ParentColumnValue?.contains(parentColumnMap[it.ParentColumnNo]?.saveValue ?: "") ?: false
                    } else {
                        true
                    }
                    //校验
                    if (key) {
                        // Label rows of type "10" may be empty even when checked, and every other
                        // checked column must have a value.
                        if (it.saveValue.isNullOrEmpty() && "10" != it.ColumnType) {
                            if ("1" == it.ColumnType) {
                                showToast("" + it.ColumnNoDesc)
                            } else {
                                showToast("" + it.ColumnNoDesc)
                            }
                            return false
                        }
                    }

                    //校验数值是否合理
                    if (key) {
                        if (!it.FormatValue.isNullOrEmpty()) {
                            // Numeric FormatValues are length limits already applied by the input
                            // row, so only pattern formats are checked here.
                            if (!FilterBean.isNumber(it.FormatValue)) {
                                val flag: Boolean
                                var columnName: String?
                                if ("BuyQty,SpecPrice" == it.ColumnNo) {
                                    // The combined column holds comma-separated "qty-price" pairs
                                    // checked against the matching parts of its comma-separated
                                    // format. An entry without "-" blames the first description.
                                    // Failing quantity blames the first, failing price the second,
                                    // and the last failure decides the name. Example: format
                                    // "999,99.99" with "2-5.5,3-120" fails on "120".
                                    val kvSplit = it.FormatValue!!.split(",")
                                    val saveArray = it.saveValue!!.split(",")
                                    val columnArray = it.ColumnNoDesc.split(",")
                                    var checkFlag = true
                                    columnName = ""
                                    for (save in saveArray) {
                                        if (!save.contains("-")) {
                                            columnName = columnArray[0]
                                            checkFlag = false
                                            continue
                                        }
                                        val splitList = save.split("-")
                                        if (splitList.size != 2) {
                                            continue
                                        }
                                        if (!checkPromotionNumber(
                                                splitList[0],
                                                kvSplit[0],
                                                true
                                            )
                                        ) {
                                            columnName = columnArray[0]
                                            checkFlag = false
                                            continue
                                        }
                                        if (!checkPromotionNumber(
                                                splitList[1],
                                                kvSplit[1],
                                                true
                                            )
                                        ) {
                                            columnName = columnArray[1]
                                            checkFlag = false
                                            continue
                                        }
                                    }
                                    flag = checkFlag
                                } else {
                                    columnName = it.ColumnNoDesc
                                    // Zero or negative values fail only when the column is
                                    // required, so optional numbers may be zero.
                                    flag = checkPromotionNumber(
                                        it.saveValue!!,
                                        it.FormatValue!!,
                                        "1" == it.Required
                                    )
                                }
                                //填写错误
                                if (!flag) {
                                    showToast("请输入正确的$columnName")
                                    return false
                                }
                            }
                        }
                    }
                }
                return true
            }
            return false
        }

        /**
         * Breadth-first walk of a view tree. The result starts with root, then every descendant
         * level by level, each group in child order.
         */
        fun getAllChildren(root: View): java.util.ArrayList<View> {
            val result: java.util.ArrayList<View> = java.util.ArrayList()
            val queue = java.util.ArrayList<View>()
            queue.add(root)
            while (queue.isNotEmpty()) {
                val first = queue.removeAt(0)
                result.add(first)
                if (first is ViewGroup) {
                    for (i in 0 until first.childCount) {
                        queue.add(first.getChildAt(i))
                    }
                }
            }
            return result
        }
    }
}
