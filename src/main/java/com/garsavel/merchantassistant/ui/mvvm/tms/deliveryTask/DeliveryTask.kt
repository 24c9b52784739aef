package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import java.io.Serializable

/*
 * *
 *  运送订单数据
 * */
data class DeliveryTask(
    var id: String = "",//运送单id
    val ownerUserName: String = "",//司机
    val lineName: String = "",//路线名
    val license: String = "",//车牌号
    val allPieces: String = "",//总件数
    val loadPieces: String = "",//已装车件数
    val deliveryBranchName: String = "",//分公司名称
    val details: List<DeliveryTaskDetail> = emptyList(),//细项
    val logisticsStatus: String = ""//运送状态

) : Serializable {
}
