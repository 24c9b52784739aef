/*
 * Loads breakage reasons from the server into the base single-selection list. The starter opens
 * this activity, and the base class delivers the chosen reason to a callback typed as Any.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.net.response.BreakageReasonInfo
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.util.GlobeUtil

/**
 * 选择报损原因列表
 */
class SelectBreakageReasonActivity : BaseSelectActivity<BreakageReasonInfo>() {

    companion object {
        @JvmStatic
        fun startSupplierForSingle(
            activity: Activity,
            onSingleResult: (Any) -> Unit
        ) {
            startActivityForSingle(activity, SelectBreakageReasonActivity::class.java, onSingleResult)
        }
    }

    override fun loadData() {
        setHintText("报损原因")
        // The request sends a fresh RowBaseReq with no fields set here. Each returned reason
        // becomes an ItemSelectBean keyed by Id and labelled by Name.
        GlobeUtil.api.commonService.getBreakageReason(
            NetUrl.finalNetUrl() + "MerchantAssistant2/GetBreakageReasonList",
            RowBaseReq()
        ).ktCallback(this@SelectBreakageReasonActivity) { list ->
            val listString = list.map {
                ItemSelectBean(it, it.Id, it.Name)
            }
            updateAdapter(listString)
        }
    }

}
