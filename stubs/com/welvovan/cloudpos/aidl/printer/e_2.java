package com.welvovan.cloudpos.aidl.printer;

/**
 * Stand-in for the cloud POS AIDL SDK (com.welvovan.cloudpos, partly in the tree): the print listener its callers subclass,
 * on the tree's AidlPrinterListenerStub.
 */
public abstract class e_2 extends AidlPrinterListenerStub {
}
