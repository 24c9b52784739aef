/*
 * Describes a goods row for wholesale adding; subList nests further rows of the same type.
 */
package com.garsavel.merchantassistant.net.request

import androidx.annotation.Keep

/**
 * The backing field of insertIndex is transient, so serializers that honor transient fields skip
 * it.
 */
@Keep
data class WholesaleGoodsAddItem(
    val itemNo: String?,
    val itemName: String?,
    val itemSubNo: String?,
    val unit: String?,
    val status:String?,
    val minordQua:Int=0,
    var Ranking: Int = 0,
    val UnitFlag: String = "1",//是否主单位，0是辅单位，1是主单位
    var subList: List<WholesaleGoodsAddItem>? = null,
    @Transient var insertIndex: Int = 0

)
