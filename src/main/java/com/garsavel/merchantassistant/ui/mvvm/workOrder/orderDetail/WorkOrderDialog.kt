/*
 * Shows a dialog with one item's details and an editable quantity field, and hands the typed
 * quantity to a caller-supplied callback. The dialog is pinned to the top of the screen at full
 * width. `initViews` fills the labels from `ItemBean` and wires the confirm, cancel and close
 * actions. Every exit path hides the soft keyboard before dismissing. In read-only mode, an
 * overlay takes focus and closes the dialog when tapped. `toWorkOrderBean` converts a `DetailBean`
 * into the `ItemBean` this dialog displays.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogWorkOrderBinding
import com.garsavel.merchantassistant.net.ktExt.launch
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.BaseDialogFragment
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.filter.DecimalInputFilter
import com.garsavel.merchantassistant.util.filter.DecimalTextWatcher
import com.garsavel.merchantassistant.util.ktExpand.click

import com.blankj.utilcode.util.KeyboardUtils

import kotlinx.coroutines.delay

/**
 * The callback runs only from `doneOk`, so cancel, close and overlay taps never call it.
 */
class WorkOrderDialog(
    val item: ItemBean,
    val canEdit: Boolean,
    val call: (replaceNum: String) -> Unit
) : BaseDialogFragment() {

    private var _binding: DialogWorkOrderBinding? = null
    private val binding get() = _binding!!

    override fun createView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogWorkOrderBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun initViews() {
        // Read-only mode hides the buttons and lets the overlay catch taps.
        if (!canEdit) {
            addEnableView()
            // With no background, the quantity field reads as plain text.
            binding.etNum.background = null
        }
        binding.tvName.text = item.name ?: ""
        binding.tvBarcode.text = item.barcode ?: ""
        binding.tvUnit.text = item.unitNo ?: ""
        binding.tvItemSize.text = item.itemSize ?: ""
        // A missing price is formatted as "0" rather than left blank.
        binding.tvRetailPrice.text = PriceNumberHelper.displayPrice(item.retailPrice ?: "0")
        binding.etNum.filters = arrayOf(
            DecimalInputFilter(
                5, 2
            )
        )
        binding.etNum.addTextChangedListener(
            DecimalTextWatcher(
                binding.etNum, 2 // 设置最大小数位数为2
            )
        )

        binding.etNum.setText(PriceNumberHelper.displayQty(item.actualQty))
        // Selecting the prefilled quantity lets the first keystroke replace it.
        binding.etNum.selectAll()//使内容选中
        // Returning true consumes the Done action so it is not handled again; other IME actions
        // fall through with false.
        binding.etNum.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doneOk() // 键盘上的确认、提交、完成等动作
                true
            } else false
        }

        binding.tvDone.click {
            doneOk()
        }
        binding.tvCancel.click {
            closeDialog()
        }

        binding.imgClose.click {
            closeDialog()
        }
        // The keyboard is requested only when the quantity can be edited.
        if (canEdit) {
            lifecycleScope.launch({
                showKeyboard()
            }, {})
        }


    }

    private fun addEnableView() {
        binding.emptyView.isVisible = true
        // Focus moves off `etNum` first, so the keyboard hide below targets the overlay's window
        // focus.
        binding.emptyView.requestFocus()
        binding.emptyView.click {
            closeDialog()
        }
        binding.llBottom.isGone = true
        binding.dividerBottom.background = null
        dialog?.window?.currentFocus?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    private fun doneOk() {
        // The raw text is passed unparsed and may be empty.
        call(binding.etNum.text.toString())
        closeDialog()
    }

    private fun closeDialog() {
        // The keyboard is hidden while the window still exists, before `dismiss` tears it down.
        dialog?.window?.currentFocus?.let {
            KeyboardUtils.hideSoftInput(it)
        }

        dismiss()
    }

    private suspend fun showKeyboard() {
        // The call suspends for 300 ms without blocking the main thread, then asks for the
        // keyboard on `etNum`.
        delay(300)
        KeyboardUtils.showSoftInput(binding.etNum)
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        // The style must be set in `onCreate`, before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.myDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by `onStart`, so gravity and a full-width, wrap-height layout are
        // applied here.
        dialog?.window?.setGravity(Gravity.TOP)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }


    /**
     * Every field is a nullable string, so quantity and price stay as text until formatted.
     */
    data class ItemBean(
        var name: String? = null,
        var barcode: String? = null,
        var unitNo: String? = null,
        var itemSize: String? = null,
        var retailPrice: String? = null,
        var actualQty: String? = null // 实际数量
    )

}

/**
 * Renames the response fields `itemName`, `itemSubno` and `acturalQty` to `name`, `barcode` and
 * `actualQty`.
 */
fun DetailBean.toWorkOrderBean(): WorkOrderDialog.ItemBean {
    return WorkOrderDialog.ItemBean(
        name = itemName,
        barcode = itemSubno,
        unitNo = unitNo,
        itemSize = itemSize,
        retailPrice = retailPrice,
        actualQty = acturalQty
    )
}
