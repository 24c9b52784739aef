package com.garsavel.merchantassistant.ui.mvvm.entity

import java.io.Serializable

/**
 * 会员分组
 */
data class VipGroupData(val CardTypeId: String, val CardTypeNO: String, val CardTypeName: String):
    Serializable
