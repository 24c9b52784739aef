/*
 * Wraps a single integer result value.
 */
package com.jalsafen.pay.bean

/**
 * As a data class, two instances compare equal when their result values match.
 */
data class CommunicateResult(
        val result: Int)
