package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Sunmi pay hardware SDK (com.sunmi.pay.hardware): the card reader (v2). cardType arguments
 * are AidlConstants.CardType flags; int results are 0 or more on success, negative on failure.
 */
public interface ReadCardOptV2 extends IInterface {

    void checkCard(int cardType, CheckCardCallbackV2 callback, int timeoutSeconds) throws RemoteException;

    void cancelCheckCard() throws RemoteException;

    int cardOff(int cardType) throws RemoteException;

    int mifareAuth(int keyType, int block, byte[] key) throws RemoteException;

    int mifareReadBlock(int block, byte[] data) throws RemoteException;

    int sleReadData(int address, int length, byte[] data) throws RemoteException;
}
