/*
 * Two constants, FRESH_WEIGHT_ONLY and ORDER_RECOGNITION, with no data or behavior attached.
 */
package com.garsavel.merchantassistant.ai

enum class UUAICatalogScope {
    FRESH_WEIGHT_ONLY,
    ORDER_RECOGNITION
}
