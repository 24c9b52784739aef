/*
 * A card view that lets the user edit a list of tiered promotion rows, where each row holds two
 * column values described by a PromotionDetailBean. The names, formats and units of the two
 * columns come from the first two ColumnInfo entries. The pair of units picks ladderType, and
 * ladderType decides which rules check() applies between rows. Construction either loads existing
 * rows from ItemDataList or starts with one blank row; adding a row runs validation first, while
 * deleting a row or editing text posts a base event on the default EventBus. verifyDetailData
 * validates the rows, getDetailData turns them into FullAmt/Discount or FullAmt/DeductAmt maps,
 * and setApproveFlag locks parts of the editing.
 */
package com.garsavel.merchantassistant.ui.view.cardview

import com.garsavel.merchantassistant.ui.adapter.postBaseEvent
import com.blankj.utilcode.util.ToastUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.LadderBean
import com.garsavel.merchantassistant.databinding.LayoutPromotionLadderBinding
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import com.garsavel.merchantassistant.ui.adapter.PromotionLadderAdapter
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionDetailBean
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionColumnView
import com.garsavel.merchantassistant.util.ktExpand.click
import org.greenrobot.eventbus.EventBus

/**
 * ladderJxMode is only read in setApproveFlag, where "1" hides the add button and turns off swipe
 * when the approve flag is not "1".
 */
