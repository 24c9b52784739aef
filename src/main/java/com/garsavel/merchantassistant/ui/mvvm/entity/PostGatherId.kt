/*
 * Wraps one GatherId string; declared var, so callers may reassign it.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostGatherId(
    var GatherId: String
)
