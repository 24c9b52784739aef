/*
 * Holds one gift card record as an immutable value with no logic of its own, grouping category,
 * grade and type, balances and amounts as Long, card codes, store and user ids, and update
 * details.
 */
package com.garsavel.merchantassistant.net.youshu.bean

/**
 * As a data class, equals, hashCode and copy cover all thirty-three non-nullable constructor
 * properties, so two results are equal only when every field matches.
 */
data class GiftCardResult(
    val actualAmount: Long,
    val cardCategoryId: Int,
    val cardCategoryName: String,
    val cardChangeDefaultMoney: Long,
    val cardChangeTag: Int,
    val cardGradeId:Long,
    val cardGradeName: String,
    val cardTypeId: Int,
    val cardTypeName: String,
    val consumBalance: Long,
    val defaultMoney: Long,
    val depositMoney: Long,
    val entityCardCode: String,
    val entityCardNo: String,
    val entityCardSecCode: String,
    val erpCode: String,
    val giveMoney: Long,
    val icSysMoney: Long,
    val id: Long,
    val isPwd: Int,
    val name: String,
    val nearConsumTime: String,
    val password: String,
    val status: Int,
    val storeId: Long,
    val storeName: String,
    val tel: String,
    val totalBalance: Long,
    val totalConsumTimes: Int,
    val updateId: Long,
    val updateTime: String,
    val userId: Long,
    val cardId: Long
)
