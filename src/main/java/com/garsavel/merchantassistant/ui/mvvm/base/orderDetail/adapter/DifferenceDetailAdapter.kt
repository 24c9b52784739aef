/*
 * Adds a difference label to each detail row and can hide rows that carry no difference code. Both
 * features apply only after openDifference. switchShowDifference then toggles onlyShowDifference
 * and redraws every row. AbsListManager reads the same flag and hasDifference, so its totals match
 * the rows shown.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.net.response.DetailBean

abstract class DifferenceDetailAdapter(
        layoutResId: Int = R.layout.layout_detail_item1,
        data: List<DetailBean> = emptyList()
) : DetailAdapter<DetailBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Stays false until openDifference; while it is false, convert hides the label and never hides
     * a row.
     */
    private var differenceOpen = false
    
    private fun setDifferenceBgColor(helper: BaseViewHolder, viewId: Int, colorResId: Int) {
        helper.setBackgroundRes(viewId, R.drawable.bg_difference_label)
        helper.getView<View>(viewId).backgroundTintList = ColorStateList.valueOf(mContext.resources.getColor(colorResId))
    }
    
    fun openDifference() {
        differenceOpen = true
    }
    
    var onlyShowDifference: Boolean = false
        private set
    
    fun switchShowDifference(showDifference: Boolean) {
        this.onlyShowDifference = showDifference
        notifyDataSetChanged()
    }
    
    override fun convert(helper: BaseViewHolder, item: DetailBean) {
        super.convert(helper, item)
        // Codes "1" to "4" each get a label. "3" and "4" show the same text, but "3" uses the red
        // background and "4" the warning one. Any other value, null included, clears and hides the
        // label.
        if (differenceOpen) {
            when {
                "1" == item.difference -> {
                    helper.setText(R.id.tv_difference, "新增")
                    setDifferenceBgColor(helper, R.id.tv_difference, R.color.warning)
                    helper.setVisible(R.id.tv_difference, true)
                }
                "2" == item.difference -> {
                    helper.setText(R.id.tv_difference, "多货")
                    setDifferenceBgColor(helper, R.id.tv_difference, R.color.warning)
                    helper.setVisible(R.id.tv_difference, true)
                }
                "3" == item.difference -> {
                    helper.setText(R.id.tv_difference, "少货")
                    setDifferenceBgColor(helper, R.id.tv_difference, R.color.red)
                    helper.setVisible(R.id.tv_difference, true)
                }
                "4" == item.difference -> {
                    helper.setText(R.id.tv_difference, "少货")
                    setDifferenceBgColor(helper, R.id.tv_difference, R.color.warning)
                    helper.setVisible(R.id.tv_difference, true)
                }
                else -> {
                    helper.setText(R.id.tv_difference, "")
                    helper.setVisible(R.id.tv_difference, false)
                }
            }
            // A hidden row is made GONE and its layout params are shrunk to zero, so it takes no
            // space while keeping its adapter position. Visible rows get their full size back
            // because views are reused.
            val visible = if (onlyShowDifference) item.hasDifference() else true
            with(helper.itemView) {
                this.visibility = if (visible) View.VISIBLE else View.GONE
        
                this.layoutParams = layoutParams?.apply {
                    width = if (visible) ViewGroup.LayoutParams.MATCH_PARENT else 0
                    height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                }
            }
        } else {
            helper.setText(R.id.tv_difference, "")
            helper.setVisible(R.id.tv_difference, false)
        }
    }
    
    /**
     * hasDifference sits in the companion so that code outside the adapter, such as
     * AbsListManager, can call it through with(DifferenceDetailAdapter).
     */
    companion object {
        @JvmStatic
        fun DetailBean.hasDifference() = listOf("1", "2", "3", "4").contains(difference)
    }
}
