/*
 * Immutable value holding a generation, a request id, an AUTO or MANUAL type and weightKg.
 */
package com.garsavel.merchantassistant.ai

data class OrderAiRecognitionRequest(
    val generation: Long,
    val requestId: Long,
    val type: OrderAiRequestType,
    val weightKg: Double
)
