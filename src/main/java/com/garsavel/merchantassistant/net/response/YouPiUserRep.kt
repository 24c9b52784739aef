package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName

/**
 * UserName and UserNo are the server's JSON names of the MiniUser members.
 */
class YouPiUserRep(
    override val mobile: String,
    @SerializedName("UserName") override val userName: String,
    @SerializedName("UserNo") override val userNo: String
) : MiniUser
