/*
 * Bundles the inputs for a promotion calculation. The defaults supply the current shop code, the
 * current date-time and the current time, and they are evaluated again for each instance built
 * without them.
 */
package com.garsavel.merchantassistant.base.promotion

import app.defaults.AppHelper
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.util.DateUtil

data class PromoteParam(
    val branchNo: String = AppHelper.getShopCode(),
    val vipCardType : String? = null,
    val vipMsg : VipInfoResp? = null,
    val currentDate : String = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm:ss"),
    val currentTime : String = DateUtil.getDateToTimeMillis(
        DateUtil.FORMAT_HMS
    )
)
