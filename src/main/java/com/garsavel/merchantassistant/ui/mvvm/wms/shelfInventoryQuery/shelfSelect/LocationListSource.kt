/*
 * Loads shelf locations page by page for the Paging library. Each load builds a fresh request
 * through createRequest, adds the page number and size, fetches through the repository, and passes
 * every fetched page to dataCallback before returning it. Pages only append forward.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garsavel.merchantassistant.net.exception.LoginExpiredException
import com.garsavel.merchantassistant.net.httpResult.PagingData
import com.garsavel.merchantassistant.net.response.GoodsLocation
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository

/**
 * 货架列表分页数据源
 */
class LocationListSource(
    private val repository: ShelfInventoryQueryRepository,
    private val dataCallback: (List<GoodsLocation>) -> Unit,
    private val createRequest: () -> LocationListRequest
) : PagingSource<Int, GoodsLocation>() {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, GoodsLocation> {
        return try {
            // Pages are 1-based, and the first load has no key, so it starts at page 1.
            val currentPage = params.key ?: 1
            val pageData = PagingData<LocationListRequest>(
                page = currentPage,
                rows = params.loadSize,
                params = createRequest()
            )

            val locationList = repository.loadLocationList(pageData)
            dataCallback(locationList)

            // A full page means more rows may follow. For example, with loadSize 20, a result of
            // 20 rows asks for page 2, while 13 rows ends paging.
            val nextKey = if (locationList.size >= params.loadSize) {
                currentPage + 1
            } else {
                null
            }
            PagingSource.LoadResult.Page(
                data = locationList,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // An expired login also opens the login page, but every failure is still returned as
            // an Error result.
            if (e is LoginExpiredException) {
                ApiResultUtils.startLoginPage()
            }
            PagingSource.LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GoodsLocation>): Int? {
        // Returning null makes a refresh restart from page 1.
        return null
    }
}
