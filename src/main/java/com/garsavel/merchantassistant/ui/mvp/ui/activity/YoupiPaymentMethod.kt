/*
 * Declaration order sets each method's flag position, from ON_ACCOUNT at index 0 to WEIQI_PAY at
 * index 4.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

/**
 * 支付方式，顺序对应设置值中的各位。
 */
internal enum class YoupiPaymentMethod {
    ON_ACCOUNT,
    WECHAT_PAY,
    BALANCE,
    TRANSFER,
    WEIQI_PAY
}
