/*
 * Loads the field mappings once when created. The loaded list is kept as the saved state in
 * result, and separate editable copies are kept in currentFieldMappingList. Edits change only the
 * copies, and dataChange compares the two lists. saveColumns uploads the copies, then publishes
 * fresh copies as the new saved state.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.ext.showShortToast
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.bean.FieldMappingItem
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FieldMappingViewModel(private val repository: FieldMappingRepository) : BaseViewModel() {
    private val _result = MutableStateFlow<MutableList<FieldMappingItem>>(arrayListOf())
    val result: StateFlow<MutableList<FieldMappingItem>> = _result

    val currentFieldMappingList = arrayListOf<FieldMappingItem>()

    init {
        loadFieldMapping()
    }

    private fun loadFieldMapping() {
        launch {
            val fieldMappingData = repository.loadFieldMappingData()
            fieldMappingData.DATA_1.forEach {
                // Copies are required because items are mutable; shared objects would let each
                // edit change result too, so dataChange would always return false.
                currentFieldMappingList.add(it.copy())
            }
            _result.value = fieldMappingData.DATA_1.toMutableList()
        }
    }

    /**
     * Data class equality compares all four fields of each item, position by position.
     */
    fun dataChange() = _result.value != currentFieldMappingList

    fun saveColumns() {
        launch {
            // Example: items "1"/"Name" and "2"/"Qty" upload as "1,2" and "name,qty";
            // updateFiledMapping removes commas, so a description cannot add extra entries.
            val columnNo = currentFieldMappingList.joinToString(",") { it.ColumnNo }
            val columnDesc = currentFieldMappingList.joinToString(",") { it.ColumnDesc.lowercase(Locale.ROOT) }
            repository.uploadFiledMappingData(columnNo, columnDesc)

            // Fresh copies stop later edits from reaching the new saved state.
            val newList = arrayListOf<FieldMappingItem>()
            currentFieldMappingList.forEach {
                newList.add(it.copy())
            }
            _result.value = newList
            showShortToast(getKMString(R.string.save_success))
        }
    }

    fun updateFiledMapping(columnsNo: String, columnDesc: String) {
        // Unknown column numbers are ignored. Full-width and ASCII commas become "、".
        currentFieldMappingList.firstOrNull { it.ColumnNo == columnsNo }?.ColumnDesc = columnDesc.replace("，", "、").replace(",", "、")
    }

}
