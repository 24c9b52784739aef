package com.garsavel.merchantassistant.module.business.payment

/**
 * 付款方式及名称
 */
data class XddPayWay(var payWay: String = "", var payName: String = "")
