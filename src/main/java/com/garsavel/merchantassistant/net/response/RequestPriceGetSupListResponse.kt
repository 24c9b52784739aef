package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.db.bean.SupInfo

/**
 * 供应商列表
 */
data class RequestPriceGetSupListResponse(val DATA_1: List<SupInfo>? = null)
