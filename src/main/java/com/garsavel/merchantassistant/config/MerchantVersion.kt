/*
 * Each constant's code is the edition id as a string, so M3 is matched by "3", not by its ordinal
 * or name.
 */
package com.garsavel.merchantassistant.config

/**
 * YunFan merchant editions, by the merchantVersion id that the YunFan login returns (stored as
 * "merchantVersionId" in yunFanSP).
 */
enum class MerchantVersion(val code: String) {
    M3("3")
}
