/*
 * Derives the wholesale order's bottom buttons and toolbar state from its creation type and its
 * approve and allocate flags, and publishes both to the shared BaseOrderDetailState. The buttons
 * are collected in display order, then split into shown and folded groups. getAuditText reads the
 * audit label back from the published state.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import app.config.CartPrefs
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.AuditButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.PayButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.PrintButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SaveButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.SettingButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.ShareButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.DetailStateManagerImp
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.IOrderButton
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderNavigationState
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.OrderToolState

class WholeSaleOrderDetailState constructor(state: BaseOrderDetailState) : DetailStateManagerImp(state) {

    override fun initNavState(createType: CreateType, approveFlag: String?, allocateFlag: String?, isEmptyList: Boolean, isOriginal: Boolean) {
        // 设置按钮
        val isPrintBtnEnable = printButtonState(createType, approveFlag, allocateFlag, isEmptyList, isOriginal)
        // 已审核或已调拨的单据详情不显示审核、保存按钮
        val isAuditSaveVisible =
            !(createType == CreateType.DETAIL && ("0" != approveFlag || "1" == allocateFlag))
        val isShareBtnEnable = shareButtonState(createType, approveFlag, allocateFlag, isEmptyList, isOriginal)

        // 增加保存按钮
        val isSaveBtnEnable =
            saveButtonState(createType, approveFlag, allocateFlag, isEmptyList, isOriginal)
        // 审核按钮
        val isAuditBtnEnable =
            auditButtonState(createType, approveFlag, allocateFlag, isEmptyList, isOriginal)

        // The pay button also needs pay version control and an approved DETAIL, meaning
        // approveFlag is "1".
        val isCodePayEnable = WholeSaleOrderDetailViewModel.payVersionControl()
                && createType == CreateType.DETAIL && approveFlag == "1"

        // This reduces to isSoMustAllocate, or isSoMustReCheck on versions other than
        // ZhiHaiJing/YunJing. For those versions only must-allocate counts.
        val needSecondAudit = !(!SysSettingHelper.isSoMustAllocate()
                && (ErpVersionType.isZhiHaiJingOrYunJing() || !SysSettingHelper.isSoMustReCheck()))
        val secondAuditStr =
            if ((ErpVersionType.isYuShang() or ErpVersionType.isZhiHaiJingOrYunJing()) && needSecondAudit) "确认" else "审核"

        val normalList = mutableListOf<IOrderButton>()
        // The order of the adds sets the order of the buttons and decides which ones fold.
        // screenOrientation adds Setting and also turns off folding.
        if (CartPrefs.screenOrientation) {
            normalList.add(SettingButton(enable = true))
        }
        normalList.add(PrintButton(enable = isPrintBtnEnable))
        if (!ErpVersionType.isYuYun()) {
            normalList.add(ShareButton(enable = isShareBtnEnable).apply {
                // On XiaoWaSaas the share button stays but is forced disabled, overriding
                // isShareBtnEnable.
                if (ErpVersionType.isXiaoWaSaas()) {
                    enable = false
                }
            })
        }
        if (isAuditSaveVisible) {
            normalList.add(AuditButton(enable = isAuditBtnEnable, content = secondAuditStr))
            normalList.add(SaveButton(enable = isSaveBtnEnable))
        }
        if (isCodePayEnable) {
            normalList.add(PayButton(enable = true))
        }

        val displayList = mutableListOf<IOrderButton>()
        val hideList = mutableListOf<IOrderButton>()
        // The last three buttons stay visible. For example, with Print, Share, Audit, Save and
        // Pay, Print and Share fold. Exactly four buttons all show.
        if (normalList.size > 4 && !CartPrefs.screenOrientation) {
            // 如果按钮数量大于4，其他按钮折叠
            hideList += normalList.subList(0, normalList.size - 3)
            displayList += normalList.takeLast(3)
        } else {
            displayList += normalList
        }
        state.orderNavState.value = OrderNavigationState(displayList, hideList)
    }

    override fun toolState(createType: CreateType, approveFlag: String?, allocateFlag: String?) {
        // Edit, difference and expand follow headState. addNoVisible is always false. Adding is
        // enabled unless approveFlag is "1", so null allows it.
        val isHead = state.headState.value
        val expand = isHead
        val addNoVisible = false
        val isListEditEnable = isHead
        val isDifferenceBtn = isHead
        val isAddBtnEnable = "1" != approveFlag
        state.toolState.value = OrderToolState(
            isListEditEnable, addNoVisible, isDifferenceBtn, isAddBtnEnable, expand
        )
    }

    fun getAuditText(): String {
        // Falls back to "审核" when no AuditButton is among normalButtons, for example before
        // initNavState runs or when audit/save are hidden.
        return state.orderNavState.value.normalButtons.firstOrNull { it is AuditButton }?.content
            ?: "审核"
    }
}
