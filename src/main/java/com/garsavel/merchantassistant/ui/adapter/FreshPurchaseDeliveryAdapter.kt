/*
 * Binds each PsDetail row of a fresh-purchase delivery list to an item view with editable count,
 * gross weight, tare weight and delivered (net) quantity fields. Each EditText keeps its current
 * TextWatcher in its tag. convert removes the old watcher, sets the text, then attaches a new
 * watcher, so recycled views do not react to text meant for another item. In tare mode with a
 * per-piece tare, editing the count sets tare to count × tareQty, and editing gross or tare sets
 * deliverQty to gross − tare. Each manual edit writes or updates an operation log entry, using
 * item.orgValue as the "before" value. The selected row lives in selectPos and is drawn as a
 * background colour when notifyItemChanged rebinds it.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.helper.OperationLogHelper
import com.garsavel.merchantassistant.db.helper.OperationLogHelper.removeTrailingZeros
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq.PsDetail
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.garsavel.merchantassistant.util.ktExpand.round4Zero
import com.garsavel.merchantassistant.util.ktExpand.toDouble

import kotlin.jvm.functions.Function1

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * Adapter for PsDetail rows. tareQty is the per-piece tare used in tare mode, and updateTareQty
 * can replace it. isFreshInTare turns on automatic tare and net calculation. The single
 * layoutParams instance is assigned to several views in every row. deliveryQtyInputCallback runs
 * after count or delivery edits, and on bind of rows that show the count field.
 */
