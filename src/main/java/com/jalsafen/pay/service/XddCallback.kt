/*
 * Minimal result listener: untyped, nullable payloads on success or failure.
 */
package com.jalsafen.pay.service

interface XddCallback : Call {
    fun onSuccess(any: Any?)
    fun onFailure(any: Any?)

}
