/*
 * Answers permission checks for the DAN_JU_MO_BAN order kind. Each of the four methods returns
 * true at once for a super administrator. Otherwise it asks GrantUtils for the matching add, save,
 * view or delete right.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.OperatorHelper

/**
 * Holds no state, so results are read again on each call and never cached.
 */
class ReceiptSettingModel {

    /**
     * 新增 新增单据模板
     */
    fun addReceiptGrant(): Boolean =
        OperatorHelper.isSuperAdmin() || GrantUtils.getInstance().checkOrderAddSilent(OrderKind.DAN_JU_MO_BAN.functionName)

    /**
     * 修改 修改单据模板
     */
    fun updateReceiptGrant(): Boolean =
        OperatorHelper.isSuperAdmin() || GrantUtils.getInstance().checkOrderSaveSilent(OrderKind.DAN_JU_MO_BAN.functionName)

    /**
     * 查看 查看单据模板
     */
    fun viewReceiptGrant(): Boolean =
        OperatorHelper.isSuperAdmin() || GrantUtils.getInstance().checkOrderViewSilent(OrderKind.DAN_JU_MO_BAN.functionName)

    /**
     * 删除 删除模板
     */
    fun deleteReceiptGrant(): Boolean =
        OperatorHelper.isSuperAdmin() || GrantUtils.getInstance().checkOrderDeleteSilent(OrderKind.DAN_JU_MO_BAN.functionName)

}
