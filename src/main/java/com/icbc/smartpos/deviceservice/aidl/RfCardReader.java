package com.icbc.smartpos.deviceservice.aidl;

import android.os.IInterface;

/**
 * Declares nothing beyond IInterface. transceive and readData exist only on the proxy.
 */
public interface RfCardReader extends IInterface {
}
