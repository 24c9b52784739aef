@file:JvmName("YunShangApiHttpResultKt")

package com.garsavel.merchantassistant.net.httpResult

import com.garsavel.merchantassistant.net.utils.RxNetUtils
import io.reactivex.Observable
import app.defaults.k_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> ioMainMap(): k_2<YunShangApiHttpResult<T>, T> {
    return k_2 { upstream ->
        upstream.j({ result: YunShangApiHttpResult<T> ->
            if (result.success()){

                RxNetUtils.createData(result.data)
            }else{
                // Message is preferred for the error text; msg is used only when Message is null.
                Observable.error(YunShangApiHttpException(result.Message?:result.msg))
            }
        }, Integer.MAX_VALUE)

            .r(Schedulers.io())
            .u(Schedulers.io())
            .n(AndroidSchedulers.mainThread())
    }
}
