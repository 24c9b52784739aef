/*
 * Holds a reply's status fields; data is typed Any, so readers must cast it.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class DigitizationResponse(
    val success: Boolean,
    val code: Int,
    val msg: String,
    val resultCode: String,
    val data: Any
)
