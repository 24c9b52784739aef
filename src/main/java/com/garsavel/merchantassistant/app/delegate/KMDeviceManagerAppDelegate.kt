/*
 * Passes the application to KMDeviceManager for initialization on every start, whatever the
 * first-use setting or device.
 */
package com.garsavel.merchantassistant.app.delegate

import com.garsavel.device.KMDeviceManager
import com.garsavel.merchantassistant.app.MyApplication

class KMDeviceManagerAppDelegate: ApplicationDelegate {

    override fun onCreate(app: MyApplication) {
        KMDeviceManager.initInApplication(app)
    }
}
