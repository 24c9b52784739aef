/*
 * Overrides two label setters from the base class, which receives the protocol version at
 * construction. A label type is range-checked when the version is below 2 and then sent. A
 * calibration value is forwarded unchanged. Each method returns the code that DataSend gives back.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;

import java.io.InputStream;
import java.io.OutputStream;

public class ExtendedPrinterInfoSetter extends BasePrinterInfoSetter {

    public ExtendedPrinterInfoSetter(int version) {
        super(version);
    }

    @Override
    public int setLabelType(int type, String content, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Below version 2 only types 1, 2, 3 and 5 are sent. For example, type 4, 0 or 6 returns
        // -3 without any I/O. Version 2 and above sends any type.
        if (version < 2) {
            if (type == 4) {
                return -3;
            }
            if (type > 5) {
                return -3;
            }
            if (type < 1) {
                return -3;
            }
        }
        return DataSend.printerLabelSetterInstructionSend(type, outputStream, inputStream, callback, false);
    }

    @Override
    public int setPositioningCalibration(int i, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(i, outputStream, inputStream, callback, false);
    }
}
