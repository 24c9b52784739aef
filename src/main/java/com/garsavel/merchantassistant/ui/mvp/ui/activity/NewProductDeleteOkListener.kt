/*
 * Calls the editor's onDeleteSucceed when the delete request succeeds, whatever the response body
 * holds.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener

class NewProductDeleteOkListener : AbstractOnNextListener<Any> {

    private var activity: NewProductEditorActivity? = null

    constructor(activity: NewProductEditorActivity?) : super() {
        this.activity = activity
    }

    override fun onNext(response: Any) {
        activity!!.onDeleteSucceed()
    }
}
