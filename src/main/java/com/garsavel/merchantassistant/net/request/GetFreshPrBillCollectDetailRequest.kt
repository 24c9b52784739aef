/*
 * Plain data class holding one required CollectNo, with no supertype.
 */
package com.garsavel.merchantassistant.net.request

data class GetFreshPrBillCollectDetailRequest(
    val CollectNo:String
)
