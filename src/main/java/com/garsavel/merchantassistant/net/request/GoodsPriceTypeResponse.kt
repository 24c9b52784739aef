/*
 * Gson fills DATA_1 from either a "DATA_1" or a "GoodsPriceTypeList" key, so both response shapes
 * yield the same GoodsPriceType list.
 */
package com.garsavel.merchantassistant.net.request

import com.google.gson.annotations.SerializedName

data class GoodsPriceTypeResponse(
        @SerializedName(value = "DATA_1", alternate = ["GoodsPriceTypeList"])
        val DATA_1: List<GoodsPriceType>
)
