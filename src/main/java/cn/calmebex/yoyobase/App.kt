/*
 * Each getter reads MyApplication's context on every access instead of storing it.
 */
package cn.calmebex.yoyobase

import android.content.Context
import com.garsavel.merchantassistant.app.MyApplication

/**
 * The YoYo modules' handle on the application context, which the host application sets in its
 * onCreate.
 */
object App {
    @JvmStatic
    val instance: Context
        get() = MyApplication.getContext()

    @JvmStatic
    val context: Context
        get() = instance

    /**
     * Nullable counterpart of instance: a null context is returned as it is instead of failing the
     * non-null check.
     */
    @JvmStatic
    val appContext: Context?
        get() = MyApplication.getContext()
}
