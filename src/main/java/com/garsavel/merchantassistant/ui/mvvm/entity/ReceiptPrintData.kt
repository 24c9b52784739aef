/*
 * Holds three lists of string maps plus an optional mutable fourth list.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class ReceiptPrintData(
    val DATA_1: List<Map<String, String>>,
    val DATA_2: List<Map<String, String>>,
    val DATA_3: List<Map<String, String>>,
    val DATA_4: MutableList<Map<String, String>>?,
)
