/*
 * Backs the list screen for put-off (shelves-out) tasks. getList loads tasks from WmsService into
 * an unfiltered copy, and shelvesOutList publishes that copy filtered by the current search text.
 * Taking a task runs as a chain: handleItemClick checks ownership and order, getPuBillStopSourc
 * checks whether the source bill was stopped, and toJudgeShelvesStatus checks for shortages. Any
 * of these steps may ask the user to confirm through uiEvent before takeTask calls the server,
 * reloads and navigates. checkOutUse holds the task the user has taken, and its first element
 * decides both direct navigation and whether the task can be cancelled.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list

import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.ext.showToastWithVibrator
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.exception.LoginExpiredException
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.SortService
import com.garsavel.merchantassistant.net.service.WmsService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.PostPuBillStopSourceNoBean
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.GetShortageItemCountBean
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.ui.mvvm.wms.utils.WmsPrintUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.garsavel.merchantassistant.util.ToastUtils

class ShelvesOutListViewModel : BaseViewModel() {

    /**
     * The filtered view the screen renders. It is always replaced with a fresh copy and never
     * changed in place.
     */
    private val _shelvesOutList = MutableStateFlow<List<ShelvesOutData.ListItem>>(emptyList())
    val shelvesOutList: StateFlow<List<ShelvesOutData.ListItem>> = _shelvesOutList

    /**
     * The last server result, unfiltered. Filtering, the business picker and the in-order check
     * all read it, and each getList clears it first.
     */
    private val shelvesOutOriginList = ArrayList<ShelvesOutData.ListItem>()

    /**
     * Set to true only by checkUseOut and to false after a take or a cancel. It is read through
     * getShowCheckOut.
     */
    private var showCheckOut = false

    /**
     * Collected in init, so each distinct change re-filters the list. StateFlow drops equal
     * values, so setting the same text twice filters only once.
     */
    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    private val _currentSearchParams = MutableStateFlow(ShelvesOutData.GetList())
    val currentSearchParams: StateFlow<ShelvesOutData.GetList> = _currentSearchParams.asStateFlow()

    /**
     * Tasks the current user holds. Only element 0 is ever read.
     */
    private val _checkOutUse = MutableStateFlow<List<ShelvesOutData.ListItem>>(emptyList())
    val checkOutUse: StateFlow<List<ShelvesOutData.ListItem>> = _checkOutUse

    /**
     * Has no replay or buffer, so events emitted while nothing collects are dropped.
     */
    private val _uiEvent = MutableSharedFlow<ShelvesOutUIEvent>()
    val uiEvent: SharedFlow<ShelvesOutUIEvent> = _uiEvent.asSharedFlow()

    /**
     * Being a StateFlow, a navigation target stays set until resetNavigation puts None back.
     */
    private val _navigationEvent = MutableStateFlow<ShelvesOutNavigationEvent>(
        ShelvesOutNavigationEvent.None
    )
    val navigationEvent: StateFlow<ShelvesOutNavigationEvent> = _navigationEvent.asStateFlow()

    init {

        // The initial empty text triggers one filter pass over the still-empty original list.
        launch {
            searchText.collect { searchText ->
                filterListBySearchText(searchText)

            }
        }
    }

    /**
     * Loads the tasks the user has already taken, using default query params, and turns
     * showCheckOut on.
     */
    fun checkUseOut() {
        launch {
            val response = WmsService.service.checkUseOut(req = ShelvesOutData.GetList())
            val list = response.handlerResultValue() as List<ShelvesOutData.ListItem>
            updateCheckOutUse(true, list)
        }
    }

    /**
     * Builds one BusinessItem per distinct businessCode, in first-seen order. For example, codes
     * A, B, A yield items A and B. All null codes share one key, so only the first item with a
     * null code is kept.
     */
    fun getBusinessListData(): ArrayList<BusinessSelectActivity.BusinessItem> {
        val list = arrayListOf<BusinessSelectActivity.BusinessItem>()
        val tempMap = hashSetOf<String?>()
        shelvesOutOriginList.forEach {
            if (!tempMap.contains(it.businessCode)) {
                tempMap.add(it.businessCode)
                list.add(
                    BusinessSelectActivity.BusinessItem(
                        businessCode = it.businessCode,
                        businessName = it.businessName,
                        businessId = it.businessId
                    )
                )
            }
        }
        return list
    }

    /**
     * Publishes the params, clears both lists, fetches, refills, then re-applies the current
     * search text so an active filter survives the reload. onComplete runs only after the list is
     * refilled.
     */
    fun getList(
        searchParams: ShelvesOutData.GetList = ShelvesOutData.GetList(),
        onComplete: () -> Unit = {}
    ) {
        launch {
            _currentSearchParams.emit(searchParams)
            // Emptying the visible list first leaves the screen blank while the request is in
            // flight.
            _shelvesOutList.emit(emptyList())
            shelvesOutOriginList.clear()
            val response = WmsService.service.queryPutOffTaskList(req = searchParams)
            val list = response.handlerResultValue() as List<ShelvesOutData.ListItem>
            shelvesOutOriginList.addAll(list)
            filterListBySearchText(_searchText.value)
            onComplete()
        }
    }

    fun getShowCheckOut() = showCheckOut

    /**
     * Items with a null businessName are ignored. The name becomes the search text, so it filters
     * on sheetNo, businessName or memo, not only on business.
     */
    fun handleBusinessSelected(business: BusinessSelectActivity.BusinessItem) {

        business.businessName?.let { businessName ->
            _searchText.update {
                businessName
            }
            // update above has already set this text, so the repeat through setSearchText changes
            // nothing. Names over 20 characters are still applied, because update skips that
            // length check.
            search(businessName)
        }
    }

    /**
     * Cancelling needs the revoke grant, a state other than "0", state "1", and the item being the
     * first held task by sheetId. Only then is a confirm dialog sent, whose action runs
     * deleteOrder.
     */
    fun handleDeleteClick(item: ShelvesOutData.ListItem) {
        if (!hasRevokeTaskGrant()) {
            return
        }
        if (item.getOrderState().value == "0") {
            showToastWithVibrator("未领用，不允许取消!")
            return
        }
        val list = checkOutUse.value
        val isTaker = item.getOrderState().value == "1" && list.isNotEmpty() && list[0].sheetId == item.sheetId

        if (isTaker) {
            launch {
                _uiEvent.emit(
                    ShelvesOutUIEvent.ShowPromptDialog(
                        message = "是否确认取消领取?"
                    ) {
                        deleteOrder(item.storeId, item.sheetId)
                    }
                )
            }
        } else {
            showToastWithVibrator("取消失败，只能取消自己的拣货任务!")
        }
    }

    /**
     * If the clicked item is the held task, the detail screen opens at once. Otherwise, with
     * isDrawTaskInOrder set, only the first state-"0" task in server order passes, compared by
     * sheetNo. With the setting off, every task passes. A state-"1" item is refused before the
     * order rule is applied.
     */
    fun handleItemClick(item: ShelvesOutData.ListItem) {
        val list = checkOutUse.value
        val currentTakingTask = if (list.isNotEmpty() && item.sheetId == list[0].sheetId) {
            launch {
                _navigationEvent.emit(
                    ShelvesOutNavigationEvent.ToDetail(item)
                )
            }
            return
        } else {
            if (SysSettingHelper.isDrawTaskInOrder) {
                // Example: in the order X(state "1"), Y("0"), Z("0"), only Y passes. If no task
                // has state "0", find returns null, null never equals sheetNo, and the click is
                // refused.
                shelvesOutOriginList.find { it.getOrderState().value == "0" }?.sheetNo == item.sheetNo
            } else {
                true
            }
        }
        if(item.getOrderState().value == "1"){
            showToastWithVibrator("任务已经被其他人领取")
            return
        }
        if (!currentTakingTask) {
            showToastWithVibrator("请按顺序领取任务，不能跳单拣货")
            return
        } else {
            getPuBillStopSourc(item)
        }
    }

    /**
     * Before any shortage check, asks whether the source bill was stopped. A stopped bill gets a
     * confirm dialog that continues the chain if accepted.
     */
    private fun getPuBillStopSourc(item: ShelvesOutData.ListItem) {
        launch {  /** 先判断该出库申请单否可用，是否被终止*/
            val result = getPuBillStopSourceNo(item.sheetNo)
            if (result.first) { /** 通过 */
                toJudgeShelvesStatus(item)
            } else {/** 终止 */
                _uiEvent.emit(
                    ShelvesOutUIEvent.ShowPromptDialog(
                        message = "订单" + result.second + "已被终止，是否继续拣货?"
                    ) {
                        toJudgeShelvesStatus(item)
                    }
                )
            }
        }
    }

    /**
     * Sends sheetNo through the sort service. An empty result means the bill passes, giving (true,
     * ""). Otherwise it returns false with the SheetNo of the first returned entry, which fills
     * the dialog message.
     */
    private suspend fun getPuBillStopSourceNo(sheetNo: String): Pair<Boolean, String> {
        val bean = PostPuBillStopSourceNoBean(
            SheetNo = sheetNo,
        )

        val request = CommonRequest(
            ProName = SortService.GetPuBillStopSourceNo,
            params = bean
        )
        val response = GlobeUtil.api.getSortService().getPuBillStopSourceNo(
            request.realUrl(),
            request
        )

        val result = response.handlerResult()
        return if (result.isEmpty()) {
            Pair(true, "")
        } else {
            Pair(false, (result[0] as PostPuBillStopSourceNoBean).SheetNo)
        }
    }

    fun navigateToBusiness() {
        _navigationEvent.update {
            ShelvesOutNavigationEvent.ToBusiness
        }
    }

    fun navigationToSearch() {
        launch {
            _navigationEvent.emit(ShelvesOutNavigationEvent.ToSearch)
        }
    }

    fun resetNavigation() {
        _navigationEvent.update {
            ShelvesOutNavigationEvent.None
        }
    }

    fun resetUiEvent() {
        launch {
            _uiEvent.emit(ShelvesOutUIEvent.None)
        }
    }

    private fun hasRevokeTaskGrant(): Boolean {
        // The grant check runs with OrderKind.WMS_XIA_JIA and 7. On refusal it shows a toast
        // itself, so callers only need to return.
        return GrantUtils.getInstance().checkOperGrantOrder(OrderKind.WMS_XIA_JIA.orderName, 7).also {
            if (!it) {
                ToastUtils.showToast("您没有撤销任务的权限，请在后台端配置！")
            }
        }
    }

    /**
     * Returns the details on success, or an empty list when Data is null. On failure it toasts the
     * server message or a fallback and also returns an empty list, so printing still runs with no
     * details.
     */
    private suspend fun getDetail(item: ShelvesOutData.ListItem): List<ShelvesOutData.Detail> {
        val response = WmsService.service.queryPutOffTaskDetail(
            req = ShelvesOutData.GetDetail(
                sheetId = item.sheetId
            )
        )
        return if (ApiResultUtils.isSucceeded(response)) {
            (response.Data ?: emptyList()) as List<ShelvesOutData.Detail>
        } else {
            showToast(response.message ?: "获取数据失败")
            emptyList()
        }
    }

    fun search(str: String) {
        setSearchText(str)
    }

    /**
     * Text longer than 20 characters is ignored, and the previous search text stays.
     */
    fun setSearchText(text: String) {
        if (text.length <= 20) {
            _searchText.update { text }
        }
    }

    /** 筛选列表 */
    private fun filterListBySearchText(text: String) {
        // Empty text shows a copy of the whole original list.
        if (text.isEmpty()) {
            _shelvesOutList.update { shelvesOutOriginList.toMutableList() }
            return
        }

        // A case-sensitive substring match on sheetNo, businessName or memo, where null fields
        // never match. For example, "A1" matches sheetNo "XA12".
        val filteredList = shelvesOutOriginList.filter {
            it.sheetNo.contains(text) ||
                    it.businessName?.contains(text) == true ||
                    it.memo?.contains(text) == true
        }
        _shelvesOutList.update { filteredList.toMutableList() }
    }

    /** 领取 */
    private fun takeTask(item: ShelvesOutData.ListItem) {
        launch {
            val response = WmsService.service.useOutTask(
                req = ShelvesOutData.UseTask(
                    storeId = item.storeId,
                    sheetId = item.sheetId
                )
            )
            response.handlerResultValue()
            getList()
            // Holding only this item makes a later click on it navigate directly, and makes cancel
            // check against it.
            updateCheckOutUse(false, mutableListOf(item))
            _navigationEvent.emit(ShelvesOutNavigationEvent.ToDetail(data = item))
        }
    }

    /**
     * Keeps the flag and the held list set together.
     */
    private fun updateCheckOutUse(show: Boolean, checkOutData: List<ShelvesOutData.ListItem>) {
        showCheckOut = show
        _checkOutUse.value = checkOutData
    }

    /**
     * A shortage count of 0 shows the plain take prompt. A positive count prompts with
     * shortage/itemCount, for example "2 / 10". A negative count does nothing.
     */
    private fun toJudgeShelvesStatus(item: ShelvesOutData.ListItem) {
        launch {
            val result = WmsService.service.getShortageItemCount(
                req = ShelvesOutData.UseTask(
                    storeId = item.storeId,
                    sheetId = item.sheetId
                )
            )
            if (ApiResultUtils.isSucceeded(result)) {
                val data = result.data as GetShortageItemCountBean
                if (data.shortageItemCount == 0) {
                    toShowGetTask(item)
                } else if (data.shortageItemCount > 0) {
                    _uiEvent.emit(
                        ShelvesOutUIEvent.ShowPromptDialog(
                            message = "${data.shortageItemCount} / ${data.itemCount}的商品缺货，确认领取任务吗?"
                        ) {
                            takeTask(item)
                        }
                    )
                }
            } else {
                // A logout result throws LoginExpiredException. Code 301458 prompts with the
                // server message and then takes the task, 301457 prompts and then finishes the
                // task, and any other code throws CodeException.
                if (ApiResultUtils.isLogout(result)) {
                    throw LoginExpiredException(result)
                } else {
                    when (result.code) {
                        301458 -> {
                            val message = result.message
                            _uiEvent.emit(
                                ShelvesOutUIEvent.ShowPromptDialog(
                                    message
                                ) {
                                    takeTask(item)
                                }
                            )
                        }

                        301457 -> {
                            val message = result.message
                            _uiEvent.emit(
                                ShelvesOutUIEvent.ShowPromptDialog(
                                    message
                                ) {
                                    finishTask(item)
                                }
                            )
                        }

                        else -> {
                            throw CodeException(result)
                        }
                    }
                }
            }
        }

    }

    private fun toShowGetTask(item: ShelvesOutData.ListItem) {
        launch {
            _uiEvent.emit(
                ShelvesOutUIEvent.ShowPromptDialog(
                    message = "领取任务？"
                ) {
                    takeTask(item)
                }
            )
        }
    }

    /**
     * After the cancel call, the toast, the clearing of the held task and the reload happen only
     * if the item is still in the filtered list.
     */
    private fun deleteOrder(storeId: Long, sheetId: Long) {
        launch {
            val response = WmsService.service.cancelUseOut(
                req = ShelvesOutData.UseTask(
                    storeId = storeId,
                    sheetId = sheetId
                )
            )
            response.handlerResultValue()
            // Matches on both sheetId and storeId, and looks only in the currently filtered list.
            val item = _shelvesOutList.value.find { it.sheetId == sheetId && it.storeId == storeId }
            item?.run {
                ToastUtils.showToast("取消成功")
                updateCheckOutUse(false, ArrayList())
                getList()
            }
        }
    }

    /**
     * Ends the task through shortageFinishTask, then toasts and reloads. This is reached only from
     * the 301457 dialog.
     */
    private fun finishTask(item: ShelvesOutData.ListItem) {
        launch {
            val response = WmsService.service.shortageFinishTask(
                req = ShelvesOutData.UseTask(
                    storeId = item.storeId,
                    sheetId = item.sheetId
                )
            )
            response.handlerResultValue()
            ToastUtils.showToast("任务已结束")
            getList()
        }
    }

    /**
     * Loads the sheet's details first, then prints labels for every piece and box through the
     * given activity.
     */
    fun toPrintAllPieceBoxLabel(item: ShelvesOutData.ListItem, context: BaseActivity) {
        launch { // 获取单据详情数据
            val result = getDetail(item)
            WmsPrintUtil.printAllPieceBoxCommand(
                context = context,
                shelvesOutList = result,
                listItem = item,
            )
        }
    }
}
