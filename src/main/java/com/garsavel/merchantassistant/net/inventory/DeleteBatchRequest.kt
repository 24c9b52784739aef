package com.garsavel.merchantassistant.net.inventory

import io.reactivex.exceptions.a_2

/**
 * OperId is filled from a_2.s() when built, so equals, toString and copy ignore it.
 */
data class DeleteBatchRequest(val SheetNo: String) {
    private val OperId: String = a_2.s()
}
