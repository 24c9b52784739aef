/*
 * Gives implementers a default toJson through ToJsonHelper's shared Gson.
 */
package com.garsavel.merchantassistant.util.ktExpand

/**
 *
 * @Description: 可作为json的接口
 */
interface ToJson {
    fun toJson(): String {
        return ToJsonHelper.toJson2(this)
    }
}
