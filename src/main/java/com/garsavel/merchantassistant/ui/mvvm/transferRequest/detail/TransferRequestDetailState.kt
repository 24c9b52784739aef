/*
 * Decides which bottom-bar buttons the transfer-request detail screen shows and which are enabled,
 * writing the results into the shared BaseOrderDetailState. initNavState builds the full button
 * set from the create type and the order flags. listChanged later changes the enable flags on
 * state.bottomButtons when the item list changes. toolState copies the header state into the
 * tool-bar state.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail

import app.config.CartPrefs
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SettingButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.ShareButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.DetailStateManagerImp
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.HeaderItemState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState

class TransferRequestDetailState(state: BaseOrderDetailState) : DetailStateManagerImp(state) {

    override fun initNavState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean) {
        // isNormal is false only for a DETAIL order whose approveFlag is anything other than "0",
        // null included; such orders get no audit or save button.
        val isNormal = !(createType == CreateType.DETAIL && approveFlag != "0")
        /**审核栏按钮状态*/
        val saveEnable = saveButtonState(createType, approveFlag, allocateFlag, isEmptyList, isOriginal)
        val auditEnable = auditButtonState(createType, approveFlag, allocateFlag, isEmptyList, isOriginal)
        val shareEnable = shareButtonState(createType, approveFlag, allocateFlag, isEmptyList, isOriginal)
        val bottomBarButtons = arrayListOf<IOrderButton>()
        if (CartPrefs.screenOrientation) {
            bottomBarButtons.add(SettingButton(enable = true))
        }
        // Share is disabled whenever ErpVersionType.isXiaoWaOrSaas() is true, whatever shareEnable
        // says.
        bottomBarButtons.add(ShareButton(enable = if(ErpVersionType.isXiaoWaOrSaas()) false else shareEnable))
        if (isNormal) {
            bottomBarButtons.add(AuditButton(enable = auditEnable))
            bottomBarButtons.add(SaveButton(enable = saveEnable))
        }
        val showBottom = arrayListOf<IOrderButton>()
        val moreActions = arrayListOf<IOrderButton>()

        // Buttons overflow only when screenOrientation is off and there are more than four. The
        // first three stay visible and the rest go to the more menu, so five buttons would give
        // three shown and two in more.
        if (bottomBarButtons.size > 4 && !CartPrefs.screenOrientation) {
            moreActions.addAll(bottomBarButtons.takeLast(bottomBarButtons.size - 3))
            showBottom.addAll(bottomBarButtons.take(3))
        } else {
            showBottom.addAll(bottomBarButtons)
        }
        state.orderNavState.value = OrderNavigationState(normalButtons = showBottom, moreButtons = moreActions)
    }


    override fun listChanged(listEmpty: Boolean) {
        // Any list change turns on the header's center view and tab change. It disables share and
        // audit, and save stays enabled only while the list is non-empty.
        state.originalState.value = HeaderItemState(showCenterView = true, changeTab = true)
        val bottomButtons = state.bottomButtons
        // The safe calls skip buttons that are not in the bar, such as audit and save when
        // isNormal was false.
        bottomButtons.firstOrNull { it is ShareButton }?.enable = false
        bottomButtons.firstOrNull { it is AuditButton }?.enable = false
        bottomButtons.firstOrNull { it is SaveButton }?.enable = !listEmpty
        // The buttons are changed in place and then passed back to updateBottomState.
        state.updateBottomState(bottomButtons)
    }

    override fun toolState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        val visibility = state.headState.value
        // Both the show-all-tools flag and supplier selection follow headState's current value, so
        // they always switch together.
        state.toolState.value = OrderToolState(showAllTool = visibility, allowSelectSupply = visibility)
    }
}
