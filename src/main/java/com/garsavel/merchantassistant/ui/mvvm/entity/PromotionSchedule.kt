/*
 * Holds one promotion schedule's DmName, date fields and scheduleId, all as strings.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PromotionSchedule(
    val DmName: String,
    val StartDate: String,
    val EndDate: String,
    val SstartDate: String,
    val SendDate: String,
    val scheduleId: String
)
