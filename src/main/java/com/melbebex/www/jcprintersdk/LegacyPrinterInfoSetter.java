/*
 * Applies printer settings for one printer family by forwarding them to DataSend without range
 * checks, returning the result of the send. Label type and positioning calibration go straight to
 * the device. Print mode is never sent.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 打印机信息 设置 实现类
 */
public class LegacyPrinterInfoSetter extends BaseVolumePrinter {

    public LegacyPrinterInfoSetter(int printerLevel) {
        super(printerLevel);
    }

    //设置标签类型
    @Override
    public int setLabelType(int labelType, String who, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        return DataSend.printerLabelSetterInstructionSend(labelType, mOutputStream, mInputStream, mCallback, true);
    }

    //定位标记参数校准
    @Override
    public int setPositioningCalibration(int type, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(type, mOutputStream, mInputStream, mCallback, false);
    }

    //设置打印模式
    @Override
    public int setPrintMode(int printMode, OutputStream mOutputStream, InputStream mInputStream, Callback mCallback) {
        // Only mode 2 is accepted, and it is reported as 0 without any I/O; any other mode returns
        // -3.
        if (printMode == 2) {
            return 0;
        }
        return -3;
    }
}
