package com.garsavel.merchantassistant.net.request

/**
 * Describe : 升级检测请求（XBossService.queryUpgrade），调用处不带参数
 */
class QueryUpgradeVersionRequest
