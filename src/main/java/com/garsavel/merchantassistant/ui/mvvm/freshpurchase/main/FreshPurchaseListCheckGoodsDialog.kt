/*
 * A check-goods dialog that, on confirm, opens FreshPurchaseAddOrderActivity for the owning list
 * activity's wave with addOrderList. It then updates that activity's views according to the
 * result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResult

import com.garsavel.merchantassistant.ui.dialog.FreshCheckGoodsDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderActivity

class FreshPurchaseListCheckGoodsDialog(
    private val activity: FreshPurchaseListActivity,
    context: Context,
    itemNames: CommonData.ItemNames,
    private val addOrderList: List<*>
) : FreshCheckGoodsDialog(context, itemNames) {
    override fun onConfirm() {
        FreshPurchaseAddOrderActivity.startForResult(
            activity,
            activity.waveNo,
            addOrderList
        ) { result -> handleCheckGoodsResult(result) }
    }

    /**
     * A null result is ignored. -100 only stops and hides the flash icon. -1 (Activity.RESULT_OK)
     * also hides the message tip, resets page state and reloads the list. Any other code does
     * nothing.
     */
    private fun handleCheckGoodsResult(result: ActivityResult?) {
        if (result == null) {
            return
        }
        when (result.resultCode) {
            -100 -> {
                activity.binding.ivFlash.clearAnimation()
                activity.binding.ivFlash.visibility = View.GONE
            }
            -1 -> {
                activity.binding.ivFlash.clearAnimation()
                activity.binding.ivFlash.visibility = View.GONE
                activity.binding.includeMsgTip.root.visibility = View.GONE
                activity.resetPageState()
                activity.loadData()

            }
        }
    }
}
