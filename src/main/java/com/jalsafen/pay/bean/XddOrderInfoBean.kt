/*
 * Data classes with a default for every property, so a parser or a caller can leave any of them
 * out.
 */
package com.jalsafen.pay.bean

/**
 * An Xdd order as the pay service answers it (code "1000" on success), or a failure made locally
 * with code and msg.
 */
data class XddOrderInfoBean(
    var code: String? = null,
    var msg: String? = null,
    var scan_code: String? = null,
    var USERPAYING: String? = null,
    var pay_type: String? = null,
    var data: DataBean? = null
) {
    /**
     * The amounts are Double and default to 0.0, so an absent amount reads as zero, not null; the
     * text fields default to null.
     */
    data class DataBean(
        var sn: String? = null,
        var third_sn: String? = null,
        var trade_no: String? = null,
        var payment_method_name: String? = null,
        var payment_time: String? = null,
        var amount: Double = 0.0,
        var total_amount: Double = 0.0,
        var coupon_amount: Double = 0.0,
        var coupon_memo: String? = null,
        var shop_coupon_amount: Double = 0.0,
        var shop_coupon_memo: String? = null
    )
}
