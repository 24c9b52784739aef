/*
 * Two constants, AUTO and MANUAL, used as the type of OrderAiRecognitionRequest.
 */
package com.garsavel.merchantassistant.ai

enum class OrderAiRequestType {
    AUTO,
    MANUAL
}
