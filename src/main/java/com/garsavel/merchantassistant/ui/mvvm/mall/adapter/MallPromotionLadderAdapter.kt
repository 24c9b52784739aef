/*
 * Binds each LadderBean row of a promotion ladder to two editable value fields with units and
 * column names, a swipe menu and a delete button. Typed text reaches the bean through a
 * TextWatcher that exists only while a field has focus. Losing focus removes that watcher, writes
 * the final text back and calls onTextChange. Each field keeps its row position in its plain tag
 * and its format watcher under a keyed tag, so a rebind can detach the old one. setEnable and
 * setSwipeEnable redraw every row so convert applies their flags.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.LadderBean
import com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionDataFormat
import com.garsavel.merchantassistant.ui.view.DiscountTextWatcher
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import ext.isNotBlank

/**
 * Subclasses must implement onDelete and onTextChange; edits are written straight into the
 * adapter's data list.
 */
abstract class MallPromotionLadderAdapter(
    mData: MutableList<LadderBean>,
    private val isShowDiscount: String
) : BaseQuickAdapter<LadderBean, BaseViewHolder>(R.layout.item_promotion_ladder, mData) {

    /**
     * Holds the watcher added on the latest focus gain in each column, one slot per column for the
     * whole adapter, replaced on every gain and read on focus loss or delete.
     */
    private var firstWatcher: TextWatcher? = null
    private var secondWatcher: TextWatcher? = null

    /**
     * Both flags are read only in convert, so a change shows only after a rebind, which
     * setSwipeEnable triggers.
     */
    private var isEditEnable: Boolean = true
    private var isSwipeEnable: Boolean = true

    /**
     * 设置是否可编辑，同时设置是否可侧滑
     */
    fun setEnable(isEnable: Boolean) {
        isEditEnable = isEnable
        setSwipeEnable(isEnable)
    }

    /**
     * Refreshes all rows so convert reapplies both isSwipeEnable and isEditEnable.
     */
    fun setSwipeEnable(isEnable: Boolean) {
        isSwipeEnable = isEnable
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: LadderBean) {

        val etFirstValue = helper.getView<EditText>(R.id.et_first_value)
        val etSecondValue = helper.getView<EditText>(R.id.et_second_value)
        (etFirstValue.getTag(R.id.et_first_value) as? TextWatcher)?.let { etFirstValue.removeTextChangedListener(it) }
        if (isNotBlank(item.firstColumnFormat)) {
            val decimalDigits = MallPromotionDataFormat.getDecimalDigits(item.firstColumnFormat)
            val maxValue = MallPromotionDataFormat.getMaxValue(item.firstColumnFormat)
            val firstFormatWatcher = DiscountTextWatcher(etFirstValue, decimalDigits, maxValue)
            etFirstValue.setTag(R.id.et_first_value, firstFormatWatcher)
            etFirstValue.addTextChangedListener(firstFormatWatcher)
        }
        (etSecondValue.getTag(R.id.et_second_value) as? TextWatcher)?.let { etSecondValue.removeTextChangedListener(it) }
        if (isNotBlank(item.secondColumnFormat)) {
            val decimalDigits = MallPromotionDataFormat.getDecimalDigits(item.secondColumnFormat)
            val maxValue = MallPromotionDataFormat.getMaxValue(item.secondColumnFormat)
            val secondFormatWatcher = DiscountTextWatcher(etSecondValue, decimalDigits, maxValue)
            etSecondValue.setTag(R.id.et_second_value, secondFormatWatcher)
            etSecondValue.addTextChangedListener(secondFormatWatcher)
        }


        helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout).apply {
            setSwipeEnable(isSwipeEnable)
        }
        etFirstValue.isEnabled = isEditEnable
        etSecondValue.isEnabled = isEditEnable
        helper.setText(R.id.tv_y1, item.firstColumnUnit)
        helper.setText(R.id.tv_y2, item.secondColumnUnit)
        helper.setText(R.id.tv_first_column, item.firstColumnName)
        helper.setText(R.id.tv_second_column, item.secondColumnName)
        // This plain tag is separate from the keyed watcher tag and holds the row position the
        // focus callbacks use to index data.
        etFirstValue.tag = helper.absoluteAdapterPosition
        etFirstValue.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                firstColumnFocusChange(this, etFirstValue, view, hasFocus)
            }
        // The format watcher is already attached, so it also sees the loaded value; the focus
        // watcher is attached only if the field already has focus.
        etFirstValue.setText(item.firstColumnValue)
        etSecondValue.tag = helper.absoluteAdapterPosition
        etSecondValue.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                secondColumnFocusChange(this, etSecondValue, view, hasFocus)
            }
        etSecondValue.setText(item.secondColumnValue)
        // Only the last row requests focus on its first field, e.g. position 2 when there are
        // three rows.
        if (helper.absoluteAdapterPosition == mData.size - 1) {
            etFirstValue.isFocusable = true
            etFirstValue.requestFocus()
        }
        val btnDelete = helper.getView<TextView>(R.id.btn_delete)
        // The holder position is read at click time, not bind time, so it reflects earlier
        // deletions.
        btnDelete.setOnClickListener {
            onDeleteClick(
                etSecondValue,
                etFirstValue,
                this,
                helper,
                it
            )
        }
    }

    /**
     * Receives the clicked row's position after both fields' focus listeners and watchers are
     * detached.
     */
    abstract fun onDelete(position: Int, adapter: MallPromotionLadderAdapter)
    /**
     * Runs after a live watcher or a focus loss has written a value into a LadderBean.
     */
    abstract fun onTextChange()

    companion object {
        @JvmStatic
        private fun firstColumnFocusChange(
            adapter: MallPromotionLadderAdapter,
            text: EditText,
            p0: View,
            p1: Boolean
        ) {
            // Gaining focus attaches a live watcher that copies each change into the bean at the
            // field's tagged position.
            if (p1) {
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        if (p0 != null) {
                            // Skipping equal text avoids calling onTextChange when, for example, a
                            // rebind sets the value the bean already holds.
                            if (adapter.data[(text.tag) as Int].firstColumnValue != p0.toString()) {
                                adapter.data[text.tag as Int].firstColumnValue = p0.toString()
                                adapter.onTextChange()
                            }
                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {
                    }

                }
                text.addTextChangedListener(watcher)
                adapter.firstWatcher = watcher
            } else {
                // Detaching first stops live writes; the final text is then copied once.
                text.removeTextChangedListener(adapter.firstWatcher)
                val index = (text.tag) as Int
                // Guards a stale position: with three rows an index of 3 is skipped, yet
                // onTextChange still runs.
                if (index <= adapter.data.size - 1) {
                    adapter.data[index].firstColumnValue = text.text.toString()
                }
                adapter.onTextChange()
            }
        }

        @JvmStatic
        private fun secondColumnFocusChange(
            adapter: MallPromotionLadderAdapter,
            text: EditText,
            p0: View,
            p1: Boolean
        ) {
            // Same flow as firstColumnFocusChange, using secondColumnValue and secondWatcher.
            if (p1) {
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        if (p0 != null) {
                            if (adapter.data[(text.tag) as Int].secondColumnValue != p0.toString()) {
                                adapter.data[text.tag as Int].secondColumnValue =
                                    p0.toString()
                                adapter.onTextChange()
                            }

                        }
                    }

                    override fun afterTextChanged(p0: Editable?) {
                    }

                }
                text.addTextChangedListener(watcher)
                adapter.secondWatcher = watcher
            } else {
                text.removeTextChangedListener(adapter.secondWatcher)
                val index = (text.tag) as Int
                if (index <= adapter.data.size - 1) {
                    adapter.data[index].secondColumnValue = text.text.toString()
                }
                adapter.onTextChange()
            }
        }

        @JvmStatic
        private fun onDeleteClick(
            img: EditText,
            text: EditText,
            adapter: MallPromotionLadderAdapter,
            holder: BaseViewHolder,
            view: View
        ) {
            // Here img is the second field and text the first; clearing their focus listeners and
            // watchers before onDelete stops focus changes during removal from writing into data.
            img.onFocusChangeListener = null
            text.onFocusChangeListener = null
            img.removeTextChangedListener(adapter.secondWatcher)
            text.removeTextChangedListener(adapter.firstWatcher)
            adapter.onDelete(holder.absoluteAdapterPosition, adapter)
        }
    }
}
