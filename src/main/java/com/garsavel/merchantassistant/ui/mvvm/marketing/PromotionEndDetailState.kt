/*
 * Drives the buttons and header UI of a promotion-end order detail screen by writing new values
 * into the shared state object given to the constructor. The create type, an approval flag and
 * whether the item list is empty decide which navigation buttons are enabled and whether
 * select-all shows. Most updates copy the current value and change only a few fields. The
 * inventory range header is built from whatever headState holds after the base initState runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.text.TextUtils
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.DetailStateManagerImp
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.HeaderItemState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState

class PromotionEndDetailState(state: BaseOrderDetailState) :
    DetailStateManagerImp(state) {

    override fun initNavState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?,
        isEmptyList: Boolean,
        isOriginal: Boolean
    ) {
        // allocateFlag and isOriginal are ignored here.
        upDataNavState(createType, approveFlag, isEmptyList)
    }

    /**
     * @param  type: 创建类型
     * @param  approveFlag  状态
     * @param  isEmptyList 列表是否为空
     *
     */
    fun initState(
        type: CreateType,
        approveFlag: String?,
        isEmptyList: Boolean
    ) {
        // An empty string is passed as the allocate flag.
        super.initState(
            type, approveFlag, "",
            isEmptyList
        )
        val inventoryRangeState = state.inventoryRangeState
        // The second argument is true only when the type is MANUAL.
        inventoryRangeState.value = HeaderItemState(state.headState.value, type == CreateType.MANUAL)
    }


    fun showCheckAll(show: Boolean) {
        val navState = state.orderNavState
        navState.value = state.orderNavState.value.copy(showCheckAll = show)
    }

    override fun toolState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?
    ) {
        // The create type and both flags are unused, so the tool state depends only on the current
        // header value.
        val orderToolState = state.toolState
        // only the first flag is set, the others keep their defaults
        orderToolState.value = OrderToolState(state.headState.value)
    }



    fun upDataCheckAll(checkAll: Boolean) {
        val navState = state.orderNavState
        navState.value = state.orderNavState.value.copy(isCheckAll = checkAll)
    }

    fun upDataNavState(
        createType: CreateType,
        auditFlag: String?,
        isEmptyList: Boolean
    ) {
        val saveEnable = !TextUtils.isEmpty(auditFlag) && auditFlag == "0"
        // Audit needs both DETAIL and "0": MANUAL with "0" enables save but leaves audit disabled.
        val auditEnable = CreateType.DETAIL == createType && auditFlag == "0"
        val mutableListOf = mutableListOf<IOrderButton>().apply {
            add(AuditButton(enable = auditEnable))
            add(SaveButton(enable = saveEnable))
        }
        // With flag "0" and an empty list, select-all stays hidden.
        val completeEnable = auditFlag == "0" && !isEmptyList
        val orderNavState = state.orderNavState
        orderNavState.value = state.orderNavState.value.copy(normalButtons = mutableListOf, showCheckAll = completeEnable)
    }

    /**
     * 更新保存按钮状态
     */
    fun upDataSaveButtonState(isSave: Boolean) {
        val bottomButtons = state.bottomButtons
        state.updateBottomState(bottomButtons.apply {
            // The buttons are changed in place before the list is passed on, so exactly one of
            // audit and save ends up enabled. If a button type is missing from the list, it is
            // skipped.
            this.find { it is AuditButton }?.enable = !isSave
            this.find { it is SaveButton }?.enable = isSave
        })
    }
}
