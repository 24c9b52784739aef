/*
 * Serializable item record with a name, a sequence number and six category codes. Every field has
 * a default, so a no-argument constructor exists.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class FreshItemSortBean(
    val itemId: Long = 0,
    val itemName:String = "",
    val seq: Int = 0,
    val itemClsCode1: String? = "",
    val itemClsCode2: String? = "",
    val itemClsCode3: String? = "",
    val itemClsCode4: String? = "",
    val itemClsCode5: String? = "",
    val itemClsCode6: String? = "",
) : Serializable