class FreshPurchaseDeliveryAdapter(
    tareQty: String,
    data: MutableList<PsDetail>,
    isFreshInTare: Boolean,
    private val layoutParams: LinearLayout.LayoutParams,
    private val deliveryQtyInputCallback: () -> Unit,
) :
    BaseQuickAdapter<PsDetail, BaseViewHolder>(R.layout.adp_fresh_purchase_delivery, data) {

    /**
     * Reports the layout position of the row whose field gained focus, and the field's y
     * coordinate in the window.
     */
    interface OnFocusChange {
        fun onFocusChange(pos: Int, viewY: Int)
    }

    /**
     * Called with true at most once per adapter, the first time a YuYun row shows the count
     * column; numIsVisible stops repeat calls.
     */
    var onNumVisibility: ((Boolean) -> Unit)? = null
    private var numIsVisible = false
    var onFocusChange: OnFocusChange? = null
    /**
     * -1 means no row is selected.
     */
    private var selectPos = -1
    private var tareQty: String = tareQty
    private val isFreshInTare = isFreshInTare

    /**
     * Only replaces the field. Watchers read tareQty when they fire, so later edits use the new
     * value, but the initial tare set in setupNumberField changes only when a row is rebound.
     */
    fun updateTareQty(tare: String) {
        this.tareQty = tare
    }

    public override fun convert(helper: BaseViewHolder, item: PsDetail) {
        // The same LayoutParams object is shared by these three views in every row.
        helper.getView<LinearLayout>(R.id.ll).layoutParams = layoutParams
        helper.getView<LinearLayout>(R.id.ll_delivery).layoutParams = layoutParams
        helper.getView<TextView>(R.id.tv_sale_qty).layoutParams = layoutParams
        helper.setText(
            R.id.tv_sale_qty,
            PriceNumberHelper.displayQty(item.SaleQty)
        )
        setMemoInfo(helper, item)

        // 换算待配数量
        val transFormQty = item.transformWaitDeliveryQty()

        // A positive converted waiting quantity shows the final quantity and its unit. Zero,
        // negative or unparseable values show "--" with no unit.
        if (CommonUtils.parseDoubleSafe(transFormQty) > 0.0) {
            helper.setText(R.id.tv_distribute, item.getFinalWaitDeliveryQty())
            helper.setText(R.id.tv_distribute_unit, item.getFinalRequestUnitNo())
        } else {
            helper.setText(R.id.tv_distribute, "--")
            helper.setText(R.id.tv_distribute_unit, "")
        }
        // 设置实收数量
        val selectedFocusListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                setSelectedPos(helper.layoutPosition)
                KeyboardUtils.showSoftInput(view as EditText)
                val pos = IntArray(2)
                view.getLocationInWindow(pos)
                Log.e("Locaition", pos[1].toString())
                onFocusChange?.onFocusChange(helper.layoutPosition, pos[1])
            }
        }
        val et_num = helper.getView<EditText>(R.id.et_number)
        val et_pz = helper.getView<EditText>(R.id.et_pz)
        val et_mz = helper.getView<EditText>(R.id.et_mz)
        val et_delivery = helper.getView<EditText>(R.id.et_delivery)
        // 设置数量input
        setupNumberField(helper, item, transFormQty, selectedFocusListener, helper.layoutPosition)
        // 毛重和皮重textwatcher
        et_mz.tag?.let {
            // Old watchers from a previous bind are removed before the setText calls below.
            // Otherwise setting this item's values would run the previous item's logic.
            et_mz.removeTextChangedListener(it as TextWatcher)
        }
        et_pz.tag?.let {
            et_pz.removeTextChangedListener(it as TextWatcher)
        }

        // 实收数量textwatcher
        et_delivery.tag?.let {
            (et_delivery as EditText).removeTextChangedListener(it as TextWatcher)
        }
        // Set before the delivery watcher is attached, so filling the field on bind is not logged
        // as manual input.
        helper.setText(R.id.et_delivery, PriceNumberHelper.displayQty(item.deliverQty))

        setDeliveryTextWatcher(
            et_delivery,
            item,
            helper.layoutPosition,
            helper
        )
        et_delivery.onFocusChangeListener = selectedFocusListener
        et_mz.onFocusChangeListener = selectedFocusListener
        et_pz.onFocusChangeListener = selectedFocusListener

        if (isFreshInTare) {
            helper.setGone(R.id.ll_mz, true)
            helper.setGone(R.id.ll_total_pz, true)
        }
        // setupNumberField has already run, so a TareQty it computed for this item is what appears
        // here.
        et_mz.setText(PriceNumberHelper.displayQty(item.WeightQty))
        et_pz.setText(PriceNumberHelper.displayQty(item.TareQty))


        // 毛重input的textwatcher
        val textWatcher = object : KmTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // An emptied field is ignored, so item weights keep their last values until new
                // text is entered.
                if (s.toString().isEmpty()) return
                // Only runs in tare mode when the per-piece tare is neither empty nor the literal
                // "0".
                if (isFreshInTare && isNotEmpty(tareQty) && "0" != tareQty) {
                    var weight = et_mz.text.toString()
                    // When gross is being edited, tare is recomputed from the count. Example:
                    // count 3 and tareQty 0.5 give 1.5, formatted by round4Zero. The tare watcher
                    // is detached during setText so this change does not re-enter the watcher.
                    if (!et_pz.hasFocus()) {
                        val textwatcher =
                            et_pz.tag as? TextWatcher
                        textwatcher?.let {
                            et_pz.removeTextChangedListener(textwatcher)
                        }
                        // If the count or tare cannot be converted, the exception is caught and
                        // the tare field keeps its text.
                        try {
                            val tare = (et_num.text.toString().toDouble() * tareQty.toDouble()).round4Zero()
                            et_pz.setText(tare)
                            if (textwatcher != null) {
                                et_pz.addTextChangedListener(textwatcher)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    var tareWeight = et_pz.text.toString()

                    // The value from before the edit is kept on the item for the log, taken from
                    // whichever field has focus.
                    if (et_mz.hasFocus()) {
                        item.orgValue = item.WeightQty
                    }
                    if (et_pz.hasFocus()) {
                        item.orgValue = item.TareQty
                    }
                    // Blank gross or tare text is stored as "0".
                    item.WeightQty = if (CommonUtils.isNullOrBlank(weight)) {
                        "0"
                    } else {
                        weight
                    }

                    item.TareQty = if (CommonUtils.isNullOrBlank(tareWeight)
                    ) {
                        "0"
                    } else {
                        tareWeight
                    }

                    // Net is updated only for positive gross and is not clamped. Example: gross 10
                    // and tare 1.5 give 8.5, but gross 1 and tare 1.5 give -0.5.
                    if (isNotEmpty(weight) && weight.toDouble() > 0.0) {

                        val netWeight =
                            (weight.toDouble() - CommonUtils.parseDoubleSafe(
                                tareWeight
                            ))
                        item.deliverQty = netWeight

                        if (et_mz.hasFocus()) {
                            recordOperationLog(item, et_mz, helper.layoutPosition)
                        }

                        if (et_pz.hasFocus()) {
                            recordOperationLog(item, et_pz, helper.layoutPosition)
                        }

                        // Writing the delivery field fires the delivery watcher, which parses the
                        // value into deliverQty again, logs it and runs the callback.
                        helper.setText(R.id.et_delivery, netWeight.round4Zero())
                    }
                }
            }
        }

        et_mz.addTextChangedListener(textWatcher)
        et_pz.addTextChangedListener(textWatcher)
        et_mz.tag = textWatcher
        et_pz.tag = textWatcher

        // Rows that cannot be modified get all four inputs disabled.
        val canModify = item.canModify()
        setEditable(
            canModify,
            et_mz,
            et_pz,
            et_delivery,
            et_num
        )

        // The disabled colour takes priority over the selection highlight, and plain white is used
        // otherwise.
        if (!(item.canModify())) {
            helper.itemView.setBackgroundColor(getKMColor(R.color.disable_text_color))
        } else if (selectPos == helper.layoutPosition) {
            helper.itemView.setBackgroundResource(R.color.item_select_bg)
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE)
        }

    }

    /**
     * 计算件数输入框显示的数量
     */
    private fun calculateNumberQty(item: PsDetail, transFormQty: String): String {
        // When Pcs is empty or zero and psSpec is exactly 1 without double units, the count shows
        // "0". Otherwise it shows the converted waiting quantity. Example: Pcs "", psSpec "6",
        // transFormQty "4" and deliverQty 2.0 show "4" and also store Pcs = "4". A nonzero Pcs is
        // shown as is.
        var et_num_info = ""
        if (TextUtils.isEmpty(item.Pcs) || CommonUtils.parseDoubleSafe(item.Pcs) == 0.0) {
            if (CommonUtils.parseDoubleSafe(item.psSpec) == 1.toDouble() && !item.openDoubleUnit()
            ) {
                et_num_info = "0"
            } else {
                et_num_info = transFormQty
                if (item.deliverQty > 0.0) {
                    item.Pcs = transFormQty
                }
            }
        } else {
            et_num_info = PriceNumberHelper.displayQty(item.Pcs)
        }

        return et_num_info
    }

    /**
     * 设置数量textwatcher
     */
    private fun setDeliveryTextWatcher(
        et_delivery: EditText,
        item: PsDetail,
        position: Int,
        helper: BaseViewHolder
    ) {
        // The count field is read when delivery changes, so Pcs stays in step with what the user
        // typed there.
        val view = helper.getView<EditText>(R.id.et_number)
        val textWatcher = object : KmTextWatcher() {
            override fun afterTextChanged(edit: Editable) {
                // Blank text leaves deliverQty unchanged but still reaches the callback below.
                if (edit.trim()
                        .isNotEmpty()
                ) {
                    item.deliverQty = CommonUtils.parseDoubleSafe(edit.toString())

                    val pcs = getTrimmedText(view)
                    // Pcs is overwritten only when the count text is non-empty and differs from
                    // the stored Pcs after trimming.
                    if (isNotEmpty(pcs) && pcs != item.Pcs?.trim()
                            ?.toString()
                    ) {
                        item.Pcs = pcs
                    }

                    recordOperationLog(item, et_delivery as View, position)
                }

                // Rows whose BranchNo is "sykc" never trigger the delivery callback from this
                // field.
                if ("sykc" != item.BranchNo)
                    deliveryQtyInputCallback.invoke()

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Captures the text before each change as the "before" value for the log, with
                // trailing zeros removed.
                item.orgValue = s.toString().removeTrailingZeros()
            }


        }
        et_delivery.addTextChangedListener(textWatcher)
        et_delivery.tag = textWatcher
    }

    /**
     * True if any row has psSpec above 1. A null psSpec counts as 1.
     */
    private fun isDoubleUnit(): Boolean {
        val doubleUnitList = mutableListOf<PsDetail>()
        data.forEach { item ->
            val currentSpec = item.psSpec
            val itemSpec =
                if (currentSpec == null) 1.0 else currentSpec.toDouble()
            if (itemSpec > 1.0) {
                doubleUnitList.add(item)
            }
        }

        return doubleUnitList.isNotEmpty()
    }

    /**
     * 记录操作日志
     */
    internal fun recordOperationLog(item: PsDetail, et_view: View, position: Int) {
        // 记录人工输入日志
        val weightQtyS: String
        val operBranchNo: String
        // The field id chooses which item value is logged as the "after" value, and the label
        // stored as the operation type.
        when (et_view.id) {
            R.id.et_number -> {
                weightQtyS = PriceNumberHelper.getQty(item.Pcs).removeTrailingZeros()
                operBranchNo = "件数人工输入"
            }

            R.id.et_mz -> {
                weightQtyS = PriceNumberHelper.getQty(item.WeightQty).removeTrailingZeros()
                operBranchNo = "毛重人工输入"
            }

            R.id.et_delivery -> {
                weightQtyS = PriceNumberHelper.getQty(item.deliverQty).removeTrailingZeros()
                operBranchNo = "净重人工输入"
            }

            R.id.et_pz -> {
                weightQtyS = PriceNumberHelper.getQty(item.TareQty).removeTrailingZeros()
                operBranchNo = "皮重人工输入"
            }

            else -> {
                weightQtyS = PriceNumberHelper.getQty(item.WeightQty).removeTrailingZeros()
                operBranchNo = "未知"
            }
        }

        // The key joins the field id, row position and item id with no separator. Example: id 77,
        // position 3 and item "A1" give "773A1".
        val key = et_view.id.toString() + position + item.itemId
        val findLogById =
            OperationLogHelper.findLogById(key)
        // The first edit creates the entry and fixes its orgValue. Later edits to the same key
        // update only operQty and the memo, so "before" stays the value from before the first
        // edit.
        if (findLogById == null) {
            // 人工输入
            val generateDetailOperationLog = OperationLogHelper.generateDetailOperationLog(
                item.BranchName.orEmpty(),
                item.itemName.orEmpty(),
                item.itemId.orEmpty(),
                "人工输入", "",
                OperationLogHelper.getOperQtyStr(
                    item
                ),
                item.BranchNo.orEmpty(),
                operBranchNo
            )
            generateDetailOperationLog.orgValue = item.orgValue

            val orgWeight =
                PriceNumberHelper.getQty(generateDetailOperationLog.orgValue).removeTrailingZeros()
            generateDetailOperationLog.operMemo = "修改前:$orgWeight，修改后:$weightQtyS"
            generateDetailOperationLog.dataKay = key
            // 保存操作日志
            OperationLogHelper.insertLogData(generateDetailOperationLog)
        } else {
            findLogById.operQty = OperationLogHelper.getOperQtyStr(
                item
            )
            val orgWeight =
                PriceNumberHelper.getQty(findLogById.orgValue).removeTrailingZeros()
            findLogById.operMemo = "修改前:$orgWeight，修改后:$weightQtyS"
            OperationLogHelper.insertOrUpdate(findLogById)
        }
    }

    /**
     * All four inputs share one enabled state, so a row is either fully editable or fully locked.
     */
    private fun setEditable(
        canModify: Boolean,
        et_mz: EditText,
        et_pz: EditText,
        et_delivery: EditText,
        et_num: EditText
    ) {
        et_mz.isEnabled = canModify
        et_pz.isEnabled = canModify
        et_delivery.isEnabled = canModify
        et_num.isEnabled = canModify
    }

    /**
     *
     * 设置提示文本
     */
    private fun setMemoInfo(helper: BaseViewHolder, item: PsDetail) {
        // The memo shows the supplier's delivered quantity and unit. Its visibility follows
        // hasMemo, and its colour depends on whether the row can be modified.
        val hasMemo = (CommonUtils.parseDoubleSafe(item.SupDeliveryQty) > 0.0)
        var memokey = "备注：供应商实配"
        var memoInfo =
            memokey + PriceNumberHelper.displayQty(item.SupDeliveryQty) + item.unitNo
        helper.setGone(R.id.tvGoodsMemo, hasMemo)
            .setText(R.id.tvGoodsMemo, memoInfo)
            .setTextColor(
                R.id.tvGoodsMemo,
                getKMColor(if (item.canModify()) R.color.color_9 else R.color.main_text_color)
            )
    }

    /**
     * 设置数量信息
     */
    private fun setupNumberField(
        helper: BaseViewHolder,
        item: PsDetail,
        et_num_info: String,
        OnFocusChangeListener: View.OnFocusChangeListener,
        position: Int
    ) {
        val et_num = helper.getView<EditText>(R.id.et_number)
        val llNumber = helper.getView<LinearLayout>(R.id.ll_number)
        // The count column is used in tare mode, or when psSpec is anything other than 1, with a
        // null psSpec treated as 1.
        if (isFreshInTare || (item.psSpec?.toDouble() ?: 1.0) != 1.0) {
            if (ErpVersionType.isYuYun() && !numIsVisible) {
                numIsVisible = true
                onNumVisibility?.invoke(true)
            }
            // The column gets a fixed 50dp width and all of its children are made visible again,
            // since a recycled view may have hidden them.
            llNumber.layoutParams?.width = SizeUtils.dp2px(50f)
            for (i in 0 until llNumber.childCount) llNumber.getChildAt(i).visibility = View.VISIBLE

            et_num.tag?.let {
                (it as? TextWatcher)?.let { watcher ->
                    et_num.removeTextChangedListener(watcher)
                }
            }
            val qty = calculateNumberQty(
                item, et_num_info
            )
            // The count text is set before its watcher is attached. The callback then runs on
            // every bind of such a row.
            et_num.setText(qty)
            deliveryQtyInputCallback.invoke()
            // On first display in tare mode with no gross weight yet, tare is seeded from the
            // count. Example: count 2 and tareQty 0.25 give TareQty 0.5, formatted by round4Zero.
            if ((qty.toDouble()) > 0 && item.WeightQty.round2Zero() == "0" && isFreshInTare && isNotEmpty(
                    tareQty
                )
            ) {
                item.TareQty = ((qty.toDouble()) * tareQty.toDouble()).round4Zero()
            }

            // Handles a count edit. It stores Pcs, logs the change, and in tare mode writes the
            // new tare and, if gross is positive, the new net. Writing the tare and delivery
            // fields fires their watchers in turn.
            val textWatcher1 = object : KmTextWatcher() {
                override fun afterTextChanged(edit: Editable) {
                    if (edit.toString().length == 0) {
                        return
                    }

                    // The "before" value is taken only when the user is typing in the count field,
                    // not when the text is set from code.
                    if (et_num.hasFocus())
                        item.orgValue = item.Pcs

                    item.Pcs = PriceNumberHelper.getQty(
                        edit.toString().trim()
                            .toString()
                    )

                    recordOperationLog(
                        item,
                        et_num,
                        position
                    )

                    // Example: count 4, tareQty 0.5 and gross 12 give tare 2 and net 10.
                    if (isFreshInTare && isNotEmpty(tareQty)) {
                        val weight: String = edit.toString()
                        val tareWeight =
                            ((tareQty.toDouble()) * (CommonUtils.parseDoubleSafe(weight))).round4Zero()
                        var mzWeight = helper.getView<EditText>(R.id.et_mz).text.toString()
                        val count: Double =
                            (CommonUtils.parseDoubleSafe((mzWeight))) - (tareWeight.toDouble())

                        item.TareQty = tareWeight
                        helper.setText(R.id.et_pz, tareWeight)
                        if (isNotEmpty((mzWeight)) && CommonUtils.parseDoubleSafe(
                                (mzWeight)
                            ) > 0
                        ) {
                            item.deliverQty = count
                            helper.setText(R.id.et_delivery, count.round4Zero())
                        }

                    }
                    deliveryQtyInputCallback.invoke()
                }
            }
            et_num.addTextChangedListener(textWatcher1)
            et_num.tag = textWatcher1

            et_num.onFocusChangeListener = OnFocusChangeListener
        } else {
            // Rows without a count clear the field and attach no count watcher.
            et_num.setText("")
            if (ErpVersionType.isYuYun()) {
                if (!isDoubleUnit()) {
                    // For YuYun, rows without a count still keep the 50dp column when any row is
                    // double-unit, but its count input is hidden. If no row is double-unit, the
                    // column collapses to zero width.
                    llNumber.layoutParams?.width = 0
                } else {
                    llNumber.layoutParams?.width = SizeUtils.dp2px(50f)
                    for (i in 0 until llNumber.childCount) llNumber.getChildAt(i).visibility = View.INVISIBLE
                }
            } else {
                // Outside YuYun the count column always collapses for these rows.
                llNumber.layoutParams?.width = 0
            }
        }
    }

    /**
     * Rebinds the old and the new row so both backgrounds update, but only when the selection
     * actually changes.
     */
    fun setSelectedPos(position: Int) {
        if (selectPos != position) {
            notifyItemChanged(selectPos)
            selectPos = position
            notifyItemChanged(selectPos)
        }

    }

    /**
     * Focusing the target's delivery field can run the focus listener, which selects the row
     * itself. The later notify and assignment end in the same state either way. If the row's view
     * is not found, the row is only marked selected.
     */
    fun checkItemValue(position: Int) {
        if (selectPos == position) {
            return
        }
        if (selectPos >= 0) {
            notifyItemChanged(selectPos);
        }
        if (position >= 0) {
            getViewByPosition(position, R.id.et_delivery)?.requestFocus()
            notifyItemChanged(position);
            selectPos = position
        }
    }

    /**
     * 清除所有输入框焦点
     */
    fun clearFocusFromAllEditText() {
        // Only rows with a view holder currently found by the RecyclerView are cleared, and rows
        // off screen are skipped.
        for (i in 0 until itemCount) {
            val viewHolder =
                getRecyclerView().findViewHolderForAdapterPosition(i) as? BaseViewHolder
                    ?: continue
            val et_delivery = viewHolder.getView<EditText>(R.id.et_delivery)
            et_delivery?.clearFocus()
        }
    }

    /**
     * 清除item选中状态，需要重新刷新
     */
    fun clearSelected() {
        // Rebinds the previously selected row so it loses its highlight, then marks no selection.
        val index = selectPos
        if (index != -1) {
            notifyItemChanged(index);
            selectPos = -1
        }
    }

}
