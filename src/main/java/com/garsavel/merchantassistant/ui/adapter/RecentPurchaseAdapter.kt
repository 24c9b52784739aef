/*
 * Fills each recent purchase row from one report response item. It shows the supplier, the trimmed
 * date and branch, the price with an optional quantity, and the trimmed unit.
 */
package com.garsavel.merchantassistant.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.GetReportItemPurchaseResponseDATA1
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.garsavel.merchantassistant.util.ktExpand.trimIsEmpty
import com.library.base.base.BaseVHAdapter
import app.util.CommonUtils

/**
 * @Description 最近采购adapter
 */
class RecentPurchaseAdapter :
    BaseVHAdapter<GetReportItemPurchaseResponseDATA1>(
        R.layout.item_recent_purchase
    ) {

    override fun convert(
        helper: BaseViewHolder,
        item: GetReportItemPurchaseResponseDATA1
    ) {
        // The price shows as ¥ plus two decimals; the " * quantity" part is left out only when
        // ValidNum is non-null and trimIsEmpty reports it blank.
        helper.setText(R.id.tv_supplier, item.SupName)
            .setText(R.id.tv_date, erpTrim(item.OperDate))
            .setText(R.id.tvBranch, erpTrim(item.BranchName))
            .setText(
                R.id.tv_spec_price,
                "¥" + CommonUtils.formatToTwoDecimals(item.ValidPrice)
                        + if (item.ValidNum?.trimIsEmpty() == true) "" else " * ${item.ValidNum?.let { erpTrim(it) }
                            .round2Zero()}"
            )
            .setText(R.id.tv_unit, item.UnitNo?.let { erpTrim(it) })
    }
}
