package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *描述：报表的各种数据，包括标题、筛选条件和字段名等信息
 */
data class GetReportConditionResponse(
    @SerializedName(alternate = ["RptBaseSet"], value = "DATA_1")
    val rptBaseSet: List<RptBase>? = null,
    @SerializedName(alternate = ["RptQuerySet"], value = "DATA_2")
    val rptQuerySet: List<RptQuery>? = null,
    @SerializedName(alternate = ["RptSumAreaSet"], value = "DATA_3")
    val rptSumAreaSet: List<RptSumArea>? = null,
    @SerializedName(alternate = ["RptTableTitSet"], value = "DATA_4")
    var rptTableTitSet: List<RptTableTit>? = null,
    @SerializedName(alternate = ["RptTableConSet"], value = "DATA_5")
    val rptTableConSet: List<RptTableCon>? = null,
    @SerializedName(alternate = ["RptDetailMasterSet"], value = "DATA_6")
    val rptDetailMasterSet: List<RptDetailMaster>? = null
) : Serializable
