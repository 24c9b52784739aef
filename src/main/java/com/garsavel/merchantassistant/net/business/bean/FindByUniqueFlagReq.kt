/*
 * Carries thirdBillNo, the only field callers must supply, and merchantType takes
 * BusinessConfig.merchantType at construction.
 */
package com.garsavel.merchantassistant.net.business.bean

import com.garsavel.merchantassistant.net.business.utils.BusinessConfig

data class FindByUniqueFlagReq(
    val accountType:Int = 2,
    val merchantType:Int = BusinessConfig.merchantType,
    val thirdBillNo:String
)
