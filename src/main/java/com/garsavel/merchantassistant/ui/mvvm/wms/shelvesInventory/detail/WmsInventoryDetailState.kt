/*
 * Decides which header items, toolbar flags and navigation buttons the inventory order detail
 * screen shows, by overriding hooks of DetailStateManagerImp and writing new values into the flows
 * of the shared BaseOrderDetailState. initNavState asks saveButtonState and auditButtonState which
 * buttons are enabled, while initHeadState and toolState take visibility from the Boolean held in
 * orderHeadState. After an audit, updateAuditedSate strips the audit and save buttons and resets
 * the header items to their defaults. Each flow is cast to MutableStateFlow before a write, so the
 * state object must hold mutable flows in those fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail

import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.DetailStateManagerImp
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.HeaderItemState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState

import kotlinx.coroutines.flow.MutableStateFlow

class WmsInventoryDetailState(state: BaseOrderDetailState) : DetailStateManagerImp(state) {

    override fun saveButtonState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?,
        isEmptyList: Boolean,
        isOriginal: Boolean
    ): Boolean {
        // Save is enabled only on a draft that has at least one line, so a draft with an empty
        // list gives false.
        return createType == CreateType.DRAFT && !isEmptyList
    }

    override fun auditButtonState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?,
        isEmptyList: Boolean,
        isOriginal: Boolean
    ): Boolean {
        // Audit is enabled only when viewing an existing order that is not approved; a null
        // approveFlag still enables it, while "1" disables it.
        return createType == CreateType.DETAIL && approveFlag != "1"
    }

    override fun initHeadState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        // The three header items are written after the base call, so they read orderHeadState as
        // the base call left it; each takes that Boolean as its first argument and false as its
        // second.
        super.initHeadState(createType, approveFlag, allocateFlag)
        (state.inventoryRangeState as MutableStateFlow) .value = HeaderItemState((state.orderHeadState.value as Boolean),false)
        (state.recheckState as MutableStateFlow).value = HeaderItemState((state.orderHeadState.value as Boolean),false)
        (state.locationState as MutableStateFlow).value = HeaderItemState((state.orderHeadState.value as Boolean),false)
    }

    override fun initNavState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?,
        isEmptyList: Boolean,
        isOriginal: Boolean
    ) {
        // 查看状态的时候没有顶部操作
        if (createType == CreateType.DETAIL) {
            // An approved order in detail view returns here before orderNavState is written, so it
            // keeps whatever navigation state it already had.
            if (approveFlag == "1") {
                return
            }
        }
        val saveState = saveButtonState(createType, approveFlag, allocateFlag, isEmptyList, isOriginal)
        val auditState = auditButtonState(createType, approveFlag, allocateFlag, isEmptyList, isOriginal)

        val orderNormalButtons: MutableList<IOrderButton> = arrayListOf()

        // In a draft only save can be enabled, and in detail view only audit, since the two checks
        // require different create types.
        orderNormalButtons.add(AuditButton(enable = auditState))
        orderNormalButtons.add(SaveButton(enable = saveState))

        val normalButtons = arrayListOf<IOrderButton>()
        val moreButtons = arrayListOf<IOrderButton>()
        // With only two buttons this check is false, so both go to normalButtons and moreButtons
        // stays empty.
        if (orderNormalButtons.size > 4) {
            moreButtons.addAll(orderNormalButtons.takeLast(orderNormalButtons.size - 3))
            normalButtons.addAll(orderNormalButtons.drop(3))
        } else {
            normalButtons.addAll(orderNormalButtons)
        }
        (state.orderNavState as MutableStateFlow).value = OrderNavigationState(normalButtons, moreButtons)
    }

    override fun toolState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        // hasHead fills the first and fifth flags of OrderToolState; the other four are always
        // false here.
        val hasHead = (state.orderHeadState.value as Boolean)
        (state.toolState as MutableStateFlow).value = OrderToolState(hasHead, false, false, false, hasHead, false)
    }

    /**
     * Only normalButtons is searched; if it holds no AuditButton, or that button's content is
     * null, the default text "审核" is returned.
     */
    fun getAuditText() =
        (state.orderNavState.value as OrderNavigationState).normalButtons.firstOrNull { it is AuditButton }?.content ?: "审核"

    override fun updateAuditedSate(showAudit: Boolean) {
        val navMoreButtons = arrayListOf<IOrderButton>()
        val normalButtonTemp =  (state.orderNavState.value as OrderNavigationState).copy()
        normalButtonTemp.normalButtons.forEach {
            navMoreButtons.add(it.copy())
        }
        normalButtonTemp.moreButtons.forEach {
            navMoreButtons.add(it.copy())
        }
        // Copies of every button from both lists are gathered and then audit and save are dropped;
        // for the two buttons built by initNavState this leaves an empty list, so both published
        // lists come out empty.
        val navAllButtons = navMoreButtons
            .filter { it !is AuditButton && it !is SaveButton }
            .toMutableList()

        val normalButtons = arrayListOf<IOrderButton>()
        val moreButtons = arrayListOf<IOrderButton>()
        // As in initNavState, four or fewer buttons all go to normalButtons; after that headState
        // becomes false and the recheck, location, branch and inventory range items are reset to a
        // default HeaderItemState().
        if (navAllButtons.size > 4) {
            moreButtons.addAll(navMoreButtons.takeLast(navAllButtons.size - 3))
            normalButtons.addAll(navAllButtons.drop(3))
        } else {
            normalButtons.addAll(navAllButtons)
        }

        (state.headState as MutableStateFlow).value = false

        (state.orderNavState as MutableStateFlow).value = OrderNavigationState(normalButtons, moreButtons)

        (state.recheckState as MutableStateFlow).value = HeaderItemState()

        (state.locationState as MutableStateFlow).value = HeaderItemState()

        (state.branchState as MutableStateFlow).value = HeaderItemState()

        (state.inventoryRangeState as MutableStateFlow).value = HeaderItemState()

    }

}
