/*
 * asBinder returns whatever binder a caller stored in remote, null until then.
 */
package weiposservice;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Stand-in for the WeiPOS service SDK (cn.weipass.service.IFenrerenService): the client side of the WeiPOS service over
 * its binder {@link #remote}. No WeiPOS service runs here, so it hands out no inner service binder.
 */
public class FenrerenServiceProxy implements FenrerenService {

    public IBinder remote;

    /** The binder of the service's inner service; none without the WeiPOS service. */
    public IBinder getServiceBinder() throws RemoteException {
        return null;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
