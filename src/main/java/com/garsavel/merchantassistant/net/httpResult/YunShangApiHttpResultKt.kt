@file:JvmName("YunShangApiHttpResultKt")

package com.garsavel.merchantassistant.net.httpResult

import com.garsavel.merchantassistant.net.utils.RxNetUtils
import app.defaults.g
import app.defaults.k_2
import og.b_2
import schedulers.e_2

fun <T> ioMainMap(): k_2<YunShangApiHttpResult<T>, T> {
    return k_2 { upstream ->
        upstream.j({ result: YunShangApiHttpResult<T> ->
            if (result.success()){

                RxNetUtils.createData(result.data)
            }else{
                // Message is preferred for the error text; msg is used only when Message is null.
                g.i(YunShangApiHttpException(result.Message?:result.msg))
            }
        }, Integer.MAX_VALUE)

            .r(e_2.c)
            .u(e_2.c)
            .n(b_2.a())
    }
}
