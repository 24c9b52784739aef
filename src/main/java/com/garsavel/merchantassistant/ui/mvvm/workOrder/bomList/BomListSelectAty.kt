/*
 * Loads the work-order BOM list from the server and hands it to the shared selection screen as
 * selectable items. The base activity handles search and display.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.bomList

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.service.WorkOrderService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.workOrder.model.BomBean
import dagger.hilt.android.AndroidEntryPoint

/**
 *
 * @description: 工单 配方单列表选择
 *
 */
@AndroidEntryPoint
class BomListSelectAty : Hilt_BomListSelectAty<BomBean>() {

    override fun getSearchHintText(): String = "请输入配方名称或者BOM单号"

    override fun loadData() {
        launch {
            val request = CommonRequest(
                "ma_pr_get_WorkOrder_BomList", Unit
            )
            val handlerResult = WorkOrderService.create().getBomList(
                request.realUrl(), request
            ).handlerResult()
            // Each BomBean is wrapped with its BomNo and BomName. An empty result from the server
            // gives an empty list to the adapter.
            updateAdapter(handlerResult.map {
                ItemSelectBean(it, it.BomNo, it.BomName)
            }.toMutableList(), false)
        }
    }

}
