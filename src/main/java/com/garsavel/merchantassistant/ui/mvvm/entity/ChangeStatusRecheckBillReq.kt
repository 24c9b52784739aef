/*
 * Recheck status change for one SheetNo. The OperId and RcMachine defaults are read from
 * UserSession and AppSettings each time an instance is built without them, and RecheckFlag
 * defaults to "1".
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import app.config.AppSettings
import io.reactivex.exceptions.UserSession

data class ChangeStatusRecheckBillReq(
    val SheetNo: String,  //复核单号
    val OperId: String = UserSession.getOperId(),   // OperID(复核人)
    val RcMachine: String = AppSettings.getEquipmentId(),  //RcMachine(复核机器名)
    val RecheckFlag: String = "1", //RecheckFlag(复核标志)
)
