/*
 * Report condition request by group and name. OperId defaults to UserSession's operator id when
 * the object is built.
 */
package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.UserSession

data class GetReportConditionRequest(
    val ReportGroupName: String?,
    val ReportName: String?,
    val OperId: String = UserSession.getOperId(), //员工编号
) : RowBaseReq()
