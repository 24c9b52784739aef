/*
 * Handles the loaded delivery-out order response in two parts: the sheet summary sets the operator
 * name and the links to generated sheets, and the order rows replace the activity's list, refresh
 * the total quantity and print state, then scroll to the target branch or customer.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import android.view.View
import app.util.CommonUtils
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleSalesActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.PurchaseSheet
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.erpTrim

/**
 * 生鲜采配配送出库单据加载监听
 */
class PsOrderListListener(private val activity: GenerateDeliveryOutActivity) : AbstractOnNextListener<GetFreashPrBilPsorderResponse1>() {

    override fun onNext(response: GetFreashPrBilPsorderResponse1) {
        // Skipped entirely when realSheet() returns null.
        response.realSheet()?.run {
            activity.purchaseSheet = this
            activity.binding.tvName.text = OperName
            // Each link is only made visible when its count parses above zero; otherwise the view
            // is left as it was.
            if (CommonUtils.parseDoubleSafe(BillCount) > 0) {
                activity.binding.tvV9.visibility = View.VISIBLE
                activity.binding.tvV9.text = "生成配送出库${BillCount.erpTrim()}张"
                activity.binding.tvV9.click { goToSheetDetail(activity, this) }
            }
            if (CommonUtils.parseDoubleSafe(BillCount1) > 0) {
                activity.binding.tvV10.visibility = View.VISIBLE
                activity.binding.tvV10.text = "生成批发销售${BillCount1.erpTrim()}张"
                activity.binding.tvV10.click { startWholeSaleSales(activity, this) }
            }
        }

        response.DATA_2?.run {
            var totalQty = 0.0
            // Sums DeliverItemQty over all rows, e.g. "2" and "3.5" give 5.5.
            forEach { totalQty += CommonUtils.parseDoubleSafe(it.DeliverItemQty) }
            activity.binding.tvNum.text = PriceNumberHelper.displayQty(totalQty)
            // Clears then refills in place so the activity keeps the same list instance.
            activity.data.clear()
            activity.data.addAll(this)
            activity.updatePrintState()

            // Scrolls only after the rows and print state are updated.
            activity.scroll2Target()
        }
    }

    companion object {
        private fun startWholeSaleSales(activity: GenerateDeliveryOutActivity, it: PurchaseSheet) {
            WholeSaleSalesActivity.start(activity.activity, it.SheetNos1)
        }

        private fun goToSheetDetail(activity: GenerateDeliveryOutActivity, it: PurchaseSheet) {
            activity.toAty(it)
        }
    }
}
