/*
 * Exposes one composition-local value, LocalSavedStateRegistryOwner, resolved once when the object
 * is initialised: the platform getter's result when it is usable, otherwise a q2_2 whose block
 * yields null.
 */
package compat

import androidx.compose.runtime.q2_2
import androidx.compose.runtime.t1_2
import marker.Unsupported
import savedstate.SavedStateOwner

// 通过反射读取 androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalSavedStateRegistryOwner()。
// 若该 getter 带有 @Unsupported 注解，或返回值不是 t1_2，则不使用它。
object SavedStateRegistryOwnerLocator {
    @JvmField
    val LocalSavedStateRegistryOwner: t1_2<*> =
        runCatching {
            val clazz =
                SavedStateOwner::class.java.classLoader!!.loadClass(
                    "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt",
                )
            val method = clazz.getMethod("getLocalSavedStateRegistryOwner")
            val isUnsupported = method.annotations.any { it is Unsupported }
            if (!isUnsupported) {
                method.invoke(null) as? t1_2<*>
            } else {
                null
            }
        }.getOrNull()
            // 如果反射失败或取不到可用的值，提供一个兜底实现
            ?: q2_2 {
                null
            }
}
