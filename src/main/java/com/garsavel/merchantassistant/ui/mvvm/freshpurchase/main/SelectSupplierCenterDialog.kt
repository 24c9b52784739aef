/*
 * Centred landscape dialog that lists suppliers by name. When a row is tapped, it reports the
 * chosen SupInfo through selectSupplierCallback and then dismisses itself.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.util.Callback

class SelectSupplierCenterDialog(context: Activity,
                                 private val supplierList: List<SupInfo>,
                                 private val selectSupplierCallback: Callback<SupInfo>) : BaseLandscapeCenterDialog(context) {

    override fun setTitle(): String {
        return "选择供应商"
    }

    override fun setAdapter(rv: RecyclerView) {
        val adapter = object : BaseQuickAdapter<SupInfo, BaseViewHolder>(R.layout.item_center_dialog_list, supplierList) {
            override fun convert(helper: BaseViewHolder, item: SupInfo) {
                // Registering R.id.cl as a child click target is what makes the item-child
                // listener below fire. Without it, taps would go unreported.
                helper.setText(R.id.tv_branch_name, item.supName)
                    .addOnClickListener(R.id.cl)
            }
        }
        adapter.setOnItemChildClickListener { adapter, _, position ->
            selectSupplierCallback.callBack(supplierList[position])
            this.dismiss()
        }
        rv.adapter = adapter
    }
}
