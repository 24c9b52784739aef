/*
 * Both extensions behave the same: they pass the receiver observable and the owner to
 * CommonUtils.bindToLifecycle, so callers may use either name and subscribe through the returned
 * proxy.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable

/**
 * 订阅随界面生命周期结束（AutoDispose）：扩展写法，交给 CommonUtils.bindToLifecycle。
 */
fun <T> Observable<T>.bindToLifecycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> = CommonUtils.bindToLifecycle(this, owner)

fun <T> Observable<T>.bindLifecycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> = CommonUtils.bindToLifecycle(this, owner)
