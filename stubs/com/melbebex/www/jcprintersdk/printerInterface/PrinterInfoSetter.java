// Stand-in for the label-printer SDK's info-setter interface (com.melbebex.www.jcprintersdk.printerInterface
// .PrinterInfoSetter): writes a printer's settings over its streams; each printer family implements it.
package com.melbebex.www.jcprintersdk.printerInterface;

import com.melbebex.www.jcprintersdk.callback.Callback;

import java.io.InputStream;
import java.io.OutputStream;

public interface PrinterInfoSetter {
    int setPrinterSpeed(int speed, OutputStream outputStream, InputStream inputStream, Callback callback);
    int setPrinterDensity(String firmwareVersionNo, int density, OutputStream outputStream, InputStream inputStream, Callback callback);
    int setPrinterReset(OutputStream outputStream, InputStream inputStream, Callback callback);
    int setPrinterTime(int[] dateAndTime, OutputStream outputStream, InputStream inputStream);
    int setLabelMaterial(int materialType, OutputStream outputStream, InputStream inputStream, Callback callback);
    int setLabelType(int labelType, String firmware, OutputStream outputStream, InputStream inputStream, Callback callback);
    int setPrintMode(int printMode, OutputStream outputStream, InputStream inputStream, Callback callback);
    int setPrinterAutoShutDownTime(int timeIndex, OutputStream outputStream, InputStream inputStream, Callback callback);
    int setBluetoothVoice(int voiceIndex, OutputStream outputStream, InputStream inputStream);
    int setDeviceVoice(int voiceIndex, OutputStream outputStream, InputStream inputStream);
    int setPositioningCalibration(int model, OutputStream outputStream, InputStream inputStream, Callback callback);
    int setVolumeLevel(int level, OutputStream outputStream, InputStream inputStream, Callback callback);
    int setPrinterLanguage(int language, OutputStream outputStream, InputStream inputStream, Callback callback);
    int setKeyFunction(int keyNumber, int keyFunctionNumber, OutputStream outputStream, InputStream inputStream);
    int setAntiLevel(int level, OutputStream outputStream, InputStream inputStream, Callback callback);
    int setBluetoothDistributionNetwork(String wifiName, String wifiPwd, OutputStream outputStream, InputStream inputStream, Callback callback);
}
