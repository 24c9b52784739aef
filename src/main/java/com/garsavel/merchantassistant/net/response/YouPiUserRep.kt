package com.garsavel.merchantassistant.net.response

/**
 * UserName and UserNo keep their capitalised spelling because they must match the MiniUser members
 * they override.
 */
class YouPiUserRep(
    override val mobile: String,
    override val UserName: String,
    override val UserNo: String
) : MiniUser
