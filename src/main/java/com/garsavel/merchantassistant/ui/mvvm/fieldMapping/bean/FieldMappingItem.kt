/*
 * One mutable column mapping; equality covers all four fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean

data class FieldMappingItem(
    var ColumnNo: String = "",
    var ColumnName: String = "",
    var ColumnDesc: String = "",
    var ColumnOrder: String = ""
)
