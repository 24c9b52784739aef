package com.garsavel.merchantassistant.net.request

/**
 * LasterInPrice is nullable, so callers must handle a missing price.
 */
data class GeLastInPrice(
    val LasterInPrice: String?
)
