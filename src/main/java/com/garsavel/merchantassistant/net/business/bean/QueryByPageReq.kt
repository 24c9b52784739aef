/*
 * Parameters for a paged query; page, type and the time window can be changed after construction,
 * while account, merchant and rows stay fixed.
 */
package com.garsavel.merchantassistant.net.business.bean

import com.garsavel.merchantassistant.net.business.utils.BusinessConfig
import com.garsavel.merchantassistant.util.DateUtil
import java.util.Date

data class QueryByPageReq(
    val accountType: Int = 2,
    var startTime: String = DateUtil.getDateToTimeMillis(
        DateUtil.addDay(Date(), -90),
        "yyyy-MM-dd HH:mm:ss"
    ),
    var endTime: String = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm:ss"),
    val merchantId: String = BusinessConfig.merchantId,
    val merchantType: Int = BusinessConfig.merchantType,
    var page: Int = 1,
    val rows: Int = 50,
    var type: Int = 1

)
