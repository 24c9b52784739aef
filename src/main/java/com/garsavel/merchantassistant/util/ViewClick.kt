package com.garsavel.merchantassistant.util

import android.view.View
import androidx.lifecycle.Lifecycle
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import io.reactivex.internal.operators.observable.s_2

object ViewClick {
    @JvmStatic
    fun click(aty: n.j_2, view: View, debounce: Long = 500L, call: (view: View) -> Unit) {
        val clicks = io.reactivex.internal.operators.observable.c(CustomObservableOnSubscribe(view), 0)
            .f(debounce)
            .c(RxNetUtils.rxSchedulerHelper())
        // Subscription ends at ON_DESTROY of aty. Errors are passed to k7.j_2.c with their message
        // or a fallback text.
        val scope = be.c.l(aty, Lifecycle.Event.ON_DESTROY)
        com.uber.autodispose.c(clicks, scope.b as s_2)
            .p({ call.invoke(it) }, { k7.j_2.c("点击报错：${it.message ?: "未知错误"}") }, sg.a_2.c)
    }
}
