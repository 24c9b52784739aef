/*
 * Price level save request; only LevelNo and OperId must always be given.
 */
package com.garsavel.merchantassistant.net.request

data class SavePriceLevelReq(
    val CustNo:String? = null,
    val LevelNo:String,
    val LevelName:String? = null,
    val Memo:String? = null,
    val OperId:String
)
