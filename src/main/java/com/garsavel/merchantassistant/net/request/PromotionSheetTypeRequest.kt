package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.a_2

/**
 * When no OperId is passed, a_2.s() is called again for each new instance.
 */
data class PromotionSheetTypeRequest(
        val OperId: String = a_2.s()
)
