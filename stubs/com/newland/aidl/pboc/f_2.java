package com.newland.aidl.pboc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the PBOC card search interface as its
 * callers hold it.
 */
public interface f_2 extends IInterface {

    void cancelCheckCard() throws RemoteException;
}
