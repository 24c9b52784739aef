/*
 * Gives ViewModels the global Api and DBManager, plus a launch helper that runs an Rx request
 * through the shared scheduler transform and posts its outcome to LiveData.
 */
package com.garsavel.merchantassistant.ui.mvvm.base

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import io.reactivex.Observable

open class BaseVModel : BaseViewModel() {

    /**
     * Read from GlobeUtil on every access rather than kept in a field.
     */
    val api: Api
        get() = GlobeUtil.api
    val dbManager: DBManager
        get() = GlobeUtil.dbManager

    /**
     * On success the unwrapped T goes to liveData; on failure the whole HttpResult goes to
     * errorLiveData when one is given. The subscriber's own loading is turned off because loading
     * is handled here.
     */
    fun <T> launch(
        block: Observable<HttpResult<T>>,
        liveData: MutableLiveData<in T>,
        isShowLoading: Boolean = true,
        isShowError: Boolean = true,
        errorLiveData: MutableLiveData<in HttpResult<T>>? = null
    ) {
        if (isShowLoading) showLoading()
        block.compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(BaseSubscriber<T>(null, onSuccess = {
                if (isShowLoading) dismissLoading()
                liveData.postValue(it)
            }, showLoading = false, showErrorToast = isShowError, onFail = {
                errorLiveData?.postValue(it)
                dismissLoading()
            }))
    }

}
