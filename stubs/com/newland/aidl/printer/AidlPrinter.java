package com.newland.aidl.printer;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the printer service interface.
 * a(format, content) prints a QR code, b(format, content) adds a line of text.
 */
public interface AidlPrinter extends IInterface {

    void a(Bundle format, String content) throws RemoteException;

    void b(Bundle format, String content) throws RemoteException;
}
