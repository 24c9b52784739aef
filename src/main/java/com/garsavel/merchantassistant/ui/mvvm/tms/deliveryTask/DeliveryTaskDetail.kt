package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import java.io.Serializable

/**
 * 配送任务详情项
 */
data class DeliveryTaskDetail(
    var detailId: String = "", //明细编号
    val sequence: String = "", //配送顺序
    val businessId: String = "", //商圈编号
    val businessCode: String = "", //商圈编码
    val businessName: String = "", //商圈名称
    val address: String = "", //收货地址
    val itemPieces: String = "", //货品件数
    val itemVolumeTotal: String = "", //货品总体积
    val itemWeightTotal: String = "",
    val loadPieces: String = "", //配载件数
    val logisticsStatus: String = "", //配送状态
    val memo: String = "", // 配送回执
    val finishType: String = "", //签收类型
    var imgUrl: List<ImgUrl> = listOf(), //回执图片
    var waitLoadItemVolumeTotal: String = "",//待配载体积数
    var waitLoadItemWeightTotal: String = "",//待配载总重量
) : Serializable
