/*
 * Lifecycle hooks that a device receives from an Activity and from the Application.
 */
package com.garsavel.device.abs

import android.app.Activity
import android.app.Application

interface Init {
    fun initInActivity(context: Activity)

    fun initInApplication(context: Application)
}
