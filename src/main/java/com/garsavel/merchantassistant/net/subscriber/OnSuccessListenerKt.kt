@file:JvmName("OnSuccessListenerKt")

package com.garsavel.merchantassistant.net.subscriber

import android.app.Activity
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import io.reactivex.Observable

/**
 * Kotlin 友好入口：ProgressSubscriber.ktCallback { ... }
 */
fun <T> ProgressSubscriber<T>.ktCallback(callback: T.() -> Unit): ProgressSubscriber<T> {
    // The result is the callback's receiver; an unchecked cast lets a null result reach it
    // unchanged. Returns this for chaining.
    setCallback(object : OnSuccessListener<T?> {
        override fun onNext(response: T?) {
            @Suppress("UNCHECKED_CAST")
            (response as T).callback()
        }
    })
    return this
}

/**
 * Kotlin 新请求便捷入口：用于自动管理加载、并统一结果解析。
 */
fun <T> Observable<HttpResult<T>>.ktCallback(
    activity: Activity?,
    onSucceed: (T?) -> Unit,
    showLoading: Boolean = true,
    showErrorToast: Boolean = true,
    onFail: ((response: HttpResult<T>?) -> Unit)? = null
) {
    val observable = this
    val rxSchedulerHelper = RxNetUtils.rxSchedulerHelper<HttpResult<T>>()
    // Returns nothing and passes no onHttpResult; with a dialog shown, cancelling it is the one
    // way to stop the request.
    observable.compose(rxSchedulerHelper).subscribe(
        BaseSubscriber(
            mActivity = activity,
            onSuccess = { onSucceed(it) },
            showLoading = showLoading,
            showErrorToast = showErrorToast,
            onFail = onFail
        )
    )
}

/**
 * Trailing-lambda form, ktCallback(activity) { result -> ... }, with loading and error toast on.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Observable<HttpResult<T>>.ktCallback(activity: Activity?, onSucceed: (T) -> Unit) =
    ktCallback(activity, { onSucceed(it as T) }, true, true, null)
