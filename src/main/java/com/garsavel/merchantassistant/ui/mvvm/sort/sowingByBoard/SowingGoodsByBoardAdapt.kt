/*
 * A RecyclerView adapter that lists sort order details grouped by branch, one row per card board,
 * each with an editable picked quantity. setNewData flattens the branch map and flags each
 * branch's first row and whether its rows can be deleted. convert binds a row and colours it by
 * selection, modifiability and the branch's summed fjQty against psQty. selectBranchId is shared
 * state: focusing a quantity field sets it, and that repaints the affected rows. Text watchers are
 * attached only while a field has focus, write edits back into the item and then call
 * onEditChanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard

import android.graphics.Color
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

import app.util.CommonUtils.parseDoubleSafe

class SowingGoodsByBoardAdapt(
    private val isEditAble: Boolean, private val onEditChanged: () -> Unit
) : BaseQuickAdapter<SortOrderDetail, BaseViewHolder>(
    R.layout.item_sowing_goods_by_board, emptyList()
) {

    /**
     * 选中的分拣任务板块
     */
    var selectBranchId: String = ""
        set(value) {
            // Rows are repainted only on a real change, and only rows of the old or new branch;
            // switching from "A" to "B" notifies every row whose branchId is A or B, which clears
            // the old highlight and applies the new one.
            if (field != value) {
                val old = field
                field = value
                data.forEachIndexed { i, r ->
                    if (r.branchId == old || r.branchId == value) {
                        notifyItemChanged(i)
                    }
                }
            }
        }

    /**
     * Holds the pending keyboard request so that a repeated call can cancel the earlier one.
     */
    private var tempRun: Runnable? = null
    /**
     * The no-argument Handler posts to the looper of the thread that constructs the adapter.
     */
    private var handler: Handler = Handler()

    /**
     * If no etQty view is bound at that position when the 400 ms delay ends, nothing is shown.
     */
    fun showKeyboardAfter400MillSeconds(layoutPosition: Int) {
        tempRun?.let { handler.removeCallbacks(it) }

        tempRun = Runnable {
            getViewByPosition(layoutPosition, R.id.etQty)?.let {
                KeyboardUtils.showSoftInput(it)
            }
        }
        tempRun?.let {
            handler.postDelayed(it, 400)
        }
    }

    /**
     * List order follows the map's iteration order. Only the first row of each branch gets
     * isFirstTag, so the branch name and quantity appear once. isShowDelTag is set when a branch
     * has more than one row: three rows makes all three deletable, one row makes none deletable.
     */
    fun setNewData(maps: Map<String, List<SortOrderDetail>>) {
        val list = mutableListOf<SortOrderDetail>()
        maps.forEach {
            list.addAll(it.value.mapIndexed { i, r ->
                r.isFirstTag = i == 0
                r.isShowDelTag = it.value.size > 1
                r
            })
        }
        super.setNewData(list)
    }

    private fun getTextColor(enable: Boolean) =
        getKMColor(if (enable) R.color.main_text_color else R.color.disable_text_color)

    private fun isCanModify(item: SortOrderDetail) = isEditAble && item.canModify == "1"

    private fun setItemAppearance(
        helper: BaseViewHolder,
        item: SortOrderDetail
    ) {
        // When editing is off, rows keep the layout's default look.
        if (!isEditAble) return
        val branchItems = data.filter { it.branchId == item.branchId }
        // The total covers every row of the branch, not just this one. Example: psQty "10" with
        // rows "4" and "3" gives 7 < 10, so the tips colour is used; rows "6" and "4" give 10 and
        // fall through to else.
        val fjQtySum = branchItems.sumByDouble { parseDoubleSafe(it.fjQty) }
        when {
            // Branches are checked in priority order: selected, not modifiable, nothing picked,
            // short of psQty, complete.
            selectBranchId == item.branchId -> {
                helper.setBackgroundRes(R.id.cl, R.color.item_select_bg)
                helper.setTextColor(R.id.tvBoard, getKMColor(R.color.explanatory_text))
            }
            item.canModify != "1" -> {
                helper.setBackgroundRes(R.id.cl, R.color.white)
                helper.setTextColor(R.id.tvBoard, getKMColor(R.color.disable_text_color))
            }
            fjQtySum == 0.0 -> {
                helper.setBackgroundRes(R.id.cl, R.color.warning)
                helper.setTextColor(R.id.tvBoard, Color.WHITE)
            }
            fjQtySum < parseDoubleSafe(item.psQty) -> {
                helper.setBackgroundRes(R.id.cl, R.color.tips_bg_color)
                helper.setTextColor(R.id.tvBoard, getKMColor(R.color.explanatory_text))
            }
            else -> {
                helper.setBackgroundRes(
                    R.id.cl, R.drawable.selector_chart_detail_order_list_item_click
                )
                helper.setTextColor(R.id.tvBoard, getKMColor(R.color.explanatory_text))
            }
        }
        // Text colour depends only on canModify, because isEditAble was already checked above.
        val canModify = item.canModify == "1"
        val enable = getTextColor(canModify)
        helper.setTextColor(R.id.tvBranch, enable).setTextColor(R.id.tvQty, enable)
            .setTextColor(R.id.etQty, enable)
    }

    override fun convert(
        helper: BaseViewHolder, item: SortOrderDetail
    ) {
        setItemAppearance(helper, item)
        helper.setText(R.id.tvBranch, item.branchName)
            .setText(R.id.tvQty, item.psQty)
            .setVisible(R.id.tvBranch, item.isFirstTag)
            .setVisible(R.id.tvQty, item.isFirstTag)
            .addOnClickListener(R.id.etQty)
            .setText(
                R.id.tvBoard,
                if (item.cardBoardNo.isNullOrEmpty()) "卡板：无" else "卡板：${item.cardBoardNo}"
            )

        val etQty = helper.getView<EditText>(R.id.etQty)

        etQty.setText(item.fjQty)
        etQty.isEnabled = isCanModify(item)
        // Rows outside the selected branch, and rows without a card board, cannot take focus.
        etQty.isFocusable = selectBranchId == item.branchId
                && !item.cardBoardNo.isNullOrEmpty()
                && isCanModify(item)
        etQty.isFocusableInTouchMode =
            selectBranchId == item.branchId && !item.cardBoardNo.isNullOrEmpty()
                    && isCanModify(item)
        when {
            isCanModify(item) -> {
                etQty.background = getKMDrawable(R.drawable.shape_border)
                (etQty.tag as KmTextWatcher?)?.let { etQty.removeTextChangedListener(it) }
                // The watcher is bound to this item, and it is stored in the tag so that the next
                // bind of a recycled view can detach it.
                val watcher = object : KmTextWatcher() {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        super.onTextChanged(s, start, before, count)
                        var string = s.toString()
                        // Example with psQty "5" and input "6": if isPsCheckQty is set, a prompt
                        // appears and 6 is kept; otherwise a toast appears, the field is cleared
                        // and fjQty becomes "".
                        if (string.isNotEmpty() && parseDoubleSafe(string) > parseDoubleSafe(item.psQty)) {
                            if (SysSettingHelper.isPsCheckQty) {
                                val dialog = PromptDialog(mContext, "拣货数量大于配送数量")
                                dialog.hideCancel()
                                dialog.show()
                            } else {
                                ToastUtils.showToastWithVibrator("拣货数量不能大于配送数量")
                                // Clearing the field fires the watcher again with an empty string,
                                // which passes the check.
                                etQty.setText("")
                                string = ""
                            }
                        }
                        item.fjQty = string
                        onEditChanged()
                    }
                }
                etQty.tag = watcher
                // Input is only accepted while focused on a board bound to a card board
                etQty.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Focusing the field selects its branch, and the setter repaints the rows.
                        selectBranchId = item.branchId
                        // Without a card board the field gives up focus at once, so no watcher is
                        // attached.
                        if (item.cardBoardNo.isNullOrEmpty()) {
                            KeyboardUtils.hideSoftInput(etQty)
                            etQty.clearFocus()
                        } else {
                            etQty.addTextChangedListener(watcher)
                        }
                    } else {
                        KeyboardUtils.hideSoftInput(etQty)
                        etQty.clearFocus()
                        etQty.removeTextChangedListener(watcher)
                    }
                }
            }
            else -> etQty.background = null
        }
        // The delete icon appears only when the branch has several rows and the row can be
        // modified.
        if (item.isShowDelTag && isCanModify(item)) {
            helper.setVisible(R.id.iv_delete, true).addOnClickListener(R.id.iv_delete)
        } else {
            helper.setVisible(R.id.iv_delete, false)
        }
    }

}
