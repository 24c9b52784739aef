/*
 * Declares no methods of its own, so implementers need only supply asBinder.
 */
package com.welvovan.cloudpos.aidl.emv;

import android.os.IInterface;

public interface IAidlPboc extends IInterface {

}
