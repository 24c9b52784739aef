/*
 * Reports a progress-tracked request's outcome through one Boolean callback, where success means
 * ApiResultUtils.isSucceeded accepted the response.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.ApiResultUtils

class UpdateUnitTareQtySubscriber(
    private val result: (Boolean) -> Unit
) : ProgressSubscriber<HttpResult<BaseData1<Any>>>() {

    /**
     * Any error becomes false, the same value a rejected response yields, so the callback cannot
     * tell them apart.
     */
    override fun onError(e: Throwable) {
        result(false)
    }

    override fun onNext(t: HttpResult<BaseData1<Any>>) {
        result.invoke(ApiResultUtils.isSucceeded(t))
    }
}
