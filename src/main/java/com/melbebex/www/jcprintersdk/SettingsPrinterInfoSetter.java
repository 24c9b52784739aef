/*
 * Applies printer settings by sending each supported one through DataSend over the given streams
 * and returning its result code. Unsupported settings return -3 at once without any I/O.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

import java.io.InputStream;
import java.io.OutputStream;

public class SettingsPrinterInfoSetter implements PrinterInfoSetter {

    /**
     * When 0, both voice setters return -3 without sending anything.
     */
    public int v;
    public SettingsPrinterInfoSetter(int v)
    {
        this.v = v;
    }


    @Override
    public int setPrinterTime(int[] date, OutputStream os, InputStream is) {
        return -3;
    }

    @Override
    public int setKeyFunction(int type, int mode, OutputStream os, InputStream is) {
        return -3;
    }

    @Override
    public int setLabelType(int type, String ip, OutputStream os, InputStream is, Callback callback) {
        // The ip argument is ignored and the type is sent as given.
        return DataSend.printerLabelSetterInstructionSend(type, os, is, callback,false);
    }

    @Override
    public int setAntiLevel(int level, OutputStream os, InputStream is, Callback callback) {
        return -3;
    }

    @Override
    public int setBluetoothVoice(int item, OutputStream os, InputStream is) {
        if(v == 0) {
            return -3;
        }
        return DataSend.setBluetoothVoiceSend(item, os, is);
    }

    @Override
    public int setVolumeLevel(int level, OutputStream os, InputStream is, Callback callback) {
        return -3;
    }

    @Override
    public int setDeviceVoice(int item, OutputStream os, InputStream is) {
        if(v == 0) {
            return -3;
        }
        return DataSend.setDeviceVoiceSend(item, os, is) ;
    }

    @Override
    public int setPrinterDensity(String density, int densityInt, OutputStream os, InputStream is, Callback callback) {
        // Only densityInt values 1 to 5 are sent; for example, 0 or 6 returns -3. The density
        // string is not used.
        if (densityInt > 5 || densityInt < 1) {
            return -3;
        }
        return DataSend.printerDensitySetterInstructionSend(densityInt, os, is, callback, false);
    }

    @Override
    public int setPrinterReset(OutputStream os, InputStream is, Callback callback) {
        return DataSend.printerResetSetterInstructionSend(os, is, callback, false);
    }

    @Override
    public int setLabelMaterial(int material, OutputStream os, InputStream is, Callback callback) {
        return -3;
    }

    @Override
    public int setPrintMode(int mode, OutputStream os, InputStream is, Callback callback) {
        // Only mode 2 is accepted, and it is reported as success (0) without sending anything.
        if (mode == 2) {
            return 0;
        } else {
            return -3;
        }
    }

    @Override
    public int setPrinterSpeed(int speed, OutputStream os, InputStream is, Callback callback) {

        // The speed goes out unchecked; any range check is left to the printer's reply.
        return DataSend.printerSpeedSetterInstructionSend(speed, os, is, callback, false);
    }

    @Override
    public int setPositioningCalibration(int result, OutputStream os, InputStream is, Callback callback) {

       return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(result,os,is,callback,false);
    }

    @Override
    public int setPrinterLanguage(int language, OutputStream os, InputStream is, Callback callback) {

        return DataSend.printerLanguageSetterInstructionSend(language, os, is, callback, false);
    }

    @Override
    public int setPrinterAutoShutDownTime(int time, OutputStream os, InputStream is, Callback callback) {
        return -3;
    }

    @Override
    public int setBluetoothDistributionNetwork(String wifiName, String wifiPassword, OutputStream os, InputStream is, Callback callback) {
        return -3;
    }
}
