/*
 * Builds an RxJava transformer that unwraps YunShangApiHttpResult responses. A successful result
 * emits its data through RxNetUtils.createData, and a failed one becomes a
 * YunShangApiHttpException error. Upstream work runs on the io scheduler, and results arrive on
 * the Android main thread.
 */
@file:JvmName("YunShangApiHttpResultKt")

package com.garsavel.merchantassistant.net.httpResult

import com.garsavel.merchantassistant.net.utils.RxNetUtils
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> ioMainMap(): ObservableTransformer<YunShangApiHttpResult<T>, T> {
    // The Integer.MAX_VALUE concurrency argument to flatMap lets every inner observable be
    // subscribed at once.
    return ObservableTransformer { upstream ->
        upstream.flatMap({ result: YunShangApiHttpResult<T> ->
            if (result.success()){

                RxNetUtils.createData(result.data)
            }else{
                // Message takes precedence over msg; if both are null the exception carries a null
                // message.
                Observable.error(YunShangApiHttpException(result.Message?:result.msg))
            }
        }, Integer.MAX_VALUE)

            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
