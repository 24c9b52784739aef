/*
 * Holds the process-wide binding to the device service, whose interface the printer and scanner
 * read through transService to issue their transactions. app must be set before bindService runs.
 * The interface arrives asynchronously in onServiceConnected, so transService stays null until
 * that callback fires.
 */
package com.garsavel.device.devices.newland.n910proIcbc

import android.app.Application
import android.content.ComponentName
import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.icbc.smartpos.deviceservice.aidl.DeviceInterface
import com.icbc.smartpos.deviceservice.aidl.DeviceInterfaceProxy
import com.icbc.smartpos.deviceservice.aidl.DeviceInterfaceStub

object NewLandN910ProICBCServiceConnection {
    /**
     * Reading app before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application
    private val transServiceConnect = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            DeviceInterfaceStub.RESULT_OK
            // Uses the local interface when the service runs in this process and otherwise wraps
            // the binder in a DeviceInterfaceProxy.
            transService = service.run {
                val ii = queryLocalInterface("com.icbc.smartpos.deviceservice.aidl.IDeviceService")
                if (ii != null && ii is DeviceInterface) {
                    ii
                } else {
                    val proxy = DeviceInterfaceProxy()
                    proxy.remote = this
                    proxy
                }

            }

        }

        override fun onServiceDisconnected(name: ComponentName) {
            bindService()
        }
    }
    var transService: DeviceInterface? = null
        private set

    fun bindService() {
        // Returns at once while an interface is held, so a connected service is not bound twice.
        if (null != transService) return
        transService = null
        val action = "com.icbc.smartpos.device_service"
        val intent = Intent().apply {
            setAction(action)
            // Android refuses to bind a service from an implicit intent, so the package makes the
            // intent explicit.
            setPackage("com.icbc.smartpos.deviceservice")
        }
        // BIND_AUTO_CREATE starts the service if it is not running. The boolean result is ignored,
        // and success shows up only through onServiceConnected.
        app.bindService(intent, transServiceConnect, BIND_AUTO_CREATE)
    }


    fun unBindService() {
        // Cleared first, so callers stop using the old interface. unbindService throws
        // IllegalArgumentException if the connection is not bound.
        transService = null
        app.unbindService(transServiceConnect)
    }


}
