/*
 * Request filter that pairs an entity number with a card category defaulting to "2".
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class GiftCardParam(
    val cardCategoryId: String = "2",
    val entityNo: String
)
