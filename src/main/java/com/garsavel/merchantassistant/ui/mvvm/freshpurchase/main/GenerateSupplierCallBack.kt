/*
 * Handles the OK button of the supplier confirmation prompt. It builds a generate request from the
 * activity's sheet and wave numbers and the chosen supplier id, then sends it through the
 * activity's view model, tied to the activity's lifecycle. On success it shows a toast and reloads
 * the current item's PrDetail and PiDetail data.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.uber.autodispose.AutoDispose
import android.text.TextUtils
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.request.MultipleGenerateInStorageRequest
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import app.util.CommonUtils

class GenerateSupplierCallBack(
    private val activity: FreshPurchaseOrderActivity,
    private val supplier: SupInfo?
) : PromptDialog.OkCallBack() {
    override fun btnOk() {
        // The supplier must be non-null; the !! on its id throws otherwise.
        val request = MultipleGenerateInStorageRequest(
            FreshPurchaseOrderActivity.getSheetNo(activity).orEmpty(),
            FreshPurchaseOrderActivity.getWaveNoOf(activity), supplier!!.supId
        )
        val generateInStorage = FreshPurchaseOrderActivity.getViewModel(activity).multipleGenerateInStorage(request)
        generateInStorage.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(activity)))
            .subscribe(ProgressSubscriber(activity
            ) {
                activity.showToast("生成入库单据成功")
                val itemListBean = FreshPurchaseOrderActivity.getItemListBean(activity)

                //重新加载收货明细
                var id = ""
                // The details are reloaded only when the item has a non-empty id, because both
                // detail queries are keyed by sheet and item id.
                if (itemListBean != null && !TextUtils.isEmpty(itemListBean.itemId)) {
                    id = itemListBean.itemId.orEmpty()
                }
                if (!TextUtils.isEmpty(id)) {
                    FreshPurchaseOrderActivity.getViewModel(activity).getFreshPrBillPrDetail(
                        FreshPurchaseOrderActivity.getSheetNo(activity).orEmpty(),
                        id
                    )
                    FreshPurchaseOrderActivity.getViewModel(activity).getFreshPrBillPiDetail(
                        FreshPurchaseOrderActivity.getSheetNo(activity).orEmpty(),
                        id
                    )
                }
            })
    }
}
