/*
 * Groups coupon results into three non-null lists: best, usable and unusable.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class ListCouponUserRes(
    val bestList: List<YouShuSelectCouponResp>,//最优可使用
    val usableList: List<YouShuSelectCouponResp>,//可使用
    val unusableList: List<YouShuSelectCouponResp>,//不可使用
)
