/*
 * Sends the expense requests: each call wraps an operation name and payload in a CommonRequest,
 * posts it through a new FreshPurchaseService to the request's own realUrl, and passes the
 * response to a result-handling extension.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.FreshCostBean
import com.garsavel.merchantassistant.net.request.FreshCostEditBean
import com.garsavel.merchantassistant.net.service.FreshPurchaseService

class FreshPurchaseCostModel {

    /**
     * 增加/编辑 费用
     */
    suspend fun editFreshCost(request: FreshCostEditBean) {
        // One operation covers add, edit and delete; the caller chooses through the type field of
        // the bean, and deleteCost passes "2".
        val cmRequest = CommonRequest("ma_pr_update_expense_info", request)
        val res = FreshPurchaseService.create().editFreshCost(cmRequest, cmRequest.realUrl())
        res.handlerResultValue()
    }

    /**
     * 获取费用列表
     */
    suspend fun loadFreshCostList(): List<FreshCostBean> {
        val commonRequest = CommonRequest("ma_pr_get_expense_info", Unit)
        val result = FreshPurchaseService.create().loadFreshCostList(commonRequest, commonRequest.realUrl())
        return result.handlerResult()
    }

}
