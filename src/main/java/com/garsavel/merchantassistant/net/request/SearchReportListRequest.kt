package com.garsavel.merchantassistant.net.request

/**
 * 报表搜索
 */
class SearchReportListRequest {
}
