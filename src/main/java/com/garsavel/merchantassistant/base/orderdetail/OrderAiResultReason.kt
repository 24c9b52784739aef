/*
 * Names each outcome of one AI recognition result: success, or why it was dropped or failed.
 */
package com.garsavel.merchantassistant.base.orderdetail

/** 一次 AI 识别结果的结局。 */
enum class OrderAiResultReason {
    SUCCESS,
    NO_RESULT,
    PRODUCT_CLICK_DISABLED,
    STALE_REQUEST,
    INPUT_DISABLED,
    SEARCH_CONTEXT_REJECTED,
    PRODUCT_NOT_FOUND,
    BARCODE_NOT_UNIQUE,
    PRODUCT_CLICK_REJECTED,
    SEARCH_ERROR,
}
