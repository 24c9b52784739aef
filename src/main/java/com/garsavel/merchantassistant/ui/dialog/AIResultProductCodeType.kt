/*
 * Lists two kinds of product code: an item ID or a barcode.
 */
package com.garsavel.merchantassistant.ui.dialog

enum class AIResultProductCodeType {
    ITEM_ID,
    BARCODE
}
