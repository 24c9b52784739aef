/*
 * Picks the operator name for printed slips. A non-blank orderManName wins, trimmed. Otherwise a
 * non-blank operId is looked up in the local Operator table and its trimmed operName is used. Any
 * miss gives an empty string.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import app.util.CommonUtils

import com.garsavel.merchantassistant.db.bean.OperatorDao
import com.garsavel.merchantassistant.util.GlobeUtil

object PrintConvertUtil {

    /**
     * 获取开单员
     */
    fun getOperName(operId: String, orderManName: String?): String {
        var operName = ""
        if (!CommonUtils.isNullOrBlank(orderManName)) {
            operName = orderManName?.trim() ?: ""
        } else {
            if (!CommonUtils.isNullOrBlank(operId)) {
                val daoSession = GlobeUtil.dbManager.newSession
                val operatorDao = daoSession.operatorDao
                // greenDAO's unique() returns null when no row matches and throws when more than
                // one does.
                val operator = operatorDao.queryBuilder()
                    .where(OperatorDao.Properties.OperId.eq(operId.trim()))
                    .unique()
                if (operator != null) {
                    operName = operator.operName?.trim() ?: ""
                }
            }
        }
        return operName
    }


}
