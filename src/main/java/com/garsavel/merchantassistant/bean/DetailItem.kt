/*
 * Pairs a mutable string-to-string map with an isCorrect flag that starts false.
 */
package com.garsavel.merchantassistant.bean

data class DetailItem(
    var isCorrect: Boolean = false, val map: MutableMap<String, String>
)
