/*
 * Gson maps a report detail column onto this class through the SerializedName keys, and every
 * value is a nullable string. The constructor has no defaults, so code that builds it directly
 * must pass all nine values.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RptDetailMaster(@SerializedName("RowId") val rowId: String?, @SerializedName("ColumnId") val columnId: String?, @SerializedName("ColumnNo") val columnNo: String?,
                           @SerializedName("ColumnName") val columnName: String?, @SerializedName("ShowTitle") val showTitle: String?, @SerializedName("Flod") val flod: String?,
                           @SerializedName("Align") val align  :String?,@SerializedName("WidthRate") val widthRate:String?,@SerializedName("QueryConditon") val queryConditon:String?) : Serializable
