package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * Every field is a nullable string, WidthRate included.
 */
data class RptSumArea(
    val TitleName: String?,
    val RowId: String?,
    val ColumnId: String?,
    val ColumnNo: String?,
    val ColumnName: String?,
    val WidthRate: String?,
): Serializable
