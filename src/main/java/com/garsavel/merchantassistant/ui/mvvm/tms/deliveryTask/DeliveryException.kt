package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

/**
 * 车辆异常 数据
 */
data class DeliveryException(
    val id: String,
    val detailId: String?,
    val exceptionType: String, // 异常类型
    val exceptionSeverity: String,//异常严重程度
    val incidentTime: String,//事故时间
    val location: String,
    val position: String,
    val operId: String,
    val memo: String,
    var imgUrl: List<ImgUrl>
)
