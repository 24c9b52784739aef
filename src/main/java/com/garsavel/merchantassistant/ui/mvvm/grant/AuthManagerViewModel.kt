/*
 * Drives one list screen whose single state flow switches between a paged list and a totals
 * summary. Construction starts a totals request and a first-page request. Search replaces the
 * filters and restarts at page 0, while loadMore appends later pages under the same filters. Each
 * restart bumps a generation counter so that paging replies begun earlier are dropped. Because the
 * totals replace the list state, the list shown before them is kept aside for paging.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.GetBranchListForSettingBean
import com.garsavel.merchantassistant.ui.mvvm.grant.net.AuthManagerList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AuthManagerViewModel(private val model: AuthManagerModel) : BaseViewModel() {
    // 分页与状态跟踪
    private var currentPage = 0
    /**
     * Last list state seen when totals replaced it; loadMore pages from this while SumInfo is
     * shown.
     */
    private var listBeforeSum: UiState.ShowList? = null
    /**
     * Incremented by each first-page load; loadMore compares it with its captured value to discard
     * stale replies.
     */
    private var listGeneration = 0

    // 当前列表状态
    private val _uiState = MutableStateFlow<UiState>(UiState.Default)
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Filters reused by every page request until search replaces them.
     */
    private var searchParams = SearchParams()

    data class SearchParams(
        val searchKey: String? = null,
        val grantType: String? = null,
        val loginBranch: GetBranchListForSettingBean? = null,
        val startDate: String? = null,
        val endDate: String? = null,
    )

    init {
        loadSumInfo()
        loadAuthManagerListPagingData()
    }

    private fun loadAuthManagerListPagingData() {
        // Bumped before the request, so any loadMore still waiting is ignored even if this load
        // fails.
        listGeneration++
        launch(
            errorBlock = {
                // 保留现有数据，只更新状态
                val currentList = (_uiState.value as? UiState.ShowList)?.data ?: emptyList()
                _uiState.value = UiState.ShowList(
                    data = currentList,
                    error = it.message ?: "加载失败"
                )
            }
        ) {
            currentPage = 0
            val authManagerList = model.getAuthManagerList(
                page = currentPage,
                searchKey = searchParams.searchKey,
                grantType = searchParams.grantType,
                loginBranch = searchParams.loginBranch?.branchId,
                startDate = searchParams.startDate,
                endDate = searchParams.endDate
            )
            // A full page of 20 rows means more may exist: 20 rows gives hasMore true, 7 rows
            // gives false.
            _uiState.value = UiState.ShowList(
                data = authManagerList,
                // 根据实际加载逻辑调整hasMore
                hasMore = authManagerList.size >= 20
            )
        }
    }

    private fun loadSumInfo() {
        launch {
            // Once the totals arrive, any list on screen is saved into listBeforeSum before the
            // state becomes SumInfo, so loadMore can still page from it.
            val sumInfo = model.getAuthSumInfo()
            (_uiState.value as? UiState.ShowList)?.let { listBeforeSum = it }
            _uiState.value = UiState.SumInfo(
                sumInfo.isTrail(),
                sumInfo.BuyNumber,
                sumInfo.UsedNum
            )
        }
    }

    fun search(
        searchKey: String? = searchParams.searchKey,
        grantType: String? = searchParams.grantType,
        loginBranch: GetBranchListForSettingBean? = searchParams.loginBranch,
        startDate: String? = searchParams.startDate,
        endDate: String? = searchParams.endDate
    ) {
        searchParams = SearchParams(searchKey, grantType, loginBranch, startDate, endDate)
        loadAuthManagerListPagingData()
    }

    // 加载更多没有loading只有上拉更多和没有更多了
    fun loadMore() {
        val currentState = _uiState.value.let { if (it is UiState.SumInfo) listBeforeSum else it }
        // Captured before the request; if a search or reload bumps listGeneration meanwhile, both
        // success and error results are dropped. Example: captured 3, search makes it 4, reply
        // ignored.
        val generation = listGeneration
        // Paging only continues from a list state that still reports more rows. While the totals
        // are showing, the list shown before them is used.
        if (currentState !is UiState.ShowList || !currentState.hasMore) return

        launch(
            errorBlock = {
                if (generation == listGeneration) {
                    _uiState.value = currentState.copy(error = it.message ?: "加载失败")
                }
            }
        ) {
            val nextPage = currentPage + 1
            val result = model.getAuthManagerList(
                page = nextPage,
                searchKey = searchParams.searchKey,
                grantType = searchParams.grantType,
                loginBranch = searchParams.loginBranch?.branchId,
                startDate = searchParams.startDate,
                endDate = searchParams.endDate
            )

            if (generation != listGeneration) return@launch
            if (result.isNotEmpty()) {
                // The page number only advances on a non-empty reply, so an empty page 3 leaves
                // currentPage at 2 and stops paging through hasMore false.
                currentPage = nextPage
                // Builds on the captured state, so the result replaces whatever is shown now,
                // including a SumInfo state.
                _uiState.value = currentState.copy(
                    data = currentState.data + result,
                    hasMore = result.size >= 20
                )
            } else {
                _uiState.value = currentState.copy(
                    hasMore = false
                )
            }
        }
    }

    fun unbindAuth(userId: String) {
        launch {
            model.unbindAuth(userId)
            showToast("解绑成功")
            // Runs only after the unbind call returns; if it throws, the toast and both reloads
            // are skipped. The list restarts from page 0 with the current filters.
            loadAuthManagerListPagingData()
            loadSumInfo()
        }
    }

    fun updateMemo(modifyItem: AuthManagerList, memo: String?) {
        launch {
            model.updateMemo(modifyItem.UserId, memo)
            showToast("修改成功")
            // Only edits a list that is on screen; while SumInfo is shown, the new memo is not
            // applied to listBeforeSum.
            val currentListState = _uiState.value as? UiState.ShowList ?: return@launch
            val newList = currentListState.data.map {
                // Rows are matched by equality with the passed item, so every row equal to it gets
                // the new memo.
                if (it == modifyItem) {
                    it.copy(Memo = memo)
                } else {
                    it
                }
            }
            _uiState.value = currentListState.copy(data = newList)
        }

    }
}
