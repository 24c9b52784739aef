/*
 * Shows the item name for each discrepancy row beside a checkbox that mirrors isCheck, and
 * checkBoxIsView can hide that box for every row. Clicks on the box go to the callback from
 * setCheckBoxListener with the row position. Row clicks use the adapter's child-click mechanism.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R

class InventoryDiscrepancyItemNameAdapter : BaseQuickAdapter<InventoryDiscrepancyItem, BaseViewHolder>(R.layout.adp_inventory_discrepancy_item_name) {
    private var mCheckBoxListener: ((CheckBox, Int) -> Unit)? = null

    fun setCheckBoxListener(listener: (CheckBox, Int) -> Unit) {
        this.mCheckBoxListener = listener
    }

    /**
     * This is read on every bind, so a change only shows on rows bound afterwards.
     */
    var checkBoxIsView = true

    override fun convert(helper: BaseViewHolder, item: InventoryDiscrepancyItem?) {
        val itemNameCb = helper.getView<CheckBox>(R.id.cbItemName)
        if (checkBoxIsView) {
            itemNameCb.visibility = View.VISIBLE
        } else {
            itemNameCb.visibility = View.GONE
            // When the box is hidden, the name is indented by the dp5 dimension.
            helper.getView<TextView>(R.id.tvItemName).setPadding(mContext.resources.getDimension(R.dimen.dp5).toInt(), 0, 0, 0)
        }
        // This is reset on each bind because views are recycled, and a null item shows unchecked.
        itemNameCb.isChecked = item != null && item.isCheck
        // The box has already toggled when this runs, and isCheck is not updated here, so the
        // callback must update it.
        itemNameCb.setOnClickListener { mCheckBoxListener?.invoke(itemNameCb, helper.position) }

        if (item != null) {
            helper.setText(R.id.tvItemName, item.ItemName)
        }
        helper.addOnClickListener(R.id.llItemName)
    }
}
