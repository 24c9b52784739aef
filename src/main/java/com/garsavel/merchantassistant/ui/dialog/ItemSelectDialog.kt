/*
 * Shows the map's keys as a tappable list under an optional title and reports the value behind the
 * tapped key through OnItemSelectCall, then dismisses. init copies keys and values into two
 * parallel lists in the map's iteration order, so row i maps to mData[i]. selectedKey marks one
 * row with a check icon and has to be set before rows are bound. The two setters return the dialog
 * so calls can be chained.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogListSelectBinding
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration

class ItemSelectDialog<T>(context: Context, private val title: String, private val map: Map<String, T>, private val call: OnItemSelectCall<T>) : AbsDialog<DialogListSelectBinding>(context, R.style.myDialogFloating) {

    private val mTitle = arrayListOf<String>()
    private val mData = arrayListOf<T>()
    var selectedKey: String? = null

    override fun init() {
        // Titles and values are appended in the same pass, which keeps their indices aligned for
        // the click lookup.
        map.forEach { (t, u) ->
            mTitle.add(t)
            mData.add(u)
        }
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycler_select_item, mTitle) {
            override fun convert(helper: BaseViewHolder, item: String) {
                // The check icon is visible only on the row whose title equals a non-empty
                // selectedKey; a null or "" key hides the icon on every row.
                helper.setText(R.id.tvItemName, item)
                    .setGone(R.id.ivCheckBox, (!selectedKey.isNullOrEmpty() && selectedKey == mTitle[helper.layoutPosition]))
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            call.onItemSelected(mData[position])
            dismiss()
        }
        mBinding.recyclerList.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerList.adapter = adapter
        // 1 = vertical orientation
        mBinding.recyclerList.addItemDecoration(DividerItemDecoration(context, 1))
        // A blank title leaves tvTitle at the visibility it has in the layout.
        if (title.isNotBlank()) {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = title
        }
    }

    data class ItemSelectBean(val id: String, val name: String)

    /**
     * Returns this for chaining, e.g. setCancelableOnTouchOutside(false).setEnableCancel(false).
     */
    fun setCancelableOnTouchOutside(cancel: Boolean): ItemSelectDialog<T> {
        this.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun setEnableCancel(flag: Boolean): ItemSelectDialog<T> {
        this.setCancelable(flag)
        return this
    }

    interface OnItemSelectCall<T> {
        fun onItemSelected(item: T)
    }
}
