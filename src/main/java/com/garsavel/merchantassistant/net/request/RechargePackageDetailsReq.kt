/*
 * Request body naming one recharge package by its CzNo.
 */
package com.garsavel.merchantassistant.net.request

data class RechargePackageDetailsReq (
    val CzNo: String,
)
