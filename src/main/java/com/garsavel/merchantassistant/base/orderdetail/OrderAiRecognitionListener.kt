package com.garsavel.merchantassistant.base.orderdetail

/** 订单 AI 识别回调契约。 */
interface OrderAiRecognitionListener {
    /** 通知 AI 按钮的展示与可用状态变化。 */
    fun onOrderAiButtonStateChanged(visible: Boolean, enabled: Boolean)

    /** 通知 AI 命中的条码、请求代次和请求序号。 */
    fun onOrderAiProductRecognized(barcode: String, generation: Long, requestId: Long)
}
