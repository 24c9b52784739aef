/*
 * Carries a single non-null Status string with no validation.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class CardBoardStatus(
    val Status: String,
)
