/*
 * Handles a successful submit request for a new product. It reads the single NewProductUpdateRes
 * and hands its version, or 0 if it is missing, to the editor's onSubmitSucceed. The stored
 * activity must be non-null when onNext runs.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.garsavel.merchantassistant.bean.NewProductUpdateRes
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener

class NewProductSubmitSucceedListener : AbstractOnNextListener<HttpResult<BaseData1<NewProductUpdateRes>>> {

    private var activity: NewProductEditorActivity? = null

    constructor(activity: NewProductEditorActivity?) : super() {
        this.activity = activity
    }

    override fun onNext(response: HttpResult<BaseData1<NewProductUpdateRes>>) {
        val newProductUpdateRes = response.data.single
        activity!!.onSubmitSucceed(newProductUpdateRes?.version ?: 0L)
    }
}
