/*
 * Forwards to ActivityCompat.requestPermissions. The answer comes back to the activity's
 * onRequestPermissionsResult with the same requestCode.
 */
package compat

import android.app.Activity
import androidx.core.app.ActivityCompat

/** 运行时权限申请 */
object PermissionHelper {

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
