/*
 * Bundles a parse outcome: the kept items, the positions that were skipped, and any failure.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import com.garsavel.merchantassistant.bean.FormItemBean

data class CommonFunctionCacheParseResult(
    val functions: List<FormItemBean>,
    val invalidIndexes: List<Int>,
    val error: Throwable?
)
