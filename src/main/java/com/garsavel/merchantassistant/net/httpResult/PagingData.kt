package com.garsavel.merchantassistant.net.httpResult

/**
 * Paged request; params may be null when no entity is sent.
 */
data class PagingData<T>(
    val page: Int, // 页数
    val rows: Int, // 条数
    val params: T?, // 请求实体
)
