/*
 * Reduces a progress-tracked request to one Boolean callback, so the caller learns only whether
 * the call worked.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.ApiResultUtils

class ChangeCalibrateItemSubscriber(
    private val result: (Boolean) -> Unit
) : ProgressSubscriber<HttpResult<BaseData1<Any>>>() {

    /**
     * A thrown error and a response that isSucceeded rejects both report false, so the caller
     * cannot tell them apart.
     */
    override fun onError(e: Throwable) {
        result(false)
    }

    override fun onNext(t: HttpResult<BaseData1<Any>>) {
        result.invoke(ApiResultUtils.isSucceeded(t))
    }

}
