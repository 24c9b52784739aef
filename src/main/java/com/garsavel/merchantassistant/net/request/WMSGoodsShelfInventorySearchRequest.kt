/*
 * Search request whose delivery branch code, branch id and operator id default from app-wide
 * helpers, while all other filters default to null. Kotlin evaluates these defaults on each
 * construction that omits them, so they reflect the state at that moment. Only operId is
 * non-nullable.
 */
package com.garsavel.merchantassistant.net.request

import app.defaults.AppHelper
import com.garsavel.merchantassistant.config.ShopConfig

data class WMSGoodsShelfInventorySearchRequest(
    /**
     * 配送中心编码
     */
    val deliveryBranchCode: String? = AppHelper.getShopCode(),
    /**
     * 配送中心id
     */
    val deliveryBranchId: String? = ShopConfig.branchId,

    /**
     * 货品ID
     */
    val itemId: String? = null,

    /**
     * 当前操作人员ID
     */
    val operId: String = io.reactivex.exceptions.UserSession.getOperId(),
    /**
     * 库位编码
     */
    val locationCode: String? = null,
    val storeId:String? = null,
    val storeCode: String? = null,
    val locationType: String? = null,
    /**
     * 请求接口来源
     */
    val requestSource: String? = null,

    val locationId:String? =null
) {
    /**
     * String codes defined for requestSource; the field itself still accepts any string or null.
     */
    companion object {
        const val REQUEST_SOURCE_1 = "1"
        const val REQUEST_SOURCE_2 = "2"
    }
}
