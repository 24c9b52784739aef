package com.garsavel.merchantassistant.net.yunfan.bean

import java.io.Serializable

/**
 * Serializable, so a branch can be put into an Intent or Bundle as is.
 */
data class Branch(
    val BranchId: String,
    val BranchName: String,
    val id: String,
    val Property: String
) : Serializable
