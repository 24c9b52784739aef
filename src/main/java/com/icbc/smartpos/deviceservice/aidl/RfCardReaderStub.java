/*
 * Abstract Binder base for the contactless reader that defines only RESULT_OK, equal to 0.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Binder;

public abstract class RfCardReaderStub extends Binder implements RfCardReader {

    public static final int RESULT_OK = 0;

}
