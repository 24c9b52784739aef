/*
 * Registers the application with the ActivityRecord singleton at start-up, with no condition on
 * settings or device.
 */
package com.garsavel.merchantassistant.app.delegate

import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.module.function.record.ActivityRecord

class ActivityRecordAppDelegate: ApplicationDelegate {

    override fun onCreate(app: MyApplication) {
        ActivityRecord.getInstance().registerActivity(app)
    }

}
