/*
 * Single-method interface taking a delay in milliseconds and an Action and returning a Boolean.
 */
package com.garsavel.merchantassistant.ai

import callback.Action

fun interface OrderAiRetryScheduler {
    fun schedule(delayMillis: Long, action: Action): Boolean
}
