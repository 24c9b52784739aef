package com.welvovan.cloudpos.aidl.scan;

/**
 * Stand-in for the cloud POS AIDL SDK (com.welvovan.cloudpos, partly in the tree): the scanner type as its callers hold it.
 */
public interface c extends AidlScanner {
}
