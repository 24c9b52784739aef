package newlandservice;

import android.os.IBinder;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the client side of the device service
 * over its binder {@link #remote}; its callers transact with the binder themselves.
 */
public class ActivityLazyInitializer implements ResultMapper {

    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
