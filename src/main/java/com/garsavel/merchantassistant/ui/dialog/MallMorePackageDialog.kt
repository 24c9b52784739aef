/*
 * Shows the package units of one item for multi-select and owns selectedList, which the adapter
 * reads while binding and mutates on each checkbox click. selectedList is the caller's own list
 * reference, so toggles land directly in it. Confirm passes that same list to the callback and
 * dismisses.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogMallMorePackageBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ktExpand.click

class MallMorePackageDialog(
        context: Context,
        private val list: List<DetailBean>,
        val selectedList: MutableList<DetailBean>,
        private val callback: Callback<List<DetailBean>>
) : AbsDialog<DialogMallMorePackageBinding>(context, R.style.myDialogFloating) {

    /**
     * The adapter is created at construction with this dialog as owner and reaches selectedList
     * through it.
     */
    private val adapter = MallMorePackageAdapter(this, R.layout.item_mall_multi_unit, list)

    override fun generateParams(): ViewGroup.LayoutParams {
        // The width is the screen width minus the dp60 dimension, and the height is half the
        // screen; for example, a 1920 px tall screen gives a 960 px tall dialog.
        return ViewGroup.LayoutParams(Configure.getScreenWidth() - context.resources.getDimensionPixelOffset(R.dimen.dp60), Configure.getScreenHeight() / 2)
    }

    override fun init() {
        // The header uses the first bean's itemName; an empty list leaves it null.
        mBinding.tvItemName.text = list.firstOrNull()?.itemName
        mBinding.recycler.layoutManager = LinearLayoutManager(context)
        mBinding.recycler.adapter = adapter
        mBinding.tvConfirm.click { view ->
            callback.confirm(selectedList)
            dismiss()
        }
    }
}
