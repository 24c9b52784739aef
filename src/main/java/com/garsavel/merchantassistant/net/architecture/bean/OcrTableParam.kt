/*
 * Table filter options for OCR requests; by default empty lines are skipped and the last line is
 * kept.
 */
package com.garsavel.merchantassistant.net.architecture.bean

data class OcrTableParam(
    val columnWhitelist: List<Int> = emptyList(),
    val ignoreLastLine: Boolean = false,
    val ignoreEmptyLine: Boolean = true,
    val tableRtnType: String = "TABLE_MATRIX"
)
