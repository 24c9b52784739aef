/*
 * Holds one order-day blackout period as a Serializable value in which every field is nullable.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

/**
 * Dates and times stay raw strings, so any parsing or range checks fall to the code that reads
 * them.
 */
data class OrderDayBlackoutConfigResponse(
    val id: Long?,
    val shopAdminId: Long?,
    val businessType: Int?,
    val name: String?,
    val repeatYearly: Int?,
    val startDate: String?,
    val endDate: String?,
    val startTime: String?,
    val endTime: String?,
    val creatorId: Long?,
    val creatorName: String?,
    val creatorCode: String?,
    val createTime: String?
) : Serializable
