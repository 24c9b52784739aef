/*
 * Binds each DetailBean row of a move-goods list, showing its name, item number, original quantity
 * with unit and a size text, plus an editable quantity field. Typed quantities are written
 * straight into the item's acturalQty. The IME Next action moves focus to the next row's field.
 * selectPos marks one highlighted row and redraws the affected rows when it changes.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ToastUtils
import com.blankj.utilcode.util.KeyboardUtils

class MoveGoodsByCardBoardAdapt : BaseQuickAdapter<DetailBean, BaseViewHolder>(R.layout.item_move_goods_by_board, emptyList()) {

    /**
     * -1 means no row is selected; the setter skips any index at or past data.size.
     */
    var selectPos = -1
        set(value) {
            val old = field
            field = value
            // Both the old and the new row are redrawn, so moving from 2 to 5 updates rows 2 and
            // 5.
            if (old != -1 && old < data.size)
                notifyItemChanged(old)
            if (value != -1 && value < data.size) {
                notifyItemChanged(value)
            }
        }

    override fun convert(helper: BaseViewHolder, item: DetailBean) {
        if (selectPos == helper.layoutPosition) {
            helper.setBackgroundRes(R.id.cl, R.color.item_select_bg)
        } else {
            helper.setBackgroundRes(R.id.cl, R.color.white)
        }
        helper.setText(R.id.tv_title, item.itemName)
                .setText(R.id.tv_itemNo, item.itemSubno)
                .setText(R.id.tv_num, "数量 " + PriceNumberHelper.displayAmt(item.originalQty) + " " + item.unitNo)
                .setText(R.id.tv_item_size, ItemSizeHelper.getDisplayItemSize(item, "ZC"))
        val etQty = helper.getView<EditText>(R.id.etQty)
        // A recycled view still carries the watcher from its previous item; removing it stops
        // edits from being written into that old item.
        val oldTextWatcher = etQty.tag as KmTextWatcher?
        if (oldTextWatcher != null) {
            etQty.removeTextChangedListener(oldTextWatcher)
        }
        val watcher = object : KmTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(charSequence, start, before, count)
                // With originalQty 10, typing "12" shows the toast; non-numeric text gives null,
                // so no toast.
                if (charSequence.toString().isNotEmpty() && charSequence.toString().toDoubleOrNull()?.let { it > item.originalQty.toDouble() } == true) {
                    ToastUtils.showToastWithVibrator("移出数量不能大于拣货数量")
                    etQty.requestFocus()
                }
                // The text is stored even when it exceeds originalQty.
                item.acturalQty = charSequence.toString()
            }
        }
        // No watcher is attached yet, so filling in the field does not write back into the item.
        etQty.setText(item.acturalQty)
        etQty.tag = watcher
        // Attach the watcher only while the field has focus
        etQty.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etQty.addTextChangedListener(watcher)
            } else {
                etQty.removeTextChangedListener(watcher)
            }
        }
        etQty.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                //操作EditText
                val nextIndex = helper.layoutPosition + 1
                // This compares against the attached child count, not data.size; if the next row
                // has no view, getViewByPosition gives null and nothing gets focus.
                if (nextIndex < recyclerView.childCount) {
                    getViewByPosition(nextIndex, R.id.etQty)?.requestFocus()
                } else {
                    //软键盘收回
                    KeyboardUtils.hideSoftInput(etQty)
                }
                // Returning true consumes the Next action.
                true
            } else {
                false
            }
        }
    }
}
