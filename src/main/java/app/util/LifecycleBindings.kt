package app.util

import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.g
import io.reactivex.Observable

/**
 * 订阅随界面生命周期结束（AutoDispose）：扩展写法，交给 CommonUtils.bindToLifecycle。
 */
fun <T : Any> Observable<T>.bindToLifecycle(owner: LifecycleOwner): g<T> = CommonUtils.bindToLifecycle(this, owner)

fun <T : Any> Observable<T>.bindLifecycle(owner: LifecycleOwner): g<T> = CommonUtils.bindToLifecycle(this, owner)
