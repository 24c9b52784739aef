/*
 * Works out which order-detail header fields and bottom buttons are enabled, based on the order's
 * creation type and its approval and allocation flags, and writes the results into the observable
 * holders of a shared BaseOrderDetailState. initState runs every header rule and then sets up
 * navigation. Most header rules read headState, so headState must be written first, as
 * initHeadState does. After a save or an audit, updateSavedState and updateAuditedSate rebuild the
 * button bar from the current navigation state. The ...ButtonState functions only return booleans
 * and leave the state untouched.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state

import app.config.CartPrefs
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.PayButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.PrintButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.ShareButton
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailViewModel

/**
 * Holds no state of its own; every method writes into the passed-in state object, so all views
 * observing it see the changes.
 */
abstract class DetailStateManagerImp(val state: BaseOrderDetailState) : IDetailStateManager {
    /**
     * A non-DETAIL type is always editable. A DETAIL order is editable only when approveFlag is
     * exactly "0" and allocateFlag is not "1". For example, DETAIL with "0" and null gives true,
     * while DETAIL with "1" gives false; a null approveFlag also gives false for DETAIL.
     */
    override fun headState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        val enable = createType != CreateType.DETAIL || ("0" == approveFlag
                && "1" != allocateFlag)
        state.headState.value = enable
    }

    /**
     * enable copies headState, and editedEnable is true only for MANUAL orders; the customer, item
     * department, branch and BOM rules below follow the same pattern.
     */
    override fun originalState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        state.originalState.value = HeaderItemState(state.headState.value, createType == CreateType.MANUAL)
    }

    override fun customerState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        state.clientState.value = HeaderItemState(state.headState.value, createType == CreateType.MANUAL)
    }

    /**
     * Unlike its neighbours, editedEnable here reuses the headState rule rather than testing for
     * MANUAL, so a DRAFT order can still edit the salesman field.
     */
    override fun saleManState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        var enable = createType != CreateType.DETAIL || ("0" == approveFlag
                && "1" != allocateFlag)
        state.salesManState.value = HeaderItemState(state.headState.value, enable)
    }

    override fun itemDptState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        state.itemDptState.value = HeaderItemState(state.headState.value, createType == CreateType.MANUAL)
    }

    override fun branchState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        state.branchState.value = HeaderItemState(state.headState.value, createType == CreateType.MANUAL)
    }

    override fun branchDBState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        state.branchDBState.value = HeaderItemState(state.headState.value, createType == CreateType.MANUAL)
    }

    override fun bomState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        state.bomState.value = HeaderItemState(state.headState.value, createType == CreateType.MANUAL)
    }

    override fun bomQtyState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        state.bomQtyState.value = HeaderItemState(state.headState.value, createType == CreateType.MANUAL)
    }

    /**
     * A null or "0" approveFlag counts as not approved, so driver and car stay editable until the
     * flag is exactly "1".
     */
    override fun driverState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        state.driverState.value = HeaderItemState(state.headState.value, "1" != approveFlag)
    }

    override fun carState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        state.carState.value = HeaderItemState(state.headState.value, "1" != approveFlag)
    }

    /**
     * The tool state carries only the headState value.
     */
    override fun toolState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        state.toolState.value = OrderToolState(state.headState.value)
    }

    /**
     * headState must run first because each later rule reads state.headState.value.
     */
    override fun initHeadState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        headState(createType, approveFlag, allocateFlag)
        originalState(createType, approveFlag, allocateFlag)
        customerState(createType, approveFlag, allocateFlag)
        saleManState(createType, approveFlag, allocateFlag)
        itemDptState(createType, approveFlag, allocateFlag)
        branchState(createType, approveFlag, allocateFlag)
        branchDBState(createType, approveFlag, allocateFlag)
        bomState(createType, approveFlag, allocateFlag)
        bomQtyState(createType, approveFlag, allocateFlag)
        driverState(createType, approveFlag, allocateFlag)
        carState(createType, approveFlag, allocateFlag)
        toolState(createType, approveFlag, allocateFlag)
    }

    /**
     * Header states are set before navigation; false is passed as the isOriginal argument.
     */
    override fun initState(type: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean) {
        initHeadState(type, approveFlag, allocateFlag)
        initNavState(type, approveFlag, allocateFlag, isEmptyList, false)
    }

    /**
     * Locks the whole header: each item resets to HeaderItemState() with all flags false.
     * toolState is left as it was.
     */
    override fun updateAuditedSate(showAudit: Boolean) {
        state.headState.value = false
        state.originalState.value = HeaderItemState()
        state.clientState.value = HeaderItemState()
        state.salesManState.value = HeaderItemState()
        state.itemDptState.value = HeaderItemState()
        state.branchState.value = HeaderItemState()
        state.branchDBState.value = HeaderItemState()
        state.bomState.value = HeaderItemState()
        state.bomQtyState.value = HeaderItemState()
        state.driverState.value = HeaderItemState()
        state.carState.value = HeaderItemState()
        val buttons = mutableListOf<IOrderButton>()
        // These edits work on the copy() results rather than on the buttons held in the current
        // navigation state, and the buttons are flattened into one list before the split.
        val curNavState = state.orderNavState.value.copy()
        buttons.addAll(curNavState.normalButtons.map { it.copy() })
        buttons.addAll(curNavState.moreButtons.map { it.copy() })
        // Audit and Save are removed, Print is enabled, and Pay is appended last when showAudit is
        // true.
        val newButtons = buttons.filter { it !is AuditButton && it !is SaveButton }.toMutableList()
        newButtons.find { it is PrintButton }?.enable = true
        if (showAudit) {
            newButtons.add(PayButton(enable = true))
        }
        val shortList = mutableListOf<IOrderButton>()
        val longList = mutableListOf<IOrderButton>()
        // The buttons split only when there are more than four and CartPrefs.screenOrientation is
        // false. For example, six buttons give three in the short list and three in the long list,
        // while four buttons all stay in the short list.
        if (newButtons.size > 4 && !CartPrefs.screenOrientation) {
            longList.addAll(newButtons.takeLast(newButtons.size - 3))
            shortList.addAll(newButtons.take(3))
        } else {
            shortList.addAll(newButtons)
        }
        state.orderNavState.value = OrderNavigationState(shortList, longList)
    }

    /**
     * Rebuilds the button bar after a save, using the same flatten-and-split steps as
     * updateAuditedSate but keeping every button.
     */
    override fun updateSavedState() {
        val buttons = mutableListOf<IOrderButton>()
        val curNavState = state.orderNavState.value.copy()
        buttons.addAll(curNavState.normalButtons.map { it.copy() })
        buttons.addAll(curNavState.moreButtons.map { it.copy() })
        buttons.find { it is AuditButton }?.enable = true
        buttons.find { it is SaveButton }?.enable = false
        // Share is enabled unless ErpVersionType.isXiaoWaOrSaas() is true, and Print follows
        // SysSettingHelper.printWithoutAudited.
        buttons.find { it is ShareButton }?.enable = !ErpVersionType.isXiaoWaOrSaas()
        buttons.find { it is PrintButton }?.enable = SysSettingHelper.printWithoutAudited
        val shortList = mutableListOf<IOrderButton>()
        val longList = mutableListOf<IOrderButton>()
        if (buttons.size > 4 && !CartPrefs.screenOrientation) {
            longList.addAll(buttons.takeLast(buttons.size - 3))
            shortList.addAll(buttons.take(3))
        } else {
            shortList.addAll(buttons)
        }
        state.orderNavState.value = OrderNavigationState(shortList, longList)
    }

    /**
     * Unlike the update methods, this edits the buttons in state.bottomButtons in place and then
     * republishes them through updateBottomState.
     */
    override fun listChanged(listEmpty: Boolean) {
        state.originalState.value = HeaderItemState(true, listEmpty)
        val buttons = state.bottomButtons
        buttons.find { it is AuditButton }?.enable = false
        // Save is enabled only when the list has items; Audit, Share and Print are always turned
        // off after a list change.
        buttons.find { it is SaveButton }?.enable = !listEmpty
        buttons.find { it is ShareButton }?.enable = false
        buttons.find { it is PrintButton }?.enable = false
        state.updateBottomState(buttons)
    }

    /**
     * This no-argument overload enables every header item, and only the salesman field also gets
     * editedEnable set to true.
     */
    override fun originalState() {
        state.originalState.value = HeaderItemState(true)
        state.clientState.value = HeaderItemState(true)
        state.salesManState.value = HeaderItemState(true, true)
        state.itemDptState.value = HeaderItemState(true)
        state.branchState.value = HeaderItemState(true)
        state.branchDBState.value = HeaderItemState(true)
        state.bomState.value = HeaderItemState(true)
        state.bomQtyState.value = HeaderItemState(true)
        state.driverState.value = HeaderItemState(true)
        state.carState.value = HeaderItemState(true)
    }

    /**
     * A DETAIL order gets a save button only when isOriginal is true, and a MANUAL order needs at
     * least one item.
     */
    override fun saveButtonState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean): Boolean {
        return isOriginal
                || createType == CreateType.DRAFT
                || createType == CreateType.ORIGINAL
                || (createType == CreateType.MANUAL && !isEmptyList)
    }

    /**
     * All four conditions must hold: a DETAIL order, no SO confirmation reported for allocateFlag,
     * not original, and approveFlag exactly "0".
     */
    override fun auditButtonState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean): Boolean {
        return createType == CreateType.DETAIL
                && !SysSettingHelper.isSOOrderConfirm(allocateFlag)
                && !isOriginal
                && "0" == approveFlag

    }

    /**
     * Pay is offered only for approved ("1") DETAIL orders, and only when payVersionControl()
     * allows it.
     */
    override fun payButtonState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean): Boolean {
        return WholeSaleOrderDetailViewModel.payVersionControl()
                && createType == CreateType.DETAIL
                && "1" == approveFlag
    }

    override fun shareButtonState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean): Boolean {
        return createType == CreateType.DETAIL
    }

    /**
     * An empty list always disables printing. Otherwise printing needs either the
     * printWithoutAudited setting or an approveFlag of "1".
     */
    override fun printButtonState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean): Boolean {
        return (SysSettingHelper.printWithoutAudited || "1" == approveFlag) && !isEmptyList
    }


}
