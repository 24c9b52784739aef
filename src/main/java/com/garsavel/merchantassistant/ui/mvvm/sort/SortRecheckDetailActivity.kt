package com.garsavel.merchantassistant.ui.mvvm.sort

/**
 * View type ids for the adapter: 0 is a box header, 1 is a goods row.
 */
const val TYPE_ITEM_HEADER = 0
const val TYPE_ITEM_GOODS = 1
