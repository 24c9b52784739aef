/*
 * Response wrapper whose DATA_1 list holds the loaded mapping items.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean

data class FieldMappingResp(
    val DATA_1: List<FieldMappingItem>
)
