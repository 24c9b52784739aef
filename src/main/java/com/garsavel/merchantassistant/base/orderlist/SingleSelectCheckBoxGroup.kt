/*
 * A horizontal row of styled CheckBoxes that acts as a single-choice selector, where picking one
 * option clears the previous one. Options are appended through addOption, and each is wired to
 * handleOptionClick. selectedPosition is an index into checkBoxes, or -1 for none, and addOption,
 * selectItem, handleOptionClick and reset keep it in step with the checked styling. The listener
 * hears only user clicks; addOption and reset change the selection silently.
 */
package com.garsavel.merchantassistant.base.orderlist

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.ktExpand.dp
import com.garsavel.merchantassistant.util.ktExpand.sp
import androidx.core.content.ContextCompat

class SingleSelectCheckBoxGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val checkBoxes = arrayListOf<CheckBox>()
    /**
     * Holds -1 when nothing is selected; otherwise it holds the index of the checked box in
     * checkBoxes.
     */
    private var selectedPosition = -1
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private val optionSpacing = 4.dp

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = context.getDrawable(R.drawable.shape_third_color_radius_20)
        setPadding(4.dp, 4.dp, 4.dp, 4.dp)
    }
    /**
     * This runs after every add, so the box that was last gets its 4dp gap back and the new last
     * box ends flush with the padding.
     */
    private fun adjustLastCheckBoxMargin() {
        checkBoxes.forEachIndexed { index, checkBox ->
            val layoutParams = checkBox.layoutParams as LayoutParams
            if (index == checkBoxes.size - 1) {
                layoutParams.marginEnd = 0
            } else {
                layoutParams.marginEnd = optionSpacing
            }
            checkBox.layoutParams = layoutParams
        }
    }

    private fun createCheckBox(text: String): CheckBox {
        return CheckBox(context).apply {
            this.text = text
            layoutParams = LayoutParams(60.dp, 28.dp)
            gravity = Gravity.CENTER
            // Every box has a fixed 60dp width, so labels longer than three characters lose their
            // side padding to fit.
            if (text.length > 3) {
                setPadding(0.dp, 0, 0.dp, 0)
            } else {
                setPadding(10.dp, 0, 10.dp, 0)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 15.sp.toFloat())
            setTextColor(ContextCompat.getColorStateList(context, R.color.selector_custom_text))
            // With the check mark removed, selection shows only through the background selector,
            // the text colour selector and the bold typeface set in setChecked.
            buttonDrawable = null
            background = context.getDrawable(R.drawable.custom_checkbox_selector)
        }
    }

    private fun selectItem(checkBox: CheckBox) {
        if (selectedPosition != -1) {
            setChecked(checkBoxes[selectedPosition], false)
        }
        setChecked(checkBox, true)
        // Example: clicking the third box while the first is selected unchecks index 0, checks the
        // third box, and reports position 2 with its text.
        selectedPosition = checkBoxes.indexOf(checkBox)
        onCheckedChangeListener?.onCheckedChanged(selectedPosition, checkBox.text.toString())
    }

    private fun setChecked(checkBox: CheckBox, isChecked: Boolean) {
        checkBox.isChecked = isChecked
        if (isChecked) {
            checkBox.setTypeface(null, Typeface.BOLD)
        } else {
            checkBox.setTypeface(null, Typeface.NORMAL)
        }
    }

    fun addOption(text: String, isChecked: Boolean = false) {
        val checkBox = createCheckBox(text)
        // Styles the box and records it as the selection without notifying the listener.
        if (isChecked) {
            if (selectedPosition != -1) {
                setChecked(checkBoxes[selectedPosition], false)
            }
            setChecked(checkBox, true)
            // The size is read before the add below, so it equals the index the new box will take.
            // Example: with two existing boxes it is 2.
            selectedPosition = checkBoxes.size
        }
        checkBox.setOnClickListener { handleOptionClick(checkBox) }
        addView(checkBox)
        checkBoxes.add(checkBox)
        adjustLastCheckBoxMargin()
    }

    // Clicking the selected option again clears the selection
    private fun handleOptionClick(checkBox: CheckBox) {
        // CompoundButton has already toggled the box before this click listener runs, so both
        // branches set the checked state explicitly.
        if (selectedPosition == checkBoxes.indexOf(checkBox)) {
            setChecked(checkBox, false)
            selectedPosition = -1
            onCheckedChangeListener?.onCheckedChanged(selectedPosition, checkBox.text.toString())
        } else {
            selectItem(checkBox)
        }
    }

    /**
     * Clears every box and the index without calling the listener.
     */
    fun reset() {
        checkBoxes.forEach { setChecked(it, false) }
        selectedPosition = -1
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }
}
