package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * 整纸箱数据
 */
data class CardBoardInfo(val CardBoardNo :String,val BranchId :String? = null) :Serializable
