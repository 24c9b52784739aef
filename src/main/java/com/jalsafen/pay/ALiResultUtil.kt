package com.jalsafen.pay

import android.os.Bundle
import com.alipay.iot.bpaas.api.service.BPaaSResponse

/**
 * @Purpose: Bundle解析工具
 */
object ALiResultUtil {

    /**
     * Returns null whenever response.result is null or holds no "result" bundle; otherwise T is
     * built from that bundle.
     */
    inline fun <reified T : BaseAliResult<*>> getResult(response: BPaaSResponse): T? {

        val bResult = response.result ?: return null

        val bundle = bResult.getBundle("result") ?: return null

        return T::class.java.getConstructor(Bundle::class.java).newInstance(bundle)
    }
}
