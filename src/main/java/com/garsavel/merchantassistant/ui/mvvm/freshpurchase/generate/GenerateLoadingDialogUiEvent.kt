/*
 * Pairs a status string with optional messages for the generate loading dialog.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate

data class GenerateLoadingDialogUiEvent(val status: String, val msgList: List<String>? = null)
