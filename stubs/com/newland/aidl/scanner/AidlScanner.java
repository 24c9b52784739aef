package com.newland.aidl.scanner;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the scanner service interface.
 */
public interface AidlScanner extends c {
}
