/*
 * Shows one editable row per delivery detail, with piece count, gross weight and net delivery
 * quantity fields, and keeps the model, the net field, an operation log and the owner in step as
 * the user types. Each field gets a TextWatcher only while it has focus, and the watcher is kept
 * in the EditText's tag so it can be removed on blur or before a new one is added; the text that
 * convert sets therefore does not write back into the model when the field is not focused. Piece
 * or gross weight edits go through updateJingZhong, refresh the net field, log the change and then
 * invoke deliveryQtyChangeCallback. The selected row is held in a StateFlow, and changing it
 * rebinds the old and new rows so the highlight moves.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.helper.OperationLogHelper
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq.PsDetail
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.stringOrChineseLength
import app.util.CommonUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.config.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * deliveryQtyChangeCallback runs after each non-blank edit of any of the three fields, once the
 * model and the log are updated, so the owner can recompute totals from the shared data list.
 */
class GenerateDeliveryOutDetailAdapter(
    data: MutableList<PsDetail>,
    private val deliveryQtyChangeCallback: () -> Unit
) : BaseQuickAdapter<PsDetail, BaseViewHolder>(R.layout.item_generate_delivery_out_detail, data) {

    companion object {
        /**
         * 毛重或者数量 获取焦点
         */
        private fun onPcsFocusChanged(
            editText: EditText,
            adapter: GenerateDeliveryOutDetailAdapter,
            helper: BaseViewHolder,
            item: PsDetail,
            v: View,
            hasFocus: Boolean
        ) {
            // The old watcher is removed first because recycled views are bound again with new
            // items, and a leftover watcher would keep writing into the item it captured.
            if (hasFocus) {
                // 有焦点重设textChangedListener
                val textChangedTag = editText.tag
                if (textChangedTag != null) {
                    editText.removeTextChangedListener(textChangedTag as TextWatcher?)
                }
                val textWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Blank input is ignored, so clearing the field leaves Pcs and the derived
                        // weights at their last values.
                        if (!s.isNullOrBlank()) {
                            // orgValue keeps the value before this keystroke and is only read by
                            // recordOperationLog when it creates a new log record.
                            item.orgValue = item.Pcs
                            item.Pcs = s.toString()
                            adapter.updateJingZhong(item)
                            // The net field has no watcher unless it is focused, so this setText
                            // does not log a separate net weight edit.
                            helper.setText(R.id.et_delivery, PriceNumberHelper.displayQty(item.deliverQty))
                            adapter.recordOperationLog(item, editText, helper.layoutPosition)
                            adapter.deliveryQtyChangeCallback.invoke()
                        }
                    }
                }
                editText.addTextChangedListener(textWatcher)
                editText.tag = textWatcher
                adapter.setSelectedPos(helper.layoutPosition)
                KeyboardUtils.showSoftInput(editText)
            } else {
                // The watcher stays in the tag after removal, and the next focus gain removes it
                // again.
                val textChangedTag = editText.tag
                if (textChangedTag != null) {
                    editText.removeTextChangedListener(textChangedTag as TextWatcher?)
                }
            }
        }

        /**
         * 毛重或者数量 获取焦点
         */
        private fun onWeightFocusChanged(
            editText: EditText,
            adapter: GenerateDeliveryOutDetailAdapter,
            helper: BaseViewHolder,
            item: PsDetail,
            v: View,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                // 有焦点重设textChangedListener
                val textChangedTag = editText.tag
                if (textChangedTag != null) {
                    editText.removeTextChangedListener(textChangedTag as TextWatcher?)
                }
                val textWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        if (!s.isNullOrBlank()) {
                            item.orgValue = item.WeightQty
                            // Unlike Pcs, which stores the raw text, gross weight is stored after
                            // formatting by displayQty.
                            item.WeightQty = PriceNumberHelper.displayQty(s.toString())
                            adapter.updateJingZhong(item)
                            helper.setText(R.id.et_delivery, PriceNumberHelper.displayQty(item.deliverQty))
                            adapter.recordOperationLog(item, editText, helper.layoutPosition)
                            adapter.deliveryQtyChangeCallback.invoke()
                        }
                    }
                }
                editText.addTextChangedListener(textWatcher)
                editText.tag = textWatcher
                adapter.setSelectedPos(helper.layoutPosition)
                KeyboardUtils.showSoftInput(editText)
            } else {
                val textChangedTag = editText.tag
                if (textChangedTag != null) {
                    editText.removeTextChangedListener(textChangedTag as TextWatcher?)
                }
            }
        }
    }

    /**
     * Builds or updates one log record per field, row and item, with the operation label and the
     * after-value chosen from the edited view's id.
     */
    private fun recordOperationLog(p: PsDetail, v: View, currentPosition: Int) {
        // 生成配送出库单-单号详情，修改后记录下日志
        val operType: String
        val afterUpdate: String
        if (v.id == R.id.etPcs) {
            operType = "件数人工输入"
            afterUpdate = with(OperationLogHelper) { PriceNumberHelper.getQty(p.Pcs).removeTrailingZeros() }
        } else if (v.id == R.id.etMaoZhong) {
            operType = "毛重人工输入"
            afterUpdate = with(OperationLogHelper) { PriceNumberHelper.getQty(p.WeightQty).removeTrailingZeros() }
        } else if (v.id == R.id.et_delivery) {
            operType = "净重人工输入"
            afterUpdate = with(OperationLogHelper) { PriceNumberHelper.getQty(p.deliverQty).removeTrailingZeros() }
        } else {
            // An unrecognised view is labelled 未知 and logs the gross weight as the after-value.
            operType = "未知"
            afterUpdate = with(OperationLogHelper) { PriceNumberHelper.getQty(p.WeightQty).removeTrailingZeros() }
        }

        // The key joins the view id, the position and itemId with no separator, so id 2131,
        // position 3 and item "A1" give "21313A1".
        val ts = v.id.toString() + currentPosition + p.itemId
        var operateLogData = OperationLogHelper.findLogById(ts)
        // The first edit at a key stores the item's orgValue. Later edits only refresh operQty and
        // the memo, so the before-value in the memo stays the one from the first edit.
        if (operateLogData == null) {
            operateLogData = OperationLogHelper.generateDetailOperationLog(
                p.BranchName.orEmpty(),
                p.itemName.orEmpty(),
                p.itemId.orEmpty(),
                "人工输入",
                "",
                OperationLogHelper.getOperQtyStr(p),
                p.BranchNo.orEmpty(),
                operType
            )
            operateLogData.orgValue = p.orgValue
            operateLogData.operMemo =
                "修改前:${with(OperationLogHelper) { PriceNumberHelper.getQty(operateLogData.orgValue).removeTrailingZeros() }}，修改后:$afterUpdate"
            operateLogData.dataKay = ts
            OperationLogHelper.insertLogData(operateLogData)
        } else {
            operateLogData.operQty = OperationLogHelper.getOperQtyStr(p)
            operateLogData.operMemo =
                "修改前:${with(OperationLogHelper) { PriceNumberHelper.getQty(operateLogData.orgValue).removeTrailingZeros() }}，修改后:$afterUpdate"
            OperationLogHelper.insertOrUpdate(operateLogData)
        }
    }


    /**
     * 更新净重，公式:净重=毛重-皮重
     * 皮重=单位皮重*件数
     */
    private fun updateJingZhong(item: PsDetail) {
        // Tare is unit tare times piece count, normalized by getQty2. For example, a unit tare of
        // 0.5 with 4 pieces gives 2, and a gross weight of 10 then gives a net of 8.
        val tareQty = PriceNumberHelper.mulQty(item.UnitTareQty, item.Pcs)
        val tareQty2 = PriceNumberHelper.getQty2(tareQty)
        // 皮重
        item.TareQty = PriceNumberHelper.getQty(tareQty2)
        // 净重
        val deliverQty = PriceNumberHelper.subQty(item.WeightQty, tareQty2)
        val deliverQty2 = PriceNumberHelper.getQty2(deliverQty)
        // Net weight is clamped at zero. A gross weight of 1 with a tare of 2 stores 0.0, not -1.
        item.deliverQty = if (deliverQty2 < 0.0) 0.0 else deliverQty2
    }

    /**
     * This gates the enabled state of all three fields. setEditable rebinds every row so the
     * change applies at once.
     */
    private var isEditable = true
    /**
     * -1 means no row is selected, and convert compares it with each row's layoutPosition to
     * choose the background.
     */
    private val _selectPos = MutableStateFlow(-1)
    val selectPos: StateFlow<Int>
        get() = _selectPos

    /**
     * The old row is notified before the reset. Its rebind runs on a later layout pass, after the
     * value is -1, so it turns white again.
     */
    fun clearSelected() {
        if (selectPos.value != -1) {
            notifyItemChanged(selectPos.value)
            _selectPos.value = -1
        }
    }

    fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
        notifyDataSetChanged()
    }

    /**
     * Both the old and the new row are rebound so that only the new one keeps the highlight.
     */
    fun setSelectedPos(pos: Int) {
        if (_selectPos.value != pos) {
            notifyItemChanged(_selectPos.value)
            notifyItemChanged(pos)
            _selectPos.value = pos
        }
    }

    override fun convert(helper: BaseViewHolder, item: PsDetail) {
        helper.setText(R.id.tvGoodsName, item.itemName)
        val tvGoodsNameTextView = helper.getView<TextView>(R.id.tvGoodsName)
        if (tvGoodsNameTextView != null) {
            // Names longer than 14 by stringOrChineseLength use 13sp so they fit, and others use
            // 16sp.
            tvGoodsNameTextView.textSize = if (item.itemName.stringOrChineseLength() > 14) 13f else 16f
        }
        helper.setText(R.id.tvStockUnit, item.stockUnitNo)
        // A waiting quantity that parses to zero is shown as "--" with no unit.
        if (CommonUtils.parseDoubleSafe(item.transformWaitDeliveryQty()) == 0.0) {
            helper.setText(R.id.tvRequestNum, "--")
                .setText(R.id.tvRequestNumUnit, "")
        } else {
            helper.setText(R.id.tvRequestNum, item.getFinalWaitDeliveryQty())
                .setText(R.id.tvRequestNumUnit, item.getFinalRequestUnitNo())
        }
        //毛重
        val et_maozhong_EditText = helper.getView<EditText>(R.id.etMaoZhong)
        // Gross weight is hidden only on isYunFan with the gross weight setting off, and view1 is
        // shown or hidden with the gross weight field.
        if (ErpVersionType.isYunFan() && !AppSettings.isGrossWeightEnabled()) {
            //毛重不展示
            et_maozhong_EditText.visibility = View.GONE
            helper.setGone(R.id.view1, false)
        } else {
            et_maozhong_EditText.visibility = View.VISIBLE
            helper.setGone(R.id.view1, true)
            // The field shows "--" when neither the gross weight setting nor double units apply.
            // In that case it is also disabled below.
            et_maozhong_EditText.setText(
                if (AppSettings.isGrossWeightEnabled() || item.openDoubleUnit()) PriceNumberHelper.displayQty(item.WeightQty) else "--"
            )
            et_maozhong_EditText.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                onWeightFocusChanged(et_maozhong_EditText, this, helper, item, v, hasFocus)
            }
        }
        //件数
        val et_pcs_EditText = helper.getView<EditText>(R.id.etPcs)
        if (!ErpVersionType.isWaXiao()) {
            et_pcs_EditText.visibility = View.VISIBLE
            // An empty Pcs is shown as "0", but the model is not changed.
            if (item.Pcs.isNullOrEmpty()) {
                et_pcs_EditText.setText("0")
            } else {
                et_pcs_EditText.setText(PriceNumberHelper.displayQty(item.Pcs))
            }
            et_pcs_EditText.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                onPcsFocusChanged(et_pcs_EditText, this, helper, item, v, hasFocus)
            }
        } else {
            et_pcs_EditText.visibility = View.GONE
        }

        //是否无货缺货
        helper.setVisible(R.id.iv_state, item.requestQty > 0.0 && item.deliverQty == 0.0)

        if (selectPos.value == helper.layoutPosition) {
            helper.itemView.setBackgroundResource(R.color.item_select_bg)
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE)
        }
        val et_delivery_EditText = helper.getView<EditText>(R.id.et_delivery)
        // The net field is refilled on every bind, so a value computed by updateJingZhong shows up
        // after the row rebinds.
        et_delivery_EditText.setText(PriceNumberHelper.displayQty(item.deliverQty))
        et_delivery_EditText.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            if (hasFocus) {
                // 有焦点重设textChangedListener
                val textChangedTag = et_delivery_EditText.tag
                if (textChangedTag != null) {
                    et_delivery_EditText.removeTextChangedListener(textChangedTag as TextWatcher?)
                }
                val textWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Unlike the other two fields, a net edit is parsed straight into
                        // deliverQty without recomputing tare, and a later piece or gross edit
                        // overwrites it.
                        if (s != null && !s.isNullOrBlank()) {
                            item.orgValue = with(OperationLogHelper) { item.deliverQty.toString().removeTrailingZeros() }
                            item.deliverQty = CommonUtils.parseDoubleSafe(s.toString())
                            recordOperationLog(item, et_delivery_EditText, helper.layoutPosition)
                            deliveryQtyChangeCallback.invoke()
                        }
                    }
                }
                et_delivery_EditText.addTextChangedListener(textWatcher)
                et_delivery_EditText.tag = textWatcher
                setSelectedPos(helper.layoutPosition)
                KeyboardUtils.showSoftInput(et_delivery_EditText)
            } else {
                val textChangedTag = et_delivery_EditText.tag
                if (textChangedTag != null) {
                    et_delivery_EditText.removeTextChangedListener(textChangedTag as TextWatcher?)
                }
            }
        }
        // All three fields need both the adapter-wide flag and the item's canModify. Gross weight
        // also needs the same condition that decides whether its value is shown.
        et_delivery_EditText.isEnabled = isEditable && item.canModify()
        et_pcs_EditText.isEnabled = isEditable && item.canModify()
        et_maozhong_EditText.isEnabled =
            isEditable && item.canModify() && (AppSettings.isGrossWeightEnabled() || item.openDoubleUnit())

        // The spec label is used only on isYuYun and is hidden otherwise.
        if (ErpVersionType.isYuYun()) {
            helper.setGone(R.id.tv_fresh_item_spec, true)
            if (item.PsSpecNo != null && !TextUtils.isEmpty(item.psUnitNo)) {
                // The text is "1*" plus the formatted psSpec, the stock unit, a comma and the
                // grade, with missing parts left empty.
                helper.setText(
                    R.id.tv_fresh_item_spec,
                    "1*" + PriceNumberHelper.displayQty(
                        item.psSpec ?: ""
                    ) + (item.stockUnitNo ?: "") + "," + (item.GoodsGrade ?: "")
                )
                // The label is registered for the adapter's child click listener, so the host
                // screen can react when it is tapped.
                helper.addOnClickListener(R.id.tv_fresh_item_spec)
            } else {
                helper.setText(R.id.tv_fresh_item_spec, "")
                // With no spec set, the label stays clickable but blank when the item has a
                // default spec ("1"), and is hidden otherwise.
                if ("1" == item.HasDefaultPsSpec) {
                helper.addOnClickListener(R.id.tv_fresh_item_spec)
                } else {
                helper.setGone(R.id.tv_fresh_item_spec, false)
                }
            }
        } else {
            helper.setGone(R.id.tv_fresh_item_spec, false)
        }
    }


}
