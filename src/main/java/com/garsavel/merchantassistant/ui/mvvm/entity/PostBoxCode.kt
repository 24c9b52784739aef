package com.garsavel.merchantassistant.ui.mvvm.entity

import app.config.AppSettings

/**
 * 上传箱码请求
 * @property SheetNo String
 * @property CodeType String?
 * @property IsPickingOrder Boolean?     //是否拣货订单
 * @property PuSheetNo String       //还单单号
 */
data class PostBoxCode(
        var SheetNo: String,
        var CodeType: String?,
        var IsPickingOrder: Boolean? = null,
        var PuSheetNo: String = "",
        var MachineNo: String = AppSettings.getEquipmentId(),
        var CodeNo: String? = null)
