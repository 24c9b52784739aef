/*
 * Single-method interface, so a lambda can take an OrderAiRecognitionRequest and return a Boolean.
 */
package com.garsavel.merchantassistant.ai

fun interface OrderAiRequestDispatcher {
    fun dispatch(request: OrderAiRecognitionRequest): Boolean
}
