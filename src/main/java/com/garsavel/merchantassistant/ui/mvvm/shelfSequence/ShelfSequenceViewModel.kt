/*
 * Backs a screen that pages through a branch's shelf order list in both directions, looks up a
 * shelf number, and inserts a scanned shelf code. The screen emits intents into requestFlow, and
 * result turns each one into a ShelfSequenceResult. Each loader reads and moves the shared cursors
 * prevPageIndex and nextPageIndex, and updateBranch resets them along with selected. Failures
 * become Logout for an expired login and HttpErr otherwise, so the result stream keeps running
 * after a failed request.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence

import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.exception.LoginExpiredException
import com.garsavel.merchantassistant.net.request.GetShelfOrderListReq
import com.garsavel.merchantassistant.net.request.UpdateShelfOrderReq
import com.garsavel.merchantassistant.net.response.ShelfOrderListResp
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.bean.LoadingState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update

class ShelfSequenceViewModel(private val repository: ShelfSequenceRepository) : BaseViewModel() {
    /**
     * Page cursors for paging upward and downward. They start at page 0 and page 1, so the first
     * load fetches page 1.
     */
    var prevPageIndex = 0
    var nextPageIndex = 1
    /**
     * A page that comes back with exactly this many rows is taken to mean more rows may follow.
     */
    val pageSize = 50
    /**
     * Holds the shelf number last found by queryShelfNo, and is cleared when the branch changes.
     */
    var selected: String? = null
    /**
     * With SUSPEND overflow, emit waits for collectors instead of dropping an intent when the
     * buffer is full. The last intent is replayed, so the first load, emitted from onCreate before
     * the screen collects at STARTED, is not lost.
     */
    val requestFlow = MutableSharedFlow<ShelfSequenceIntent>(replay = 1, onBufferOverflow = BufferOverflow.SUSPEND)

    //切换分支
    private val _branch = MutableStateFlow(BranchInfo())
    val branch: StateFlow<BranchInfo> = _branch
    fun updateBranch(branchInfo: BranchInfo) {
        // Picking the branch that is already current does nothing, so the cursors are not reset
        // for no reason.
        if (branchInfo.branchId == _branch.value.branchId) return
        launch {
            prevPageIndex = 0
            nextPageIndex = 1
            selected = null
            _branch.update { branchInfo }
            // RefreshData is emitted after the branch update, so the loader reads the new
            // branchId.
            requestFlow.emit(ShelfSequenceIntent.RefreshData)
        }
    }

    /**
     * The cursor moves on only after a full page. For example, 50 rows on page 1 set nextPageIndex
     * to 2, while 30 rows leave it at 1, so the next load fetches page 1 again.
     */
    private suspend fun loadMoreData(isInit: Boolean = false) = flow<ShelfSequenceResult> { //加载更多数据
        val reqModel = GetShelfOrderListReq(BranchNo = _branch.value.branchId ?: "", pageIndex = nextPageIndex, pageSize = pageSize, QueryShelfNo = "")
        val data = repository.queryShelfNo(reqModel)
        if (data.size == pageSize) nextPageIndex++
        emit(ShelfSequenceResult.UpdateShelfOrderList(data, if (isInit) ShelfRefreshType.InitData else ShelfRefreshType.LoadMoreData))
    }.catch {
        emit(if (it is LoginExpiredException) ShelfSequenceResult.Logout() else ShelfSequenceResult.HttpErr(ApiResultUtils.getHttpErrorMsg(it)))
    }

    private suspend fun loadPrevData() = flow<ShelfSequenceResult> { //加载上面数据
        val reqModel = GetShelfOrderListReq(BranchNo = _branch.value.branchId ?: "", pageIndex = prevPageIndex, pageSize = pageSize, QueryShelfNo = "")
        val data = repository.queryShelfNo(reqModel)
        // The cursor stops at 0, so repeated upward loads at the top fetch page 0 again.
        if (prevPageIndex>0)prevPageIndex--
        emit(ShelfSequenceResult.UpdateShelfOrderList(data, ShelfRefreshType.LoadPrevData))
    }.catch {
        emit(if (it is LoginExpiredException) ShelfSequenceResult.Logout() else ShelfSequenceResult.HttpErr(ApiResultUtils.getHttpErrorMsg(it)))
    }

    //查询货位号
    private suspend fun queryShelfNo(shelfNo: String) = flow<ShelfSequenceResult> {
        // A CodeException thrown here is turned into HttpErr by the catch below.
        if (_branch.value.branchId == null) throw CodeException("请先选择仓库")
        val reqModel = GetShelfOrderListReq(
            BranchNo = _branch.value.branchId ?: "", pageIndex = if (shelfNo.isEmpty()) 1 else -1, pageSize = pageSize, QueryShelfNo = shelfNo
        )
        val data = repository.queryShelfNo(reqModel)
        if (data.isEmpty()) throw CodeException("未找到货位位置")
        selected = shelfNo
        // Both cursors are set from the page of the last row. For example, a last row on page 3
        // gives prevPageIndex 2, and nextPageIndex 4 if the page is full or 3 if it is not.
        val page = data.last().pageIndex.toInt()
        prevPageIndex = (page - 1).takeIf { it >= 0 } ?: 0
        nextPageIndex = if (data.size == pageSize) page + 1 else page
        emit(ShelfSequenceResult.UpdateShelfOrderList(queryShelfNoMore(shelfNo, data.toMutableList()), ShelfRefreshType.QueryShelfNo))
    }.catch {
        emit(if (it is LoginExpiredException) ShelfSequenceResult.Logout() else ShelfSequenceResult.HttpErr(ApiResultUtils.getHttpErrorMsg(it)))
    }

    // 选中的货位靠近列表首尾时，再向前或向后多加载一页
    private suspend fun queryShelfNoMore(shelfNo: String, data: MutableList<ShelfOrderListResp>): MutableList<ShelfOrderListResp> {
        val index = data.indexOfFirst { shelfNo == it.ShelfNo }
        // If the match is within the first four rows and an earlier page exists, the earlier page
        // is fetched. If it is within the last few rows and nextPageIndex is past the current last
        // page, the next page is fetched. For example, with 50 rows, index 47 is greater than 46,
        // so page 4 is fetched when nextPageIndex is 4 and the last page is 3.
        val (nextIndex, isPre) = if (index < 4 && prevPageIndex > 0 && prevPageIndex < data.last().pageIndex.toInt()) Pair(prevPageIndex, -1) else if (index > data.size - 4 && nextPageIndex > data.last().pageIndex.toInt()) Pair(nextPageIndex, 1) else Pair(-1, 0)
        if (isPre == 0) return data
        val reqModel = GetShelfOrderListReq(BranchNo = _branch.value.branchId ?: "", pageIndex = nextIndex, pageSize = pageSize, QueryShelfNo = "")
        val addData = repository.queryShelfNo(reqModel)
        if (addData.isEmpty()) return data
        if (isPre == -1) {
            // After the earlier page is added at the front, the upward cursor moves to the page
            // before it, with 0 as the floor.
            prevPageIndex = (addData.last().pageIndex.toInt() - 1).takeIf { it >= 0 } ?: 0
            data.addAll(0, addData)
            return data
        } else {
            // As in loadMoreData, the downward cursor moves on only when the added page is full.
            if (addData.size == pageSize) nextPageIndex = addData.last().pageIndex.toInt() + 1
            data.addAll(addData)
        }
        return data
    }

    //扫描货位条码后插入
    private suspend fun scanShelfNoAndInsert(shelfNo: String) = flow<ShelfSequenceResult> {
        if (_branch.value.branchId == null) throw CodeException("请先选择仓库")
        val searchModel = repository.checkShelf(_branch.value.branchId!!, shelfNo)
        // If the shelf check returns a count below one, the update request is never sent.
        if (searchModel.Count.toInt() < 1) throw CodeException("货位码[$shelfNo]不存在")
        val reqModel = UpdateShelfOrderReq(
            _branch.value.branchId ?: "", shelfNo, "", "0"
        )
        repository.updateShelfOrder(reqModel)
        emit(ShelfSequenceResult.ScanShelfNoAndInsert(shelfNo = shelfNo))
    }.catch {
        emit(if (it is LoginExpiredException) ShelfSequenceResult.Logout() else ShelfSequenceResult.HttpErr(ApiResultUtils.getHttpErrorMsg(it)))
    }

    /**
     * The 300 ms debounce collapses a burst of intents into the last one. flatMapLatest cancels a
     * load that is still running when a newer intent arrives. shareIn with Lazily starts on the
     * first subscriber and then keeps running in viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val result
        get() = requestFlow
            .debounce(300) // 抖动时间，根据需要调整
            .onEach { _showDialog.postValue(LoadingState(true)) }
            .flatMapLatest { request ->
                when (request) {
                    is ShelfSequenceIntent.LoadMoreData -> loadMoreData()
                    is ShelfSequenceIntent.LoadPrevData -> loadPrevData()
                    is ShelfSequenceIntent.RefreshData -> loadMoreData(true)
                    is ShelfSequenceIntent.QueryShelfNo -> queryShelfNo(request.shelfNo)
                    is ShelfSequenceIntent.ScanShelfNoAndInsert -> scanShelfNoAndInsert(request.shelfNo)
                }
            }.catch {
                // This catch only sees errors thrown outside the per-intent flows, and once it
                // emits, the upstream has ended.
                emit(if (it is LoginExpiredException) ShelfSequenceResult.Logout() else ShelfSequenceResult.HttpErr(ApiResultUtils.getHttpErrorMsg(it)))
            }.shareIn(viewModelScope, SharingStarted.Lazily)
}
