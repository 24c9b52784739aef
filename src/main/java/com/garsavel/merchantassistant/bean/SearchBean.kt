/*
 * Carries mutable search options that a caller sets field by field before a query. Only
 * showSaleCode has a guarded setter, which works it out from an order kind passed in, not from the
 * orderKind field.
 */
package com.garsavel.merchantassistant.bean

import com.garsavel.merchantassistant.base.create.OrderKind

class SearchBean {
    var key: String? = null
    var offset = 0
    var haveData = false
    var filterType = 0
    var lifecycle: Array<String>? = null


    /**
     * 单据类型
     */
    var orderKind: OrderKind? = null
    var supNo: String? = null//供应商编号

    var isCheckSup = true
    var supController = false
    var throwException = false//抛出异常
    var showSaleCode = false
        /**
         * Starts false, and outside this class it changes only through setShowSaleCode.
         */
        private set
    var matchFreshGrade = false
    var deliveryCenterIds = ""//配送中心编号
    /**
     * Gives true for the thirteen listed kinds and false for any other kind or null. Because it
     * ignores the orderKind field, callers must pass the kind in themselves.
     */
    fun setShowSaleCode(orderKind: OrderKind?) {
        showSaleCode = when (orderKind) {
            OrderKind.JIAQIANDAYIN, OrderKind.PRICE_TAG_DISCOUNT,
            OrderKind.CAIGOUTUIHUO, OrderKind.CU_XIAO_DAN,
            OrderKind.CU_XIAO_END, OrderKind.LING_SHOU_KAI_DAN,
            OrderKind.LING_SHOU_TUI_HUO, OrderKind.PI_FA_XIAO_SHOU_DAN,
            OrderKind.BAOSUNDAN, OrderKind.LINGYONGDAN,
            OrderKind.KUCUNDAN, OrderKind.PICIPANDIAN,
            OrderKind.DIAO_BO_DAN
            -> true
            else -> false
        }
    }

    /**
     * 精确搜索
     */
    var isPrecise = false


    var limit = -1

    var deptNo: String? = null
    var branchId: String? = null
    var discountCode = false//是否使用商品折扣码
    var filterTemplate = true
}
