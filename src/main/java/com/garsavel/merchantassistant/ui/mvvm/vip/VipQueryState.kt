/*
 * Results of a member lookup: a member list (possibly empty), a logout message, or an error
 * message.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip

import com.garsavel.merchantassistant.net.response.VipInfoResp

/**
 * 会员查询状态
 */
sealed interface VipQueryState {
    data class Logout(val message: String) : VipQueryState

    data class VipList(val vipList: List<VipInfoResp>) : VipQueryState

    data class Error(val message: String) : VipQueryState
}
