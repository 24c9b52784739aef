/*
 * A popup with two radio buttons that chooses between showing all goods or only difference goods.
 * The binding is inflated in init, so every method can use it once the popup is built. Tapping a
 * button checks it, sends the choice to the listener as a boolean, and closes the popup.
 * setCurrentFilter only presets the check and does not notify the listener.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.garsavel.merchantassistant.databinding.LayoutFilterPopupBinding
import com.garsavel.merchantassistant.util.ktExpand.click

/**
 * 筛选弹出窗口
 */
class FilterPopupWindow(context: Context) : PopupWindow(context) {

    private lateinit var binding: LayoutFilterPopupBinding
    private var listener: OnFilterSelectedListener? = null

    init {
        initView(context)
    }

    /**
     * 初始化视图
     */
    private fun initView(context: Context) {
        binding = LayoutFilterPopupBinding.inflate(LayoutInflater.from(context))

        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A colour value of 0 gives a fully transparent background.
        setBackgroundDrawable(ColorDrawable(0))
        isTouchable = true

        // 设置RadioButton点击事件
        binding.rbAllGoods.click {
            // The button is checked in code before the choice is reported.
            binding.rbAllGoods.isChecked = true
            handleFilterSelection(binding.rbAllGoods.id)
        }

        binding.rbDifferenceGoods.click {
            binding.rbDifferenceGoods.isChecked = true
            handleFilterSelection(binding.rbDifferenceGoods.id)
        }
    }

    /**
     * 设置当前选中的筛选选项
     */
    fun setCurrentFilter(showDifferenceOnly: Boolean) {
        if (showDifferenceOnly) {
            // Only the matching button is checked here, and the listener is not called.
            binding.rbDifferenceGoods.isChecked = true
        } else {
            binding.rbAllGoods.isChecked = true
        }
    }

    /**
     * 处理筛选选择
     */
    private fun handleFilterSelection(checkedId: Int) {
        // The result is true only for the difference button, so any other id means all goods.
        val showDifferenceOnly = checkedId == binding.rbDifferenceGoods.id
        // With no listener set, the popup still closes but nothing is reported.
        listener?.onFilterSelected(showDifferenceOnly)
        dismiss()
    }

    /**
     * 设置筛选监听器
     */
    fun setOnFilterSelectedListener(listener: OnFilterSelectedListener) {
        this.listener = listener
    }

    /**
     * 显示弹窗
     */
    override fun showAsDropDown(anchor: View) {
        // Plain drop-down calls get fixed offsets, 20 px to the right and 50 px up from the
        // anchor.
        showAsDropDown(anchor, 20, -50)
    }

    /**
     * 显示弹窗（带偏移）
     */
    fun showAsDropDownWithOffset(anchor: View, xOff: Int = 20, yOff: Int = -50) {
        // Its default offsets match the overridden showAsDropDown.
        showAsDropDown(anchor, xOff, yOff)
    }

    /**
     * 筛选选择监听器接口
     */
    interface OnFilterSelectedListener {
        fun onFilterSelected(showDifferenceOnly: Boolean)
    }
}
