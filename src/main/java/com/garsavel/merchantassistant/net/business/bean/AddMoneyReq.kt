package com.garsavel.merchantassistant.net.business.bean

import app.defaults.AppHelper
import com.garsavel.merchantassistant.net.business.utils.BusinessConfig
import com.garsavel.merchantassistant.util.DateUtil
import io.reactivex.exceptions.a_2
import java.util.Date

/**
 * Defaults are read at construction, so thirdOrderTime and the config values reflect that moment.
 * Two otherwise equal requests built at different times are therefore not equal.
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
                        val createUser: Long = a_2.s().toLong(),
                        val createUserName: String = a_2.t(),
                        val generateProfit: Int = 1,
                        val organNo: String = AppHelper.getOrganNo(),
                        var productName: String = "",
                        var payBillNo: String = "",
                        val merchantName: String? = BusinessConfig.merchantName)
