package com.welvovan.cloudpos.aidl.emv;

import android.os.IInterface;

/**
 * Stand-in for the cloud POS AIDL SDK (com.welvovan.cloudpos, partly in the tree): the PBOC (EMV) service type as its callers
 * hold it.
 */
public interface AidlPboc extends IInterface {
}
