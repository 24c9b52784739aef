package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a nullable string, widthRate included.
 */
data class RptSumArea(
    @SerializedName("TitleName") val titleName: String?,
    @SerializedName("RowId") val rowId: String?,
    @SerializedName("ColumnId") val columnId: String?,
    @SerializedName("ColumnNo") val columnNo: String?,
    @SerializedName("ColumnName") val columnName: String?,
    @SerializedName("WidthRate") val widthRate: String?,
): Serializable
