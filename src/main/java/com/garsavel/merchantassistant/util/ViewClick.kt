package com.garsavel.merchantassistant.util

import android.view.View
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit

object ViewClick {
    @JvmStatic
    fun click(aty: LifecycleOwner, view: View, debounce: Long = 500L, call: (view: View) -> Unit) {
        val clicks = Observable.create(CustomObservableOnSubscribe(view))
            .throttleFirst(debounce, TimeUnit.MILLISECONDS)
            .compose(RxNetUtils.rxSchedulerHelper())
        // Subscription ends at ON_DESTROY of aty. Errors are passed to LogUtils.e with their message
        // or a fallback text.
        val scope = AndroidLifecycleScopeProvider.from(aty, Lifecycle.Event.ON_DESTROY)
        clicks.`as`(AutoDispose.autoDisposable(scope))
            .subscribe({ call.invoke(it) }, { handleClickError(it) }, Functions.EMPTY_ACTION)
    }

    /**
     * Logs a click stream error with its message, or a fallback text.
     */
    @JvmStatic
    fun handleClickError(throwable: Throwable?) {
        LogUtils.e("点击报错：${throwable?.message ?: "未知错误"}")
    }

    /**
     * Runs a click callback with the clicked view; used by ScanResultFunction.
     */
    @JvmStatic
    fun invokeClick(call: (View) -> Unit, view: View): Any {
        call(view)
        return Unit
    }

    /**
     * Passes a value to a function used as an rx consumer; used by MultiActionListener.
     */
    @JvmStatic
    fun invokeConsumer(function: ScanResultFunction, value: Any?) {
        function.invoke(value)
    }

    /**
     * Passes a value to a dispatcher used as an rx consumer; used by MultiActionListener.
     */
    @JvmStatic
    fun invokeCallback(function: (Any?) -> Any?, value: Any?) {
        function.invoke(value)
    }
}
