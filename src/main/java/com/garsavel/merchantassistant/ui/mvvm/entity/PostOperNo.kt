/*
 * Wraps one read-only OperNo string that every caller must supply.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostOperNo(
    val OperNo: String
)
