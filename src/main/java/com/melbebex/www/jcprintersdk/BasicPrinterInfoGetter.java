/*
 * Answers printer-information queries for one connection. Each method either returns a fixed value
 * without any I/O, or sends a request through DataSend over the given streams and decodes the
 * reply with DataCheck. The string getters first check the reply for the not-supported pattern,
 * then the busy pattern, then the reply head, and return "-3", "-2" or "-1" in that order. The
 * supportLevel field, set in the constructor, turns a few queries off when it is 0. Several
 * methods read the firmware version from the static JCPrinter.printerInfo, which must already be
 * populated before they are called.
 */
package com.melbebex.www.jcprintersdk;

import com.melbebex.www.jcprintersdk.bean.KeyFunctionBean;
import com.melbebex.www.jcprintersdk.bean.LogBean;
import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrinterTimeBean;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.bean.QualitySupport;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BasicPrinterInfoGetter implements PrinterInfoGetter {

    /**
     * When 0, getAntiCounterfeiKey, getAreaCode and the two voice queries return their fixed
     * fallback without talking to the printer, and any other value lets them send. The field is
     * public and mutable, so it can change after construction.
     */
    public int supportLevel;

    public BasicPrinterInfoGetter(int supportLevel) {
        this.supportLevel = supportLevel;
    }

    @Override
    public String getAntiCounterfeiKey(OutputStream outputStream, InputStream inputStream) {
        if (supportLevel == 0) {
            return "-3";
        } else {
            return DataSend.printerGetAntiFake(outputStream, inputStream);
        }
    }

    @Override
    public int getAreaCode(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        if (supportLevel == 0) {
            return 0;
        } else {
            // The request head also marks the reply: parseContainHeadData searches the reply for
            // the same AREA_CODE_HEAD, and checkAreaCode decodes whatever that search returns.
            byte[] srcCode = PrinterConstants.AREA_CODE_HEAD;
            byte[] returnData = DataSend.printerAreaGetterInstructionSend(outputStream, inputStream, srcCode, 9, callBack,
                    false);
            byte[] containData = DataCheck.parseContainHeadData(returnData, srcCode);
            return DataCheck.checkAreaCode(containData);
        }
    }

    @Override
    public int getAutoShutDownTime(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        // The busy state is checked before asking, and -2 and -1 from that check are passed
        // straight back. The shutdown-time request is sent only for other statuses. Unlike the
        // area code, this query ignores supportLevel.
        int printerIsBusyStatus = DataSend.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callBack, false);
        if (printerIsBusyStatus == -2) {
            return -2;
        } else if (printerIsBusyStatus == -1) {
            return -1;
        } else {
            byte[] srcCode = PrinterConstants.AUTO_SHUTDOWN_TIME_HEAD;
            byte[] returnData = DataSend.printerAutoShutDownTimeGetterInstructionSend(outputStream, inputStream, srcCode, 8,
                    callBack, false);
            // checkPrinterInfo is called with 6 here, while getPrinterElectricity passes 9 to the
            // same decoder.
            return DataCheck.checkPrinterInfo(6, returnData);
        }
    }

    @Override
    public int getBluetoothVoice(OutputStream outputStream, InputStream inputStream) {
        if (supportLevel == 0) {
            return -3;
        } else {
            byte[] returnData = DataSend.getBluetoothVoiceSend(outputStream, inputStream);
            byte[] containData = DataCheck.parseContainHeadData(returnData, PrinterConstants.BLUETOOTH_VOICE_HEAD);
            // A reply without the voice head gives -1, which stays distinct from the -3 returned
            // when supportLevel is 0.
            if (containData == null) {
                return -1;
            }
            return DataCheck.checkVoice(containData);
        }
    }

    @Override
    public int getDeviceVoice(OutputStream outputStream, InputStream inputStream) {
        if (supportLevel == 0) {
            return -3;
        } else {
            byte[] returnData = DataSend.getDeviceVoiceSend(outputStream, inputStream);
            byte[] containData = DataCheck.parseContainHeadData(returnData, PrinterConstants.DEVICE_VOICE_HEAD);
            // Same handling as the Bluetooth voice query, with DEVICE_VOICE_HEAD as the marker.
            if (containData == null) {
                return -1;
            }
            return DataCheck.checkVoice(containData);
        }
    }

    @Override
    public KeyFunctionBean getKeyFunction(OutputStream outputStream, InputStream inputStream) {
        // Returns a fresh default bean without any printer I/O, as the print-quality-support, log
        // and time methods below also do.
        return new KeyFunctionBean();
    }

    @Override
    public int getLabelType(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        return DataSend.printerLabelGetterInstructionSend(outputStream, inputStream, PrinterConstants.LABEL_TYPE_HEAD, 8, callBack, false);
    }

    @Override
    public int getPrintMode(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        // Fixed value 1, reported without a query.
        return 1;
    }

    @Override
    public int getPrintQuality(OutputStream outputStream, InputStream inputStream) {
        // Returns -3 without I/O, the same code the string getters use when the reply contains
        // NOT_SUPPORTED_RESPONSE.
        return -3;
    }

    @Override
    public QualitySupport getPrintQualitySupport(OutputStream outputStream, InputStream inputStream) {
        return new QualitySupport();
    }

    @Override
    public String getPrinterBluetoothAddress(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        byte[] srcDeviceCode = PrinterConstants.BLUETOOTH_ADDRESS_HEAD;
        byte[] returnDeviceData = DataSend.getPrinterBluetoothAddress(outputStream, inputStream, srcDeviceCode, 13, callBack, false);
        // The pattern checks come before head parsing. For example, a reply containing
        // NOT_SUPPORTED_RESPONSE yields "-3" even if it also contains BUSY_RESPONSE or a valid
        // head.
        if (DataCheck.isContainData(returnDeviceData, PrinterConstants.NOT_SUPPORTED_RESPONSE)) {
            return "-3";
        }
        if (DataCheck.isContainData(returnDeviceData, PrinterConstants.BUSY_RESPONSE)) {
            return "-2";
        }
        byte[] containDeviceData = DataCheck.parseContainHeadData(returnDeviceData, srcDeviceCode);
        if (containDeviceData == null) {
            return "-1";
        }
        return DataCheck.checkPrinterMacAddress(containDeviceData);
    }

    @Override
    public int getPrinterDensity(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        // The int decoded inside DataSend is returned as is, with no busy or not-supported
        // screening here.
        return DataSend.printerDensityGetterInstructionSend(outputStream, inputStream, PrinterConstants.DENSITY_HEAD, 8, callBack, false);
    }

    @Override
    public int getPrinterElectricity(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // PrintManager2 is disabled for the length of this exchange and re-enabled before the
        // reply is decoded. getPrinterRfidSuccessTimes brackets its request the same way.
        PrintManager2.getInstance().setEnabled(false);
        byte[] returnData = DataSend.printerElectricityGetterInstructionSend(outputStream, inputStream, PrinterConstants.ELECTRICITY_HEAD, 8,
                callback, false);
        PrintManager2.getInstance().setEnabled(true);
        return DataCheck.checkPrinterInfo(9, returnData);
    }

    @Override
    public String getPrinterHardWareVersion(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        byte[] srcDeviceCode = PrinterConstants.HARDWARE_VERSION_HEAD;
        byte[] returnDeviceData = DataSend.printerHardWareVersionGetterInstructionSend(outputStream, inputStream, srcDeviceCode, 9, callBack,
                false);
        if (DataCheck.isContainData(returnDeviceData, PrinterConstants.NOT_SUPPORTED_RESPONSE)) {
            return "-3";
        }
        if (DataCheck.isContainData(returnDeviceData, PrinterConstants.BUSY_RESPONSE)) {
            return "-2";
        }
        byte[] containDeviceData = DataCheck.parseContainHeadData(returnDeviceData, srcDeviceCode);
        if (containDeviceData == null) {
            return "-1";
        }
        return DataCheck.checkPrinterHardWareVersion(containDeviceData, false);
    }

    @Override
    public PrinterInfo getPrinterInformation(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        PrinterInfo printerInfo = new PrinterInfo();
        // No request is sent. The returned bean carries only -3 in its support flag, and its other
        // fields keep their defaults.
        printerInfo.setIsSupportGetPrinterInfo(-3);
        return printerInfo;
    }

    @Override
    public int getPrinterLanguage(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        return -3;
    }

    @Override
    public LogBean getPrinterLog(OutputStream outputStream, InputStream inputStream) {
        return new LogBean();
    }

    @Override
    public HashMap<String, Object> getPrinterRfidParameter(OutputStream outputStream, InputStream inputStream, Callback callBack, String
            identityID) {
        // The whole reply goes to checkPrinterRfidParameter, with no head search and no busy or
        // not-supported screening.
        byte[] returnData = DataSend.printerRFIDInfoGetterInstructionSend(outputStream, inputStream, callBack, false);
        HashMap<String, Object> playContainHeadData = DataCheck.checkPrinterRfidParameter(returnData);
        return playContainHeadData;
    }

    @Override
    public List<HashMap<String, Object>> getPrinterRfidParameters(OutputStream outputStream, InputStream inputStream, Callback callBack,
                                                                  String identityID) {
        List<HashMap<String, Object>> rfidParams = new ArrayList<>();
        // Exactly one query is made, so the returned list always has one element.
        HashMap<String, Object> params0 = getPrinterRfidParameter(outputStream, inputStream, callBack, identityID);
        rfidParams.add(params0);
        return rfidParams;
    }

    @Override
    public boolean isPrinterSupportrWriteRfid() {
        // Always reports no RFID write support, whatever the firmware version.
        return false;
    }

    @Override
    public HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream outputStream,
                                                       InputStream inputStream,
                                                       Callback callBack) {
        PrintManager2.getInstance().setEnabled(false);
        byte[] returnData = DataSend.getPrinterRfidSuccessTimes(outputStream, inputStream, callBack, false);
        PrintManager2.getInstance().setEnabled(true);
        HashMap<String, Object> result = DataCheck.getPrinterRfidSuccessTimes(returnData);
        return result;
    }
    @Override
    public String getPrinterSn(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        byte[] srcDeviceCode = PrinterConstants.SN_HEAD;
        byte[] returnDeviceData = DataSend.printerSnGetterInstructionSend(outputStream, inputStream, srcDeviceCode, callBack
                , false);
        if (DataCheck.isContainData(returnDeviceData, PrinterConstants.NOT_SUPPORTED_RESPONSE)) {
            return "-3";
        }
        if (DataCheck.isContainData(returnDeviceData, PrinterConstants.BUSY_RESPONSE)) {
            return "-2";
        }
        byte[] containDeviceData = DataCheck.parseContainHeadData(returnDeviceData, srcDeviceCode);
        if (containDeviceData == null) {
            return "-1";
        }
        // Firmware below 2.0 makes checkPrinterSn decode with true, so version 1.5 takes this
        // branch while 2.0 and above pass false. Because JCPrinter.printerInfo is static and
        // dereferenced here, it must be set before this call.
        if (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() < 2.0) {
            return DataCheck.checkPrinterSn(containDeviceData, true);
        }
        return DataCheck.checkPrinterSn(containDeviceData, false);
    }

    @Override
    public String getPrinterSoftWareVersion(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        byte[] srcDeviceCode = PrinterConstants.SOFTWARE_VERSION_HEAD;
        byte[] returnDeviceData = DataSend.printerSoftWareVersionGetterInstructionSend(outputStream, inputStream, srcDeviceCode, 9,
                callBack
                , false);
        if (DataCheck.isContainData(returnDeviceData, PrinterConstants.NOT_SUPPORTED_RESPONSE)) {
            return "-3";
        }
        if (DataCheck.isContainData(returnDeviceData, PrinterConstants.BUSY_RESPONSE)) {
            return "-2";
        }
        byte[] containDeviceData = DataCheck.parseContainHeadData(returnDeviceData, srcDeviceCode);
        if (containDeviceData == null) {
            return "-1";
        }
        // Uses the same screening order and head parsing as the hardware version query, with
        // SOFTWARE_VERSION_HEAD as the marker.
        return DataCheck.checkPrinterSoftWareVersion(containDeviceData, false);
    }

    @Override
    public int getPrinterSpeed(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        // Like getPrintQuality, getTestPage, getVolumeLevel and getWifiConfig, this returns a
        // fixed not-supported code with no I/O.
        return -3;
    }

    @Override
    public PrinterTimeBean getPrinterTime(OutputStream outputStream, InputStream inputStream) {
        return new PrinterTimeBean();
    }

    @Override
    public HashMap<String, Object> getPrintingHistory(OutputStream outputStream, InputStream inputStream, Callback callBack) {
        List<PrintingHistoryData> historyData = new ArrayList<>();
        HashMap<String, Object> result = new HashMap<>(2);
        // Firmware below 1.19 returns at once with status -3 and an empty list, matching
        // isSupportGetPrinterHistory returning false. For example, version 1.18 never sends the
        // request.
        if (JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() < 1.19) {
            result.put("rfidHistoryMetresStatusCode", -3);
            result.put("rfidHistoryMetres", historyData);
            return result;
        }
        byte[] returnDeviceData = DataSend.printerPrintingHistorySend(outputStream, inputStream, callBack, false);
        // Here busy (-2) is tested before not-supported (-3), the reverse of the string getters.
        // Only a non-empty reply with neither pattern is parsed and given 0, and an empty reply
        // gives -1.
        if (DataCheck.isContainData(returnDeviceData, PrinterConstants.BUSY_RESPONSE)) {
            result.put("rfidHistoryMetresStatusCode", -2);
        } else if (DataCheck.isContainData(returnDeviceData, PrinterConstants.NOT_SUPPORTED_RESPONSE)) {
            result.put("rfidHistoryMetresStatusCode", -3);
        } else if (returnDeviceData.length > 0) { // 返回历史数据
            historyData = DataCheck.printingHistoryData(returnDeviceData, callBack, false);
            result.put("rfidHistoryMetresStatusCode", 0);
        } else {
            result.put("rfidHistoryMetresStatusCode", -1);
        }
        // Both keys are set on every path, so callers can read rfidHistoryMetres without a null
        // check. On a non-zero status it is the empty list created above.
        result.put("rfidHistoryMetres", historyData);
        return result;
    }

    @Override
    public boolean isSupportSetMaterial() {
        return false;
    }

    @Override
    public boolean isSupportGetPrinterHistory() {
        // Uses the same 1.19 threshold as the guard in getPrintingHistory, so the two must change
        // together.
        return JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() >= 1.19;
    }

    @Override
    public boolean isSupportGetPrinterSuccessRfid() {
        // getPrinterRfidSuccessTimes sends its request whatever this returns.
        return JCPrinter.printerInfo.getPrinterSoftwareVersionNumber() >= 1.19;
    }

    @Override
    public int getTestPage(OutputStream outputStream, InputStream inputStream) {
        return -3;
    }

    @Override
    public int getVolumeLevel(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -3;
    }

    @Override
    public String getWifiConfig(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return "-3";
    }

}
