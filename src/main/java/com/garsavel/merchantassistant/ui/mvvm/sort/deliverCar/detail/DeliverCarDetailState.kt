/*
 * Builds the bottom buttons, header state and toolbar state for the deliver-car detail screen,
 * writing each into the shared BaseOrderDetailState held by DetailStateManagerImp. initNavState
 * creates the audit and save buttons, with enablement taken from the inherited helpers, and
 * publishes them. listChanged then edits those same button objects in place whenever the item list
 * changes. toolState sets the toolbar from the current header value.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail

import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.DetailStateManagerImp
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.HeaderItemState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState

class DeliverCarDetailState(state: BaseOrderDetailState) :
    DetailStateManagerImp(state) {

    /**
     * Produces at most two base buttons, audit first and then save, both fed the same five inputs,
     * and splits them into visible and overflow lists.
     */
    override fun initNavState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?,
        isEmptyList: Boolean,
        isOriginal: Boolean
    ) {

        // A null approveFlag compares unequal to "0", so it counts as not zero.
        val isFlagNumberZero = "0" == approveFlag
        val saveState = saveButtonState(
            createType,
            approveFlag,
            allocateFlag,
            isEmptyList,
            isOriginal
        )
        val auditState = auditButtonState(
            createType,
            approveFlag,
            allocateFlag,
            isEmptyList,
            isOriginal
        )
        val showButtons = arrayListOf<IOrderButton>()
        val moreButtons = arrayListOf<IOrderButton>()
        val baseButtons = arrayListOf<IOrderButton>()

        // Buttons are hidden only for an approved order opened in detail mode
        if (createType != CreateType.DETAIL || isFlagNumberZero) {
            baseButtons.add(AuditButton(enable = auditState, content = "封车"))
            baseButtons.add(SaveButton(enable = saveState))
        }

        // 底部按钮按照最多展示 4 个，第 4 个为 更多
        // 装卸车单按钮没有超过4个的可能，不需要显示更多按钮
        if (baseButtons.size > 4) {
            // With five buttons, for example, the first two go to the overflow list and the last
            // three stay visible.
            moreButtons.addAll(baseButtons.take(baseButtons.size - 3))
            showButtons.addAll(baseButtons.takeLast(3))
        } else {
            showButtons.addAll(baseButtons)
        }
        // This replaces the whole navigation state, so buttons from any earlier call are dropped.
        state.orderNavState.value = OrderNavigationState(
            normalButtons = showButtons,
            moreButtons = moreButtons
        )

    }

    /**
     * Once the list changes, the header becomes editable, audit is disabled, and save is enabled
     * only if the list has items. The existing button objects are changed in place and then
     * published again. If no button of a given type is present, its step is skipped.
     */
    override fun listChanged(listEmpty: Boolean) {

        state.originalState.value = HeaderItemState(enable = true, editedEnable = true)
        val oldNavButtonList = state.bottomButtons

        oldNavButtonList.find { it is AuditButton }
            ?.apply {
                this.enable = false
            }

        oldNavButtonList.find { it is SaveButton }
            ?.apply {
                this.enable = !listEmpty
            }
        state.updateBottomState(oldNavButtonList)

    }

    override fun toolState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        val isEdit = state.headState.value
        // OCR import stays hidden; the card-board entry (cart button) follows the edit state.
        state.toolState.value = OrderToolState(ocrEnable = false, shopCartEnable = isEdit)

    }
}
