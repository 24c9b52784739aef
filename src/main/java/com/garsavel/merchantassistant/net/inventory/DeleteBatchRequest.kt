package com.garsavel.merchantassistant.net.inventory

import io.reactivex.exceptions.UserSession

/**
 * OperId is filled from UserSession.getOperId() when built, so equals, toString and copy ignore it.
 */
data class DeleteBatchRequest(val SheetNo: String) {
    private val OperId: String = UserSession.getOperId()
}
