/*
 * Binds each supplier to an adp_supplier_item row, putting its id in tvCode and its name in
 * tvName. The list passed to the constructor becomes the adapter's data.
 */
package com.garsavel.merchantassistant.ui.mvvm.branchSupplier

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.SupInfo

/**
 * 分店供应商
 *
 * @param data MutableList<SupInfo>
 */
class BranchSupplierAdapter(data: MutableList<SupInfo>) :
    BaseQuickAdapter<SupInfo, BaseViewHolder>(R.layout.adp_supplier_item, data) {
    override fun convert(helper: BaseViewHolder, item: SupInfo?) {
        // A null item leaves the row's views unchanged.
        if (item != null) {
            helper.setText(R.id.tvCode, item.supId)
                .setText(R.id.tvName, item.supName)
        }
    }
}
