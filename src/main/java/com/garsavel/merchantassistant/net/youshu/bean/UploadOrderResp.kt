/*
 * Holds the integral figures of an upload-order reply, each as a non-null Double.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class UploadOrderResp(
    val deservedIntegral: Double,
    val integral: Double,
    val overIntegralLimit: Double,
    val totalIntegral: Double
)
