/*
 * Sets the deviceId header on an OkHttp request. A request marked with the skip header goes out
 * with no device ID; any other request gets the cached ID when one is present, replacing any
 * existing value.
 */
package com.garsavel.merchantassistant.net.interceptor

import okhttp3.Request

object DeviceIdHeaderPolicy {

    const val DEVICE_ID_HEADER = "deviceId"
    const val SKIP_DEVICE_ID_HEADER = "X-KM-Skip-Device-Id"
    const val SKIP_DEVICE_ID_HEADER_VALUE = "$SKIP_DEVICE_ID_HEADER: true"

    @JvmStatic
    fun apply(request: Request, cachedDeviceId: String?): Request {
        // A missing header gives null, which compares as not equal, so only an explicit true in
        // any case skips the ID.
        val skipDeviceIdHeader = request.header(SKIP_DEVICE_ID_HEADER).equals("true", ignoreCase = true)
        val builder = request.newBuilder()
        // the marker header is never sent on
        builder.removeHeader(SKIP_DEVICE_ID_HEADER)
        if (skipDeviceIdHeader) {
            builder.removeHeader(DEVICE_ID_HEADER)
        } else if (!cachedDeviceId.isNullOrEmpty()) {
            builder.header(DEVICE_ID_HEADER, cachedDeviceId)
        }
        return builder.build()
    }
}
