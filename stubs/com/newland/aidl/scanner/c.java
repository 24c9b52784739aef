package com.newland.aidl.scanner;

import android.os.IInterface;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the scanner service type as its callers
 * hold it.
 */
public interface c extends IInterface {
}
