package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.a_2

/**
 * OperId is computed for each instance unless passed explicitly.
 */
data class GetReportConditionRequest(
    val ReportGroupName: String,
    val ReportName: String,
    val OperId: String = a_2.s(), //员工编号
) : RowBaseReq()
