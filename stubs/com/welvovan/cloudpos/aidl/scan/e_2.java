package com.welvovan.cloudpos.aidl.scan;

/**
 * Stand-in for the cloud POS AIDL SDK (com.welvovan.cloudpos, partly in the tree): the scan listener its callers subclass, on
 * the tree's AidlScannerListenerStub.
 */
public abstract class e_2 extends AidlScannerListenerStub {
}
