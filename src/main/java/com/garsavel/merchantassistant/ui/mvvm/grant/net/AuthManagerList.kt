/*
 * Holds one authorization record and looks up display names on every read by querying local branch
 * and operator helpers. Each name is null when its source field is null or no match is found.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant.net

import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.OperatorHelper

data class AuthManagerList(
    val GrantType: String? = null,
    val UserNo: String,
    val LastLoginBranch: String?,
    val LastLoginUserNo: String?,
    val LastUseDate: String?,
    val Memo: String? = null,
    val Trial: String?,
    val UserId: String
) {
    val lastLoginBranchName: String? get() {
        val lastLoginBranch = LastLoginBranch?: return null
        val branchInfo = BranchInfoHelper.queryBranchInfo(lastLoginBranch)
        return branchInfo?.branchName
    }

    val lastLoginUserName: String? get() {
        val lastLoginUserNo = LastLoginUserNo?: return null
        val operator = OperatorHelper.getOperator(lastLoginUserNo)
        return operator?.operName
    }

    /**
     * Only grant type "1" maps UserNo to an operator name; any other value, including null, yields
     * null.
     */
    val authUserName: String? get() {
        if (GrantType != "1") return null
        val operator = OperatorHelper.getOperator(UserNo)
        return operator?.operName
    }
}
