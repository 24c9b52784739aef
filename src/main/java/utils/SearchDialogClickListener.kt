/*
 * Callback pair that ShareDialogClickListener calls with the activity that caused the change.
 */
package utils

import android.app.Activity

/**
 * Told when the app goes to the foreground (its first activity starts) or to the background (its
 * last started activity stops).
 */
interface SearchDialogClickListener {
    fun onForeground(activity: Activity)

    fun onBackground(activity: Activity)
}
