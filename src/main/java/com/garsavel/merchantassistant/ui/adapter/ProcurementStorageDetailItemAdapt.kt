/*
 * Renders rows that each show a branch name, an outstanding quantity and an editable quantity
 * field, and writes any edits back into the row's item. The selected row is tracked in selectPos.
 * Its setter rebinds the old and new rows, and convert reads it again to choose the background and
 * to decide whether the field can take focus. While a field has focus, a text watcher is attached
 * to it. The watcher copies the text into the item's Qty and fires onEditChanged. When focus is
 * lost, the watcher is detached and the keyboard is hidden.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.os.Handler
import android.view.View
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.DetailBeanItem
import com.garsavel.merchantassistant.ui.view.KmTextWatcher

import app.util.CommonUtils
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 高亮显示处理：
 * 选中行，显示选中背景色
 * 数量为0，显示警告色
 * 数量小于未到货数量，显示提示色
 */
class ProcurementStorageDetailItemAdapt(private val onEditChanged: () -> Unit) :
    BaseQuickAdapter<DetailBeanItem, BaseViewHolder>(R.layout.item_procurement_storagedetail, emptyList()) {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so
     * delayed keyboard requests run on that thread.
     */
    private var handler: Handler = Handler()
    /**
     * Keeps the last keyboard runnable that was posted, so that a new request can cancel one still
     * pending.
     */
    private var tempRun: Runnable? = null
    var selectPos = -1
        set(value) {
            // Both the old and the new positions are rebound: the old row loses the highlight and
            // the new row gains it. -1 means no row is selected and is never passed to
            // notifyItemChanged.
            val old = field
            if (old != value) {
                field = value

                if (old != -1) {
                    notifyItemChanged(old)
                }

                if (value != -1) {
                    notifyItemChanged(value)
                }
            }
        }

    /**
     * The checks run in a fixed order: selected, then zero quantity, then below the outstanding
     * quantity, then the default selector. For example, with Qty "5" and NotDeliveriedQty "8", a
     * row that is not selected gets tips_bg_color. The same row, once selected, gets
     * item_select_bg.
     */
    private fun setItemAppearance(helper: BaseViewHolder, it: DetailBeanItem) {
        val qty = CommonUtils.parseDoubleSafe(it.Qty)

        helper.setBackgroundRes(
            R.id.cl, when {
                selectPos == helper.layoutPosition -> {
                    //选中行，显示选中背景色
                    R.color.item_select_bg
                }
                qty == 0.0 -> R.color.warning//采购数量为0
                qty < CommonUtils.parseDoubleSafe(it.NotDeliveriedQty) -> R.color.tips_bg_color//小于未到货数量
                else -> R.drawable.selector_chart_detail_order_list_item_click
            }

        )
    }

    /**
     * Repeated calls within 400 ms cancel the earlier request, so only the last position gets the
     * keyboard. If that row is not bound when the runnable fires, the lookup gives null and
     * nothing happens.
     */
    fun showKeyboardAfter400MillSeconds(layoutPosition: Int) {
        tempRun?.let(handler::removeCallbacks)
        //延迟400ms获取焦点、弹出软键盘
        val run = Runnable {
            getViewByPosition(layoutPosition, R.id.etQty)?.let {
                KeyboardUtils.showSoftInput(it)
            }
        }
        tempRun = run
        handler.postDelayed(run, 400)
    }

    override fun convert(helper: BaseViewHolder, it: DetailBeanItem) {
        setItemAppearance(helper, it)
        helper.setText(R.id.tvBranch, it.BranchName)
            .setText(R.id.tvQty, it.NotDeliveriedQty)
            .addOnClickListener(R.id.etQty)
        val edtQty = helper.getView<EditText>(R.id.etQty)
        (edtQty.tag as KmTextWatcher?)?.let(edtQty::removeTextChangedListener)
        edtQty.setText(it.Qty)

        // Only the selected row's field can be focused. A tap on any other row is reported as a
        // child click on etQty.
        val isSelect = selectPos == helper.layoutPosition
        edtQty.isFocusable = isSelect
        edtQty.isFocusableInTouchMode = isSelect

        val watcher: KmTextWatcher = object : KmTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

                it.Qty = charSequence.toString()

                onEditChanged.invoke()
            }
        }
        edtQty.tag = watcher
        // The watcher is added only on focus, so the setText during binding never counts as an
        // edit.
        edtQty.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Setting selectPos rebinds this row and the previously selected row through the
                // setter.
                selectPos = helper.layoutPosition

                edtQty.addTextChangedListener(watcher)
            } else {
                KeyboardUtils.hideSoftInput(edtQty)

                edtQty.clearFocus()
                edtQty.removeTextChangedListener(watcher)
            }
        }
    }
}
