/*
 * Two string fields, empty by default, for column numbers and descriptions.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean

data class FieldMappingInsertParam(
    val ColumnNos: String = "",
    val ColumnDescs: String = ""
)
