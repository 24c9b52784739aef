/*
 * Adapts the shared order-detail state manager for price tag discount documents by letting each
 * base initializer run and then overwriting selected state values from whether approveFlag equals
 * "0" and whether creation was manual. Navigation state is not set by this subclass.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount

import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.DetailStateManagerImp
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.HeaderItemState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState

class PriceTagDiscountDetailState(state: BaseOrderDetailState) : DetailStateManagerImp(state) {
    override fun initHeadState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        // The base call must come first so the values assigned below replace the base defaults
        // instead of being overwritten by them.
        super.initHeadState(createType, approveFlag, allocateFlag)
        // A null approveFlag is not equal to "0", so it yields false.
        state.discountModeState.value = HeaderItemState(
            approveFlag == "0"
        )
        state.toolState.value = OrderToolState(
            approveFlag == "0",
            needShowRemarkButton = true
        )
    }

    override fun initState(
        type: CreateType,
        approveFlag: String?,
        allocateFlag: String?,
        isEmptyList: Boolean
    ) {
        super.initState(type, approveFlag, allocateFlag, isEmptyList)
        // Reads the head state's current value, so it depends on headState having been set during
        // super.initState.
        state.inventoryRangeState.value = HeaderItemState(state.headState.value, type == CreateType.MANUAL)
    }
    override fun initNavState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?,
        isEmptyList: Boolean,
        isOriginal: Boolean
    ) {
        // Navigation state is left unchanged for this document type
    }
    override fun toolState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?
    ) {
        // Builds the same value as initHeadState, so both paths leave toolState identical.
        state.toolState.value = OrderToolState(
            approveFlag == "0",
            needShowRemarkButton = true
        )
    }
}
