/*
 * Sealed type with exactly two cases, Plus and Subtract, for exhaustive matching.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale

sealed interface Arithmetic {
    data object Plus : Arithmetic
    data object Subtract : Arithmetic
}
