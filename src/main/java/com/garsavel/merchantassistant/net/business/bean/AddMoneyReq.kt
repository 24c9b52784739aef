/*
 * Builds a request body for adding money. Its defaults are read when the object is constructed:
 * the merchant fields from BusinessConfig, the operator from UserSession, the organ number from
 * AppHelper and the order time from the current Date. Build it only after those sources are set.
 */
package com.garsavel.merchantassistant.net.business.bean

import app.defaults.AppHelper
import com.garsavel.merchantassistant.net.business.utils.BusinessConfig
import com.garsavel.merchantassistant.util.DateUtil
import io.reactivex.exceptions.UserSession
import java.util.Date

/**
 * The val fields are fixed once the object is built, and the caller fills in the var fields. A
 * copy() keeps the captured defaults rather than reading them again, so thirdOrderTime keeps the
 * construction time, not the send time.
 */
data class AddMoneyReq (val accountType: Int = 2,
                        var addMoney: Double = 0.0,
                        var changeAmount: Long = 0,
                        val merchantId: String = BusinessConfig.merchantId,
                        val merchantType: Int = BusinessConfig.merchantType,
                        var priceId: Long = 0,
                        var productCode: String = "",
                        var thirdBillNo: String = "",
                        val thirdOrderTime: String = DateUtil.date2Str(Date()),
                        val type: Int = 1,
                        val createUser: Long = UserSession.getOperId().toLong(),
                        val createUserName: String = UserSession.getOperName(),
                        val generateProfit: Int = 1,
                        val organNo: String = AppHelper.getOrganNo(),
                        var productName: String = "",
                        var payBillNo: String = "",
                        val merchantName: String? = BusinessConfig.merchantName)
