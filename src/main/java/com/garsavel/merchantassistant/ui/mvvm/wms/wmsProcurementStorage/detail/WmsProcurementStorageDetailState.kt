/*
 * Drives the bottom and top buttons of the stock-in document detail screen by writing into the
 * shared BaseOrderDetailState. initNavState builds the first bottom bar: an optional
 * reprint-container-code button, then a submit button. listChanged toggles those same button
 * objects as the item list fills or empties. updateSavedState rebuilds the bar after a save so
 * that submit is off and reprint is on. The top toolbar is always set with every flag off.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.NormalButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.PrintButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.DetailStateManagerImp
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState
import com.garsavel.merchantassistant.util.ktExpand.getKMString

class WmsProcurementStorageDetailState(state: BaseOrderDetailState) : DetailStateManagerImp(state) {

    override fun initNavState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?,
        isEmptyList: Boolean,
        isOriginal: Boolean
    ) {
        // 底部按钮状态
        val submitState = createType != CreateType.DETAIL || "0" == approveFlag
        val printState = printButtonState(
            createType,
            approveFlag,
            allocateFlag,
            isEmptyList,
            isOriginal
        )
        // Whether submit is enabled comes from the inherited saveButtonState; this method only
        // decides whether it is shown.
        val saveState = saveButtonState(
            createType,
            approveFlag,
            allocateFlag,
            isEmptyList,
            isOriginal
        )
        val normalButtons = mutableListOf<IOrderButton>()
        // The reprint button is added before submit, so it comes first in the list.
        if (SysSettingHelper.autoGenerateContainerCode) {
            normalButtons.add(
                PrintButton(
                    content = getKMString(R.string.reprint_container_code),
                    enable = printState
                )
            )
        }
        if (submitState) {
            normalButtons.add(
                NormalButton(
                    content = getKMString(R.string.submit),
                    enable = saveState
                )
            )
        }
        val buttons = mutableListOf<IOrderButton>()
        val more = mutableListOf<IOrderButton>()
        // Past four buttons, the bar shows three and moves the rest to more. With 6 buttons,
        // takeLast(6 - 4 + 1 = 3) goes to more and take(3) stays, so together they cover all six.
        if (normalButtons.size > 4) {
            more.addAll(normalButtons.takeLast(normalButtons.size - 4 + 1))
            buttons.addAll(normalButtons.take(3))
        } else {
            buttons.addAll(normalButtons)
        }
        state.orderNavState.value = OrderNavigationState(buttons, more)
    }

    /**
     * All six top tool flags are set false, whatever the create type or flags.
     */
    override fun toolState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        // 顶部按钮状态
        state.toolState.value = OrderToolState(false, false, false, false, false, false)
    }

    /**
     * Mutates the existing bottom buttons in place, then pushes that same list back through
     * updateBottomState. Reprint is disabled on any list change, and submit is enabled only when
     * the list has items.
     */
    override fun listChanged(listEmpty: Boolean) {
        val preValue = state.bottomButtons
        (preValue.find { it is PrintButton })?.apply {
            enable = false
        }
        (preValue.find { it is NormalButton })?.apply {
            enable = !listEmpty
        }
        state.updateBottomState(preValue)
    }

    override fun printButtonState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?,
        isEmptyList: Boolean,
        isOriginal: Boolean
    ): Boolean {
        return !isEmptyList
    }

    /**
     * Runs after a save: it rebuilds the bar from it.copy() of every current button, disables
     * submit and enables reprint whatever the list holds, then applies the same three-plus-more
     * split as initNavState.
     */
    override fun updateSavedState() {
        val allButtons = mutableListOf<IOrderButton>()
        val pre = state.orderNavState.value
        val change = pre.copy()
        change.normalButtons.forEach {
            allButtons.add(it.copy())
        }
        change.moreButtons.forEach {
            allButtons.add(it.copy())
        }
        allButtons.find { it is NormalButton }?.apply {
            enable = false
        }
        allButtons.find { it is PrintButton }?.apply {
            enable = true
        }
        val normalButtons = mutableListOf<IOrderButton>()
        val otherButtons = mutableListOf<IOrderButton>()
        if (allButtons.size > 4) {
            otherButtons.addAll(allButtons.takeLast(allButtons.size - 4 + 1))
            normalButtons.addAll(allButtons.take(3))
        } else {
            normalButtons.addAll(allButtons)
        }
        state.orderNavState.value = OrderNavigationState(normalButtons, otherButtons)
    }


}
