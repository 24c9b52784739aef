package com.garsavel.merchantassistant.net.httpResult

/**
 * results may be null, so check it before reading.
 */
data class PagingResult<T>(
    val page: Int, // 页数
    val rows: Int, // 条数
    val totalRecord: Int, // 总条数
    val totalPage: Int, // 总页数
    val results: T?, // 实体
)
