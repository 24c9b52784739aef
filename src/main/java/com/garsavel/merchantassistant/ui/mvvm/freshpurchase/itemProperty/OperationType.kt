/*
 * Three operations, each carrying an Int code: 1, 2 or 3.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

enum class OperationType(val value: Int) {
    ADD(1),
    SUBTRACT(2),
    MODIFY(3)
}
