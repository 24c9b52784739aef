/*
 * Declares the suspend calls the cross-dock picking code uses to reach the server: a paged task
 * query, item lists and item statuses, a single item's detail, and a save. Each call wraps its
 * payload in an HttpResult, so callers run inside a coroutine and unwrap the result themselves.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.httpResult.PagingData
import com.garsavel.merchantassistant.net.httpResult.PagingResult
import com.garsavel.merchantassistant.net.request.QuerySowingTaskParams
import com.garsavel.merchantassistant.net.request.SaveSowingTaskRequest
import com.garsavel.merchantassistant.net.request.SowingTaskItemDetailRequest
import com.garsavel.merchantassistant.net.request.SowingTaskItemStatusRequest
import com.garsavel.merchantassistant.net.request.SowingTaskItemsRequest
import com.garsavel.merchantassistant.net.response.SowingItemDto
import com.garsavel.merchantassistant.net.response.SowingTaskDto
import com.garsavel.merchantassistant.net.response.SowingTaskItemStatusDto

interface CrossDockPickingRemote {
    /**
     * The query parameters travel inside PagingData, and the task list comes back inside a
     * PagingResult.
     */
    suspend fun tasks(
        request: PagingData<QuerySowingTaskParams>
    ): HttpResult<PagingResult<List<SowingTaskDto>>>

    suspend fun items(
        request: SowingTaskItemsRequest
    ): HttpResult<List<SowingItemDto>>

    suspend fun statuses(
        request: SowingTaskItemStatusRequest
    ): HttpResult<List<SowingTaskItemStatusDto>>

    suspend fun detail(
        request: SowingTaskItemDetailRequest
    ): HttpResult<SowingItemDto>

    /**
     * The save reports its outcome as a Boolean inside the HttpResult.
     */
    suspend fun save(
        request: SaveSowingTaskRequest
    ): HttpResult<Boolean>
}
