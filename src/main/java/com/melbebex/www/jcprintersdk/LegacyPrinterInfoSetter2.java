/*
 * Applies printer settings for older models. Each setter range-checks its argument and sends one
 * DataSend setter command, passing the command's return code back unchanged. Several setters
 * return -3 at once without any I/O. setPrintMode reports success for mode 1 alone, also without
 * sending anything. The constructor's version gates the voice setters and narrows the label types
 * accepted.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

import java.io.InputStream;
import java.io.OutputStream;

public class LegacyPrinterInfoSetter2 implements PrinterInfoSetter {

    /**
     * Fixed at construction. Only the value 0 (for the voice setters) and values below 2 (for
     * label types) change behaviour here.
     */
    public int version;

    public LegacyPrinterInfoSetter2(int version) {
        this.version = version;
    }


    @Override
    public int setDeviceVoice(int voiceType, OutputStream outputStream, InputStream inputStream) {
        int returnCode = -3;
        // Version 0 returns -3 before anything is written. Otherwise the result is DataSend's
        // code, and the Bluetooth voice setter follows the same rule.
        if (version == 0) {
            returnCode = -3;
        } else {
            returnCode = DataSend.setDeviceVoiceSend(voiceType, outputStream, inputStream);
        }
        return returnCode;
    }

    @Override
    public int setBluetoothVoice(int voiceType, OutputStream outputStream, InputStream inputStream) {
        int returnCode = -3;
        if (version == 0) {
            returnCode = -3;
        } else {
            returnCode = DataSend.setBluetoothVoiceSend(voiceType, outputStream, inputStream);
        }
        return returnCode;
    }

    @Override
    public int setPrinterTime(int[] time, OutputStream outputStream, InputStream inputStream) {
        return -3;
    }

    @Override
    public int setKeyFunction(int longPress, int doublePress, OutputStream outputStream, InputStream inputStream) {
        return -3;
    }

    @Override
    public int setPrinterSpeed(int speed, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public int setPrinterAutoShutDownTime(int time, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Only times 1 through 4 are sent. For example, 0 or 5 returns -3 with no I/O.
        if (time > 4 || time < 1) {
            return -3;
        }
        return DataSend.printerAutoShutDownTimeSetterInstructionSend(time, outputStream, inputStream, callback, false);
    }

    @Override
    public int setVolumeLevel(int level, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public int setPrintMode(int printMode, OutputStream outputStream, InputStream inputStream, Callback callback) {
        int code = -3;
        // Any mode other than 1 returns -3. Mode 1 succeeds with code 0 even though nothing
        // reaches the printer.
        if (printMode == 1) {
            //不发送指令，直接返回成功
            code = 0;
        }
        return code;
    }

    @Override
    public int setAntiLevel(int level, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public int setPrinterDensity(String printerName, int density, OutputStream outputStream, InputStream inputStream, Callback callback) {
        int code = -3;
        // Density must lie in -2..5 inclusive. For example, 6 or -3 returns -3, while 5 and -2 are
        // sent.
        if (density > 5 || density < -2) {
            code = -3;
        } else {
            code = DataSend.printerDensitySetterInstructionSend(density, outputStream, inputStream, callback, false);
        }
        return code;
    }

    @Override
    public int setLabelType(int type, String content, OutputStream outputStream, InputStream inputStream, Callback callback) {
        //版本低于2时只支持类型1~5，且不支持类型4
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
        // Version 2 and above reach this call with any type value, unchecked.
        return DataSend.printerLabelSetterInstructionSend(type, outputStream, inputStream, callback, false);
    }

    @Override
    public int setLabelMaterial(int ordinal, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public int setPrinterReset(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // The reset is sent with no argument and no version gate.
        return DataSend.printerResetSetterInstructionSend(outputStream, inputStream, callback, false);
    }

    @Override
    public int setPositioningCalibration(int i, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // The calibration value i is forwarded as it is, with no range check.
        return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(i, outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrinterLanguage(int language, OutputStream out, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public int setBluetoothDistributionNetwork(String wifiName, String wifiPwd, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }
}
