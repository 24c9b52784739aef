/*
 * Shows a dropdown popup with three radio buttons for choosing one of the FilterType values. The
 * view is inflated and wired in the constructor, so setCurrentFilter can be called right after
 * creation to mark the active filter. A tap on a button checks it, reports its type to the
 * registered listener, and closes the popup.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import com.garsavel.merchantassistant.databinding.LayoutPickingFilterPopupBinding
import com.garsavel.merchantassistant.util.ktExpand.click

class PickingFilterPopupWindow(context: Context) : PopupWindow(context) {

    private lateinit var binding: LayoutPickingFilterPopupBinding
    private var listener: OnFilterSelectedListener? = null

    enum class FilterType {
        ALL, PICKED, NOT_PICKED
    }

    interface OnFilterSelectedListener {
        fun onFilterSelected(type: FilterType)
    }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutPickingFilterPopupBinding.inflate(inflater)
        
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // Taps outside the popup dismiss it. The transparent background drawable is set alongside,
        // because PopupWindow relies on a background to handle outside touches on older Android
        // versions.
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isTouchable = true

        binding.rbAll.click {
            selectAllFilter(it)
        }

        binding.rbPicked.click {
            selectPickedFilter(it)
        }

        binding.rbNotPicked.click {
            selectNotPickedFilter(it)
        }
    }

    private fun selectAllFilter(view: RadioButton) {
        binding.rbAll.isChecked = true
        handleFilterSelection(FilterType.ALL)
    }

    private fun selectPickedFilter(view: RadioButton) {
        binding.rbPicked.isChecked = true
        handleFilterSelection(FilterType.PICKED)
    }

    private fun selectNotPickedFilter(view: RadioButton) {
        binding.rbNotPicked.isChecked = true
        handleFilterSelection(FilterType.NOT_PICKED)
    }

    /**
     * The listener is optional; without one, a tap still closes the popup and the choice is not
     * reported anywhere.
     */
    private fun handleFilterSelection(type: FilterType) {
        listener?.onFilterSelected(type)
        dismiss()
    }

    /**
     * This only updates the checked state and never calls the listener or dismisses, so it can run
     * before showing without triggering a selection.
     */
    fun setCurrentFilter(type: FilterType) {
        when (type) {
            FilterType.ALL -> binding.rbAll.isChecked = true
            FilterType.PICKED -> binding.rbPicked.isChecked = true
            FilterType.NOT_PICKED -> binding.rbNotPicked.isChecked = true
        }
    }

    fun setOnFilterSelectedListener(listener: OnFilterSelectedListener) {
        this.listener = listener
    }

    /**
     * This delegates to the three-argument overload, not to itself, and shifts the popup 20 px
     * right and 50 px up from the anchor's lower-left corner.
     */
    override fun showAsDropDown(anchor: View) {
        showAsDropDown(anchor, 20, -50)
    }
}
