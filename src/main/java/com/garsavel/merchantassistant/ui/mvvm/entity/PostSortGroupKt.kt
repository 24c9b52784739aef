/*
 * The JvmName annotation exposes these string constants to Java as static fields of
 * PostSortGroupKt.
 */
@file:JvmName("PostSortGroupKt")

package com.garsavel.merchantassistant.ui.mvvm.entity

const val SORT_TYPE_0 = "0"
const val SORT_TYPE_1 = "1"
