/*
 * Parameters for a summary over a time window for the configured merchant; unlike QueryByPageReq
 * it carries no paging, and every field is mutable.
 */
package com.garsavel.merchantassistant.net.business.bean

import com.garsavel.merchantassistant.net.business.utils.BusinessConfig
import com.garsavel.merchantassistant.util.DateUtil
import java.util.Date

data class QueryStreamSummaryReq(

    var accountType: Int = 2,
    var startTime: String = DateUtil.getDateToTimeMillis(
        DateUtil.addDay(Date(), -90),
        "yyyy-MM-dd HH:mm:ss"
    ),
    var endTime: String = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm:ss"),
    var merchantId: String = BusinessConfig.merchantId,
    var merchantType: Int = BusinessConfig.merchantType,
    var type: Int = 1

)
