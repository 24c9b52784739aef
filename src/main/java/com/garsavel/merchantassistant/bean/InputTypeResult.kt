/*
 * Carries two separate result lists, DetailBean successes and SearchErrorItem failures.
 */
package com.garsavel.merchantassistant.bean

import com.garsavel.merchantassistant.net.response.DetailBean

data class InputTypeResult(
    val successBeans: List<DetailBean>,
    val errBeans: List<SearchErrorItem>
)
