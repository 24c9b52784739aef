/*
 * Runs one YunShangApiHttpResult request with an optional progress dialog and routes the outcome
 * to caller callbacks. Building it with an Activity and showLoading on posts message 1 at once, so
 * build it just before subscribing. onNext posts message 2, then passes data to onSuccess when
 * success() holds and otherwise calls onFailed. onError posts message 2 too and calls
 * onFailed(null).
 */
package com.garsavel.merchantassistant.net.subscriber

import android.app.Activity
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.httpResult.YunShangApiHttpResult
import com.garsavel.merchantassistant.net.progress.ProgressDialogHandler
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import io.reactivex.observers.DisposableObserver
import cn.calmebex.yoyocore.utils.log.logD
import com.garsavel.merchantassistant.base.ext.showToast

class YunShangSubscriber<T>(
    mActivity: Activity?,
    private val onSuccess: (data: T?) -> Unit,
    /**
     * 是否显示加载框
     */
    var showLoading: Boolean = true,
    /**
     * 出现异常是否显示toast提示
     */
    private val showErrorToast: Boolean = true,
    private val onFail: ((response: YunShangApiHttpResult<T>?) -> Unit)? = null,
) : DisposableObserver<YunShangApiHttpResult<T>>() {

    private var mProgressDialogHandler: ProgressDialogHandler? = null
    private var msg: String = ""

    init {
        if (null != mActivity && showLoading) {
            mProgressDialogHandler = ProgressDialogHandler(mActivity, "", false)
            showProgressDialog()
            if (mProgressDialogHandler?.getPd() != null) {
                // Cancelling the dialog logs the cancel, posts message 2, drops the handler and
                // disposes this observer.
                mProgressDialogHandler!!.pd.setCancelListener {
                    // 取消请求
                    "user cancel post by manual".logD()
                    mProgressDialogHandler!!.obtainMessage(2).sendToTarget()
                    mProgressDialogHandler = null
                    dispose()
                }
            }
        }
    }

    private fun dismissProgressDialog() {
        // Because the handler is nulled here, the later onComplete calls from onFailed post
        // message 2 only once.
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

    private fun onFailed(response: YunShangApiHttpResult<T>?) {
        // The chain falls back only on null. For example, Message null with msg "x" gives "x", but
        // an empty Message is shown as it is. onFail then gets the same response, or null after
        // onError.
        msg = if (response == null) {
            MyApplication.getApplication().getString(R.string.exception_network)
        } else {
            response.Message ?: response.msg
            ?: MyApplication.getApplication().getString(R.string.exception_network)
        }
        if (showErrorToast) {
            showToast(msg)
        }
        onFail?.invoke(response)
        onComplete()
    }

    override fun onNext(t: YunShangApiHttpResult<T>) {
        onComplete()
        // There is no logout branch: every result where success() is false goes to onFailed.
        // onSuccess may receive a null data value.
        if (t.success()) {
            onSuccess.invoke(t.data)
        } else {
            onFailed(t)
        }

    }
}
