/*
 * Pages the shelves-on list for Paging: each load builds a filtered request for one page,
 * publishes the returned total to the shared totalCount flow, and picks the next key from the row
 * count. Failures trigger one side effect by type, then become an error result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.net.exception.LoginExpiredException
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

class ShelvesOnListSource(
    private val taskItem: BOrderItem?,
    private val detailBean: DetailBean?,
    private val containerCode: String?,
    private val totalCount: MutableStateFlow<Int>
) : PagingSource<Int, ShelvesOnListItem>() {

    private suspend fun loadData(page: Int): List<ShelvesOnListItem> {
        val param = ShelvesOnParam(
            sheetId = taskItem?.sheetId,
            sheetNo = taskItem?.sheetNo,
            itemId = detailBean?.itemId,
            ContainerCode = containerCode
        )
        // The !! turns a null unwrapped result into a NullPointerException, which load reports
        // with a toast.
        val result = WmsService.service.queryShelvesOnList(
            req = ShelvesOnListReq(
                page = page,
                params = param
            )
        ).handlerResultValue()!!

        // Each page load overwrites totalCount, so it holds the latest server total, not a sum.
        totalCount.value = result.totalRecord
        return result.results
    }

    /**
     * A refresh therefore restarts from page 1, because load treats a null key as the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, ShelvesOnListItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShelvesOnListItem> {
        return try {
            val page = params.key ?: 1
            val data = loadData(page)
            // a full page of 50 rows means there may be another page
            val nextPage = if (data.size >= 50) page.inc() else null

            // With 50 rows on page 3, nextKey is 4, while 49 rows end paging, so this threshold
            // must match the request's default rows.
            LoadResult.Page(
                data = data,
                prevKey = null,  // if null, there is no previous page
                nextKey = nextPage
            )
        } catch (error: Throwable) {
            // Expired login opens the login page, cancellation stays silent, and any other error
            // shows a toast.
            when (error) {
                is LoginExpiredException -> {
                    ApiResultUtils.startLoginPage(error.message)
                }
                is CancellationException -> {
                }
                else -> {
                    showToast(ApiResultUtils.getHttpErrorMsg(error))
                }
            }
            // Every branch, cancellation included, still returns an error result.
            LoadResult.Error(error)
        }
    }
}
