package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import com.garsavel.merchantassistant.net.request.RowBaseReq

/**
 * 历史配送任务查询
 */
data class DeliveryTaskHistoryReq(
    var operId: String = "",//操作人【员工编号】
    var beginDate: String = "",//查询开始时间
    var endDate: String = "",//查询结束时间
    var pageIndex: Int = 1,
    var pageSize: Int = 20
) : RowBaseReq()
