package com.garsavel.merchantassistant.net.request

import app.defaults.AppHelper

/**
 * 货架管理  获取下货符列表
 */
data class ShelfManagerRequest(val BranchId: String? = AppHelper.getShopCode(), val ShelfNo: String)
