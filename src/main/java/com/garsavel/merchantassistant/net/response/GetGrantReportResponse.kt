package com.garsavel.merchantassistant.net.response

import json.JsonName

data class GetGrantReportResponse
(
    @JsonName("DATA_1", alternate = ["RptGroupSet"])
    val RptGroupSet: List<GetGrantReportResponseDATA1>?,
    @JsonName("DATA_2", alternate = ["RptSubSet"])

    val RptSubSet: List<GetGrantReportResponseDATA2>?,
)
