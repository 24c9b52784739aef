/*
 * Lists delivery drivers for picking: a coroutine fetches them from the delivery-car service, and
 * each DriverInfo becomes a row valued by DriverNo and labelled by DriverName.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.response.DriverInfo
import com.garsavel.merchantassistant.net.service.DeliverCarService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectDriverAty : Hilt_SelectDriverAty<DriverInfo>() {
    override fun getSearchHintText(): String {
        return "请输入司机名称或者司机编码"
    }

    override fun loadData() {
        launch {
            // The request names a server procedure and carries no parameters; its realUrl() result
            // is passed as the call's URL alongside the request body.
            val request = CommonRequest("ma_pr_get_DeliverCar_DriverNo", Unit)
            val res = DeliverCarService.create().getDriverList(request.realUrl(), request).handlerResult()
            val list = res.map {
                ItemSelectBean(it, it.DriverNo, it.DriverName)
            }
            updateAdapter(list, false)
        }
    }
}
