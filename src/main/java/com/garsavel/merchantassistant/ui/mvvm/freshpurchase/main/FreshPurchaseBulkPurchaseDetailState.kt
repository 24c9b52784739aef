/*
 * Sets the detail-screen state for fresh bulk purchasing on top of DetailStateManagerImp. The
 * header and tool states depend only on whether approveFlag is "0". The bottom navigation always
 * gets the same two buttons.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.NormalButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.DetailStateManagerImp
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.HeaderItemState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState

class FreshPurchaseBulkPurchaseDetailState constructor(state : BaseOrderDetailState) : DetailStateManagerImp(state) {

    override fun initHeadState(createType: CreateType,approveFlag: String?, allocateFlag: String?) {
        super.initHeadState(createType,approveFlag, allocateFlag)
        // Enabled only when approveFlag equals "0"; a null or any other value gives false.
        state.discountModeState.value=HeaderItemState(approveFlag == "0")
        // Overwrites the tool state from the base init with the same value that toolState sets.
        state.toolState.value=OrderToolState(
            approveFlag == "0",
            isShowRightTitle=true
        )
    }

    override fun initNavState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?,
        isEmptyList: Boolean,
        isOriginal: Boolean,
    ) {
        // This skips the base navigation setup, and allocateFlag and isOriginal are ignored.
        upDataNavState(createType, approveFlag, isEmptyList)
    }

    override fun initState(type: CreateType, approveFlag: String?, allocateFlag: String?,isEmptyList: Boolean) {
        super.initState(type, approveFlag, allocateFlag,isEmptyList)
        // Built from headState as read after super.initState returns; the flag is true only for
        // CreateType.MANUAL.
        state.inventoryRangeState.value=HeaderItemState(state.headState.value,type == CreateType.MANUAL)
    }

    override fun toolState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        state.toolState.value=OrderToolState(
            approveFlag == "0",
            isShowRightTitle=true
        )
    }

    /**
     * The arguments do not change the result. copy replaces only normalButtons, so the other
     * navigation fields stay.
     */
    fun upDataNavState(createType: CreateType, auditFlag: String?, isEmptyList: Boolean) {
        val btnList = arrayListOf<NormalButton>()
        btnList.add(NormalButton(0, true, "确认"))
        btnList.add(NormalButton(1, true, "确认并分享"))
        state.orderNavState.value =
            state.orderNavState.value.copy(normalButtons = btnList)

    }

}
