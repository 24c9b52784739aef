/*
 * On the dialog's OK, asks the activity's presenter to generate an inbound storage document for
 * the activity's sheet and wave numbers and the chosen supplier. The call is bound to the
 * activity's lifecycle and runs under a progress subscriber, and it shows a toast on success.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import android.app.Activity
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.request.MultipleGenerateInStorageRequest
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import app.util.bindToLifecycle

class SupplierSelectedCallBack(
    private val activity: FreshWeighPurchaseDetailActivity,
    private val supplier: SupInfo
) : PromptDialog.OkCallBack() {

    override fun btnOk() {
        val request = MultipleGenerateInStorageRequest(activity.sheetNo, activity.waveNo, supplier.supId)
        (activity.mPresenter.multipleGenerateInStorage(request).bindToLifecycle(activity))
            .subscribe(ProgressSubscriber(activity).ktCallback {
                activity.showToast("生成入库单据成功")
                // Only the result code is set and the activity stays open, so the caller receives
                // RESULT_OK once the activity finishes.
                activity.setResult(Activity.RESULT_OK)
            })
    }
}
