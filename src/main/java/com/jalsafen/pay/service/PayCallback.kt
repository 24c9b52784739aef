/*
 * Abstract payment listener: subclasses must implement the four outcome callbacks, while
 * face-recognition results are optional to handle.
 */
package com.jalsafen.pay.service

import com.jalsafen.pay.bean.XddOrderInfoBean

abstract class PayCallback : Call {
    abstract fun onSuccess(bean: XddOrderInfoBean?)
    abstract fun onFailure(bean: XddOrderInfoBean?)
    abstract fun onCancel(bean: XddOrderInfoBean?)
    abstract fun onSearch(orderNum: String)
    /**
     * 人脸识别认证回调结果
     */
    open fun onFaceResult(any: Any) {}
}
