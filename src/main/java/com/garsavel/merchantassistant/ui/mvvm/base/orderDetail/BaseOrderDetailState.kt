/*
 * Holds the order-detail screen's state as pairs: a MutableStateFlow that writers set and a
 * StateFlow alias of the same object for readers. There is one pair for bottom navigation, the
 * tool bar, storage and two summaries, each header field, and the head flag, which is also bridged
 * to LiveData. updateBottomState splits a button list into visible and overflow groups, and
 * bottomButtons joins them back together.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.lifecycle.asLiveData
import app.config.CartPrefs
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.HeaderItemState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.StorageSummaryState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.SummaryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BaseOrderDetailState {
    val orderNavState = MutableStateFlow(OrderNavigationState())
    val orderNavigationState: StateFlow<OrderNavigationState> = orderNavState


    val toolState = MutableStateFlow(OrderToolState())
    val orderToolState: StateFlow<OrderToolState> = toolState

    val storageSummaryState = MutableStateFlow(StorageSummaryState())
    val orderStorageSummaryState: StateFlow<StorageSummaryState> = storageSummaryState

    val summaryState = MutableStateFlow(SummaryState())
    val orderSummaryState: StateFlow<SummaryState> = summaryState

    val summaryState2 = MutableStateFlow(SummaryState())
    val orderSummaryState2: StateFlow<SummaryState> = summaryState2

    val originalState = MutableStateFlow(HeaderItemState())
    val original: StateFlow<HeaderItemState> = originalState

    val clientState = MutableStateFlow(HeaderItemState())
    val client: StateFlow<HeaderItemState> = clientState

    val salesManState = MutableStateFlow(HeaderItemState())
    val salesMan: StateFlow<HeaderItemState> = salesManState

    val itemDptState = MutableStateFlow(HeaderItemState())
    val itemDpt: StateFlow<HeaderItemState> = itemDptState


    val bomState = MutableStateFlow(HeaderItemState())
    val bom: StateFlow<HeaderItemState> = bomState

    val bomQtyState = MutableStateFlow(HeaderItemState())
    val bomQty: StateFlow<HeaderItemState> = bomQtyState

    val driverState = MutableStateFlow(HeaderItemState())
    val driver: StateFlow<HeaderItemState> = driverState

    val carState = MutableStateFlow(HeaderItemState())
    val car: StateFlow<HeaderItemState> = carState

    val branchState = MutableStateFlow(HeaderItemState())
    val branch: StateFlow<HeaderItemState> = branchState

    val branchDBState = MutableStateFlow(HeaderItemState())
    val branchDB: StateFlow<HeaderItemState> = branchDBState

    val inventoryRangeState = MutableStateFlow(HeaderItemState())
    val inventoryRange: StateFlow<HeaderItemState> = inventoryRangeState

    val locationState = MutableStateFlow(HeaderItemState())
    val location: StateFlow<HeaderItemState> = locationState

    val recheckState = MutableStateFlow(HeaderItemState())
    val recheck: StateFlow<HeaderItemState> = recheckState

    val discountModeState = MutableStateFlow(HeaderItemState())
    val discountMode: StateFlow<HeaderItemState> = discountModeState

    /**
     * Starts false. Its LiveData form below serves observers that use LiveData instead of flows.
     */
    val headState = MutableStateFlow(false)
    val orderHeadState: StateFlow<Boolean> = headState

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val orderHeadLiveData = orderHeadState.asLiveData()

    /**
     * A new list is built on each read. Normal buttons come first, then the more buttons, each
     * passed through copy(). Because the split keeps order, this returns the order given to
     * updateBottomState; for six buttons, the first three plus the last three rebuild the original
     * list.
     */
    val bottomButtons: List<IOrderButton>
        get() = mutableListOf<IOrderButton>().apply {
            val state = orderNavState.value.copy()
            addAll(state.normalButtons.map { it.copy() })
            addAll(state.moreButtons.map { it.copy() })
        }


    /**
     * The new OrderNavigationState replaces the old one wholesale, so any buttons that were shown
     * earlier are dropped.
     */
    fun updateBottomState(buttons: List<IOrderButton>) {
        val normalButtons = mutableListOf<IOrderButton>()
        val moreButtons = mutableListOf<IOrderButton>()
        // More than four buttons: keep the first three visible, the rest go to the "more" list
        if (buttons.size > 4 && !CartPrefs.screenOrientation) {
            moreButtons.addAll(buttons.takeLast(buttons.size - 3))
            normalButtons.addAll(buttons.take(3))
        } else normalButtons.addAll(buttons)

        val newState = OrderNavigationState(normalButtons, moreButtons)
        // StateFlow ignores a value equal to the current one, so sending an equal set of buttons
        // again does not notify collectors.
        orderNavState.value = newState
    }
}
