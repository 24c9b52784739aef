/*
 * Maps each setting kind to the string type code that SettingItem.type is compared against.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.model

enum class SettingType(val columnType: String) {
    TITLE_BAR("-1"),
    TOGGLE("0"),
    TEXT("1"),
    SINGLE_SELECT("2"),
    MULTI_SELECT("3"),
    SINGLE_SELECT_BOTTOM_DIALOG("4"),
    MULTI_SELECT_BOTTOM_DIALOG("5"),
    RETAIL_CHECKOUT_PAYMENT_ENABLED("6")
}
