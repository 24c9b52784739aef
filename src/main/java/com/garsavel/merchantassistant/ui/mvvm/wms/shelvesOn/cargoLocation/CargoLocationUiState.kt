/*
 * Holds the picker screen's state: search mode and text, the item's identity fields, and its shelf
 * list, which starts empty.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation

import com.garsavel.merchantassistant.net.request.ShelfItem

data class CargoLocationUiState(
    /**
     * 是否处于搜索模式
     */
    val isSearchMode: Boolean = false,
    /**
     * 当前的搜索文本
     */
    val searchText: String = "",
    val itemId: String,
    val itemSubno: String,
    val itemName: String,
    val shelfList: List<ShelfItem> = emptyList(),
)
