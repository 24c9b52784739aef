/*
 * Counts started activities through the application's lifecycle callbacks. When the count goes
 * from zero to one, it calls onForeground on every listener; when it drops back to zero, it calls
 * onBackground.
 */
package utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.garsavel.merchantassistant.app.MyApplication
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks whether the app is in the foreground: counts the started activities and tells each
 * listener in statusListeners when the count leaves or returns to zero. It registers itself with
 * the application the first time instance is read.
 */
class ShareDialogClickListener private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * A copy-on-write list lets a listener add or remove listeners during a callback without
     * breaking the loop.
     */
    val statusListeners: MutableList<SearchDialogClickListener> = CopyOnWriteArrayList()
    private var startedCount = 0

    override fun onActivityStarted(activity: Activity) {
        // Only the first start counts as coming to the foreground. Switching between activities
        // keeps the count above zero, because the new activity starts before the old one stops.
        startedCount++
        if (startedCount == 1) statusListeners.forEach { it.onForeground(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero when an activity that started before
        // registration stops. The background call still fires once the count is zero.
        if (startedCount > 0) startedCount--
        if (startedCount == 0) statusListeners.forEach { it.onBackground(activity) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Registration happens once, on the first read of instance, so activities already started at
     * that moment are not counted.
     */
    companion object {
        @JvmStatic
        val instance: ShareDialogClickListener by lazy {
            ShareDialogClickListener().also {
                (MyApplication.getContext().applicationContext as Application)
                    .registerActivityLifecycleCallbacks(it)
            }
        }
    }
}
