package com.elrero.npsdk.scanner;

import android.os.IInterface;

/**
 * Stand-in for the elrero scanner service SDK (com.elrero.npsdk, partly in the tree): the scanner service type as its callers
 * hold it.
 */
public interface IScannerService extends IInterface {
}
