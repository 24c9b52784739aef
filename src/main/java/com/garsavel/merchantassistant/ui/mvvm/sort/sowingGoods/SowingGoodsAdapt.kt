/*
 * Shows one row per SortOrderDetail with its branch name, its psQty and an editable fjQty field.
 * The single highlighted row is held in selectPos. Each row's background depends on the total
 * fjQty of all rows that share its branchId. While a row's field has focus, a text watcher writes
 * the typed text into item.fjQty and calls onEditChanged. showKeyboardAfter400MillSeconds opens
 * the soft keyboard for a row after a delay and cancels any earlier request that is still waiting.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods

import android.annotation.SuppressLint
import android.os.Handler
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ToastUtils
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.blankj.utilcode.util.KeyboardUtils
import calc.parseDoubleSafe

/**
 * desc   : 撒货主页 adapt
 */
class SowingGoodsAdapt(private val isEditAble: Boolean, private val onEditChanged: () -> Unit) :
    BaseQuickAdapter<SortOrderDetail, BaseViewHolder>(R.layout.item_sowing_goods, emptyList()) {


    /**
     * A value of -1 means no row is selected. The setter only acts on a real change, and it
     * redraws only the old and new positions that fall inside data. For example, going from 2 to 5
     * redraws rows 2 and 5, while going from -1 to 3 redraws only row 3.
     */
    @SuppressLint("NotifyDataSetChanged")
    var selectPos: Int = -1
        set(value) {
            field.let {
                if (it != value) {
                    field = value
                    if (it != -1 && it < data.size) notifyItemChanged(it)
                    if (value != -1 && value < data.size) notifyItemChanged(value)
                }
            }
        }

    private fun getTextColor(isCanModify: Boolean): Int {
        return if (isCanModify) R.color.main_text_color.getKMColor()
        else R.color.disable_text_color.getKMColor()
    }

    /**
     * This is false only when the adapter is not editable or canModify is exactly "0". Any other
     * value, null included, counts as modifiable.
     */
    private fun SortOrderDetail.isCanModify(): Boolean {
        return isEditAble && this.canModify != "0"
    }

    private fun BaseViewHolder.setItemAppearance(item: SortOrderDetail) {
        // When the adapter is not editable, the layout's default background and text colours stay
        // as they are.
        if (!isEditAble) return
        //对应门店下的单据
        val brandOrderList = data.filter { it.branchId == item.branchId }
        //对应门店下填写的单据数量总和
        val totalFjQty = brandOrderList.sumOf { it.fjQty.parseDoubleSafe() }
        when {
            // The branches are checked in order. Selection wins over everything, then locked rows,
            // then a zero total. Note that the branch total is compared with this row's own psQty.
            // Example: branch rows with fjQty "2" and "3" total 5, so against psQty "8" the row
            // gets tips_bg_color.
            selectPos == layoutPosition -> setBackgroundRes(R.id.cl, R.color.item_select_bg)
            item.canModify == "0" -> setBackgroundRes(R.id.cl, R.color.white)
            totalFjQty == 0.0 -> setBackgroundRes(R.id.cl, R.color.warning)
            totalFjQty < item.psQty.parseDoubleSafe() -> setBackgroundRes(R.id.cl, R.color.tips_bg_color)
            else -> setBackgroundRes(R.id.cl, R.drawable.selector_chart_detail_order_list_item_click)
        }
        // The colour is based on canModify alone. This method has already returned when the
        // adapter is not editable.
        val textColor = getTextColor(item.canModify != "0")
        setTextColor(R.id.tvBranch, textColor)
            .setTextColor(R.id.tvQty, textColor)
            .setTextColor(R.id.etQty, textColor)

    }

    /**
     * tempRun keeps the last posted runnable so that a later call can cancel it.
     */
    private val handler = Handler()
    private var tempRun:Runnable?=null

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(helper: BaseViewHolder, item: SortOrderDetail) {
        helper.setItemAppearance(item)
        helper.setText(R.id.tvBranch, item.branchName)
            .setText(R.id.tvQty, item.psQty)
            .addOnClickListener(R.id.etQty)
        val editText = helper.getView<EditText>(R.id.etQty)
        editText.setText(item.fjQty)
        editText.isEnabled = item.isCanModify()
        // Only the selected row, and only if it is modifiable, can take focus. Other rows still
        // report taps through the etQty click listener registered above.
        val isFocusable = selectPos == helper.layoutPosition && item.isCanModify()
        editText.isFocusable = isFocusable
        editText.isFocusableInTouchMode = isFocusable
        if (item.isCanModify()) {
            editText.background = R.drawable.shape_border.getKMDrawable()
            (editText.tag as KmTextWatcher?)?.let { textWatcher ->
                editText.removeTextChangedListener(textWatcher)
            }
            val kmTextWatcher = object : KmTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    super.onTextChanged(s, start, before, count)
                    // Example with psQty "10" and the text "12". If isPsCheckQty is set, a dialog
                    // appears and fjQty becomes "12". Otherwise the field is cleared, which runs
                    // this method again with empty text, and fjQty becomes "". Empty text is
                    // stored as it is, without being checked.
                    var str = s.toString()
                    if (str.isNotEmpty()) {
                        val fjQty = str.parseDoubleSafe()
                        val psQty = item.psQty.parseDoubleSafe()
                        if (fjQty > psQty) {
                            if (SysSettingHelper.isPsCheckQty) {
                                PromptDialog(mContext,"拣货数量大于配送数量")
                                    .apply {
                                        hideCancel()
                                        show()
                                    }
                            } else {
                                ToastUtils.showToastWithVibrator("拣货数量不能大于配送数量")
                                editText.setText("")
                                str = ""
                            }
                        }
                    }
                    item.fjQty = str
                    onEditChanged.invoke()
                }
            }
            // Stored here so that the next binding of this view can find and remove this watcher.
            editText.tag = kmTextWatcher

            // The watcher is attached only while the field has focus. As a result, the setText
            // during binding of an unfocused field does not write back to the item.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus){
                    selectPos=helper.layoutPosition
                    editText.addTextChangedListener(kmTextWatcher)
                }
                else {
                    KeyboardUtils.hideSoftInput(editText)
                    editText.clearFocus()
                    editText.removeTextChangedListener(kmTextWatcher)
                }
            }

        } else {
            // Rows that cannot be modified show no border.
            editText.background = null
        }
    }

    /**
     * 延迟400ms 打开键盘
     */
    fun showKeyboardAfter400MillSeconds(layoutPosition: Int){
        // Any pending request from an earlier call is dropped, so only the latest position gets
        // the keyboard.
        tempRun?.let { handler.removeCallbacks(it) }
        tempRun=Runnable {
            val view = getViewByPosition(layoutPosition, R.id.etQty)
            // If no etQty view is found at that position, the runnable does nothing.
            view?.let {
                KeyboardUtils.showSoftInput(it)
            }
        }
        handler.postDelayed(tempRun!!, 400)
    }


}
