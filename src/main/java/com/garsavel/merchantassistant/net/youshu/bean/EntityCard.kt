/*
 * Read-only record of one entity card, giving its number, type, status and store, each numeric id
 * paired with a display name.
 */
package com.garsavel.merchantassistant.net.youshu.bean

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java serialization; every field is required
 * and immutable.
 */
data class EntityCard (
    val cardChangeDefaultMoney: Int,
    val cardChangeTag: Int,
    /**
     * 类型id
     */
    val cardTypeId: Int,
    /**
     * 类型名称
     */
    val cardTypeName: String,
    /**
     * 卡号
     */
    val entityCardNo: String,
    /**
     * 卡号（erp专用）
     */
    val erpSecEntityCardNo: String,
    /**
     * 状态
     */
    val status: Int,
    /**
     * 实体卡状态name
     */
    val statusName: String,
    /**
     * 门店id
     */
    val storeId: Int,
    /**
     * 门店名称
     */
    val storeName: String
) : Serializable
