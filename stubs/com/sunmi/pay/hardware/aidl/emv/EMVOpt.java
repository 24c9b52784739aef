package com.sunmi.pay.hardware.aidl.emv;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Sunmi pay hardware SDK (com.sunmi.pay.hardware): the EMV kernel's parameters. updateAID and
 * updateCAPK take an operation (0: add) and the TLV hex of one AID or CA public key.
 */
public interface EMVOpt extends IInterface {

    int updateAID(int operation, String tlvHex) throws RemoteException;

    int updateCAPK(int operation, String tlvHex) throws RemoteException;
}