class LadderCardView(context: Context, private val ladderJxMode: String,
                     val detailBean: PromotionDetailBean) : BaseCardView(context) {
    companion object {
        fun create(context: Context, ladderJxMode: String, detailBean: PromotionDetailBean): LadderCardView {
            return LadderCardView(context, ladderJxMode, detailBean)
        }
    }

    /**
     * Inflated without a parent; the root is attached by addView at the end of init.
     */
    private val vBinding by lazy {
        LayoutPromotionLadderBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Backing list shared with mAdapter; after each change, setNewData is called with this same
     * list so the adapter shows the change.
     */
    private val mData = arrayListOf<LadderBean>()
    /**
     * Stays null until setApproveFlag runs; only "1" blocks adding rows.
     */
    private var mApproveFlag: String? = null
    // 阶梯类型 0元-元 1元-折 2个-元 3个-折 4数量-金额
    private var ladderType = 0
    private var mAdapter: PromotionLadderAdapter
    //第一列的
    private var firstColumnName: String
    /**
     * These column fields are copied into every LadderBean that addRow or showEdit creates.
     */
    private var firstValueFormat: String
    private var firstColumnUnit: String
    //第二列的
    private var secondColumnName: String
    private var secondValueFormat: String
    private var secondColumnUnit: String

    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * @param showDiscount 显示哪一列（"0" 显示减现金额，"1" 显示折扣）
         */
        mAdapter = object : PromotionLadderAdapter(mData, detailBean.ShowDiscount?:""){
            // Called by the adapter when a row's text changes, so EventBus listeners learn that
            // the card's data changed.
            override fun onTextChange() {
                postBaseEvent(EventBus.getDefault())
            }
        }
        vBinding.rvLadder.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_delete -> {
                    // Removes the row at the position the adapter reports, then refreshes the list
                    // and posts the same change event as a text edit.
                    mData.removeAt(position)
                    mAdapter.setNewData(mData)
                    postBaseEvent(EventBus.getDefault())
                }
            }
        }
        //数据赋值
        firstColumnName = detailBean.ColumnInfo?.getOrNull(0)?.ColumnNoDesc ?: ""
        firstValueFormat = detailBean.ColumnInfo?.getOrNull(0)?.FormatValue ?: ""
        firstColumnUnit = detailBean.ColumnInfo?.getOrNull(0)?.OtherDesc ?: ""
        // The second column is read only when ColumnInfo has at least two entries; with one entry,
        // name, format and unit all become "".
        secondColumnName = detailBean.ColumnInfo?.let { if (it.size > 1) it[1].ColumnNoDesc else "" } ?: ""
        secondValueFormat = detailBean.ColumnInfo?.let { if (it.size > 1) it[1].FormatValue else "" } ?: ""
        secondColumnUnit = detailBean.ColumnInfo?.let { if (it.size > 1) it[1].OtherDesc else "" } ?: ""
        // Must run after the units and names are assigned, because setLadderType reads them.
        setLadderType()

        //如果是编辑
        if (!detailBean.ItemDataList.isNullOrEmpty()){
            showEdit()
        }else{
            // With mData empty, addRow skips all validation and just appends one blank row.
            addRow()
        }

        vBinding.tvAdd.click {
            // While the approve flag is "1", taps on add are ignored.
            if (mApproveFlag != "1") {
                addRow()
            }
        }

        addView(vBinding.root)

    }

    /**
     * Before appending, a non-empty list must pass these checks in order: the last row's two
     * values are non-empty; both pass checkPromotionNumber with their formats; every row has both
     * values filled; check() accepts the ordering. The first failure shows a toast and adds
     * nothing.
     */
    private fun addRow() {
        if (mData.isNotEmpty()) {
            if ((AdapterHelpers.getFromEnd(1, mData) as LadderBean).firstColumnValue.isEmpty()){
                ToastUtils.showShort("请输入${(AdapterHelpers.getFromEnd(1, mData) as LadderBean).firstColumnName}")
                return
            }
            if ((AdapterHelpers.getFromEnd(1, mData) as LadderBean).secondColumnValue.isEmpty()){
                ToastUtils.showShort("请输入${(AdapterHelpers.getFromEnd(1, mData) as LadderBean).secondColumnName}")
                return
            }
            if (!PromotionColumnView.checkPromotionNumber((AdapterHelpers.getFromEnd(1, mData) as LadderBean).firstColumnValue,
                    (AdapterHelpers.getFromEnd(1, mData) as LadderBean).firstColumnFormat)){
                ToastUtils.showShort("请输入正确的${(AdapterHelpers.getFromEnd(1, mData) as LadderBean).firstColumnName}")
                return
            }
            if (!PromotionColumnView.checkPromotionNumber((AdapterHelpers.getFromEnd(1, mData) as LadderBean).secondColumnValue,
                    (AdapterHelpers.getFromEnd(1, mData) as LadderBean).secondColumnFormat)){
                ToastUtils.showShort("请输入正确的${(AdapterHelpers.getFromEnd(1, mData) as LadderBean).secondColumnName}")
                return
            }
            // The return inside forEach is non-local, so the first empty value leaves addRow
            // itself.
            mData.forEach {
                if (it.firstColumnValue.isEmpty()) {
                    ToastUtils.showShort("请输入${it.firstColumnName}")
                    return
                }
                if (it.secondColumnValue.isEmpty()) {
                    ToastUtils.showShort("请输入${it.secondColumnName}")
                    return
                }
            }
            if (!check()){
                return
            }
        }
        // The new row carries the column metadata but empty values, which the adapter then lets
        // the user fill in.
        mData.add(LadderBean(firstColumnName, "", secondColumnName, "",
            firstValueFormat,secondValueFormat, firstColumnUnit, secondColumnUnit))
        mAdapter.setNewData(mData)
        // Scrolls so the newly appended last row is visible.
        vBinding.rvLadder.scrollToPosition(mData.size-1)
    }

    /**
     * Applies the rule for ladderType and stops at the first failing row with a toast. Type 0
     * tests each row alone: (100, 20) passes, (100, 100) fails. Types 1 and 3 need the next row's
     * first value strictly larger and its second strictly smaller. Types 2 and 4 need both values
     * strictly larger in the next row.
     */
    private fun check(): Boolean {
        mData.forEachIndexed { index, ladderBean ->
            when (ladderType) {
                0 -> {
                    if (ladderBean.secondColumnValue.toDouble() >= ladderBean.firstColumnValue.toDouble()) {
                        ToastUtils.showShort("买满金额必须大于减现金额")
                        return false
                    }
                }
                1 -> {
                    // The index condition skips the last row, which has no next row to compare
                    // with. For example, with type 1, (100, 9) followed by (200, 8) passes, but
                    // (100, 9) followed by (200, 9) fails because 9 <= 9.
                    if (mData.size > 1 && index <= mData.size - 2) {
                        if (ladderBean.firstColumnValue.toDouble() >= mData[index + 1].firstColumnValue.toDouble() ||
                                ladderBean.secondColumnValue.toDouble() <= mData[index + 1].secondColumnValue.toDouble()) {
                            ToastUtils.showLong("后一行的买满金额必须大于前一行,折扣必须小于前一行\n参考规则：买满金额越多折扣越多")
                            return false
                        }
                    }
                }
                2 -> {
                    if (mData.size > 1 && index <= mData.size - 2) {
                        if (ladderBean.firstColumnValue.toDouble() >= mData[index + 1].firstColumnValue.toDouble() ||
                                ladderBean.secondColumnValue.toDouble() >= mData[index + 1].secondColumnValue.toDouble()) {
                            ToastUtils.showLong("后一行的买满数量和减现金额必须大于前一行\n参考规则：买满数量越多减现越多")
                            return false
                        }
                    }
                }
                3 -> {
                    if (mData.size > 1 && index <= mData.size - 2) {
                        if (ladderBean.firstColumnValue.toDouble() >= mData[index + 1].firstColumnValue.toDouble() ||
                                ladderBean.secondColumnValue.toDouble() <= mData[index + 1].secondColumnValue.toDouble()) {
                            ToastUtils.showLong("后一行的买满数量必须大于前一行,折扣必须小于前一行\n参考规则：买满数量越多折扣越多")
                            return false
                        }
                    }
                }
                4 -> { //数量--金额
                    if (mData.size > 1 && index <= mData.size - 2) {
                        if (ladderBean.firstColumnValue.toDouble() >= mData[index + 1].firstColumnValue.toDouble() ||
                                ladderBean.secondColumnValue.toDouble() >= mData[index + 1].secondColumnValue.toDouble()) {
                            ToastUtils.showLong("后一行的数量和金额必须大于前一行\n参考规则：买数量越多减金额越多")
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * 设置阶梯类型 0元-元 1元-折 2个-元 3个-折
     */
    private fun setLadderType() {
        // This when has no else branch, so unknown unit pairs leave ladderType unchanged.
        when {
            firstColumnUnit == "元" && secondColumnUnit == "元" -> ladderType = 0
            firstColumnUnit == "元" && secondColumnUnit == "折" -> ladderType = 1
            // Among 个/元 pairs, type 4 is chosen only when the names are exactly "数量" and "金额"; all
            // other 个/元 pairs get type 2.
            firstColumnUnit == "个" && secondColumnUnit == "元" -> ladderType = if (firstColumnName == "数量" && secondColumnName == "金额") 4 else 2
            firstColumnUnit == "个" && secondColumnUnit == "折" -> ladderType = 3
        }
    }

    /**
     * When ShowDiscount is "1", each row's second value comes from Discount; when it is "0", it
     * comes from DeductAmt. Any other ShowDiscount adds no rows, and a missing key gives "".
     */
    private fun showEdit(){
        detailBean.ItemDataList?.forEach {
            if (detailBean.ShowDiscount == "1"){//显示折扣
                mData.add(LadderBean(firstColumnName, it["FullAmt"] as String? ?: "", secondColumnName,
                    it["Discount"] as String? ?: "", firstValueFormat, secondValueFormat, firstColumnUnit, secondColumnUnit))
            }else if (detailBean.ShowDiscount == "0"){//显示减现金额
                mData.add(LadderBean(firstColumnName, it["FullAmt"] as String? ?: "", secondColumnName,
                    it["DeductAmt"] as String? ?: "", firstValueFormat, secondValueFormat, firstColumnUnit, secondColumnUnit))
            }
        }
    }

    /**
     * Writes one map per row in list order. Any ShowDiscount other than "1" uses DeductAmt, which
     * mirrors the two cases in showEdit.
     */
    override fun getDetailData(): MutableList<Map<String, String>> {
        val list = mutableListOf<Map<String, String>>()
        mData.forEach {
            val tempMap = mutableMapOf<String, String>()
            if (detailBean.ShowDiscount == "1") {
                tempMap["FullAmt"] = it.firstColumnValue
                tempMap["Discount"] = it.secondColumnValue
            } else {
                tempMap["FullAmt"] = it.firstColumnValue
                tempMap["DeductAmt"] = it.secondColumnValue
            }
            if (tempMap.isNotEmpty()) {
                list.add(tempMap)
            }
        }
        return list
    }

    /**
     * When the flag is "1", the adapter is disabled and add is hidden. Otherwise, add is hidden
     * and swipe is turned off only when ladderJxMode is "1"; in all other cases nothing changes.
     */
    override fun setApproveFlag(mApproveFlag: String?) {
        this.mApproveFlag = mApproveFlag
        if (mApproveFlag != "1") {
            if (ladderJxMode == "1") {
                vBinding.tvAdd.visibility = View.GONE
                mAdapter.setSwipeEnable(false)
            }
        } else {
            mAdapter.setEnable(false)
            vBinding.tvAdd.visibility = View.GONE
        }
    }

    /**
     * Fails on an empty list or on any row with an empty value. A value that is exactly the text
     * "0", or that fails checkPromotionNumber, is also rejected. Only after every row passes does
     * it return the result of check().
     */
    override fun verifyDetailData(): Boolean {
        if (mData.isEmpty()) {
            ToastUtils.showShort("请添加${detailBean.ColumnAreaName}")
            return false
        }
        mData.forEach{
            if (it.firstColumnValue.isEmpty()){
                ToastUtils.showShort("请输入${it.firstColumnName}")
                return false
            }
            if (it.secondColumnValue.isEmpty()){
                ToastUtils.showShort("请输入${it.secondColumnName}")
                return false
            }
            if (it.firstColumnValue == "0" || !PromotionColumnView.checkPromotionNumber(it.firstColumnValue, it.firstColumnFormat)){
                ToastUtils.showShort("请输入正确的${it.firstColumnName}")
                return false
            }
            if (((it.secondColumnValue == "0" || !PromotionColumnView.checkPromotionNumber(it.secondColumnValue, it.secondColumnFormat)))){
                ToastUtils.showShort("请输入正确的${it.secondColumnName}")
                return false
            }
        }
        return check()
    }

    /**
     * The error message is only shown as a toast; no row is marked.
     */
    override fun setErrorPositionByMsg(errorMsg: String) {
        ToastUtils.showShort(errorMsg)
    }

    /**
     * Caps the list height so that a long ladder scrolls inside the card.
     */
    fun setRvHeight(maxHeight: Int){
        vBinding.rvLadder.setMaxHeight(maxHeight)
    }
}
