/*
 * Price level record that can be passed as a Serializable value.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class PriceLevelResp(
    var LevelNo: String = "",
    var LevelName: String,
    var Memo: String? = null
) : Serializable {
    /**
     * No-argument form with empty name and memo.
     */
    constructor() : this(LevelName = "", Memo = "")
}
