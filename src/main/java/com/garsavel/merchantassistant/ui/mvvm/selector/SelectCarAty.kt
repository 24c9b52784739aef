/*
 * Shows delivery cars from a coroutine request for selection. Each CarInfo is wrapped with its
 * CarNo as both the id and the label.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.response.CarInfo
import com.garsavel.merchantassistant.net.service.DeliverCarService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectCarAty:Hilt_SelectCarAty<CarInfo>() {

    override fun getSearchHintText(): String {
        return "请输入车牌号"
    }

    override fun loadData() {
        launch {
            // The payload is Unit, so the request carries no filter parameters.
            val request = CommonRequest("ma_pr_get_DeliverCar_CarNo", Unit)
            val result = DeliverCarService.create().getCarList(request.realUrl(),request).handlerResult().map { BaseSelectActivity.ItemSelectBean(it,it.CarNo,it.CarNo) }
            updateAdapter(result, false)
        }
    }
}
