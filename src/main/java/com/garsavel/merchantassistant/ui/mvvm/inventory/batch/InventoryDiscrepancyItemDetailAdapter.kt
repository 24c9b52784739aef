/*
 * Fills one detail row per discrepancy item, showing each quantity, price and amount through
 * DoubleUtils.D2S. It also registers the row container as a child click target, so taps reach the
 * adapter's child-click listener.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R

class InventoryDiscrepancyItemDetailAdapter : BaseQuickAdapter<InventoryDiscrepancyItem, BaseViewHolder>(R.layout.adp_inventory_discrepancy_item_detail) {
    override fun convert(helper: BaseViewHolder, item: InventoryDiscrepancyItem?) {
        // A null item leaves the recycled holder showing whatever texts it had before.
        if (item == null) return
        // The tvYk views show the Balance fields and the tvInventory views show the Pd fields.
        helper.setText(R.id.tvYkNum, DoubleUtils.D2S(item.BalanceQty))
                .setText(R.id.tvCostPrc, DoubleUtils.D2S(item.CostPrice))
                .setText(R.id.tvCostAmt, DoubleUtils.D2S(item.CostAmt))
                .setText(R.id.tvLockNum, DoubleUtils.D2S(item.LockQty))
                .setText(R.id.tvBusinessNum, DoubleUtils.D2S(item.PosSaleQty))
                .setText(R.id.tvInventoryNum, DoubleUtils.D2S(item.PdQty))
                .setText(R.id.tvRetailPrc, DoubleUtils.D2S(item.SalePrice))
                .setText(R.id.tvInventoryAmt, DoubleUtils.D2S(item.PdAmt))
                .setText(R.id.tvYkAmt, DoubleUtils.D2S(item.BalanceAmt))
                .setText(R.id.tvLockAmt, DoubleUtils.D2S(item.LockAmt))
                .addOnClickListener(R.id.llItemDetail)
    }
}
