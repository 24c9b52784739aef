/*
 * Forwards a multi-supplier save request unchanged to the api. The api field must be assigned
 * first, because reading a lateinit field unset throws.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import app.util3.BaseModel
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.SaveMoreSupplierRequest

class GoodsEditMoreSupplierModel : BaseModel() {
    lateinit var api: Api
    fun saveMoreSupplier(request: SaveMoreSupplierRequest): io.reactivex.Observable<Any> {
        return api.saveMoreSupplier(request)
    }

}
