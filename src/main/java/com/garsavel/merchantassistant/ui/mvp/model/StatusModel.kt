/*
 * Fetches the status list for a type from Api and returns its Observable unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import io.reactivex.Observable
import app.util3.BaseModel
import com.garsavel.merchantassistant.bean.StatusBean
import com.garsavel.merchantassistant.net.Api

class StatusModel(private val mApi: Api) : BaseModel() {

    /**
     * 获取状态
     */
    fun getStatus(type: String): Observable<List<StatusBean>> {
        return mApi.getStatus(type)
    }
}
