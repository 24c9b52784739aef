package com.garsavel.merchantassistant.net.response

import ta.b_2
import java.io.Serializable

/**
 * Tree node: children nests this same type and defaults to null, not an empty list.
 */
data class ManageStockItemClass(
    @b_2("ItemClsNo") val itemClsNo :String="",
    @b_2("ItemClsName") val itemClsName :String="",
    @b_2("ItemClsLevel") val itemClsLevel :Int=0,
    @b_2("Children") val children :List<ManageStockItemClass>?=null,
    @b_2("Disabled") val disabled:Boolean=false,
    @b_2("LeafFlag") val leafFlag :Boolean=false,
) :Serializable
