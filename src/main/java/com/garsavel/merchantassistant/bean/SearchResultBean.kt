/*
 * Holds a search's start and end dates plus three required key strings.
 */
package com.garsavel.merchantassistant.bean

data class SearchResultBean(
    val startDate: String,
    val endDate: String,
    val key: String,
    val key2: String,
    val key3: String
)
