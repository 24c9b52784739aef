/*
 * Builds a balance-change request whose defaults are read at construction: merchant details from
 * BusinessConfig, a fresh order number, the current time, the operator from UserSession and the
 * organ number from AppHelper, so each instance gets its own bill number and timestamp.
 */
package com.garsavel.merchantassistant.net.business.bean

import com.garsavel.merchantassistant.net.business.utils.BusinessConfig
import com.garsavel.merchantassistant.net.request.BaseBMRequest
import com.garsavel.merchantassistant.util.DateUtil

import io.reactivex.exceptions.UserSession

import app.defaults.AppHelper

import java.util.Date

/**
 * Request to change a merchant account balance; type 1 adds, type 2 deducts.
 */
data class DeductionMoneyReq(
    val accountType: Int = 2,
    val allowNegative: Int = 0,
    val changeAmount: Long = 1L,
    val merchantId: String = BusinessConfig.merchantId,
    val merchantName: String? = BusinessConfig.merchantName,
    val merchantType: Int = BusinessConfig.merchantType,
    var thirdBillNo: String = BaseBMRequest.generateOrderNo(),
    val thirdOrderTime: String = DateUtil.date2Str(Date()),
    var type: Int = 2,
    val createUser: Long = UserSession.getOperId().toLong(),
    val createUserName: String = UserSession.getOperName(),
    val organNo: String = AppHelper.getOrganNo()
) {
    companion object {
        /**
         * Starts from all defaults and only switches type from 2 to 1; changeAmount stays 1.
         */
        fun createAddReq() = DeductionMoneyReq().apply { type = 1 }
    }
}
