package deviceservice;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the cloud POS device service AIDL SDK (nld_cloudpos_device_service): the client side of the device service over
 * its binder {@link #remote}. No such service runs here, so it hands out no device binders.
 */
public class DeviceServiceProxy implements DeviceService {

    public IBinder remote;

    /** The scanner's binder; none without the service. */
    public IBinder getScanner() throws RemoteException {
        // Neither getter transacts on remote, unlike a generated AIDL proxy.
        return null;
    }

    /** The device system's binder; none without the service. */
    public IBinder getDeviceSystem() throws RemoteException {
        return null;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
