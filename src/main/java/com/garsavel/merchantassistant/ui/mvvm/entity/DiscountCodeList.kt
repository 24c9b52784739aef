/*
 * Holds one discount code record with every field kept as text, and implements Serializable so the
 * whole object can go through Java serialization.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import java.io.Serializable

/**
 * ApproveFlag is the only nullable field, so a missing value stays null rather than an empty
 * string.
 */
data class DiscountCodeList(
	val ApproveName : String,
	val BeginDate : String,
	val BranchName : String,
	val BranchNo : String,
	val Discount : String,
	val DiscountId : String,
	val DiscountName : String,
	val DiscountNum : String,
	val DiscountType : String,
	val EndDate : String,
	val IsDiscount : String,
	val IsValid : String,
	val ItemClsName : String,
	val ItemClsNo : String,
	val OperDate : String,
    val ApproveFlag :String?   //是否需要审核
): Serializable
