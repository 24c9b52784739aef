/*
 * Runs one HttpResult request with an optional progress dialog and routes the outcome to caller
 * callbacks. Building it with an Activity and showLoading on posts message 1 at once, so build it
 * just before subscribing. onNext and onError both post message 2 first. Then onNext calls
 * onSuccess, opens the login page or calls onFailed; onError always calls onFailed(null).
 */
package com.garsavel.merchantassistant.net.subscriber

import android.app.Activity
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.progress.ProgressDialogHandler
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import io.reactivex.observers.DisposableObserver
import com.garsavel.merchantassistant.base.ext.showToast

open class BaseSubscriber<T>(
    private val mActivity: Activity?,
    private val onSuccess: (data: T) -> Unit,
    /**
     * 是否显示加载框
     */
    var showLoading: Boolean = true,
    /**
     * 出现异常是否显示toast提示
     */
    private val showErrorToast: Boolean = true,
    private val onFail: ((response: HttpResult<T>?) -> Unit)? = null,
    private val onHttpResult: ((response: HttpResult<T>) -> Unit)? = null,
) : DisposableObserver<HttpResult<T>>() {

    private var mProgressDialogHandler: ProgressDialogHandler? = null
    private var msg: String = ""

    init {
        if (null != mActivity && showLoading) {
            mProgressDialogHandler = ProgressDialogHandler(mActivity, "", false)
            showProgressDialog()
            if (mProgressDialogHandler?.getPd() != null) {
                // Cancelling the dialog posts message 2 and disposes this observer, so the
                // caller's callbacks are not reached from here.
                mProgressDialogHandler!!.pd.setCancelListener {
                    // 取消请求
                    mProgressDialogHandler!!.obtainMessage(2).sendToTarget()
                    mProgressDialogHandler = null
                    dispose()
                }
            }
        }
    }

    private fun dismissProgressDialog() {
        // The handler is nulled after message 2, so the repeated onComplete calls from onError,
        // onFailed and onNext post it only once.
        if (showLoading && mProgressDialogHandler != null) {
            mProgressDialogHandler?.obtainMessage(2)
                ?.sendToTarget()
            mProgressDialogHandler = null
        }
    }

    private fun showProgressDialog() {
        if (showLoading && mProgressDialogHandler != null) {
            mProgressDialogHandler?.obtainMessage(1)
                ?.sendToTarget()
        }
    }

    override fun onComplete() {
        dismissProgressDialog()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        msg = ApiResultUtils.getHttpErrorMsg(e)
        onComplete()
        onFailed(null)
    }

    open fun onFailed(response: HttpResult<T>?) {
        // A null result, or a blank message such as "  ", falls back to the exception_network
        // string. onFail still gets the original response, which may be null.
        msg = if (response != null && !response.message.isNullOrBlank()) {
            response.message!!
        } else {
            MyApplication.getApplication().getString(R.string.exception_network)
        }
        if (showErrorToast) {
            showToast(msg)
        }
        onFail?.invoke(response)
        onComplete()
    }

    override fun onNext(t: HttpResult<T>) {
        onComplete()

        // On success, onSuccess gets only data and onHttpResult then gets the whole result. A
        // logout result calls neither onSuccess nor onFail, and shows no toast.
        if (ApiResultUtils.isSucceeded(t) || ApiResultUtils.isSucceededWeixin(t)) {
            onSuccess.invoke(t.data)
            onHttpResult?.invoke(t)
        } else if (ApiResultUtils.isLogout(t)) {
            ApiResultUtils.startLoginPage(t.message)
        } else {
            onFailed(t)
        }
    }
}
