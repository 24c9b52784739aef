package com.garsavel.merchantassistant.net.business.bean

import com.garsavel.merchantassistant.net.request.BaseBMRequest

/**
 * Wraps a business request; only the encrypted payload and the version are serialized.
 */
data class BusinessReq<T : BaseBMRequest<*>>(
    @kotlin.jvm.Transient val encryptContent: T
) {
    /**
     * Encryption runs once, at construction. Later changes to encryptContent never reach data.
     */
    val data: String = encryptContent.encrypt()
    val version: String = "2.0"
}
