package com.garsavel.merchantassistant.ui.mvvm.entity

import app.config.AppSettings
import io.reactivex.exceptions.UserSession

/**
 * Defaults run at each construction: OperId throws NullPointerException if UserSession.getOperId() returns null;
 * RcMachine comes from AppSettings.getEquipmentId().
 */
data class PostSortOrderQty (
    var SheetNo: String,//单号 Y
    var FlowIds: String,//流向R 多个以逗号分开 Y
    var FjQtys: String,//分件数
    var GatherId: String?,//集货编码（箱），Y
    val CodeNos: String? = null,//二维码（箱）
    var OperId: String = UserSession.getOperId()!!,//操作员 Y
    var BranchIds: String? = null,//快件收件人代码Y
    var OldFlowIds: String? = null,// 原流向R
    val DelFlowIds: String? = null,//不扫码问题件流向
    val CardBoardNos: String? = null,//卡板单号
    val PickingTimes: String? = null,//拣货时间 多个以逗号分开
    private val RcMachine: String =AppSettings.getEquipmentId()//设备标识码
)
