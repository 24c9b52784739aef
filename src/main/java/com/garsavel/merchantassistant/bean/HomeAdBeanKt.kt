/*
 * Builds fixed lists of HomeAdBean entries, which Java callers reach through the class
 * HomeAdBeanKt.
 */
@file:JvmName("HomeAdBeanKt")

package com.garsavel.merchantassistant.bean

val AD_LIST: List<HomeAdBean> = mutableListOf(
    HomeAdBean.FRESH_PURCHASE_LIFE,
    HomeAdBean.FRESH_PURCHASE_BEST_PRACTICE
)

val AD_XIAO_WA_LIST: List<HomeAdBean> = mutableListOf(
    HomeAdBean.XIAO_WA_LIFE
)
