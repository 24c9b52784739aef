/*
 * Presents a bottom sheet of toggleable chips in a wrapping, centered flexbox grid and reports the
 * chosen items through a callback. All edits happen on cloned copies of the caller's MoreSelect
 * list, so closing with the close icon leaves the caller's objects unchanged. Only the confirm
 * button writes each copy's selected flag back onto the original at the same index. It then
 * collects the selected originals and hands them to the callback set through
 * setOnMapClickCallback.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogTmsExceptionSelectBinding
import com.garsavel.merchantassistant.util.Configure
import com.library.base.base.BaseDialog
import android.widget.CheckBox

@Suppress("unused")
class MoreSelectDialog(context: Context, private val moreSelectInfoList: List<MoreSelect>) :
    BaseDialog(context, R.style.bottomDialog) {
    /**
     * Contract for a selectable entry: clone must return an independent object, because the dialog
     * toggles clones and writes back to originals only on confirm; a shared instance would let
     * closing keep the user's toggles.
     */
    interface MoreSelect {
        fun getSelectValue(): String
        fun isSelected(): Boolean
        fun setSelected(selected: Boolean)
        fun clone(): MoreSelect
    }

    private var onMapClickCallback: ((List<MoreSelect>) -> Unit)? = null

    private lateinit var binding: DialogTmsExceptionSelectBinding
    private val moreSelectAdapter by lazy { MoreSelectAdapter() }
    /**
     * Working copies, index-aligned with moreSelectInfoList; confirm relies on both lists having
     * the same size and order, which holds because this list is always rebuilt by mapping the
     * originals.
     */
    private var newMoreSelectInfoList: List<MoreSelect> = moreSelectInfoList.map { it.clone() }

    /**
     * When true, reset restores the copies to the originals' current selections; when false, reset
     * clears every selection.
     */
    private var needRemember = false

    override fun initData() {
        binding = DialogTmsExceptionSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.rvSelectItem.adapter = moreSelectAdapter
        // flexbox layout options
        binding.rvSelectItem.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.CENTER
        }
        moreSelectAdapter.setNewData(newMoreSelectInfoList)
        moreSelectAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id != R.id.more_select_cb) return@setOnItemChildClickListener
            // The CheckBox flips its own checked state on click, and this mirrors that flip into
            // the working copy so the model matches what is displayed.
            val item = moreSelectAdapter.data[i]
            item.setSelected(!item.isSelected())
        }
        // The empty view is chosen once, from the initial list size.
        if (newMoreSelectInfoList.isNotEmpty()) {
            binding.rvSelectItem.visibility = View.VISIBLE
            binding.clEmptyView.visibility = View.GONE
        } else {
            binding.rvSelectItem.visibility = View.GONE
            binding.clEmptyView.visibility = View.VISIBLE
        }
        binding.layoutBottomTwoButton.tvCancel.text = "重置"
        binding.layoutBottomTwoButton.tvCancel.setOnClickListener {
            // Reset rebuilds or clears only the working copies and rebinds them; the originals are
            // untouched until confirm.
            if (needRemember) {
                newMoreSelectInfoList = moreSelectInfoList.map { it.clone() }
            } else {
                newMoreSelectInfoList.forEach {
                    it.setSelected(false)
                }
            }
            moreSelectAdapter.setNewData(newMoreSelectInfoList)
        }
        binding.layoutBottomTwoButton.tvConfirm.setOnClickListener {
            val list = mutableListOf<MoreSelect>()
            // Example: originals are [A selected, B not]; the user ticks B, so both copies are
            // selected; confirm marks B selected on its original and passes [A, B].
            moreSelectInfoList.forEachIndexed { index, select ->
                select.setSelected(newMoreSelectInfoList[index].isSelected())
                if (select.isSelected()) list.add(select)
            }
            onMapClickCallback?.invoke(list)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to the full screen width with content height and pins it to the
        // bottom edge.
        window?.attributes?.apply {
            width = Configure.getScreenWidth()
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.setGravity(Gravity.BOTTOM)
    }

    fun setOnMapClickCallback(callback: (List<MoreSelect>) -> Unit) = apply {
        onMapClickCallback = callback
    }

    class MoreSelectAdapter :
        BaseQuickAdapter<MoreSelect, BaseViewHolder>(R.layout.adapter_more_select_item, emptyList()) {
        /**
         * Registering the checkbox as a child click view routes its taps to the dialog's item
         * child click listener; a null item is shown unchecked.
         */
        override fun convert(helper: BaseViewHolder, item: MoreSelect?) {
            helper.setText(R.id.more_select_cb, item?.getSelectValue())
                .addOnClickListener(R.id.more_select_cb)
            val moreSelectCb = helper.getView<CheckBox>(R.id.more_select_cb)
            moreSelectCb?.isChecked = item?.isSelected() ?: false
        }

    }
}
