/*
 * Wraps a list of OrderCheckBean entries under DATA_1; the list type does not allow null elements.
 */
package com.garsavel.merchantassistant.net.request

data class OrderCheckResp(
    val DATA_1: List<OrderCheckBean>
)
