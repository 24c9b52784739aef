/*
 * Fixed sample rows for the business-order list. All ten entries share the same sheetNo and
 * createTime, so order number cannot tell them apart. One entry has an empty businessName and one
 * has a different storeName, which gives a blank row and a varied row to display.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder

/**
 * by lazy builds the list on first access, synchronized by default, and returns that same instance
 * after that.
 */
val mockBOrderItems: List<BOrderItem> by lazy {
    listOf(
        BOrderItem(businessName = "默认供应商", sheetNo = "RS2024022116480001", createTime = "2024-02-21 16:48:00", storeName = "深圳门店"),
        BOrderItem(businessName = "", sheetNo = "RS2024022116480001", createTime = "2024-02-21 16:48:00", storeName = "惠州仓库"),
        BOrderItem(businessName = "默认供应商3", sheetNo = "RS2024022116480001", createTime = "2024-02-21 16:48:00", storeName = "深圳门店"),
        BOrderItem(businessName = "默认供应商3", sheetNo = "RS2024022116480001", createTime = "2024-02-21 16:48:00", storeName = "深圳门店"),
        BOrderItem(businessName = "默认供应商3", sheetNo = "RS2024022116480001", createTime = "2024-02-21 16:48:00", storeName = "深圳门店"),
        BOrderItem(businessName = "默认供应商3", sheetNo = "RS2024022116480001", createTime = "2024-02-21 16:48:00", storeName = "深圳门店"),
        BOrderItem(businessName = "默认供应商3", sheetNo = "RS2024022116480001", createTime = "2024-02-21 16:48:00", storeName = "深圳门店"),
        BOrderItem(businessName = "默认供应商3", sheetNo = "RS2024022116480001", createTime = "2024-02-21 16:48:00", storeName = "深圳门店"),
        BOrderItem(businessName = "默认供应商3", sheetNo = "RS2024022116480001", createTime = "2024-02-21 16:48:00", storeName = "深圳门店"),
        BOrderItem(businessName = "默认供应商3", sheetNo = "RS2024022116480001", createTime = "2024-02-21 16:48:00", storeName = "深圳门店")
    )
}
