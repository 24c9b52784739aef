package com.garsavel.merchantassistant.upload

import com.garsavel.merchantassistant.bean.PollingReq
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import app.config.PollingData
import il.a_2
import il.o
import il.y_2

/**
 * LogUploadManager passes the complete URL, built from the base URL, on every poll.
 */
interface PollingApi {
    @o
    suspend fun pollTask(
        @y_2 url: String,
        @a_2 request: PollingReq
    ): HttpResult<PollingData>
}
