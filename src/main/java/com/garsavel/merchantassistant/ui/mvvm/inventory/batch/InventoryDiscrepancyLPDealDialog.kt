/*
 * Shows the discrepancy handling types in a dialog, lets exactly one be ticked, and reports the
 * ticked type's TypeNo to a confirm callback. Callers chain setDealList and setOnConfirmListener
 * before the dialog is shown, because onCreate reads dealList once to build the list and preselect
 * its first entry. Row clicks and checkbox clicks both go through dealSelect, which rewrites every
 * item's isChecked flag and the dealType field. onConfirm then passes dealType on and dismisses
 * the dialog.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.DialogInventoryDiscrepancyLpDealBinding
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.dialog.BaseOrderDialog

/**
 * 盘点差异处理方式选择Dialog
 */
class InventoryDiscrepancyLPDealDialog(mContext: Activity) :
    BaseOrderDialog(mContext, R.style.myDialog) {

    // 处理方式
    private var dealType = "0"
    private lateinit var binding: DialogInventoryDiscrepancyLpDealBinding
    private lateinit var mAdapter: BaseQuickAdapter<InventoryDiscrepancyDeal, BaseViewHolder>
    /**
     * Holds the caller's list itself, so selecting a row changes the isChecked flags on the
     * caller's items in place.
     */
    private var dealList = listOf<InventoryDiscrepancyDeal>()
    private var mOnConfirmListener: ((String) -> Unit)? = null

    override fun initLayout(): View {
        binding = DialogInventoryDiscrepancyLpDealBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onConfirm() {
        // Sends "0" when the list was empty, because nothing then replaced the initial value of
        // dealType.
        mOnConfirmListener?.invoke(dealType)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewListener()
    }

    private fun initViewListener() {
        initRecycleView()
    }

    // 初始化处理方式列表，默认选中第一项
    private fun initRecycleView() {
        // An empty list dismisses the dialog; otherwise the first entry is ticked so that dealType
        // matches the row shown as checked.
        if (dealList.isEmpty()) {
            dismiss()
        } else {
            dealList[0].isChecked = true
            dealType = dealList[0].TypeNo
        }
        //选择处理方式
        mAdapter = object : BaseQuickAdapter<InventoryDiscrepancyDeal, BaseViewHolder>(R.layout.adapter_inventory_discrepancy_lp_deal) {

            private var mCheckListener: ((Int) -> Unit)? = null

            fun setOnCheckListener(listener: (Int) -> Unit) {
                mCheckListener = listener
            }

            override fun convert(helper: BaseViewHolder, item: InventoryDiscrepancyDeal) {
                helper.setText(R.id.adapter_inventory_discrepancy_deal_name_tv, item.TypeName)
                    .setChecked(R.id.adapter_inventory_discrepancy_deal_name_cb, item.isChecked)
                    .addOnClickListener(R.id.adapter_inventory_discrepancy_deal_ll)
                // The checkbox handles its own clicks, so it gets a separate listener that reports
                // the row's position; taps elsewhere on the row arrive through the child click
                // registered above.
                helper.getView<CheckBox>(R.id.adapter_inventory_discrepancy_deal_name_cb).setOnClickListener {
                    mCheckListener?.invoke(
                        helper.position
                    )
                }
            }
        }.apply {
            //勾选处理方式
            setOnCheckListener {
                dealSelect(it)
            }
            setOnItemChildClickListener { _, _, position ->
                dealSelect(position)
            }
        }

        binding.inventoryDiscrepancyLpDealRv.apply {
            layoutManager = LinearLayoutManager(this@InventoryDiscrepancyLPDealDialog.context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }.also {
            mAdapter.setNewData(dealList)
        }

    }

    private fun dealSelect(position: Int) {
        // Clearing every flag first keeps a single tick: with rows 0 and 1 and row 0 ticked,
        // selecting 1 leaves only row 1 checked and dealType set to row 1's TypeNo.
        dealList.forEach { it.isChecked = false }

        dealList[position].also {
            it.isChecked = true
            dealType = it.TypeNo
            // Resubmitting the same list makes the adapter rebind all rows with the new flags.
            mAdapter.setNewData(dealList)
        }
    }

    /**
     * Returns the dialog so the setters can be chained before it is shown.
     */
    fun setDealList(list: List<InventoryDiscrepancyDeal>) = apply {
        this.dealList = list
    }

    fun setOnConfirmListener(listener: (String) -> Unit) = apply {
        this.mOnConfirmListener = listener
    }
}
