/*
 * Pages through business orders for one keyword. load turns a page key into a request, fetches it
 * through WmsService and wraps the rows as a Paging page. Failures give the user feedback, then
 * come back as an error result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.net.exception.LoginExpiredException
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils

import java.util.concurrent.CancellationException

class BOrderSelectedSource(private val searchKey: String) : PagingSource<Int, BOrderItem>() {

    /**
     * Fresh query params are built on every call, so the default store is reread for each page.
     * rows stays at 15 whatever load size Paging asks for. A null result makes !! throw, and load
     * reports that as an error.
     */
    private suspend fun loadData(page: Int): MutableList<BOrderItem> {
        val req = BOrderReq(page = page, params = BOrderQueryParam(keyword = searchKey))
        val resp = WmsService.service.queryShelvesOnTaskList(req = req).handlerResultValue()!!
        return resp.results
    }

    /**
     * Returning null makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BOrderItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BOrderItem> {
        val currentPage = params.key ?: 1
        return try {
            val response = loadData(currentPage)
            LoadResult.Page(
                data = response,
                prevKey = null,
                nextKey = if (response.size < 15) null else currentPage + 1
            )
        } catch (e: Exception) {
            // Expired login opens the login page, cancellation stays silent, and other errors show
            // a toast. Every case still returns LoadResult.Error.
            if (e is LoginExpiredException) {
                ApiResultUtils.startLoginPage(e.message)
            } else if (e !is CancellationException) {
                showToast(ApiResultUtils.getHttpErrorMsg(e))
            }
            LoadResult.Error(e)
        }
    }
}
