/*
 * Shows an editable list of two-column tier rows in a RecyclerView, where each row pairs a
 * threshold value with a discount or deduction value, plus an optional memo field. During
 * construction the card reads names, formats and units from the first two ColumnInfo entries and
 * picks a tier rule from the units. It then loads rows from ItemDataList or starts with one empty
 * row. addRow, verifyDetailData and check all read the shared mData list; each shows a toast and
 * stops at the first failing row. getDetailData turns the rows into maps, and setApproveFlag locks
 * editing for approval flags "1" and "9".
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import com.garsavel.merchantassistant.ui.adapter.postBaseEvent
import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.addTextChangedListener
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.LadderBean
import com.garsavel.merchantassistant.databinding.LayoutPromotionLadderBinding
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.ui.mvvm.mall.adapter.MallPromotionLadderAdapter
import com.garsavel.merchantassistant.ui.view.cardview.BaseCardView
import com.garsavel.merchantassistant.util.ktExpand.click
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils2
import app.util.CommonUtils
import java.util.regex.Pattern

/**
 * ladderJxMode is only ever compared with "1". In that mode an auto-built memo gets a prefix, and,
 * unless approval has locked the card, the add button is hidden and swipe is disabled.
 */
class MallLadderCardView(
    context: Context,
    private val ladderJxMode: String,
    val detailBean: PromotionDetailBean,
) : BaseCardView(context) {
    /**
     * Stays null until setApproveFlag is called. While it is "1" or "9", taps on the add button
     * are ignored.
     */
    private var mApproveFlag: String? = null
    /**
     * Holds a value from 0 to 4, chosen once by setLadderType. It decides which branch of check()
     * compares the rows.
     */
    private var ladderType = 0
    /**
     * Inflated without a parent view. Its root is attached to the card as the last step of init.
     */
    private val vBinding: LayoutPromotionLadderBinding by lazy {
        LayoutPromotionLadderBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Holds the memo typed while etDetail has focus, or the value loaded by showEdit. When it is
     * blank, getDetailData builds the memo from the rows instead.
     */
    private var memos = ""
    /**
     * The adapter is built on this same list, so code that changes it must then call setNewData to
     * refresh the rows.
     */
    private var mData: MutableList<LadderBean> = ArrayList()

    /**
     * A null ShowDiscount reaches the adapter as an empty string.
     */
    private var mAdapter: MallPromotionLadderAdapter =
        object : MallPromotionLadderAdapter(mData, detailBean.ShowDiscount ?: "") {
            // The row's delete button lands here: the row leaves mData and the change is posted,
            // as in the card's child-click handler.
            override fun onDelete(position: Int, adapter: MallPromotionLadderAdapter) {
                mData.removeAt(position)
                adapter.setNewData(mData)
                postBaseEvent(EventBus.getDefault())
            }

            // Any text edit inside a row posts the same event as a deletion, so listeners hear
            // about each change.
            override fun onTextChange() {
                postBaseEvent(EventBus.getDefault())
            }
        }
    /**
     * Holds the watcher attached while the memo field has focus. It is removed when focus is lost,
     * so typing only updates memos during a focused session.
     */
    private var mWatcher: TextWatcher? = null

    /**
     * These six fields come from ColumnInfo entries 0 and 1 and default to an empty string. Every
     * LadderBean this card creates copies them.
     */
    private var firstColumnName = ""
    private var firstValueFormat = ""
    private var firstColumnUnit = ""
    private var secondColumnName = ""
    private var secondValueFormat = ""
    private var secondColumnUnit = ""

    /**
     * Caps how tall the row list can grow.
     */
    fun setRvHeight(maxHeight: Int) {
        vBinding.rvLadder.maxHeight = maxHeight
    }


    /**
     * The column fields must be filled before setLadderType, showEdit and addRow run, because all
     * three read them.
     */
    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        vBinding.rvLadder.adapter = mAdapter

        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_delete -> {
                    mData.removeAt(position)
                    mAdapter.setNewData(mData)
                    postBaseEvent(EventBus.getDefault())
                }
            }
        }

        // The memo area appears only when some ColumnInfo entry has ColumnNo "Memom". Without one,
        // memos can be set only by showEdit.
        detailBean.ColumnInfo?.firstOrNull { it.ColumnNo == "Memom" }?.let {
            vBinding.llMemo.visibility = View.VISIBLE
            vBinding.tvTitle.text = it.ColumnNoDesc
            // FormatValue sets the memo length limit only when it is non-blank and all digits. For
            // example, "50" gives LengthFilter(50), while "a1" adds no filter.
            if (CommonUtils.isNotBlank(it.FormatValue) && Pattern.compile("[0-9]*").matcher(it.FormatValue).matches()) {
                vBinding.etDetail.filters = arrayOf(InputFilter.LengthFilter(it.FormatValue!!.toInt()))
            }
            vBinding.etDetail.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    mWatcher = vBinding.etDetail.addTextChangedListener(afterTextChanged = {
                        this@MallLadderCardView.memos = it.toString()
                    })
                } else {
                    vBinding.etDetail.removeTextChangedListener(mWatcher)
                }
            }
        }

        // The size checks avoid index errors. With a single ColumnInfo entry, all three
        // second-column fields stay empty, and an empty unit then selects ladderType 0.
        firstColumnName = detailBean.ColumnInfo?.run { if (isNotEmpty()) get(0).ColumnNoDesc ?: "" else "" } ?: ""
        firstValueFormat = detailBean.ColumnInfo?.run { if (isNotEmpty()) get(0).FormatValue ?: "" else "" } ?: ""
        firstColumnUnit = detailBean.ColumnInfo?.run { if (isNotEmpty()) get(0).OtherDesc ?: "" else "" } ?: ""
        secondColumnName = detailBean.ColumnInfo?.run { if (size > 1) get(1).ColumnNoDesc ?: "" else "" } ?: ""
        secondValueFormat = detailBean.ColumnInfo?.run { if (size > 1) get(1).FormatValue ?: "" else "" } ?: ""
        secondColumnUnit = detailBean.ColumnInfo?.run { if (size > 1) get(1).OtherDesc ?: "" else "" } ?: ""

        // Must run after the units and names above are set.
        setLadderType()

        // 编辑状态
        if (!detailBean.ItemDataList.isNullOrEmpty()) {
            // showEdit fills mData from the saved items. Otherwise one blank row is added, so the
            // list never starts empty.
            showEdit()
        } else {
            addRow()
        }

        vBinding.tvAdd.click {
            // 审批标记为1或9时不可增加
            if (mApproveFlag == "1" || mApproveFlag == "9") {
                return@click
            }
            addRow()
        }

        addView(vBinding.root)
    }

    private fun addRow() {
        // The first row is added without checks. Later, every row's values are validated
        // here before check() compares all rows.
        if (mData.isNotEmpty()) {
            // The last row is checked first, so the user is told about the row just edited. The
            // loop below then checks every row again, the last one included.
            if ((AdapterHelpers.getFromEnd(1, mData) as LadderBean).firstColumnValue.isEmpty()) {
                ToastUtils2.showShort("请输入${(AdapterHelpers.getFromEnd(1, mData) as LadderBean).firstColumnName}")
                return
            }
            if ((AdapterHelpers.getFromEnd(1, mData) as LadderBean).secondColumnValue.isEmpty()) {
                ToastUtils2.showShort("请输入${(AdapterHelpers.getFromEnd(1, mData) as LadderBean).secondColumnName}")
                return
            }

            // Both values must pass MallPromotionColumnView.checkPromotionNumber against their own
            // column's format string.
            if (!MallPromotionColumnView.checkPromotionNumber(
                    (AdapterHelpers.getFromEnd(1, mData) as LadderBean).firstColumnValue,
                    (AdapterHelpers.getFromEnd(1, mData) as LadderBean).firstColumnFormat
                )
            ) {
                ToastUtils2.showShort("请输入正确的${(AdapterHelpers.getFromEnd(1, mData) as LadderBean).firstColumnName}")
                return
            }

            if (!MallPromotionColumnView.checkPromotionNumber(
                    (AdapterHelpers.getFromEnd(1, mData) as LadderBean).secondColumnValue,
                    (AdapterHelpers.getFromEnd(1, mData) as LadderBean).secondColumnFormat
                )
            ) {
                ToastUtils2.showShort("请输入正确的${(AdapterHelpers.getFromEnd(1, mData) as LadderBean).secondColumnName}")
                return
            }

            mData.forEach {
                if (it.firstColumnValue.isEmpty()) {
                    ToastUtils2.showShort("请输入${it.firstColumnName}")
                    return
                }
                if (it.secondColumnValue.isEmpty()) {
                    ToastUtils2.showShort("请输入${it.secondColumnName}")
                    return
                }
                if (!MallPromotionColumnView.checkPromotionNumber(it.firstColumnValue, it.firstColumnFormat)) {
                    ToastUtils2.showShort("请输入正确的${it.firstColumnName}")
                    return
                }
                if (!MallPromotionColumnView.checkPromotionNumber(it.secondColumnValue, it.secondColumnFormat)) {
                    ToastUtils2.showShort("请输入正确的${it.secondColumnName}")
                    return
                }
            }

            // By this point every value is non-empty, and check() can compare the rows as numbers.
            if (!check()) {
                return
            }
        }
        // The new row starts with both values empty and carries this card's column names, formats
        // and units.
        mData.add(
            LadderBean(
                firstColumnName,
                "",
                secondColumnName,
                "",
                firstValueFormat,
                secondValueFormat,
                firstColumnUnit,
                secondColumnUnit
            )
        )
        mAdapter.setNewData(mData)
        // Scrolls so the newly added row is visible.
        vBinding.rvLadder.scrollToPosition(mData.size - 1)
    }

    /**
     * Returns false at the first rule break, after a toast. Type 0 tests each row alone: the
     * second value must be below the first, so (100, 20) passes and (100, 100) fails. Types 1 and
     * 3 need the first value to rise strictly and the second to fall strictly from row to row, so
     * (100, 9) then (200, 8) passes and (200, 9) fails. Types 2 and 4 need both values to rise
     * strictly.
     */
    private fun check(): Boolean {
        mData.forEachIndexed { index, ladderBean ->
            when (ladderType) {
                0 -> {   // 买满金额必须大于减现金额
                    if (ladderBean.secondColumnValue.toDouble() >= ladderBean.firstColumnValue.toDouble()) {
                        ToastUtils2.showShort("买满金额必须大于减现金额")
                        return false
                    }
                }

                1 -> {   // 后一行的买满金额必须大于前一行,折扣必须小于前一行
                    // The last row has no next row to compare with, so a list of one row always
                    // passes this rule.
                    if (mData.size > 1 && index <= mData.size - 2) {
                        if (ladderBean.firstColumnValue.toDouble() >= mData[index + 1].firstColumnValue.toDouble() || ladderBean.secondColumnValue.toDouble() <= mData[index + 1].secondColumnValue.toDouble()) {
                            ToastUtils2.showLong("后一行的买满金额必须大于前一行,折扣必须小于前一行\n参考规则：买满金额越多折扣越多")
                            return false
                        }
                    }
                }

                2 -> {   // 后一行的买满数量和减现金额必须大于前一行
                    if (mData.size > 1 && index <= mData.size - 2) {
                        if (ladderBean.firstColumnValue.toDouble() >= mData[index + 1].firstColumnValue.toDouble() || ladderBean.secondColumnValue.toDouble() >= mData[index + 1].secondColumnValue.toDouble()) {
                            ToastUtils2.showLong("后一行的买满数量和减现金额必须大于前一行\n参考规则：买满数量越多减现越多")
                            return false
                        }
                    }
                }

                3 -> {   // 后一行的买满数量必须大于前一行,折扣必须小于前一行
                    if (mData.size > 1 && index <= mData.size - 2) {
                        if (ladderBean.firstColumnValue.toDouble() >= mData[index + 1].firstColumnValue.toDouble() || ladderBean.secondColumnValue.toDouble() <= mData[index + 1].secondColumnValue.toDouble()) {
                            ToastUtils2.showLong("后一行的买满数量必须大于前一行,折扣必须小于前一行\n参考规则：买满数量越多折扣越多")
                            return false
                        }
                    }
                }

                4 -> {   // 后一行的数量和金额必须大于前一行
                    if (mData.size > 1 && index <= mData.size - 2) {
                        if (ladderBean.firstColumnValue.toDouble() >= mData[index + 1].firstColumnValue.toDouble() || ladderBean.secondColumnValue.toDouble() >= mData[index + 1].secondColumnValue.toDouble()) {
                            ToastUtils2.showLong("后一行的数量和金额必须大于前一行\n参考规则：买数量越多减金额越多")
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * 根据两列的单位和名称设置阶梯规则类型
     */
    private fun setLadderType() {
        // Units "元"/"元" give 0, "元"/"折" give 1 and "个"/"折" give 3. "个"/"元" gives 4 only when the
        // names are exactly "数量" and "金额", and 2 otherwise. Any other pair, including empty units,
        // falls back to 0.
        ladderType = when {
            (firstColumnUnit == "元" && secondColumnUnit == "元") -> 0
            (firstColumnUnit == "元" && secondColumnUnit == "折") -> 1
            (firstColumnUnit == "个" && secondColumnUnit == "元") -> {
                val jxManFlag = firstColumnName
                val jxGiveFlag = secondColumnName
                if ("数量" == jxManFlag  && "金额" == jxGiveFlag) {
                    4
                } else {
                    2
                }
            }
            (firstColumnUnit == "个" && secondColumnUnit == "折") -> 3
            else -> 0
        }
    }

    /**
     * The memo comes only from the first saved item's "Memom" key.
     */
    private fun showEdit() {
        detailBean.ItemDataList?.firstOrNull()?.let {
            memos = it["Memom"] ?: ""
            vBinding.etDetail.setText(memos)
        }

        // The second value is read from "Discount" when ShowDiscount is "1" and from "DeductAmt"
        // when it is "0". Any other ShowDiscount value adds no rows. A missing key gives an empty
        // value.
        detailBean.ItemDataList?.forEach {
            if (detailBean.ShowDiscount == "1") {
                mData.add(
                    LadderBean(
                        firstColumnName,
                        it["FullAmt"] ?: "",
                        secondColumnName,
                        it["Discount"] ?: "",
                        firstValueFormat,
                        secondValueFormat,
                        firstColumnUnit,
                        secondColumnUnit
                    )
                )
            } else if (detailBean.ShowDiscount == "0") {
                mData.add(
                    LadderBean(
                        firstColumnName,
                        it["FullAmt"] ?: "",
                        secondColumnName,
                        it["DeductAmt"] ?: "",
                        firstValueFormat,
                        secondValueFormat,
                        firstColumnUnit,
                        secondColumnUnit
                    )
                )
            }
        }
    }


    /**
     * Error messages are not mapped to a row, so this does nothing.
     */
    override fun setErrorPositionByMsg(errorMsg: String) {}

    /**
     * Each row becomes a map with "FullAmt" and either "Discount" or "DeductAmt", depending on
     * ShowDiscount. When a memo column exists and memos is blank, every map gets the same memo
     * built from the rows. For example, with names N and M and rows (100, 10) and (200, 30), the
     * memo is "N100 M10;N200 M30", prefixed with "每" when ladderJxMode is "1".
     */
    override fun getDetailData(): MutableList<Map<String, String>> {
        val result = ArrayList<Map<String, String>>()
        // 是否有备注字段
        val hasMemoColumn = detailBean.ColumnInfo?.any { it.ColumnNo == "Memom" } ?: false
        // 拼接备注内容的底层char
        val memoChar = StringBuilder()
        // 备注为空且有备注字段时，用阶梯内容自动填入
        val isNeedAutoSet = CommonUtils.isNullOrBlank(memos) && hasMemoColumn
        mData.forEach {
            val map: MutableMap<String, String> = HashMap()
            map["FullAmt"] = it.firstColumnValue
            map[if (detailBean.ShowDiscount == "1") "Discount" else "DeductAmt"] = it.secondColumnValue
            // 是否需要自动填入
            if (isNeedAutoSet) {
                // The separator goes before every part except the first, so the memo never starts
                // or ends with ";".
                if (CommonUtils.isNotBlank(memoChar.toString())) {
                    memoChar.append(";")
                }
                memoChar.append(it.firstColumnName + it.firstColumnValue + " " + it.secondColumnName + it.secondColumnValue)
            }
            if (map.isNotEmpty()) {
                result.add(map)
            }
        }
        // 填入备注内容
        if (hasMemoColumn) {
            // This cast holds because every map in result was built as a HashMap above.
            result.forEach { map ->
                (map as HashMap<String, String>)["Memom"] =
                    if (isNeedAutoSet) (if (ladderJxMode == "1") "每" else "") + memoChar else memos
            }
        }

        return result
    }

    /**
     * This is stricter than addRow: it also rejects an empty list and a value whose text is
     * exactly "0". After that, check() applies the ordering rule for the ladder type.
     */
    override fun verifyDetailData(): Boolean {
        // 是否添加了阶梯
        if (mData.isEmpty()) {
            ToastUtils2.showShort("请添加${detailBean.ColumnAreaName}")
            return false
        }

        mData.forEach {
            // 第一列
            if (it.firstColumnValue.isEmpty()) {
                ToastUtils2.showShort("请输入${it.firstColumnName}")
                return false;
            }
            // 第二列
            if (it.secondColumnValue.isEmpty()) {
                ToastUtils2.showShort("请输入${it.secondColumnName}")
                return false
            }

            if (it.firstColumnValue == "0" || !MallPromotionColumnView.checkPromotionNumber(it.firstColumnValue, it.firstColumnFormat)
            ) {
                ToastUtils2.showShort("请输入正确的${it.firstColumnName}")
                return false
            }

            if (it.secondColumnValue == "0" || !MallPromotionColumnView.checkPromotionNumber(it.secondColumnValue, it.secondColumnFormat)
            ) {
                ToastUtils2.showShort("请输入正确的${it.secondColumnName}")
                return false
            }
        }

        return check()
    }

    /**
     * Reads the list passed in, which shadows the field of the same name. An empty value prints as
     * a space, so rows ("100", "10") and ("", "5") give "100-10, -5".
     */
    fun getValue(mData: List<LadderBean>): String {
        val sb = StringBuilder()
        mData.forEachIndexed { index, ladderBean ->
            sb.append(ladderBean.firstColumnValue.takeIf { it.isNotEmpty() } ?: " ")
                .append("-")
                .append(ladderBean.secondColumnValue.takeIf { it.isNotEmpty() } ?: " ")
            if (index != mData.size - 1) {
                sb.append(",")
            }
        }
        return sb.toString()
    }

    /**
     * Flags "1" and "9" disable the adapter, the add button and the memo field. For any other
     * flag, only ladderJxMode "1" changes anything: it hides the add button and disables swipe.
     */
    override fun setApproveFlag(mApproveFlag: String?) {
        this.mApproveFlag = mApproveFlag
        when (mApproveFlag) {
            "1", "9" -> {
                mAdapter.setEnable(false)
                vBinding.tvAdd.visibility = View.GONE
                vBinding.etDetail.isEnabled = false
            }

            else -> {
                if (ladderJxMode == "1") {
                    vBinding.tvAdd.visibility = View.GONE
                    mAdapter.setSwipeEnable(false)
                }
            }
        }
    }

    companion object {

        /**
         * A factory that passes its arguments straight to the constructor.
         */
        fun create(context: Context, ladderJxMode: String, detailBean: PromotionDetailBean) = MallLadderCardView(context, ladderJxMode, detailBean)
    }

}
