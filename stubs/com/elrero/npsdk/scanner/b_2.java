package com.elrero.npsdk.scanner;

/**
 * Stand-in for the elrero scanner service SDK (com.elrero.npsdk, partly in the tree): the scan event listener its callers
 * subclass, on the tree's ScanEventListenerStub.
 */
public abstract class b_2 extends ScanEventListenerStub {
}
