// Stand-in for the label-printer SDK's info-getter interface (com.melbebex.www.jcprintersdk.printerInterface
// .PrinterInfoGetter): reads a printer's settings and state over its streams; each printer family implements it.
package com.melbebex.www.jcprintersdk.printerInterface;

import com.melbebex.www.jcprintersdk.bean.KeyFunctionBean;
import com.melbebex.www.jcprintersdk.bean.LogBean;
import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrinterTimeBean;
import com.melbebex.www.jcprintersdk.bean.QualitySupport;
import com.melbebex.www.jcprintersdk.callback.Callback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

public interface PrinterInfoGetter {
    String getPrinterSn(OutputStream os, InputStream inputStream, Callback callback);
    String getAntiCounterfeiKey(OutputStream os, InputStream inputStream);
    boolean isPrinterSupportrWriteRfid();
    String getPrinterSoftWareVersion(OutputStream os, InputStream inputStream, Callback callback);
    KeyFunctionBean getKeyFunction(OutputStream os, InputStream inputStream);
    boolean isSupportSetMaterial();
    int getVolumeLevel(OutputStream os, InputStream inputStream, Callback callback);
    String getPrinterHardWareVersion(OutputStream os, InputStream inputStream, Callback callback);
    int getPrinterDensity(OutputStream os, InputStream inputStream, Callback callback);
    int getPrintMode(OutputStream os, InputStream inputStream, Callback callback);
    int getPrinterSpeed(OutputStream os, InputStream inputStream, Callback callback);
    int getLabelType(OutputStream os, InputStream inputStream, Callback callback);
    int getPrintQuality(OutputStream os, InputStream inputStream);
    int getBluetoothVoice(OutputStream os, InputStream inputStream);
    int getDeviceVoice(OutputStream os, InputStream inputStream);
    int getTestPage(OutputStream os, InputStream inputStream);
    int getPrinterElectricity(OutputStream os, InputStream inputStream, Callback callback);
    String getPrinterBluetoothAddress(OutputStream os, InputStream inputStream, Callback callback);
    HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream os, InputStream inputStream, Callback callback);
    List<HashMap<String, Object>> getPrinterRfidParameters(OutputStream os, InputStream inputStream, Callback callback, String curVersion);
    HashMap<String, Object> getPrinterRfidParameter(OutputStream os, InputStream inputStream, Callback callback, String curVersion);
    int getPrinterLanguage(OutputStream os, InputStream inputStream, Callback callback);
    QualitySupport getPrintQualitySupport(OutputStream os, InputStream inputStream);
    LogBean getPrinterLog(OutputStream os, InputStream inputStream);
    PrinterTimeBean getPrinterTime(OutputStream os, InputStream inputStream);
    PrinterInfo getPrinterInformation(OutputStream os, InputStream inputStream, Callback callback);
    int getAutoShutDownTime(OutputStream os, InputStream inputStream, Callback callback);
    int getAreaCode(OutputStream os, InputStream inputStream, Callback callback);
    boolean isSupportGetPrinterHistory();
    boolean isSupportGetPrinterSuccessRfid();
    HashMap<String, Object> getPrintingHistory(OutputStream os, InputStream inputStream, Callback callback);
    int getPrinterNetworkState(OutputStream os, InputStream inputStream, Callback callback);
    String getWifiConfig(OutputStream os, InputStream inputStream, Callback callback);
}
