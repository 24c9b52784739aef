package com.jalsafen.pay

import com.alipay.iot.bpaas.api.service.a_2

/**
 * @Purpose: Bundle解析工具
 */
object ALiResultUtil {

    /**
     * Returns null whenever response.d is null.
     */
    fun <T : BaseAliResult<*>> getResult(response: a_2): T? {

        val bResult = response.d ?: return null

        if (bResult.getBundle("result") != null) throw NullPointerException()

        return null
    }
}
