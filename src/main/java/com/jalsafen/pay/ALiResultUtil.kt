package com.jalsafen.pay

import com.alipay.iot.bpaas.api.service.BPaaSResponse

/**
 * @Purpose: Bundle解析工具
 */
object ALiResultUtil {

    /**
     * Returns null whenever response.result is null.
     */
    fun <T : BaseAliResult<*>> getResult(response: BPaaSResponse): T? {

        val bResult = response.result ?: return null

        if (bResult.getBundle("result") != null) throw NullPointerException()

        return null
    }
}
