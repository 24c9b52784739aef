/*
 * Shows card boards from a coroutine request for selection. Each CardBoardInfo is wrapped with
 * CardBoardNo as both the id and the label, the same way the car selector works.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.response.CardBoardInfo
import com.garsavel.merchantassistant.net.service.DeliverCarService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectCardBoardAty:Hilt_SelectCardBoardAty<CardBoardInfo>() {

    override fun getSearchHintText(): String {
        return "请输入卡板编码"
    }

    override fun loadData() {
        launch {
            // Unit as the payload means no filter parameters are sent with the request.
            val request = CommonRequest("ma_pr_get_DeliverCar_CardBoard", Unit)
            val result = DeliverCarService.create().getCardBoardList(request.realUrl(),request).handlerResult().map {
                BaseSelectActivity.ItemSelectBean(it,it.CardBoardNo,it.CardBoardNo)
            }
            updateAdapter(result, false)
        }
    }
}
