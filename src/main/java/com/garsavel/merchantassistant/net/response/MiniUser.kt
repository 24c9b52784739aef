package com.garsavel.merchantassistant.net.response

/**
 * A mini-program user (YouPi or YouCai); implementations keep the server's JSON names UserNo and
 * UserName through @SerializedName.
 */
interface MiniUser {
    val userNo: String
    val mobile: String
    val userName: String
}
