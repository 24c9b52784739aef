/*
 * Implements CrossDockPickingRemote by forwarding five sowing-task calls to the shared
 * WmsService.service: a paged task query, task items, item detail, item statuses and save. The
 * class has no fields, keeps no cache and transforms nothing, so every call goes to the service
 * anew with the caller's request object. Callers receive the raw HttpResult and must unwrap the
 * data themselves.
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
import com.garsavel.merchantassistant.net.service.WmsService

// The service calls leave their first parameter at its default value.
internal class CrossDockWmsRemote : CrossDockPickingRemote {
    /**
     * Each method hands its request unchanged to WmsService.service and returns the HttpResult as
     * is. Nothing here catches exceptions, so they reach the caller.
     */
    override suspend fun tasks(request: PagingData<QuerySowingTaskParams>): HttpResult<PagingResult<List<SowingTaskDto>>> =
        WmsService.service.querySowingTasks(request = request)

    /**
     * Returns a plain list rather than a PagingResult, so there is no page state to follow here.
     */
    override suspend fun items(request: SowingTaskItemsRequest): HttpResult<List<SowingItemDto>> =
        WmsService.service.getSowingTaskItems(request = request)

    /**
     * Yields a single SowingItemDto, the same DTO type that items returns in a list.
     */
    override suspend fun detail(request: SowingTaskItemDetailRequest): HttpResult<SowingItemDto> =
        WmsService.service.getSowingTaskItemDetail(request = request)

    /**
     * Statuses come back as a list of SowingTaskItemStatusDto inside the HttpResult, unfiltered.
     */
    override suspend fun statuses(request: SowingTaskItemStatusRequest): HttpResult<List<SowingTaskItemStatusDto>> =
        WmsService.service.getSowingTaskItemStatuses(request = request)

    /**
     * The Boolean inside the HttpResult is passed on unread; the caller decides what it means.
     */
    override suspend fun save(request: SaveSowingTaskRequest): HttpResult<Boolean> =
        WmsService.service.saveSowingTask(request = request)
}
