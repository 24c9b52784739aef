/*
 * Binder interface type for the session service; it declares no methods of its own.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IInterface;

public interface PbocService extends IInterface {
}
