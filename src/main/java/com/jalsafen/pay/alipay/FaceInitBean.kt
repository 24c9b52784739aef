package com.jalsafen.pay.alipay

/**
 * The faceInit answer, read by Gson; code 0 means zimId and zimInitClientData can go on to verification.
 */
data class FaceInitBean(
        var code: Int = 0,
        var msg: String = "",
        var zimId: String = "",
        var zimInitClientData: String = "")
