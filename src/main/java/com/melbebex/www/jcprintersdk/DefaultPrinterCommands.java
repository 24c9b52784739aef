/*
 * Printer command set that forwards each setting to the matching DataSend instruction, passing the
 * streams and callback through and false as the last argument, and returning its result. Print
 * mode and Wi-Fi provisioning send nothing over the streams and only return codes.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;

import java.io.InputStream;
import java.io.OutputStream;

public class DefaultPrinterCommands extends LegacyPrinterInfoSetter2 {
    public DefaultPrinterCommands(int format) {
        // The format value is handed unchanged to LegacyPrinterInfoSetter2.
        super(format);
    }


    @Override
    public int setPrinterDensity(String macAddress, int printDensity, OutputStream os, InputStream is, Callback callBack) {
        return DataSend.printerDensitySetterInstructionSend(printDensity, os, is, callBack, false);
    }

    @Override
    public int setPrinterSpeed(int speed, OutputStream os, InputStream is, Callback callBack) {
        return DataSend.printerSpeedSetterInstructionSend(speed, os, is, callBack, false);
    }


    @Override
    public int setLabelType(int prinerType, String enPrinterType, OutputStream os, InputStream is, Callback callBack) {
        return DataSend.printerLabelSetterInstructionSend(prinerType, os, is, callBack, false);
    }


    @Override
    public int setPrinterAutoShutDownTime(int time, OutputStream os, InputStream is, Callback callBack) {
        return DataSend.printerAutoShutDownTimeSetterInstructionSend(time, os, is, callBack, false);
    }


    @Override
    public int setPrinterReset(OutputStream os, InputStream is, Callback callBack) {
        return DataSend.printerResetSetterInstructionSend(os, is, callBack, false);
    }

    /**
     * Nothing is sent: mode 1 returns 0 and every other mode returns -3.
     */
    @Override
    public int setPrintMode(int mode, OutputStream os, InputStream is, Callback callback) {
        if (mode == 1) {
            return 0;
        }
        return -3;
    }

    @Override
    public int setPositioningCalibration(int val, OutputStream os, InputStream is, Callback callack) {
        return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(val, os, is, callack, false);
    }

    /**
     * Always returns -3 without using the Wi-Fi name, password or streams.
     */
    @Override
    public int setBluetoothDistributionNetwork(String wifi, String wifiPassword, OutputStream os, InputStream is, Callback callBack) {
        return -3;
    }
}
