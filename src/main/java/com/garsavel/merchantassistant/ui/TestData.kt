/*
 * Holds one list row: an index string plus a Compose int state parsed from it.
 */
package com.garsavel.merchantassistant.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

data class TestData(
    val index: String
) {
    /**
     * Declared in the body, so equals and hashCode use only index. A non-numeric index makes
     * parseInt throw NumberFormatException.
     */
    val age: MutableIntState = mutableIntStateOf(Integer.parseInt(index))
}
