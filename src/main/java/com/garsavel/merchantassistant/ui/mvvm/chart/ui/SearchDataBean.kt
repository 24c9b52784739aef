/*
 * Holds a search value and its hint text; Serializable lets it go into a Bundle.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import java.io.Serializable

data class SearchDataBean(
    var searchValue: String? = null,
    var tipsValue: String? = null
) : Serializable
