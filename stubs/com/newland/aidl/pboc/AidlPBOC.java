package com.newland.aidl.pboc;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the PBOC (EMV) service interface.
 */
public interface AidlPBOC extends f_2 {
}
