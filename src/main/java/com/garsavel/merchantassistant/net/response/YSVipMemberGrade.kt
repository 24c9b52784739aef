/*
 * Data class of seven grade fields; equals and hashCode compare all seven.
 */
package com.garsavel.merchantassistant.net.response

data class YSVipMemberGrade(
    val discount: Int,
    val erpCode: String,
    val id: String,
    val isGiveScore: Int,
    val isPlusType: Int,
    val name: String,
    val preferentialType: Int
)
