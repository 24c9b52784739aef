/*
 * Implements the printer settings interface for a model with a reduced feature set, tuned by
 * level. Some setters return -3 at once without writing anything. Some check their argument range
 * or the level first. The rest forward straight to DataSend with the given streams and callback
 * and return whatever DataSend returns. No state is kept besides level, and the streams are only
 * passed through.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

import java.io.InputStream;
import java.io.OutputStream;

public class LimitedPrinterInfoSetter implements PrinterInfoSetter {

    /**
     * Capability tier given at construction. Level 0 blocks the two voice setters, and any level
     * below 2 narrows the accepted label types.
     */
    public int level;

    public LimitedPrinterInfoSetter(int level) {
        this.level = level;
    }

    @Override
    public int setAntiLevel(int antiLevel, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        // Not offered here: returns -3 without touching the streams, like the other fixed -3
        // setters below.
        return -3;
    }

    @Override
    public int setBluetoothDistributionNetwork(String name, String pwd, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        return -3;
    }

    @Override
    public int setBluetoothVoice(int power, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream) {
        // Level 0 returns -3. Any other level, negative included, sends the voice setting.
        return level == 0 ? -3 : DataSend.setBluetoothVoiceSend(power, bluetoothOutputStream, bluetoothInputStream);
    }

    @Override
    public int setDeviceVoice(int voice, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream) {
        // Same level gate as the Bluetooth voice setter: only level 0 is refused.
        return level == 0 ? -3 : DataSend.setDeviceVoiceSend(voice, bluetoothOutputStream, bluetoothInputStream);
    }

    @Override
    public int setKeyFunction(int keyType, int keyFunction, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream) {
        return -3;
    }

    @Override
    public int setLabelMaterial(int labelMaterial, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        // Passed through with no range check; the trailing false is the same flag the other
        // DataSend setter calls here pass.
        return DataSend.setLabelMaterial(labelMaterial, bluetoothOutputStream, bluetoothInputStream,bluetoothCallback,false);
    }

    @Override
    public int setLabelType(int labelType, String label_rfid_uuid, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        // Below level 2, only label types 1, 2, 3 and 5 are sent; for example, labelType 4 or 6
        // returns -3. At level 2 or above, every value is forwarded unchecked.
        return (level < 2 && (labelType == 4 || labelType > 5 || labelType < 1)) ? -3 : DataSend.printerLabelSetterInstructionSend(labelType, bluetoothOutputStream, bluetoothInputStream, bluetoothCallback, false);
    }


    @Override
    public int setPositioningCalibration(int type, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        // Forwarded as given; no check is made on type.
        return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(type, bluetoothOutputStream, bluetoothInputStream, bluetoothCallback, false);
    }

    @Override
    public int setPrintMode(int printMode, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        return DataSend.setPrintMode(printMode, bluetoothOutputStream, bluetoothInputStream, bluetoothCallback);
    }

    @Override
    public int setPrinterAutoShutDownTime(int time, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        // Accepted times are 1 to 4 inclusive, so 0 or 5 returns -3 before anything is sent.
        return (time > 4 || time < 1) ? -3 : DataSend.printerAutoShutDownTimeSetterInstructionSend(time, bluetoothOutputStream, bluetoothInputStream, bluetoothCallback, false);
    }

    @Override
    public int setPrinterDensity(String printer_uuid, int pDensity, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        // Density must be 1 to 15, so 0 or 16 returns -3. printer_uuid is not used by this
        // implementation.
        return (pDensity > 15 || pDensity < 1) ? -3 : DataSend.printerDensitySetterInstructionSend(pDensity, bluetoothOutputStream, bluetoothInputStream, bluetoothCallback, false);
    }

    @Override
    public int setPrinterLanguage(int pLanguage, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        // Forwarded with no range check on the language value.
        return DataSend.printerLanguageSetterInstructionSend(pLanguage, bluetoothOutputStream, bluetoothInputStream, bluetoothCallback, false);
    }

    @Override
    public int setPrinterReset(OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        return DataSend.printerResetSetterInstructionSend(bluetoothOutputStream, bluetoothInputStream, bluetoothCallback, false);
    }

    @Override
    public int setPrinterTime(int[] nTimes, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream) {
        return -3;
    }

    @Override
    public int setVolumeLevel(int volumeLevel, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        return -3;
    }

    @Override
    public int setPrinterSpeed(int pSpeed, OutputStream bluetoothOutputStream, InputStream bluetoothInputStream, Callback bluetoothCallback) {
        return -3;
    }
}
