/*
 * Pairs a member user id with the money returned to them.
 */
package com.garsavel.merchantassistant.net.youshu.utils

data class VipPayDetail(
                        var userId: Long = 0,
                        var returnMoney: String = ""
)
