/*
 * Binder interface type shared by the card reader proxy and stub; it declares no methods of its
 * own.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IInterface;

public interface MagCardReader2 extends IInterface {
}
