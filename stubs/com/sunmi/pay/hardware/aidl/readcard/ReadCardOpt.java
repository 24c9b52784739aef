package com.sunmi.pay.hardware.aidl.readcard;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Sunmi pay hardware SDK (com.sunmi.pay.hardware): the card reader (v1).
 */
public interface ReadCardOpt extends IInterface {

    void cancelCheckCard() throws RemoteException;
}
