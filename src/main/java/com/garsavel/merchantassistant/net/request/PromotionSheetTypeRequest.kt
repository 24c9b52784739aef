package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.UserSession

/**
 * When no OperId is passed, UserSession.getOperId() is called again for each new instance.
 */
data class PromotionSheetTypeRequest(
        val OperId: String = UserSession.getOperId()
)
