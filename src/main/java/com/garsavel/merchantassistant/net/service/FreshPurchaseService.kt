package com.garsavel.merchantassistant.net.service

import app.defaults.AppHelper
import app.settings.AppSettings
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.SpecificBranchCommonRequest

/**
 * 根据版本类型创建ssc参数
 *  如宇商、直营则走 SpecificBranchCommonRequest，代表送货中心下单，则需要指定配送中心，如果是省公司或总部，需要伪装成销售
 */
fun <T : Any> createFreshPurchaseCommonRequest(proName: String, request: T): CommonRequest<T> {
    // 如果是宇商或直营 才走 SpecificBranchCommonRequest
    return if (ErpVersionType.isYuShangOrZhiYing()) {
        // Only Yushang or directly operated editions reach this branch. Every other edition sends
        // a plain CommonRequest.
        val loginBranch = AppHelper.getShopCode()
        // With no saved delivery center, this falls back to the login shop, so both arguments
        // below are the same branch.
        val selectDeliveryCenter = AppSettings.freshPurchaseBranch()?.branchNo ?: AppHelper.getShopCode()
        val businessBranchId = determineBusinessBranchId(loginBranch, selectDeliveryCenter)
        // A SpecificBranchCommonRequest is used only when the business branch differs from the
        // login branch. If they match, the plain request is enough.
        if (loginBranch != businessBranchId) {
            createSpecificBranchRequest(proName, request, businessBranchId)
        } else {
            CommonRequest(proName, request)
        }
    } else {
        CommonRequest(proName, request)
    }
}

/**
 * 三种情况，1：登录组织为送货中心、选择的配送中心也为送货中心则不改变；2：登录组织为总部或省公司，需要找到选择配送中心的上级分公司。3：登录组织为分公司，则选择的配送中心无论如何，都是其下级配送中心
 * @param loginBranch 当前登录用户所属分公司
 * @param selectDeliveryCenter 选择的配送中心
 */
private fun determineBusinessBranchId(loginBranch: String, selectDeliveryCenter: String): String {
    val isLoginHead = BranchInfoHelper.isHeadOrCenterBranch(loginBranch)
    val isCenterHead = BranchInfoHelper.isHeadOrCenterBranch(selectDeliveryCenter)
    // Order matters. The case where both are head or center is checked first, so the single-sided
    // cases below apply only when exactly one side is head or center, or neither is.
    return when {
        // 同时为总部或送货中心，不改变
        isLoginHead && isCenterHead -> loginBranch

        // 当前登录为总部/省公司，寻找上级分公司
        isLoginHead -> findUpbranch(selectDeliveryCenter)

        // 选择的配送中心为总部/送货中心，直接使用所选配送中心
        isCenterHead -> selectDeliveryCenter

        // 默认情况：向上寻找所选配送中心的分公司
        else -> findUpbranch(selectDeliveryCenter)
    }
}

/**
 * Falls back to the given branch when no upper branch is found, so this never returns null.
 */
private fun findUpbranch(branchNo: String): String = BranchInfoHelper.findUpbranchBranch(branchNo)?.branchId ?: branchNo


private fun <T> createSpecificBranchRequest(proName: String, processedParams: T, businessBranchId: String) =
    SpecificBranchCommonRequest(proName, processedParams).apply {
        // Set after construction because the constructor takes only the name and params.
        this.businessBranchId = businessBranchId
    }
