/*
 * Loads replenishment tasks page by page for Paging 3. Page numbers start at 1 and serve as the
 * keys. Each request is built from the fixed createRequest together with the page number and load
 * size. Paging only moves forward, and a short page marks the end of the list.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garsavel.merchantassistant.net.exception.LoginExpiredException
import com.garsavel.merchantassistant.net.httpResult.PagingData
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListRequest
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse

class RestockListSource(
    private val repository: RestockRepository,
    private val createRequest: QueryReplenishItemListRequest
) : PagingSource<Int, QueryReplenishItemListResponse>() {
    /**
     * A refresh starts from the pager's initial key; with none, load() falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, QueryReplenishItemListResponse>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QueryReplenishItemListResponse> {
        return try {
            val currentPage = params.key ?: 1
            val data = PagingData(currentPage,params.loadSize, createRequest)
            val response = repository.loadRestockTaskList(data)
            val nextPage = currentPage + 1
            LoadResult.Page(
                data = response,
                prevKey = null,
                /*如果当前页的数据少于每页的大小，则说明已经到最后一页，nextPage为null*/
                nextKey = if (response.size >= params.loadSize) nextPage else null,
                itemsBefore = Int.MIN_VALUE,
                itemsAfter = Int.MIN_VALUE
            )

        } catch (e: Exception) {
            // An expired login also opens the login page, but the error is still returned so the
            // list shows a failed load.
            if (e is LoginExpiredException){
                ApiResultUtils.startLoginPage()
            }
            LoadResult.Error(e)
        }
    }
}
