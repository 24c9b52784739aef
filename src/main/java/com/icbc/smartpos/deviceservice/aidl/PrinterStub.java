package com.icbc.smartpos.deviceservice.aidl;

import android.os.Binder;

public abstract class PrinterStub extends Binder implements Printer2 {
    /**
     * Zero, the same RESULT_OK value declared by the other service stubs.
     */
    public static final int RESULT_OK = 0;

}
