/*
 * Wraps one GatherNo string; declared var, so callers may reassign it.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostGatherNo(
    var GatherNo: String
)
