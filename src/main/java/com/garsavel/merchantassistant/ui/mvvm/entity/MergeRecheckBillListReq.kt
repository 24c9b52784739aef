package com.garsavel.merchantassistant.ui.mvvm.entity

import app.config.AppSettings

/**
 * 合并复称获取订单列表 请求
 * @property SheetNos String
 * @property OperId String
 * @property RcMachine String
 */
data class MergeRecheckBillListReq(
        val SheetNos: String,
        val OperId: String = io.reactivex.exceptions.UserSession.getOperId(),
        val RcMachine: String = AppSettings.getEquipmentId()
)
