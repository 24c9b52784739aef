/*
 * Binds each promotion ladder row to a LadderBean and writes what the user types back into that
 * bean. Each row is a swipeable item with two numeric inputs. Each input can carry two watchers.
 * The first is a DiscountTextWatcher built from the row's column format and swapped on every bind
 * through a keyed view tag. The second exists only while the input holds focus. The plain view tag
 * stores the row position, which both watchers and the blur handler use to index data. Every
 * change to a stored value ends in the subclass's onTextChange hook, and setEnable or
 * setSwipeEnable rebind the whole list to apply new editability.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.LadderBean
import com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionDataFormat
import com.garsavel.merchantassistant.ui.view.DiscountTextWatcher
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import app.util.CommonUtils

/**
 * 促销阶梯列表适配器
 */
abstract class PromotionLadderAdapter(
    mData: List<LadderBean>,
    private val isShowDiscount: String
) : BaseQuickAdapter<LadderBean, BaseViewHolder>(R.layout.item_promotion_ladder, mData) {

    /**
     * Shared by all rows: holds the watcher added when a first-column input gains focus, so the
     * blur handler can remove that same instance.
     */
    private var firstWatcher: TextWatcher? = null
    private var secondWatcher: TextWatcher? = null
    /**
     * Both flags are read on each bind, so a change only shows once the notifyDataSetChanged in
     * setSwipeEnable rebinds the rows.
     */
    private var isEditEnable: Boolean = true
    private var isSwipeEnable: Boolean = true

    /**
     * Locks or unlocks both editing and swiping; swiping can also be toggled alone through
     * setSwipeEnable.
     */
    fun setEnable(isEnable: Boolean) {
        isEditEnable = isEnable
        setSwipeEnable(isEnable)
    }

    fun setSwipeEnable(isEnable: Boolean) {
        isSwipeEnable = isEnable
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: LadderBean) {
        //对于编辑框首列和次列
        val etFirstValue = helper.getView<EditText>(R.id.et_first_value)
        val etSecondValue = helper.getView<EditText>(R.id.et_second_value)

        //首列输入框按格式限制小数位和最大值
        (etFirstValue.getTag(R.id.et_first_value) as? TextWatcher)?.let { etFirstValue.removeTextChangedListener(it) }
        // The old format watcher has just been removed so a recycled view does not stack watchers;
        // when the new format is blank the input is left with no format watcher at all.
        if (CommonUtils.isNotBlank(item.firstColumnFormat)) {
            val decimalDigits: Int = MallPromotionDataFormat.getDecimalDigits(item.firstColumnFormat)
            val maxValue: Double = MallPromotionDataFormat.getMaxValue(item.firstColumnFormat)
            val firstFormatWatcher = DiscountTextWatcher(
                etFirstValue,
                decimalDigits,
                maxValue
            )
            // Stored under the keyed tag, separate from the plain tag that holds the position, so
            // the next bind of this view can find and remove it.
            etFirstValue.setTag(R.id.et_first_value, firstFormatWatcher)
            etFirstValue.addTextChangedListener(firstFormatWatcher)
        }

        //次列输入框按格式限制小数位和最大值
        (etSecondValue.getTag(R.id.et_second_value) as? TextWatcher)?.let { etSecondValue.removeTextChangedListener(it) }
        // Same remove-then-add swap as the first column, keyed by R.id.et_second_value.
        if (CommonUtils.isNotBlank(item.secondColumnFormat)) {
            val decimalDigits: Int =
                MallPromotionDataFormat.getDecimalDigits(item.secondColumnFormat)
            val maxValue: Double = MallPromotionDataFormat.getMaxValue(item.secondColumnFormat)
            val secondFormatWatcher = DiscountTextWatcher(
                etSecondValue,
                decimalDigits,
                maxValue
            )
            etSecondValue.setTag(R.id.et_second_value, secondFormatWatcher)
            etSecondValue.addTextChangedListener(secondFormatWatcher)
        }

        // 设置SwipeMenuLayout禁止左划是否可用
        val swipeMenuLayout = helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout)
        swipeMenuLayout.setSwipeEnable(isSwipeEnable)
        // 获取首列输入框并设置其可编辑性
        etFirstValue.isEnabled = isEditEnable
        // 获取次列输入框并设置其可编辑性
        etSecondValue.isEnabled = isEditEnable
        //首列和次列尾单位
        helper.setText(R.id.tv_y1, item.firstColumnUnit)
        helper.setText(R.id.tv_y2, item.secondColumnUnit)

        //首列和次列名称
        helper.setText(R.id.tv_first_column, item.firstColumnName)
        helper.setText(R.id.tv_second_column, item.secondColumnName)

        // The position stored here is what the watcher and blur handler later use to index data,
        // so a recycled view writes into the row it currently shows.
        etFirstValue.tag = helper.absoluteAdapterPosition
        etFirstValue.onFocusChangeListener = View.OnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                // A new watcher is made on each focus gain; it writes only when the text differs
                // from the stored value, so unchanged text does not call onTextChange.
                firstWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        s?.let {
                            if (data[etFirstValue.tag as Int].firstColumnValue != it.toString()) {
                                data[etFirstValue.tag as Int].firstColumnValue = it.toString()
                                onTextChange()
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
                etFirstValue.addTextChangedListener(firstWatcher)

            } else {
                // On blur the value is saved once more and onTextChange is called even if nothing
                // changed. The bounds check skips the write when the stored position is past the
                // end of the list: a tag of 2 with 2 rows gives 2 <= 1, which is false.
                etFirstValue.removeTextChangedListener(firstWatcher)
                val intValue = etFirstValue.tag as Int
                if (intValue <= data.size - 1) {
                    data[intValue].firstColumnValue = etFirstValue.text.toString()
                }
                onTextChange()
            }
        }

        // Set after the format watcher is attached, so that watcher also sees the bound value.
        etFirstValue.setText(item.firstColumnValue)

        etSecondValue.tag = helper.absoluteAdapterPosition
        etSecondValue.onFocusChangeListener = View.OnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                secondWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        s?.let {
                            if (data[etSecondValue.tag as Int].secondColumnValue != it.toString()) {
                                data[etSecondValue.tag as Int].secondColumnValue = it.toString()
                                onTextChange()
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
                etSecondValue.addTextChangedListener(secondWatcher)
            } else {
                etSecondValue.removeTextChangedListener(secondWatcher)
                val intValue = etSecondValue.tag as Int
                if (intValue <= data.size - 1) {
                    data[intValue].secondColumnValue = etSecondValue.text.toString()
                }
                onTextChange()
            }
        }
        etSecondValue.setText(item.secondColumnValue)

        // The last row takes focus on bind, and through the focus listener this attaches its
        // watcher, so a newly appended row is ready for input.
        if (helper.absoluteAdapterPosition == mData.size - 1) {
            etFirstValue.isFocusable = true
            etFirstValue.requestFocus()
        }
        //监听删除按钮
        helper.addOnClickListener(R.id.btn_delete)
    }

    /**
     * Called after a stored first or second column value changes, and on every blur.
     */
    abstract fun onTextChange()
}
