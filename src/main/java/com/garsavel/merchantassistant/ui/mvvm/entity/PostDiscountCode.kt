/*
 * Holds one discount's name, amount, count, date range and items; omitted operator and branch are
 * filled from UserSession and AppHelper at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import io.reactivex.exceptions.UserSession
import app.defaults.AppHelper

data class PostDiscountCode(
    val DiscountName: String,
    val Discount: Float,
    val DiscountNum: Int,
    val BeginDate: String,
    val EndDate: String,
    val Items: String,
    val OperId: String = UserSession.getOperId(),
    val BranchNo: String = AppHelper.getShopCode(),
    val IsDiscount: String = "1",
    val DiscountType: String = "1"
)
