package com.garsavel.merchantassistant.net.interceptor

import d8.b_2
import xj.y_2

object DeviceIdHeaderPolicy {

    const val DEVICE_ID_HEADER = "deviceId"
    const val SKIP_DEVICE_ID_HEADER = "X-KM-Skip-Device-Id"
    /**
     * The marker written as a single "name: value" header line.
     */
    const val SKIP_DEVICE_ID_HEADER_VALUE = "$SKIP_DEVICE_ID_HEADER: true"

    @JvmStatic
    fun apply(request: y_2, cachedDeviceId: String?): y_2 {
        // The marker counts only when its value equals "true" in any letter case.
        val skipDeviceIdHeader = request.c_2.a(SKIP_DEVICE_ID_HEADER).equals("true", ignoreCase = true)
        val builder = request.b()
        // the marker header is never sent on
        (builder.c_2 as b_2).e(SKIP_DEVICE_ID_HEADER)
        // A skip drops any deviceId header; otherwise a non-empty cached id is set.
        if (skipDeviceIdHeader) {
            (builder.c_2 as b_2).e(DEVICE_ID_HEADER)
        } else if (!cachedDeviceId.isNullOrEmpty()) {
            builder.o(DEVICE_ID_HEADER, cachedDeviceId)
        }
        return y_2(builder)
    }
}
