/*
 * Starts a barcode scan on the device service and hands the decoded string to a callback from the
 * caller. Each startScan fetches the scanner binder again through the shared transService, and
 * when no service is bound nothing happens and the callback is never called. Only a successful
 * scan reaches the callback. Cancel, timeout and error results are only logged.
 */
package com.garsavel.device.devices.newland.n910proIcbc

import android.os.Bundle
import android.os.Parcel
import android.util.Log
import com.icbc.smartpos.deviceservice.aidl.DeviceInterfaceProxy
import com.icbc.smartpos.deviceservice.aidl.DeviceInterfaceStub
import com.icbc.smartpos.deviceservice.aidl.ScannerListenerStub
import com.icbc.smartpos.deviceservice.aidl.ServiceBase
import com.icbc.smartpos.deviceservice.aidl.ServiceBaseProxy
import com.icbc.smartpos.deviceservice.aidl.ServiceBaseStub
import kotlin.jvm.functions.Function1

internal object NewLandN910ProICBCScanner {
    private const val TAG = "NewLandN910ProICBC"

    // Asks the device service (transaction 4) for the scanner binder
    private val scanner: ServiceBase?
        get() {
            // Null when the service connection holds no interface, which leaves startScan with
            // nothing to do.
            NewLandN910ProICBCServiceConnection.transService?.run {

                var s: ServiceBase? = null
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IDeviceService")
                    // The single int argument that accompanies this request.
                    data.writeInt(1)
                    if (!(this as DeviceInterfaceProxy).remote.transact(4, data, reply, 0)) {
                        DeviceInterfaceStub.RESULT_OK
                    }
                    reply.readException()
                    val binder = reply.readStrongBinder();
                    ServiceBaseStub.RESULT_OK
                    if (binder != null) {
                        // Same split as for the printer: a local interface is used directly, and a
                        // remote binder is wrapped in a ServiceBaseProxy.
                        val ii = binder.queryLocalInterface("com.icbc.smartpos.deviceservice.aidl.IScanner");
                        if (null != ii && ii is ServiceBase) {
                            s = ii
                        } else {
                            val proxy = ServiceBaseProxy()
                            s = proxy
                            proxy.remote = binder
                        }
                    }
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                return s
            }
            return null
        }

    @JvmStatic
    fun startScan(callback: Function1<Any?, Any?>) {
        scanner?.apply {
            val style = Bundle()
            // A new listener on every call ties each scan result to the callback passed to that
            // call.
            val listener = object : ScannerListenerStub() {
                init {
                    // Lets asBinder and queryLocalInterface resolve to this object inside this
                    // process.
                    attachInterface(this, "com.icbc.smartpos.deviceservice.aidl.ScannerListener")
                }

                override fun onCancel() {
                    Log.d(TAG, "onCancel: ")
                }

                override fun onSuccess(barcode: String?) {
                    Log.d(TAG, "onSuccess: $barcode")
                    // A null barcode becomes "", so the callback always gets a non-null String,
                    // and its return value is ignored. For a remote service, this runs on a binder
                    // thread, not the main thread.
                    callback.invoke(barcode ?: "")
                }

                override fun onTimeout() {
                    Log.d(TAG, "onTimeout: ")
                }

                override fun onError(p0: Int, p1: String?) {
                    Log.d(TAG, "onError: p0=$p0,p1=$p1")
                }
            }
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IScanner")
                // Marks the empty style Bundle as non-null before its fields are written.
                data.writeInt(1)
                style.writeToParcel(data, 0)
                data.writeLong(10);
                // Passes the listener's binder so that the service can call back into this
                // process.
                data.writeStrongBinder(listener.asBinder())
                if (!(this as ServiceBaseProxy).remote.transact(1, data, reply, 0)) {
                    ServiceBaseStub.RESULT_OK
                }
                // RemoteException is not caught in startScan, so it reaches the caller after the
                // parcels are recycled.
                reply.readException()

            } finally {
                reply.recycle()
                data.recycle()
            }


        }
    }
}
