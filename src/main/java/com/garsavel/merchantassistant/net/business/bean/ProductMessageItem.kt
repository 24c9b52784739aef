/*
 * One priced product entry; code, name and payBillNo can be reassigned later.
 */
package com.garsavel.merchantassistant.net.business.bean

data class ProductMessageItem (
    var code: String,
    var name: String,
    val authCount: Long,
    val id: Long,
    val price: Double,
    var payBillNo: String? = null
)
