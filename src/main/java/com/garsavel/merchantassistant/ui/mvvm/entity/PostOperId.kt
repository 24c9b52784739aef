/*
 * Wraps one read-only OperId string that every caller must supply.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostOperId(
    val OperId: String
)
