/*
 * Shows recharge packages as selectable rows and highlights the one whose layout position equals
 * selectItemPosition. setSelectPosition rebinds the old and new rows, and convert styles each row
 * from that stored index.
 */
package com.garsavel.merchantassistant.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.request.RechargePackageDetails
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil

class VipRechargePacherAdapter(data: List<RechargePackageDetails>) :
    BaseQuickAdapter<RechargePackageDetails, BaseViewHolder>(
        R.layout.item_vip_recharge_packer,
        data
    ) {

    /**
     * Starts at 0, so row 0 is highlighted before any selection call.
     */
    private var selectItemPosition = 0


    /**
     * Notifications only schedule rebinds, so the new index, stored last, is already set when
     * convert runs. For example, moving from 0 to 2 rebinds rows 0 and 2. Indices at or beyond
     * data.size are stored but not notified.
     */
    fun setSelectPosition(value: Int) {
        if (selectItemPosition < data.size) {
            notifyItemChanged(selectItemPosition)
        }
        if (value < data.size) {
            notifyItemChanged(value)
        }
        selectItemPosition = value
    }

    override fun convert(helper: BaseViewHolder, item: RechargePackageDetails) {
        helper.run {
            // Customised packages show a fixed label and hide the explanation, so the explanation
            // colour is never changed for them.
            if (item.isCustomize) {
                setText(R.id.tv_recharge_amt, "自定义套餐")
                    .setVisible(R.id.tv_recharge_explain, false)
            } else {
                setText(R.id.tv_recharge_amt, "${item.getCZAmountStr()}元")
                    .setVisible(R.id.tv_recharge_explain, true)
                    .setText(R.id.tv_recharge_explain, item.CzMemo)
            }

            // The selected row uses the theme main colour and shows the select marker; other rows
            // revert to color_3 because holders are reused.
            if (selectItemPosition == layoutPosition) {
                itemView.isSelected = true
                setTextColor(R.id.tv_recharge_amt, ThemeUtil.getCustomBackground(mContext, R.attr.theme_main_color) as Int)
                if (!item.isCustomize) {
                    setTextColor(R.id.tv_recharge_explain, ThemeUtil.getCustomBackground(mContext, R.attr.theme_main_color) as Int)
                }
                setVisible(R.id.tv_packer_select, true)
            } else {
                itemView.isSelected = false
                setTextColor(R.id.tv_recharge_amt, getKMColor(R.color.color_3))
                if (!item.isCustomize) {
                    setTextColor(R.id.tv_recharge_explain, getKMColor(R.color.color_3))
                }
                setVisible(R.id.tv_packer_select, false)
            }

        }
    }
}
