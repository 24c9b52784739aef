/*
 * Abstract Binder base for the session service that defines only RESULT_OK, equal to 0.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Binder;

public abstract class PbocServiceStub extends Binder implements PbocService {
    public static final int RESULT_OK = 0;

}
