/*
 * Binds each delivery-out detail row to a list item showing name, purchase price, requested and
 * delivered quantities, an optional struck-through original price, and an editable sale price with
 * its gross-margin percentage. Editing the price writes straight into the row's PsDetail,
 * recomputes that row's margin and calls onPriceChange so the host can react. A single selected
 * position drives the row highlight. Focusing a price field selects its row, and the selection
 * methods redraw only the rows they affect. Focus changes on the price field are also written to
 * the operation log.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.helper.OperationLogHelper
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.stringOrChineseLength
import com.garsavel.merchantassistant.util.ktExpand.toDouble
import app.util.CommonUtils
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 生成送货单信息价格调整
 */
class GenerateDeliveryOutPriceAdapter(data: MutableList<UpdateFreashPrBillBranchDetailReq.PsDetail>, private val onPriceChange: () -> Unit)
    : BaseQuickAdapter<UpdateFreashPrBillBranchDetailReq.PsDetail, BaseViewHolder>(R.layout.item_generate_delivery_out_price, data) {


    /**
     * Adapter position of the highlighted row, or -1 when there is none; convert compares it with
     * each holder's layoutPosition to pick the background.
     */
    private var selectPos: Int = -1
    /**
     * Returns the margin as a percentage string: the helper ratio is multiplied by 100 and
     * formatted with a scale of 2. If either price is null or blank, the result is "0.00".
     */
    private fun updateGrossProfit(salePrice: String?, inPrice: String?): String {
        return if (!salePrice.isNullOrBlank() && !inPrice.isNullOrBlank()) {
            val a = CommonUtils.subtractStrings(salePrice, inPrice)
            val b = CommonUtils.divideWithScale(a, CommonUtils.parseDoubleSafe(salePrice), 4)
            val c = CommonUtils.formatDecimal(b * 100, 2)
            c
        } else {
            "0.00"
        }
    }

    /**
     * Clears the selection before notifying, so the old row is rebound with the white background;
     * does nothing when no row is selected.
     */
    fun clearSelected() {
        if (selectPos != -1) {
            val old = selectPos
            selectPos = -1
            notifyItemChanged(old)
        }
    }

    fun resetRate(tvRate: TextView, item: UpdateFreashPrBillBranchDetailReq.PsDetail) {
        // The margin string is parsed, stripped and parsed again, so a Double's text is shown: a
        // margin of 20 displays as "20.0%".
        val rate = CommonUtils.toStrippedPlainString(updateGrossProfit(item.Price, item.PrPrice).toDouble()).toDouble()
        // Negative margins, where the sale price is below the purchase price, use the mingxi
        // colour.
        if (rate < 0) {
            tvRate.setTextColor(getKMColor(R.color.mingxi))
        } else {
            tvRate.setTextColor(getKMColor(R.color.main_text_color))
        }
        tvRate.text = rate.toString() + "%"
    }

    /**
     * Redraws the previously selected row and the new one; a call with the already selected
     * position is ignored.
     */
    fun setSelectedPos(pos: Int) {
        if (selectPos != pos) {
            val old = selectPos
            notifyItemChanged(old)
            selectPos = pos
            notifyItemChanged(selectPos)
        }

    }

    private var isEditable = true

    /**
     * The full refresh makes convert re-apply isEnabled to every price field.
     */
    fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: UpdateFreashPrBillBranchDetailReq.PsDetail) {
        helper.setText(R.id.tvGoodsName, item.itemName)
        helper.getView<TextView>(R.id.tvGoodsName)?.let {
            // Names longer than 14 by stringOrChineseLength are drawn at 13sp instead of 16sp.
            it.textSize = if (item.itemName.stringOrChineseLength() > 14) 13f else 16F
        }
        helper.setText(R.id.tvInPrice, CommonUtils.toStrippedPlainString(item.PrPrice.toDouble()))


        //申请数
        if (item.requestQty == 0.0) {
            // A requested quantity of exactly zero is shown as "--".
            helper.setText(R.id.tvRequestNum, "--")

        } else {
            helper.setText(R.id.tvRequestNum, CommonUtils.toStrippedPlainString(item.requestQty))
        }
        //送货数
        helper.setText(R.id.tvDeliveryNum, CommonUtils.toStrippedPlainString(item.deliverQty))



        if (selectPos == helper.layoutPosition) {
            helper.itemView.setBackgroundResource(R.color.item_select_bg)

        } else {
            helper.itemView.setBackgroundColor(Color.WHITE)
        }

        val tvRate = helper.getView<TextView>(R.id.tvRate)
        resetRate(tvRate, item)


        //原价
        val tvOldPrice = helper.getView<TextView>(R.id.tvOldPrice)
        // Shown only when non-empty, non-zero and different from the current price: a source price
        // of 12 with a price of 10 shows a struck-through "12".
        if (!item.SourcePrice.isNullOrEmpty() && item.SourcePrice.toDouble() != 0.0 && item.SourcePrice.toDouble() != item.Price.toDouble()) {
            tvOldPrice.visibility = View.VISIBLE
            tvOldPrice.text = CommonUtils.toStrippedPlainString(item.SourcePrice.toDouble())
            tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            tvOldPrice.visibility = View.GONE
        }
        val etPrice = helper.getView<EditText>(R.id.etPrice)
        etPrice.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                setSelectedPos(helper.layoutPosition)
                KeyboardUtils.showSoftInput(etPrice)
            }
        }

        // Views are recycled, so the watcher from this EditText's last binding is kept in its tag
        // and removed before setText. Otherwise, filling in this row's price would fire the old
        // watcher and overwrite the previous item's Price.
        var textWatcher = etPrice.tag
        if (textWatcher != null) {
            etPrice.removeTextChangedListener(textWatcher as KmTextWatcher)
        }
        etPrice.setText(CommonUtils.toStrippedPlainString(item.Price.toDouble()))
        val pscTextChangedListener: TextWatcher = object : KmTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                //小数点
                if (!s.isNullOrBlank()) {
                    // A lone "." becomes "0". That setText re-enters this watcher with "0", which
                    // stores the price, so the return avoids a second update.
                    if (".".equals(s.toString())) {
                        etPrice.setText("0")
                        etPrice.setSelection(1)
                        return
                    }
                    // Blank input is skipped, so clearing the field leaves item.Price at its last
                    // non-blank value.
                    item.Price = s.toString();
                    resetRate(tvRate, item)
                    onPriceChange.invoke()

                }

            }
        }
        // The watcher is attached only after the text is set, so binding a row does not call
        // onPriceChange.
        etPrice.addTextChangedListener(pscTextChangedListener)
        etPrice.tag = pscTextChangedListener
        // Enabled only when the adapter allows edits and canModify() is exactly true.
        etPrice.isEnabled = isEditable && item.canModify() == true

        // Replaces the focus listener set above. Gaining focus selects the row and shows the
        // keyboard, and both gaining and losing focus are logged.
        helper.getView<EditText>(R.id.etPrice).setOnFocusChangeListener { v, hasFocus ->
            //添加新增的 带单据操作文字的 log

            if (hasFocus) {
                setSelectedPos(helper.layoutPosition)
                KeyboardUtils.showSoftInput(etPrice)
            }
            // The item is looked up by the holder's position at the moment focus changes.
            val item = data[helper.layoutPosition]
            recordOperationLog(item, v, hasFocus)
        }
    }

    private fun recordOperationLog(item: UpdateFreashPrBillBranchDetailReq.PsDetail, v: View, hasFocus: Boolean) {
        // Labels the log entry by view id; any other id is labelled "未知".
        var optionCn = when (v.id) {
            R.id.et_delivery -> "人工输入"
            R.id.et_number -> "件数人工输入"
            R.id.et_mz -> "毛重人工输入"
            R.id.et_pz -> "皮重人工输入"
            else -> "未知"
        }
        // Gaining focus logs the state before editing, and losing focus logs the state after.
        var before = if (hasFocus) "修改前" else "修改后"
        OperationLogHelper.insertDetailOperationLog(item.BranchName.orEmpty(), item.itemName.orEmpty(), item.itemId.orEmpty(), "人工输入", before, OperationLogHelper.getOperQtyStr(item), item.BranchNo.orEmpty(), optionCn)
    }
}
