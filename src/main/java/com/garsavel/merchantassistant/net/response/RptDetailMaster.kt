package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * Every field is a nullable String; callers must null-check before use.
 */
data class RptDetailMaster(val RowId: String?, val ColumnId: String?, val ColumnNo: String?,
                           val ColumnName: String?, val ShowTitle: String?, val Flod: String?,
                           val Align  :String?,val WidthRate:String?,val QueryConditon:String?) : Serializable
