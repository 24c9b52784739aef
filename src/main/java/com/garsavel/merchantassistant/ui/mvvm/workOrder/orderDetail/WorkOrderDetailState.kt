/*
 * Works out the work-order detail screen's navigation buttons and tool options and writes them
 * into the shared BaseOrderDetailState. initNavState decides whether audit and save buttons
 * appear, takes their enabled states from inherited rules, and splits them between normal and
 * overflow lists. toolState combines the head state with a system setting.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail

import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.DetailStateManagerImp
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState

/**
 *
 * @description: 工单详情状态管理
 *
 */
class WorkOrderDetailState(state: BaseOrderDetailState) : DetailStateManagerImp(state) {

    override fun initNavState(
        createType: CreateType,
        approveFlag: String?,
        allocateFlag: String?,
        isEmptyList: Boolean,
        isOriginal: Boolean
    ) {
        // Buttons show for any create type other than DETAIL. In DETAIL they show only when
        // approveFlag is "0", so a null flag hides them.
        val showIcon = createType != CreateType.DETAIL || "0" == approveFlag
        val saveButtonState =
            this.saveButtonState(createType, approveFlag, allocateFlag, isEmptyList, isOriginal)
        val auditButtonState =
            this.auditButtonState(createType, approveFlag, allocateFlag, isEmptyList, isOriginal)
        val otherButtonList = mutableListOf<IOrderButton>()
        if (showIcon) {
            otherButtonList.add(AuditButton(enable = auditButtonState))
            otherButtonList.add(SaveButton(enable = saveButtonState))
        }
        //确定显示几个按钮，五个以上放到更多
        val maxShowNum = 4
        val leftButtonList = mutableListOf<IOrderButton>()
        val rightButtonList = mutableListOf<IOrderButton>()
        // Above four buttons, the first three stay visible and the rest go to moreButtons. For
        // example, six buttons give three normal and three more. At most two are added above, so
        // all of them land in normalButtons.
        if (otherButtonList.size > maxShowNum) {
            rightButtonList.addAll(otherButtonList.takeLast(otherButtonList.size - (maxShowNum - 1)))
            leftButtonList.addAll(otherButtonList.take(maxShowNum - 1))
        } else {
            leftButtonList.addAll(otherButtonList)
        }
        state.orderNavState.value =
            OrderNavigationState(normalButtons = leftButtonList, moreButtons = rightButtonList)
    }


    override fun toolState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        /**
         * 选项
         * 是否隐藏BOM列表：systemSetting  getWorkOrderMustInputBom
         */
        val showBomList =
            state.headState.value && !SysSettingHelper.workOrderMustInputBom

        // One flag drives both fields. It is true only when headState is true and
        // workOrderMustInputBom is false.
        state.toolState.value =
            OrderToolState(
                hideBomList = showBomList,
                hideCheckButton = showBomList
            )
    }


}
