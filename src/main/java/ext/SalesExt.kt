package ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/** 非空且不全是空白 */
fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

/** 不是整数（含空）时为 0 */
fun String?.parseIntSafe(): Int = this?.trim()?.toIntOrNull() ?: 0

/** 随 owner 生命周期结束而取消订阅 */
fun scopeProvider(owner: LifecycleOwner): AndroidLifecycleScopeProvider = AndroidLifecycleScopeProvider.from(owner)

/** 到 owner 的 event 时取消订阅 */
fun scopeUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): AndroidLifecycleScopeProvider =
    AndroidLifecycleScopeProvider.from(owner, event)
