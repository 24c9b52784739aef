/*
 * Carries one promotion image record: its id, customer id and image URL.
 */
package com.garsavel.merchantassistant.net.response

data class GetPromotionImgListResponse(
    val id: String,
    val CustId: String,
    val ImgUrl: String
)
