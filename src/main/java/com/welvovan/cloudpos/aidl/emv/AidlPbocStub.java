/*
 * Abstract service-side Binder base for IAidlPboc, adding only a zero flag constant.
 */
package com.welvovan.cloudpos.aidl.emv;

import android.os.Binder;

public abstract class AidlPbocStub extends Binder implements IAidlPboc {

    public static final int FLAG_NONE = 0;

}
