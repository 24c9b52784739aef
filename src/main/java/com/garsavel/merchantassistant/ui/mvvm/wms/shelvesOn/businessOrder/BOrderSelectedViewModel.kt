/*
 * Keeps the search keyword and exposes a paging flow of business orders filtered by it.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.garsavel.merchantassistant.base.BaseViewModel

import kotlinx.coroutines.flow.Flow

class BOrderSelectedViewModel : BaseViewModel() {
    private var searchKey: String = ""

    /**
     * The factory reads searchKey whenever Paging creates a source, so call freshSearchParam
     * before getData or before a refresh.
     */
    fun getData(): Flow<PagingData<BOrderItem>> = Pager(
        config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 45,
            initialLoadSize = 54
        ),
        pagingSourceFactory = { BOrderSelectedSource(searchKey) }
    ).flow

    fun freshSearchParam(key: String) {
        searchKey = key
    }
}
