/*
 * Loads branch records from the server and shows them in the shared selection list. loadData
 * starts work through launch, sends a CommonRequest named ma_pr_get_psbranchandstock through
 * DeliverCarService, unwraps the reply with handlerResult, wraps each item with its branchNo and
 * branchName, and passes the wrapped list to updateAdapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.service.DeliverCarService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectPSBranchAndStockAty : Hilt_SelectPSBranchAndStockAty<GetFreashPrBillPsBranchResp>() {

    override fun getSearchHintText(): String = "请输入配送中心名称/编码"

    override fun loadData() {
        launch {
            // Unit is the payload, so nothing from the launching intent goes into this request.
            val request = CommonRequest("ma_pr_get_psbranchandstock", Unit)
            val res = DeliverCarService.create().getPSBranchAndStock(request.realUrl(), request)
            val resultItems = res.handlerResult()
            // Each response object stays inside its bean as the payload, so the chosen entry still
            // carries the whole record.
            val itemSelectBeans = resultItems.map {
                ItemSelectBean(it, it.branchNo, it.branchName)
            }
            updateAdapter(itemSelectBeans)
        }
    }

}
