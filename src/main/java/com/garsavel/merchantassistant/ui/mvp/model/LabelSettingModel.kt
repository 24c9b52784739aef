/*
 * Answers permission checks for the JIA_QIAN_MO_BAN order kind. Each of the four methods returns
 * true at once for a super administrator. Otherwise it asks GrantUtils for the matching add, save,
 * view or delete right, so GrantUtils is consulted only for other operators.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.OperatorHelper

/**
 * Holds no state, and nothing is cached, so each call reads the operator's rights again.
 */
class LabelSettingModel {

    /**
     * 新增 新增加签模板
     */
    fun addNewLabelGrant(): Boolean = OperatorHelper.isSuperAdmin() || GrantUtils.getInstance().checkOrderAddSilent(OrderKind.JIA_QIAN_MO_BAN.functionName)

    /**
     * 修改 修改加签模板
     */
    fun updateLabelGrant(): Boolean = OperatorHelper.isSuperAdmin() || GrantUtils.getInstance().checkOrderSaveSilent(OrderKind.JIA_QIAN_MO_BAN.functionName)

    /**
     * 查看 查看加签模板
     */
    fun checkOrderViewSilent(): Boolean = OperatorHelper.isSuperAdmin() || GrantUtils.getInstance().checkOrderViewSilent(OrderKind.JIA_QIAN_MO_BAN.functionName)

    /**
     * 删除 删除模板
     */
    fun deleteLabelGrant(): Boolean = OperatorHelper.isSuperAdmin() || GrantUtils.getInstance().checkOrderDeleteSilent(OrderKind.JIA_QIAN_MO_BAN.functionName)

}
