/*
 * Gives OrderKind a conversion to FormItemBean, which Java code reaches through the
 * FunctionGroupKt class.
 */
@file:JvmName("FunctionGroupKt")

package com.garsavel.merchantassistant.bean

import com.garsavel.merchantassistant.base.create.OrderKind

/**
 * 扩展函数，OrderKind->FormItemBean
 */
fun OrderKind.convertToFormItemBean(): FormItemBean {
    return FormItemBean(this)
}
