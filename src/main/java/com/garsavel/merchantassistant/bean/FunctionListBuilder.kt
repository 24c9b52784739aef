/*
 * Collects OrderKind values in call order, dropping any whose flag or condition is false, and
 * build then turns each kept value into a FormItemBean.
 */
package com.garsavel.merchantassistant.bean

import com.garsavel.merchantassistant.base.create.OrderKind

class FunctionListBuilder {

    private val functionList = ArrayList<OrderKind>()

    fun addIf(orderKind: OrderKind, show: Boolean): FunctionListBuilder {
        if (show) functionList.add(orderKind)
        return this
    }

    /**
     * The lambda runs at once, during this call, not later when build runs.
     */
    fun addWithCondition(orderKind: OrderKind,condition: () -> Boolean):FunctionListBuilder{
        if(condition.invoke())functionList.add(orderKind)
        return this
    }

    fun build(): List<FormItemBean> {
        val newList = ArrayList<FormItemBean>(functionList.size)
        functionList.forEach {
            newList.add(it.convertToFormItemBean())
        }
        return newList
    }
}
