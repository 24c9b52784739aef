/*
 * Immutable holder of two required strings, OperNo and CoperNo, with no defaults or nullable
 * fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostDeleteUser(
    val OperNo: String,
    val CoperNo: String
)
