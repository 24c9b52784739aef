/*
 * Exposes DATA_1 as list; single returns its element only when exactly one exists, and null
 * otherwise.
 */
package com.garsavel.merchantassistant.net.response

/**
 * 包装 DATA_1 字段中的数组数据
 */
class BaseData1<T> {
    private var DATA_1: List<T>? = null

    val single: T?
        get() = if (DATA_1?.size == 1) DATA_1!![0] else null

    val list: List<T>?
        get() = DATA_1
}
